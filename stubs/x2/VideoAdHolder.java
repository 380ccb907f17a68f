// Stand-in for a mediated native video ad of Google Mobile Ads (not served).
package x2;

/** A native video ad and who hears that its video ended. */
public final class VideoAdHolder {
    public Callback callback;

    public interface Callback {
        void onVideoComplete();
    }
}
