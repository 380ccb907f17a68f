// Stand-in for the Meta mediation adapter's waiting initialization listener: it holds the Google
// Mobile Ads mediation callback to answer once Audience Network has started.
package ads;

public class PendingInitCallback {
    public final Callback callback;

    public PendingInitCallback(Callback callback) {
        this.callback = callback;
    }

    /** Stand-in for Google Mobile Ads' mediation InitializationCompleteCallback. */
    public interface Callback {
        void onInitializationSucceeded();

        void onInitializationFailed(String message);
    }
}
