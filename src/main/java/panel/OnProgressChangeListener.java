package panel;

import items.ControlItemView;

/** A slider tile's new value, 0 to 100. */
public interface OnProgressChangeListener {
    void onValueChanged(ControlItemView view, int value);
}
