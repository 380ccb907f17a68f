// Stand-in for Google Mobile Ads' InterstitialAd, under the name the app's code uses
// (adslot.NativeAdSlot). Loading and the test hook are in c3.a_2; the behaviour is adsdk.FullScreenAd's.
package adslot;

public abstract class NativeAdSlot extends adsdk.FullScreenAd {
    protected NativeAdSlot() {
        this("");
    }

    protected NativeAdSlot(String adUnitId) {
        super(adUnitId);
    }
}
