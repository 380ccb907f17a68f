package app.controlcenter;

/** The directions a settled swipe reports. */
public interface SwipeListener {
    void onSwipeUp();

    void onSwipeDown();

    void onSwipeLeft();

    void onSwipeRight();

    void onTap();

    void onSettled();
}
