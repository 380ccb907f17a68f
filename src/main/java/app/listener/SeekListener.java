package app.listener;

import items.ControlItemView;

/** What a volume slider of the expanded sound panel reports. */
public interface SeekListener {
    void onProgressStart(ControlItemView view);

    void applyVolume(ControlItemView view, int value);

    void onProgressCommit();

    void onStartTouch();
}
