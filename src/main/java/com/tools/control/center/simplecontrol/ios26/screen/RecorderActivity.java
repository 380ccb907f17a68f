/*
 * Shows the recorder_default_scr screen. onCreate loads the saved "recorder_app" choice, shows a
 * progress bar, creates a main-thread Handler whose messages go to RecorderAppsHandler, and runs
 * ActivityTask code 9 on a new thread. The back and record buttons use RecorderClickListener codes
 * 0 and 1, and the swipe path leaves through returnToSettings, which uses backState to choose
 * where to go.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import providers.ContextProvider;
import app.callback.SelectionHost;

import app.control.BaseActivity;
import app.control.RecorderAppsHandler;
import app.control.RecorderClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import adconfig.NativeAdSizeType;
import com.ixrerex.ads.nativead.NativeSlotOptions;
import helpers.ContextHelper;
import app.scheduling.ActivityTask;
import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import app.storage.Analytics;

public class RecorderActivity extends BaseActivity implements ContextProvider, SelectionHost {
    /**
     * Read from the "back_state" extra; returnToSettings opens SettingActivity only when it is 0.
     */
    public int backState;
    public FrameLayout adFrame;
    public TextView recordButton;
    public ProgressBar progressBar;
    public Handler handler;
    public boolean nativeAdEnabled = false;
    public boolean interstitialEnabled = false;
    /**
     * Static, so all instances share it; each onCreate overwrites it from the "recorder_app"
     * preference, with "" as the default.
     */
    public static String recorderApp = "";
    public String pendingRecorder = "";

    @Override
    public final String getScreenName() {
        return "recorder_default_scr";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ContextHelper.colorSystemBars(this);
        setContentView(R.layout.activity_recorder);
        BaseActivity.applyWindowInsets(findViewById(R.id.nav_bar_container));
        SharedPreferences prefs = AppPrefs.getPrefs(this);
        recorderApp = prefs.getString("recorder_app", "");
        this.recordButton = (TextView) findViewById(R.id.record_button);
        if ("config_native_record_screen".length() == 0) {
            this.nativeAdEnabled = false;
        } else {
            this.nativeAdEnabled = RemoteConfigHelper.getInstance().getBoolean("config_native_record_screen");
        }
        // Preloads an interstitial only when the remote flag is on, independently of the native ad
        // flag.
        if ("config_inter_screen_recorder".length() != 0 && RemoteConfigHelper.getInstance().getBoolean("config_inter_screen_recorder")) {
            AdRegistry.getInstance().getLoadInterstitial().loadInter(null);
        }
        FrameLayout frameLayout = findViewById(R.id.ad_frame);
        this.adFrame = frameLayout;
        // The native ad is shown with MEDIUM app options only when config_native_record_screen is
        // true.
        if (this.nativeAdEnabled) {
            frameLayout.setTag("recorder_default_scr");
            AdRegistry adRegistry = AdRegistry.getInstance();
            adRegistry.adHandler.show(this, this, this.adFrame, NativeSlotOptions.appOptions(this, NativeAdSizeType.MEDIUM));
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1; only a null intent leaves backState at its field default
            // of 0.
            this.backState = intent.getIntExtra("back_state", -1);
        }
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The Handler is created before the background thread starts, so it exists by the time
        // ActivityTask code 9 runs.
        this.handler = new Handler(Looper.getMainLooper(), new RecorderAppsHandler(this));
        this.progressBar.setVisibility(0);
        new Thread(new ActivityTask(this, 9)).start();
        findViewById(R.id.backScreen).setOnClickListener(new RecorderClickListener(this, 0));
        this.recordButton.setOnClickListener(new RecorderClickListener(this, 1));
    }

    @Override
    public final void initViews() {
        Analytics.logEvent(this, "swipe", "swipe_back", "recorder_default_scr");
        returnToSettings();
    }

    /**
     * Only backState 0 opens SettingActivity as the root of a cleared task; -1 or any other value
     * just finishes. For example, a launch without "back_state" gives -1, so the screen simply
     * closes.
     */
    public final void returnToSettings() {
        if (this.backState == 0) {
            Intent intent = new Intent(this, (Class<?>) SettingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this Handler, so nothing
        // queued runs after the activity is destroyed.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
