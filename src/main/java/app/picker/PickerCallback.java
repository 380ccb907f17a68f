package app.picker;

/** What a colour dialog reports to: target is the ColorPickerRow that opened it. */
public class PickerCallback {
    public final Object target;
    public final int kind;

    public PickerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
