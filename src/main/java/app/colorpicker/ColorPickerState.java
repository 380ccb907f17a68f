/*
 * Groups a colour wheel with lightness and alpha sliders; ColorPickerListener reads the chosen
 * colour from picker.
 */
package app.colorpicker;

import app.colorwheel.ColorWheelView;
import app.slider.AlphaSlider;
import app.slider.LightnessSlider;

public final class ColorPickerState {
    public ColorWheelView picker;
    public LightnessSlider drawer;
    public AlphaSlider colorBar;
}
