package app.version;

/** A library's name and version, as reported to the platform info of the app. */
public abstract class LibraryVersion {
}
