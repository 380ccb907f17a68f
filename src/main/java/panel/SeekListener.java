package panel;

import items.ControlItemView;

/** A click on a slider tile. */
public interface SeekListener {
    void onItemClick(ControlItemView view);
}
