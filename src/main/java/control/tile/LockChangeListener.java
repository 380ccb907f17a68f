package control.tile;

/** Told when the rotation lock changes. */
public interface LockChangeListener {
}
