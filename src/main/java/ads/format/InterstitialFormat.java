/*
 * Single shared interstitial format that always counts as full screen (ratio 1.0) and has no view
 * id.
 */
package ads.format;

public final class InterstitialFormat implements AdFormat {

    public static final InterstitialFormat INSTANCE = new InterstitialFormat();

    @Override
    public final float getRatio() {
        return 1.0F;
    }

    @Override
    public final String getName() {
        return "inter";
    }

    @Override
    public final Integer getViewId() {
        return null;
    }
}
