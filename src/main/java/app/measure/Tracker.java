package app.measure;

/** Tracks measurement events of the ads SDK. */
public interface Tracker {
}
