/*
 * Fills the foreground-ad slot with a no-op: every lifecycle hook and the skip mark do nothing,
 * and it never reports itself as showing.
 */
package fullscreen;

import android.app.Activity;

/**
 * No resume ad: used until a real one is registered.
 */
public final class DefaultRewardedAd implements RewardedAdApi {
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused() {
    }

    @Override
    public void onActivityStopped() {
    }

    @Override
    public void onMoveToForeground() {
    }

    @Override
    public void markSkipNextForeground() {
    }

    @Override
    public boolean isShowing() {
        // False, so callers never wait on this slot.
        return false;
    }
}
