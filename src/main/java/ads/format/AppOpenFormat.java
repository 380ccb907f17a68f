/*
 * Single shared app-open format that always counts as full screen (ratio 1.0) and has no view id.
 */
package ads.format;

public final class AppOpenFormat implements AdFormat {

    public static final AppOpenFormat INSTANCE = new AppOpenFormat();

    @Override
    public final float getRatio() {
        return 1.0F;
    }

    @Override
    public final String getName() {
        return "app_open";
    }

    @Override
    public final Integer getViewId() {
        return null;
    }
}
