package app.callback;

/** A screen that an app list reports its chosen app to (the recorder screen). */
public interface SelectionHost {
}
