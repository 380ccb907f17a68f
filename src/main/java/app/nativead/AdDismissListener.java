package app.nativead;

/** Told when the full-screen native ad has been closed. */
public interface AdDismissListener {
    void onDismissed();
}
