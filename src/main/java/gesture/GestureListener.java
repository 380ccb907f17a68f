package gesture;

/** What the panel's touch handler reports while a finger moves over the panel. */
public interface GestureListener {
    void onSlide(float offset);

    void onDrag(float offset);

    void onTap();

    void onRelease();

    void onCancel();

    void onDeselect();

    void onDismiss();

    void onPressUp();

    void onClose();

    void onIdle();

    void expand();

    void collapse();

    void reset();
}
