package app.installer;

import G.b_2;
import G.f_2;

import Q.H0_2;
import Q.O_2;
import Q.U_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.installations.FirebaseInstallations;

import java.util.WeakHashMap;

/**
 * One runnable for three tasks picked by type. Types 0 and 1 pass the flag to
 * FirebaseInstallations. Any other type treats instance as a View and shows the soft keyboard.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;

    public final Object instance;
    public final boolean flag;

    public DispatchRunnable(int type, Object instance, boolean flag) {
        this.type = type;
        this.instance = instance;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean enable = this.flag;
        Object obj = this.instance;
        switch (this.type) {
            case 0:
                FirebaseInstallations.c((FirebaseInstallations) obj, enable);
                return;
            case 1:
                FirebaseInstallations.b((FirebaseInstallations) obj, enable);
                return;
            default:
                View v = (View) obj;
                // Show the keyboard through the window's insets controller when one is found,
                // otherwise through InputMethodManager
                if (enable) {
                    WeakHashMap viewMap = U_2.a;
                    H0_2 insetsController = null;
                    // From API 30 the controller comes from the view. Below that, the Activity's
                    // window has to be found through the context chain.
                    if (Build.VERSION.SDK_INT >= 30) {
                        insetsController = O_2.c(v);
                    } else {
                        Context userContext = v.getContext();
                        // Unwraps ContextWrapper layers until an Activity is reached. The first
                        // context that is not a wrapper ends the search with no controller.
                        while (true) {
                            if (userContext instanceof ContextWrapper) {
                                if (userContext instanceof Activity) {
                                    Window window = ((Activity) userContext).getWindow();
                                    // An Activity with no window gives no controller, so the
                                    // InputMethodManager path below is used.
                                    if (window != null) {
                                        insetsController = new H0_2(window, v);
                                    }
                                } else {
                                    userContext = ((ContextWrapper) userContext).getBaseContext();
                                    continue;
                                }
                            }
                            break;
                        }
                    }
                    if (insetsController != null) {
                        insetsController.a.n0();
                        return;
                    }
                }
                // Also reached when the flag is false. The flag only decides whether the
                // controller is tried first; the keyboard is requested either way.
                Context context = v.getContext();
                Object lock = f_2.a;
                b_2.b(context, InputMethodManager.class).showSoftInput(v, 1);
                return;
        }
    }
}
