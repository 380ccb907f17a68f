package tracking;

/** Something a tracker group follows. */
public interface Trackable {
}
