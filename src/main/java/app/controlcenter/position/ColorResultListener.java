package app.controlcenter.position;

/** The colour chosen in the colour picker. */
public interface ColorResultListener {
    void onColorResult(int color);
}
