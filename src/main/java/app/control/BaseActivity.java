/*
 * Shared base for screens. onCreate registers a back-press callback and builds a screen event on
 * first creation. It then paints the status and navigation bars with bar_color and sets both to
 * light appearance through an SDK-specific insets controller. onResume reports the screen name to
 * the interstitial loader. Subclasses supply initViews, and getScreenName comes from the
 * UiActivity side. applyWindowInsets is a static helper that attaches an insets listener to a
 * view.
 */
package app.control;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.ads2.AdRegistry;
import kotlin.jvm.internal.Intrinsics;
import controllers.InsetsControllerCompat;
import events.ScreenEventBuilder;
import fragments.BackPressCallback;
import helpers.InsetsHelper;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerBase;
import insets.InsetsListenerApi;
import insets.ValueHolder;
import insets.ViewRegistry;
import providers.ContextProvider;
import ui.UiActivity;

import java.util.WeakHashMap;
import com.tools.control.center.simplecontrol.ios26.R;

public abstract class BaseActivity extends UiActivity implements ContextProvider {
    public static final int BASE_FLAG = 0;

    /**
     * Attaches a ValueHolder built with 10 as the view's insets listener. The view must not be
     * null.
     */
    public static void applyWindowInsets(View view) {
        Intrinsics.checkNotNullParameter(view, "viewBinding");
        ValueHolder listener = new ValueHolder(10);
        WeakHashMap viewMap = ViewRegistry.viewMap;
        InsetsListenerApi.setListener(view, listener);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so ContextProvider callers get this Activity as their
        // Context.
        return this;
    }

    public abstract void initViews();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
        // Skips the screen event when the saved state has isChangingConfigurations set, so
        // recreation after a configuration change is not reported again.
        if (bundle == null || !bundle.getBoolean("isChangingConfigurations")) {
            ScreenEventBuilder screenEventBuilder = new ScreenEventBuilder(1);
            screenEventBuilder.setScreenName(getScreenName());
            screenEventBuilder.setContext(getContext());
        }
        int color = getColor(R.color.bar_color);
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(color);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setNavigationBarColor(color);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            InsetsHelper insetsHelper = new InsetsHelper(window3.getDecorView());
            InsetsControllerCompat insetsController;
            // On API 30 and above, the platform WindowInsetsController is wrapped and the window
            // is kept on the controller. Lower levels get the Api26 or Base controller, chosen by
            // SDK_INT.
            if (Build.VERSION.SDK_INT >= 30) {
                InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(window3.getInsetsController(), insetsHelper);
                insetsController = controllerApi30;
                controllerApi30.window = window3;
            } else {
                insetsController = Build.VERSION.SDK_INT >= 26 ? new InsetsControllerApi26(window3, insetsHelper) : new InsetsControllerBase(window3, insetsHelper);
            }
            // true means status-bar content is drawn for a light background.
            insetsController.setAppearanceLightStatusBars(true);
        }
        Window window4 = getWindow();
        if (window4 != null) {
            // A second controller is built for the navigation bar, repeating the same SDK
            // selection as the status-bar block.
            InsetsHelper insetsHelper2 = new InsetsHelper(window4.getDecorView());
            InsetsControllerCompat insetsController2;
            if (Build.VERSION.SDK_INT >= 30) {
                InsetsControllerApi30 controllerApi302 = new InsetsControllerApi30(window4.getInsetsController(), insetsHelper2);
                insetsController2 = controllerApi302;
                controllerApi302.window = window4;
            } else {
                insetsController2 = Build.VERSION.SDK_INT >= 26 ? new InsetsControllerApi26(window4, insetsHelper2) : new InsetsControllerBase(window4, insetsHelper2);
            }
            insetsController2.setAppearanceLightNavigationBars(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen sets the interstitial loader's screen
        // name back to this one.
        AdRegistry.getInstance().getLoadInterstitial().setScreen(getScreenName());
    }
}
