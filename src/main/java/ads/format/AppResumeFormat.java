/*
 * Single shared app-resume format that always counts as full screen (ratio 1.0) and has no view
 * id.
 */
package ads.format;

public final class AppResumeFormat implements AdFormat {

    public static final AppResumeFormat INSTANCE = new AppResumeFormat();

    @Override
    public final float getRatio() {
        return 1.0F;
    }

    @Override
    public final String getName() {
        return "app_resume";
    }

    @Override
    public final Integer getViewId() {
        return null;
    }
}
