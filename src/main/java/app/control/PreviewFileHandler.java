/*
 * One-argument callback for the preview screen, chosen by kind: 0 takes a downloaded File and
 * records it as the server wallpaper, 1 takes the saved gallery path, 2 handles the back click,
 * and any other kind the save click. Kinds 0 and 1 end by applying the background through a
 * PreviewActionHandler, behind an interstitial when interstitialEnabled is set. The save click
 * launches PreviewLoader in the activity's lifecycle scope.
 */
package app.control;

import android.view.View;

import app.ads2.AdRegistry;
import app.coroutines.CoroutineUtils;
import app.storage.Analytics;

import com.tools.control.center.simplecontrol.ios26.screen.PreviewActivity;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ads2.Interstitials;

public final class PreviewFileHandler extends Lambda implements Function1 {
    public final int kind;
    public final PreviewActivity activity;

    public PreviewFileHandler(PreviewActivity previewActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = previewActivity;
    }

    public final void handleClick(View it) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                PreviewActivity screen = this.activity;
                screen.getClass();
                Analytics.logEvent(screen, "click", "btn_back", "preview_background_image_scr");
                // Back goes through Interstitials.showThen, after which PreviewActionHandler kind
                // 4 finishes the screen with a cancelled result.
                Interstitials.showThen(screen, screen.interstitialEnabled, new PreviewActionHandler(screen, 4));
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                PreviewActivity previewActivity = this.activity;
                // A server image needs the network; a gallery image is saved even
                // offline.
                if (previewActivity.useRemoteImage && !Analytics.isNetworkAvailable(previewActivity)) {
                    Analytics.showToast(previewActivity, 0, "No internet connected!");
                } else {
                    // PreviewLoader runs in the activity's lifecycle scope, and the click is
                    // logged only when the save actually starts.
                    CoroutineUtils.launch(CoroutineUtils.getLifecycleScope(previewActivity), null, null, new PreviewLoader(previewActivity, null), 3);
                    Analytics.logEvent(previewActivity, "click", "btn_save_background", "preview_background_image_scr");
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        PreviewActivity previewActivity = this.activity;
        switch (i) {
            case 0:
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "file");
                String absolutePath = file.getAbsolutePath();
                // The path and state_wall 3 are saved before any ad, so they persist even if the
                // apply step never runs.
                AppPrefs.getPrefs(previewActivity).edit().putString("wallpaper_api", absolutePath).apply();
                AppPrefs.getPrefs(previewActivity).edit().putInt("state_wall", 3).apply();
                PreviewActionHandler previewActionHandler = new PreviewActionHandler(previewActivity, 0);
                // Without interstitials the background is applied at once; otherwise showInter
                // runs the same action through ShowCallbackWrapper after the ad.
                if (!previewActivity.interstitialEnabled) {
                    previewActionHandler.invoke();
                } else {
                    AdRegistry.getInstance().getLoadInterstitial().showInter(previewActivity, true, new ShowCallbackWrapper(previewActionHandler::invoke, 1));
                }
                return unit;
            case 1:
                String filePath = (String) obj;
                // The path itself is not used here; GalleryImageSaver has already stored it under
                // wallpaper_gallery.
                Intrinsics.checkNotNullParameter(filePath, "it");
                PreviewActionHandler previewActionHandler2 = new PreviewActionHandler(previewActivity, 2);
                if (!previewActivity.interstitialEnabled) {
                    previewActionHandler2.invoke();
                } else {
                    AdRegistry.getInstance().getLoadInterstitial().showInter(previewActivity, true, new ShowCallbackWrapper(previewActionHandler2::invoke, 1));
                }
                return unit;
            case 2:
                handleClick((View) obj);
                return unit;
            default:
                handleClick((View) obj);
                return unit;
        }
    }
}
