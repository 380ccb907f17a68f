package app.scheduling;

import app.events.NativeAdSlot;

import java.util.List;

/**
 * A posted task whose kind picks the action; first and second are what that kind works on.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                // Removes the tracking events that the server accepted (SyncEventWorker).
                ((NativeAdSlot) this.first).eventDao.delete((List) this.second);
                return;
            case 11:
                // OpenOrInterAdsManager's delayed show: the held activity shows the ad, then is dropped.
                ((ads.resume.OpenOrInterAdsManager) this.first).openAd.show((android.app.Activity) ((util.Holder) this.second).value);
                ((util.Holder) this.second).value = null;
                return;
            case 12:
                // ResumeAdsManager's show, 200 ms after its cover dialog.
                ((ads.resume.ResumeAdsManager) this.first).appOpenAd.show((android.app.Activity) ((util.Holder) this.second).value);
                ((util.Holder) this.second).value = null;
                return;
            case 15:
                // BackgroundActivity: the "applied" notice hides and its flag clears, as its own click does.
                ((android.view.View) this.first).setVisibility(android.view.View.GONE);
                com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setShowTip((android.content.Context) this.second, false);
                return;
            default:
                throw new IllegalStateException("no task of kind " + this.kind);
        }
    }
}
