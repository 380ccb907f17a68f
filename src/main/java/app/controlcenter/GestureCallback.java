package app.controlcenter;

/** What the edge handle's gestures ask of the overlay. */
public interface GestureCallback {
    void saveViewLocation();

    void fadeOutOverlay();

    void dragOverlay(float delta);

    void onHorizontalScroll(float delta);

    void onGestureEnd();

    void runLeftAction();

    void runRightAction();

    void runUpAction();

    void runDownAction();

    void runSingleTapAction();

    void runDoubleTapAction();

    void runLongPressAction();
}
