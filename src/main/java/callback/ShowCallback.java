package callback;

/**
 * Outcome of a show attempt: true when the ad was on screen.
 */
public interface ShowCallback {
    void onResult(boolean shown);
}
