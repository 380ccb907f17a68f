/*
 * Refreshes InterLoadManager's native-full screen lists from remote config. Variant 0 runs on the
 * background thread that startLoad starts. It reads three comma-separated keys and, for each
 * non-empty one, posts a ConfigApplier to the main handler, so the shared collections are changed
 * only there. Last it posts variant 1, which clears started so startLoad may run again.
 */
package ads.inter;

import app.ads2.RemoteConfigHelper;

import android.os.Handler;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class ConfigUpdater implements Runnable {
    // 0: read the native full config lists, 1: mark the update as finished
    public final int variant;
    public final InterLoadManager manager;

    public ConfigUpdater(InterLoadManager interLoadManager, int i) {
        this.variant = i;
        this.manager = interLoadManager;
    }

    @Override
    public final void run() {
        int i = this.variant;
        final InterLoadManager interLoadManager = this.manager;
        switch (i) {
            case 0:
                // Each key has its own try, so a failure reading one is logged and the others are
                // still applied.
                Handler handler = interLoadManager.mainHandler;
                try {
                    String finalString = RemoteConfigHelper.getInstance().getString("native_full_replace_inter_screens").trim();
                    if (!finalString.isEmpty()) {
                        // Spaces are stripped before splitting, so " a, b ,c" becomes the list a,
                        // b, c; an empty or blank value posts nothing.
                        final List list = Arrays.asList(finalString.replace(" ", "").split(","));
                        handler.post(new ConfigApplier(interLoadManager, list, 0));
                    }
                } catch (Exception e) {
                    Log.w("InterLoadManagerImpl", "updateConfig: ", e);
                }
                try {
                    String finalString2 = RemoteConfigHelper.getInstance().getString("native_full_after_inter_prefixes").trim();
                    if (!finalString2.isEmpty()) {
                        final List list2 = Arrays.asList(finalString2.replace(" ", "").split(","));
                        handler.post(new ConfigApplier(interLoadManager, list2, 1));
                    }
                } catch (Exception e) {
                    Log.w("InterLoadManagerImpl", "updateConfig: ", e);
                }
                try {
                    String finalString3 = RemoteConfigHelper.getInstance().getString("native_full_after_inter_screens").trim();
                    if (!finalString3.isEmpty()) {
                        final List list3 = Arrays.asList(finalString3.replace(" ", "").split(","));
                        handler.post(new ConfigApplier(interLoadManager, list3, 2));
                    }
                } catch (Exception e) {
                    Log.w("InterLoadManagerImpl", "updateConfig: ", e);
                }
                // This is posted after the appliers on the same handler, so started is reset only
                // once all three lists have been applied.
                handler.post(new ConfigUpdater(interLoadManager, 1));
                return;
            default:
                interLoadManager.started = false;
                return;
        }
    }
}
