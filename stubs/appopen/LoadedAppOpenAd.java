// Stand-in for Google Mobile Ads' AppOpenAd, under the name the app's code uses
// (appopen.LoadedAppOpenAd). Loading and the test hook are in R2.b_2; the behaviour is adsdk.FullScreenAd's.
package appopen;

public abstract class LoadedAppOpenAd extends adsdk.FullScreenAd {
    protected LoadedAppOpenAd(String adUnitId) {
        super(adUnitId);
    }
}
