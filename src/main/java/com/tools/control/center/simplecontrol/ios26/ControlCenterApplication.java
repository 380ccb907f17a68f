/*
 * Starts the app: it schedules event syncing, sets up Firebase Remote Config, preloads
 * start-screen native ads and forces a user-chosen locale into the app's resources. onCreate fills
 * localeOverride from AppPrefs and registers preferenceListener on the same preferences. From then
 * on getResources rewrites the configuration locale whenever it differs from that override. The
 * class also supplies a default WorkManager configuration through Configuration.Provider.
 */
package com.tools.control.center.simplecontrol.ios26;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.ads.AdsApplication;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import app.remoteconfig.RemoteConfigFetchListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.tools.control.center.simplecontrol.ios26.util.AppConfig;

import app.remoteconfig.ConfigDefault;

import app.collections.ArrayUtils;

import java.util.Locale;
import java.util.Objects;

import app.language.LanguageInfo;

import app.settings.LanguageChangeListener;

import app.debug.DebugConfig;

import com.ixrerex.events.sync.SyncEventWorker;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

public final class ControlCenterApplication extends AdsApplication implements androidx.work.Configuration.Provider {

    public static final int defaultFlag;

    static { defaultFlag = 0; }

    public LanguageInfo localeOverride;
    public final LanguageChangeListener preferenceListener;

    public ControlCenterApplication() {
        // Holds until onCreate reads the stored choice.
        this.localeOverride = new LanguageInfo("", "", 4, 0);
        this.preferenceListener = new LanguageChangeListener(this);
    }

    @Override
    public final Resources getResources() {
        Resources res = super.getResources();
        LocaleList current = res.getConfiguration().getLocales();
        // Apply the user's chosen language when it differs from the current one
        if (this.localeOverride.language.length() > 0 && !current.isEmpty()) {
            Locale currentLocale = current.get(0);
            LanguageInfo override = this.localeOverride;
            Locale overridelocale = new Locale(override.language, override.country);
            // Skipping equal locales keeps repeated getResources calls from rewriting the
            // configuration; with current en-US and an override of language fr, country FR, the
            // locales differ and the configuration becomes fr-FR, while a later call finds them
            // equal and does nothing.
            if (!Objects.equals(currentLocale, overridelocale)) {
                DisplayMetrics metric = res.getDisplayMetrics();
                Configuration config = res.getConfiguration();
                config.setLocale(overridelocale);
                res.updateConfiguration(config, metric);
            }
        }

        return res;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before any sync runs, so the tracking client built in SyncEventWorker gets no
        // body-logging interceptor.
        DebugConfig.getInstance().debug = false;
        SyncEventWorker.schedule(this);

        try {
            // From API level 28 Android does not allow processes to share one WebView data
            // directory, so any process other than the main package's gets its own suffix.
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = Application.getProcessName();
                if (!Objects.equals("com.tools.control.center.simplecontrol.ios26", processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            ;
        }

        {
            try {
                FirebaseOptions options = (new FirebaseOptions.Builder()).setProjectId(this.getString(R.string.firebase_project_id)).setApiKey(this.getString(R.string.firebase_api_key)).setApplicationId(this.getString(R.string.firebase_app_id)).setStorageBucket(this.getString(R.string.firebase_storage)).setGcmSenderId(this.getString(R.string.firebase_messaging_sender_id)).build();
                // initializeApp(this) returns null when no default options are found in resources;
                // in that case the app is set up from the options built above from string
                // resources.
                FirebaseApp app = FirebaseApp.initializeApp(this);
                if (app == null) {
                    app = FirebaseApp.initializeApp(this, options);
                }

                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance(app);
                // Fetched values are reused for up to 3600 seconds, one hour, before a new network
                // fetch, and a fetch gives up after 10 seconds.
                FirebaseRemoteConfigSettings settings = (new FirebaseRemoteConfigSettings.Builder()).setMinimumFetchIntervalInSeconds(3600L).setFetchTimeoutInSeconds(10L).build();
                remoteConfig.setConfigSettingsAsync(settings);
                Task task = remoteConfig.fetchAndActivate();
                AppConfig appConfig = AppConfig.INSTANCE;
                RemoteConfigFetchListener listener = new RemoteConfigFetchListener(appConfig);
                // The listener runs on the main thread when fetchAndActivate completes.
                task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
            } catch (Exception e) {
                ;
            }
        }

        // Replaces the initial override with the stored choice, which getResources applies from
        // here on.
        this.localeOverride = AppPrefs.getChosenLanguage(this, true);
        AppPrefs.getPrefs(this).registerOnSharedPreferenceChangeListener(this.preferenceListener);
        AdRegistry.getInstance().getNativeAd("start-language").preload();
        AdRegistry.getInstance().getNativeAd("start-page").preload();
        AdRegistry.getInstance().getNativeAd("start-page-second").preload();

        // These defaults are returned for their keys until fetched remote values are activated,
        // and also for any key the remote config leaves unset.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(ArrayUtils.toMap(new ConfigDefault[]{
                new ConfigDefault("disable_ads_resume", Boolean.FALSE),
                new ConfigDefault("config_native_main_screen", Boolean.TRUE),
                new ConfigDefault("disable_start_page_native", Boolean.FALSE),
                new ConfigDefault("start_language_ads_type", Long.valueOf(2L)),
                new ConfigDefault("native_start_language_change_when_click", Boolean.TRUE),
                new ConfigDefault("disable_start_page_inter_after", Boolean.FALSE),
                new ConfigDefault("config_native_customize_screen", Boolean.TRUE),
                new ConfigDefault("enable_native_customize_screen", Boolean.TRUE),
                new ConfigDefault("enable_inter_customize_screen", Boolean.TRUE),
                new ConfigDefault("enable_banner_background_screen", Boolean.TRUE)
        }));
    }

    /** WorkManager starts on first use with this configuration (SyncEventWorker's schedule). */
    @Override
    public final androidx.work.Configuration getWorkManagerConfiguration() {
        // No custom executor or worker factory is set, so WorkManager uses its defaults.
        return new androidx.work.Configuration.Builder().build();
    }
}
