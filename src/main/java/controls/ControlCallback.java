package controls;

/** The panel's owner (GestureActions) as the tiles and bars hold it: each caller casts it back. */
public interface ControlCallback {
}
