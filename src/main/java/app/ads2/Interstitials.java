package app.ads2;

import android.app.Activity;

import functional.Action;
import kotlin.jvm.functions.Function0;

/** "Show the interstitial, then go on": the screens' way to leave through an interstitial. */
public final class Interstitials {
    private Interstitials() {
    }

    /**
     * Runs next (a Function0, Action or Runnable) at once when the screen's interstitial is off;
     * otherwise shows the interstitial first and runs next when it is closed or fails.
     */
    public static void showThen(Activity activity, boolean interstitial, Object next) {
        if (!interstitial) {
            run(next);
            return;
        }
        AdRegistry.getInstance().getLoadInterstitial().showInter(activity, true, () -> run(next));
    }

    private static void run(Object next) {
        if (next instanceof Function0) {
            ((Function0<?>) next).invoke();
        } else if (next instanceof Action) {
            ((Action) next).run();
        } else if (next instanceof Runnable) {
            ((Runnable) next).run();
        }
    }
}
