package app.callback;

/** Told how far a finger has dragged over a view. */
public interface ViewCallback {
    void onDrag(float distance);
}
