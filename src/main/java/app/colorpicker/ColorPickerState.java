package app.colorpicker;

import v2.c_2;

/**
 * Holds the picker that ColorPickerListener reads the selected color from when OK is pressed.
 */
public final class ColorPickerState {
    public s2.b_2 picker;
    public c_2 drawer;
    public v2.b_2 colorBar;
}
