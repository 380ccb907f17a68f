package app.controlcenter.position;

/** Where the colour row's picker hands its answer (ColorClickListener, read by ColorPickerListener). */
public interface ColorResultListener {
}
