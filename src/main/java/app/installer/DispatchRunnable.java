/*
 * Runnable that picks its task by type. Types 0 and 1 call one of two private
 * FirebaseInstallations methods on instance by reflection, passing flag. Any other type treats
 * instance as a View and shows the soft keyboard for it. With flag set, it first looks for a
 * WindowInsetsControllerCompat, directly on API 30 and up or through the enclosing Activity's
 * window below that. If none is found, or flag is clear, InputMethodManager.showSoftInput is used.
 */
package app.installer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.firebase.installations.FirebaseInstallations;

public final class DispatchRunnable implements Runnable {
    /**
     * Task selector, read only in run. Every value other than 0 and 1 takes the keyboard path.
     */
    public final int type;

    public final Object instance;
    /**
     * For types 0 and 1, the boolean passed to the private method. Otherwise, whether to try the
     * insets controller first.
     */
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
                callPrivate(obj, "doRegistrationOrRefresh", enable);
                return;
            case 1:
                callPrivate(obj, "doNetworkCallIfNecessary", enable);
                return;
            default:
                View v = (View) obj;
                // Show the keyboard through the window's insets controller when one is found,
                // otherwise through InputMethodManager
                if (enable) {
                    WindowInsetsControllerCompat insetsController = null;
                    if (Build.VERSION.SDK_INT >= 30) {
                        insetsController = ViewCompat.getWindowInsetsController(v);
                    } else {
                        Context userContext = v.getContext();
                        // Unwraps ContextWrapper layers until it reaches an Activity. A context
                        // that is neither a wrapper nor an Activity ends the search with no
                        // controller. Example: a ContextThemeWrapper around an Activity takes one
                        // getBaseContext step.
                        while (true) {
                            if (userContext instanceof ContextWrapper) {
                                if (userContext instanceof Activity) {
                                    Window window = ((Activity) userContext).getWindow();
                                    if (window != null) {
                                        insetsController = new WindowInsetsControllerCompat(window, v);
                                    }
                                } else {
                                    userContext = ((ContextWrapper) userContext).getBaseContext();
                                    continue;
                                }
                            }
                            break;
                        }
                    }
                    // A successful show through the insets controller returns here, so
                    // InputMethodManager is reached only as the fallback.
                    if (insetsController != null) {
                        insetsController.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                Context context = v.getContext();
                ContextCompat.getSystemService(context, InputMethodManager.class).showSoftInput(v, 1);
                return;
        }
    }

    /** The flag's two tasks are private to FirebaseInstallations, so they are reached by reflection. */
    private static void callPrivate(Object installations, String name, boolean flag) {
        try {
            // The method is looked up by name with a single boolean parameter.
            // ReflectiveOperationException also covers InvocationTargetException, so exceptions
            // thrown by the called method are rethrown wrapped as IllegalStateException too.
            java.lang.reflect.Method method = FirebaseInstallations.class.getDeclaredMethod(name, boolean.class);
            method.setAccessible(true);
            method.invoke(installations, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
