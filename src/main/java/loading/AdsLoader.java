package loading;

import android.os.Handler;
import android.os.Looper;

import ads.api.InterManagerApi;
import ads.api.SplashInterApi;
import callback.Callback;
import manager.AdsManager;

import java.util.List;

/**
 * Loads several ads at once and calls back once: when every load has answered, or when maxTime
 * ms have passed, whichever comes first. Ads of another kind (a full-screen native) count as
 * answered at once.
 */
public final class AdsLoader {
    public final List<?> ads;
    public final long maxTime;
    private int pending;
    private boolean done;
    private Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdsLoader(List<?> ads, long maxTime) {
        this.ads = ads;
        this.maxTime = maxTime;
    }

    public void load(Callback callback) {
        this.callback = callback;
        pending = ads.size() + 1;
        handler.postDelayed(this::finish, maxTime);
        for (Object ad : ads) {
            Callback answered = this::answered;
            if (ad instanceof SplashInterApi) {
                ((SplashInterApi) ad).loadSplashInter(answered);
            } else if (ad instanceof AdsManager) {
                ((AdsManager) ad).load(answered);
            } else if (ad instanceof InterManagerApi) {
                ((InterManagerApi) ad).loadInter(answered);
            } else if (ad instanceof adconfig.AdManager) {
                ((adconfig.AdManager) ad).loadNative(answered::onComplete);
            } else {
                answered.onComplete();
            }
        }
        answered();
    }

    private void answered() {
        if (--pending <= 0) {
            finish();
        }
    }

    private void finish() {
        if (!done) {
            done = true;
            handler.removeCallbacksAndMessages(null);
            callback.onComplete();
        }
    }
}
