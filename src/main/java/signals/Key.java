package signals;

/** A member of a TrackerGroup. */
public final class Key {
}
