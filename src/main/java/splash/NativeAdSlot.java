package splash;

/**
 * What the splash does once its ad is done. Kinds 0 to 2 (returning user: inter, open,
 * open-or-inter) open the home screen; kinds 3 to 5 (new user) open the language start page.
 */
public final class NativeAdSlot implements SplashAdCallback {
    public final BaseSplashActivity activity;
    public final int kind;

    public NativeAdSlot(BaseSplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        if (kind <= 2) {
            activity.openSettings();
        } else {
            activity.openLanguageStart();
        }
    }
}
