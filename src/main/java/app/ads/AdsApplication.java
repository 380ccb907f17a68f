/*
 * Sets up the process at launch. It initializes Firebase and remote config, configures AdsConfig,
 * and fills the AdRegistry singleton with banner, interstitial, app-open, native, native-banner
 * and fullscreen-native managers, plus an optional rewarded one. Each manager gets a fallback unit
 * id and a remote-config key built from keyPrefix. The class then registers for process and
 * activity lifecycle events and forwards most of them to the registry's rewardedHandler, which is
 * the ResumeAdsManager built in onCreate. Last, it turns the stored language choice into locale,
 * which getResources applies to the resource configuration on each call.
 */
package app.ads;

import ads.config.AdsConfig;
import exitad.ExitAdHandler;
import ads.inter.BaseInterManager;
import ads.inter.InterLoadManager;
import ads.inter.SplashInterManager;
import ads.load.AdLoader;
import adconfig.AdAlignment;
import openloader.AppOpenLoader;
import ads.resume.OpenAdsManager;
import ads.resume.OpenOrInterAdsManager;
import ads.resume.ResumeAdsManager;
import ads.reward.RewardAdManager;
import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;
import app.consent.ConsentManagerImpl;
import app.core.AppHolder;
import app.language.LanguageItem;
import app.nativead.InAppNativeAd;
import app.nativead.NativeAdCallback;
import app.nativead.NativeBannerAdLoader;
import app.nativead.NativeFullscreenAd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.ixrerex.ads.banner.BannerAdsManagerImpl;
import com.ixrerex.ads.nativead.NativeAdManager;
import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.screen.LanguageStartedActivity;
import com.tools.control.center.simplecontrol.ios26.screen.PermissionActivity;
import com.tools.control.center.simplecontrol.ios26.screen.SplashActivity;
import com.tools.control.center.simplecontrol.ios26.screen.StartedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

public abstract class AdsApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Prepended to every remote-config key built in onCreate, such as keyPrefix + "banner_id";
     * with an empty prefix the keys are used exactly as written.
     */
    public final String keyPrefix = "";
    /**
     * Checked at the end of onCreate: a RewardAdManager is built and put in adHolders under
     * "RewardManager" only when this id is non-empty.
     */
    public final String rewardId = "";
    /**
     * When empty, the "start-page-second" native manager falls back to its built-in unit id;
     * otherwise this value is used instead.
     */
    public final String nativeId = "";
    /**
     * Same fallback rule as nativeId, applied to the "start-page-full" native manager.
     */
    public final String fullscreenNativeId = "";
    /**
     * Supplies the screen names that onCreate hands to managers through setScreen, screen and
     * adUnitId.
     */
    public final CachedScreenNames screenNames = new CachedScreenNames();
    /**
     * 3,600,000 ms is one hour; because the value is positive, both Firebase branches in onCreate
     * pass one hour to RemoteConfigHelper.init.
     */
    public final long timeoutMillis = 3600000L;
    /**
     * Stays null until the last step of onCreate; while it is null, getResources returns the
     * resources unchanged.
     */
    public Locale locale;

    /**
     * Applies locale to the shared Resources on every call, but only rewrites the configuration
     * when its first locale differs from locale, so calls after the first change do nothing. For
     * example, with locale pt_BR and a device list starting with en_US, the first call sets pt_BR
     * and later calls find it already first. An empty locale list also skips the update.
     */
    @Override
    public Resources getResources() {
        Resources r = super.getResources();

        Locale locale = this.locale;
        if (locale != null) {
            LocaleList configLocales = r.getConfiguration().getLocales();
            if (!configLocales.isEmpty() && !Objects.equals(configLocales.get(0), locale)) {
                android.util.DisplayMetrics displayMetrics = r.getDisplayMetrics();
                android.content.res.Configuration configuration = r.getConfiguration();
                configuration.setLocale(locale);
                r.updateConfiguration(configuration, displayMetrics);
            }
            return r;
        }

        return r;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void moveToBackground() {

    }

    /**
     * ProcessLifecycleOwner calls this when the first activity of the process starts; it is only
     * wired up by the observer registration near the end of onCreate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void moveToForeground() {
        AdRegistry.getInstance().getRewardedHandler().onMoveToForeground();
    }

    /**
     * The activity callbacks are final, so subclasses cannot override them; the created, destroyed
     * and save-state ones do nothing.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    /**
     * A pause reaches the handler's onActivityStopped, while onActivityStopped below calls the
     * handler's onActivityPaused; changes to either side must keep this pairing.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        AdRegistry.getInstance().getRewardedHandler().onActivityStopped();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        AdRegistry.getInstance().getRewardedHandler().onActivityResumed(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        AdRegistry.getInstance().getRewardedHandler().onActivityStarted(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        AdRegistry.getInstance().getRewardedHandler().onActivityPaused();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppHolder.application is set before any Firebase or ad setup runs.
        AppHolder.application = this;
        try {
            // A value of "none" or an empty string selects Firebase's default initialization; any
            // other value is treated as a project id, and explicit options are built from the
            // firebase_* string resources.
            String firebaseId = getString(R.string.firebase_project_id);
            if (Objects.equals(firebaseId, "none") || firebaseId.length() == 0) {
                FirebaseApp firebaseApp = FirebaseApp.initializeApp(this);
                if (timeoutMillis > 0) {
                    RemoteConfigHelper.getInstance().init(firebaseApp, timeoutMillis);
                } else {
                    RemoteConfigHelper.getInstance().init(firebaseApp, 3600000);
                }
            } else {
                FirebaseOptions options = new FirebaseOptions.Builder()
                        .setProjectId(firebaseId)
                        .setApiKey(getString(R.string.firebase_api_key))
                        .setApplicationId(getString(R.string.firebase_app_id))
                        .setStorageBucket(getString(R.string.firebase_storage))
                        .setGcmSenderId(getString(R.string.firebase_messaging_sender_id))
                        .build();

                // The explicit options are used only when the default initializeApp(this) returns
                // null, which happens when no default Firebase configuration is found.
                FirebaseApp firebaseApp = FirebaseApp.initializeApp(this);
                if (firebaseApp == null) {
                    firebaseApp = FirebaseApp.initializeApp(this, options);
                }
                if (timeoutMillis > 0) {
                    RemoteConfigHelper.getInstance().init(firebaseApp, 3600000);
                } else {
                    RemoteConfigHelper.getInstance().init(firebaseApp, timeoutMillis);
                }
            }
            // AdsConfig.init receives false when the steps above finish without an exception, and
            // true from the catch block when any of them throws.
            AdsConfig.getInstance().init(this, false);
        } catch (Exception _ignore) {
            AdsConfig.getInstance().init(this, true);
        }
        // Both AdsConfig.enabled and registry.enabled end up false, whichever branch ran above.
        AdsConfig.getInstance().enabled = false;
        AdRegistry registry = AdRegistry.getInstance();
        registry.exitAdHandler = new ExitAdHandler();
        registry.enabled = false;
        registry.splashHandler = new ConsentManagerImpl(this);
        {
            // Each block builds one manager from a fallback unit id and a remote-config key, then
            // stores it in the registry; the blocks keep the reused local names apart.
            BannerAdsManagerImpl collapsibleBanner = new BannerAdsManagerImpl();
            collapsibleBanner.init(getApplicationContext(), "ca-app-pub-0000000000000000/0000000001", keyPrefix + "collap_banner_id");
            registry.resumeAdHandler = collapsibleBanner;
        }
        {
            BannerAdsManagerImpl bannerManager = new BannerAdsManagerImpl();
            bannerManager.init(getApplicationContext(), "ca-app-pub-0000000000000000/0000000002", keyPrefix + "banner_id");
            registry.startAdHandler = bannerManager;
        }
        {
            BannerAdsManagerImpl bannerManager = new BannerAdsManagerImpl();
            bannerManager.init(this, "ca-app-pub-0000000000000000/0000000002", keyPrefix + "splash_banner_id");
        }

        {
            InterLoadManager interManager = new InterLoadManager();
            interManager.init(getApplicationContext(), "ca-app-pub-0000000000000000/0000000003", keyPrefix + "in_app_inter_id");
            // The same instance goes into both adHolders and loadInterMap, so a change made
            // through one map is seen through the other; the start interstitial below follows the
            // same pattern.
            registry.adHolders.put("default-load-inter", interManager);
            registry.loadInterMap.put("default-load-inter", interManager);
            // The start interstitial uses the InterLoadManager(0) constructor and is tied to the
            // "start_page_after" screen.
            InterLoadManager interManager2 = new InterLoadManager(0);
            interManager2.init(getApplicationContext(), "ca-app-pub-0000000000000000/0000000004", keyPrefix + "start_inter_id");
            interManager2.setScreen(screenNames.startPageAfterScreen);
            registry.adHolders.put("default-start-inter", interManager2);
            registry.startInterMap.put("default-start-inter", interManager2);
        }
        {
            OpenAdsManager openOnStart = new OpenAdsManager();
            // openAd and isShowing are reset before initialize; after initialize, adUnitId is
            // assigned the splash screen name.
            openOnStart.openAd = null;
            openOnStart.isShowing = false;
            openOnStart.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000005", keyPrefix + "splash_open_id");
            openOnStart.adUnitId = screenNames.splashScreen;
            registry.adHolders.put("OpenAdsManager", openOnStart);
            registry.openAdsManager = openOnStart;
        }
        {
            OpenOrInterAdsManager nativeOnAppStart = new OpenOrInterAdsManager();
            nativeOnAppStart.openAd = null;
            nativeOnAppStart.isLoading = false;
            nativeOnAppStart.isShowing = false;
            Context context = getApplicationContext();
            String openKey = keyPrefix + "splash_open_id";
            String interKey = keyPrefix + "splash_inter_id";
            // context must be set before the loaders are built, because the AppOpenLoader reads
            // nativeOnAppStart.context. This manager reuses the splash_open_id and splash_inter_id
            // keys that the OpenAdsManager and SplashInterManager blocks also read.
            nativeOnAppStart.context = context;
            nativeOnAppStart.interstitialLoader = new AdLoader(context, interKey,
                    Collections.singletonList("ca-app-pub-0000000000000000/0000000006"));
            nativeOnAppStart.appOpenLoader = new AppOpenLoader(nativeOnAppStart.context, openKey,
                    Collections.singletonList("ca-app-pub-0000000000000000/0000000005"));
            nativeOnAppStart.adUnitId = screenNames.splashScreen;
            registry.adHolders.put("OpenOrInterAdsManager", nativeOnAppStart);
            registry.openOrInterAdsManager = nativeOnAppStart;
        }
        {
            BaseInterManager interManager = new SplashInterManager();
            interManager.init(getApplicationContext(), "ca-app-pub-0000000000000000/0000000006", keyPrefix + "splash_inter_id");
            interManager.screen = screenNames.splashScreen;
            registry.adHolders.put("default-show-inter", interManager);
            registry.showInterMap.put("default-show-inter", interManager);
        }
        {
            ResumeAdsManager openOnForeground = new ResumeAdsManager();
            Context context = getApplicationContext();
            String openKey = keyPrefix + "resume_id";
            String interKey = keyPrefix + "inter_resume_splash_id";
            // context is assigned first for the same reason: resumeAdLoader is built from
            // openOnForeground.context. Both loaders are then tagged "resume".
            openOnForeground.context = context;
            openOnForeground.splashAd = new AdLoader(context, interKey,
                    Collections.singletonList("ca-app-pub-0000000000000000/0000000006"));
            openOnForeground.splashAd.tag = "resume";
            openOnForeground.resumeAdLoader = new AppOpenLoader(openOnForeground.context, openKey,
                    Collections.singletonList("ca-app-pub-0000000000000000/0000000007"));
            openOnForeground.resumeAdLoader.tag = "resume";
            Set<String> excluded = new HashSet<>(Arrays.asList(
                    SplashActivity.class.getName(),
                    LanguageStartedActivity.class.getName(),
                    StartedActivity.class.getName(),
                    PermissionActivity.class.getName()
            ));
            // The set is cleared before adding, so it holds exactly these four fully qualified
            // activity class names.
            openOnForeground.excludedActivities.clear();
            openOnForeground.excludedActivities.addAll(excluded);
            registry.adHolders.put("ResumeAdsManager", openOnForeground);
            // This manager becomes the rewardedHandler that receives every lifecycle callback
            // forwarded above.
            registry.rewardedHandler = openOnForeground;
        }
        {
            NativeAdManager languageManager = new NativeAdManager();
            languageManager.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000008", keyPrefix + "start_page_native_id");
            // Every NativeAdManager gets expiryMillis -1 and a screen name before putNativeAd
            // registers it under its slot key; all except "start-page-full" also get RIGHT
            // alignment.
            languageManager.expiryMillis = -1L;
            languageManager.setScreen(screenNames.startPageScreen);
            languageManager.alignment = AdAlignment.RIGHT;
            registry.putNativeAd("start-page", languageManager);
        }
        {
            NativeAdManager languageManager = new NativeAdManager();
            // An empty nativeId selects the same fallback unit id as "start-page"; a non-empty one
            // replaces it.
            languageManager.initialize(getApplicationContext(), nativeId.length() == 0 ? "ca-app-pub-0000000000000000/0000000008" : nativeId, keyPrefix + "start_page_native_id_2");
            languageManager.expiryMillis = -1L;
            languageManager.setScreen(screenNames.startPageSecondScreen);
            languageManager.alignment = AdAlignment.RIGHT;
            registry.putNativeAd("start-page-second", languageManager);
        }
        {
            NativeAdManager languageManager = new NativeAdManager();
            languageManager.initialize(getApplicationContext(), fullscreenNativeId.length() != 0 ? fullscreenNativeId : "ca-app-pub-0000000000000000/0000000008", keyPrefix + "start_page_native_id_fullscreen");
            languageManager.expiryMillis = -1L;
            languageManager.setScreen("start_page_full");
            registry.putNativeAd("start-page-full", languageManager);
        }
        {
            NativeAdManager languageManager = new NativeAdManager();
            languageManager.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000009", keyPrefix + "start_language_native_id");
            languageManager.expiryMillis = -1L;
            languageManager.setScreen(screenNames.startLanguageScreen);
            languageManager.alignment = AdAlignment.RIGHT;
            registry.putNativeAd("start-language", languageManager);
        }
        {
            NativeAdManager languageManager = new NativeAdManager();
            // "start-language" and "start-language-second" are separate managers that read the
            // same remote-config key and differ only in their screen name.
            languageManager.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000009", keyPrefix + "start_language_native_id");
            languageManager.expiryMillis = -1L;
            languageManager.setScreen(screenNames.startLanguageSecondScreen);
            languageManager.alignment = AdAlignment.RIGHT;
            registry.putNativeAd("start-language-second", languageManager);
        }

        InAppNativeAd inApp = new InAppNativeAd();
        // slotName and keyPrefix are cleared before setAdConfig; this instance becomes
        // registry.adHandler.
        inApp.slotName = "";
        inApp.keyPrefix = "";
        inApp.setAdConfig(getApplicationContext(), "ca-app-pub-0000000000000000/0000000010", keyPrefix + "in_app_native_id");
        registry.adHandler = inApp;

        {
            // The two native banner loaders differ in the boolean constructor argument (true here,
            // false for "default"), and only this one gets a placement.
            NativeBannerAdLoader languageBanner = new NativeBannerAdLoader(this, true);
            languageBanner.setAdConfig(this, "ca-app-pub-0000000000000000/0000000010", keyPrefix + "start_language_native_banner_id");
            languageBanner.setPlacement(screenNames.startLanguageScreen);
            registry.nativeBannerAds.put("start-language", languageBanner);
        }
        {
            NativeBannerAdLoader languageBanner = new NativeBannerAdLoader(this, false);
            languageBanner.setAdConfig(this, "ca-app-pub-0000000000000000/0000000010", keyPrefix + "native_id_banner_default");
            registry.nativeBannerAds.put("default", languageBanner);
        }
        {
            // Registered both in adHolders and as the "default" fullscreen native.
            NativeAdCallback newNativeAd = new NativeAdCallback();
            NativeFullscreenAd fullscreenNative = new NativeFullscreenAd(this, newNativeAd);
            fullscreenNative.setAdConfig(
                    this,
                    "ca-app-pub-0000000000000000/0000000010",
                    keyPrefix + "native_inapp_full_id"
            );
            registry.adHolders.put("native_full_default", fullscreenNative);
            registry.bannerMap.put("default", fullscreenNative);
        }
        {
            NativeAdManager languageManager = new NativeAdManager();
            languageManager.initialize(this, "ca-app-pub-0000000000000000/0000000010", keyPrefix + "native_splash_id");
            languageManager.expiryMillis = -1L;
            languageManager.setScreen(screenNames.splashScreen);
            languageManager.alignment = AdAlignment.RIGHT;
            registry.putNativeAd("native_splash", languageManager);
        }

        if (rewardId.length() > 0) {
            RewardAdManager rewardManager = new RewardAdManager();
            rewardManager.setAdConfig(getApplicationContext(), rewardId, keyPrefix + "reward_id");
            registry.adHolders.put("RewardManager", rewardManager);
        }

        // The observers are registered only after every manager is in the registry, so forwarded
        // lifecycle callbacks find rewardedHandler already assigned.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(this);

        // The "" default covers a missing key, and the null check below also maps a stored null to
        // "".
        String directionString = AppPrefs.getPrefs(this).getString("language_selected", "");
        if (directionString == null) {
            directionString = "";
        }
        LanguageItem config;
        if (directionString.length() > 0) {
            // split "language_country" on '_' and drop trailing empty parts
            Matcher matcher = Pattern.compile("_").matcher(directionString);
            List<String> parts;
            // With no underscore, the whole string is the only part: "en" gives code "en" and an
            // empty country.
            if (!matcher.find()) {
                parts = Collections.singletonList(directionString);
            } else {
                parts = new ArrayList<>(10);
                int start = 0;
                // Each match closes the part before it, and the text after the last match is added
                // afterwards, so empty parts between adjacent underscores are kept: "pt_BR" gives
                // ["pt","BR"] and "en__" gives ["en","",""].
                do {
                    parts.add(directionString.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                parts.add(directionString.subSequence(start, directionString.length()).toString());
            }
            List<String> trimmed = Collections.emptyList();
            // Walking backward, the first non-empty part marks the end; after previous(),
            // nextIndex() is that part's index, so +1 keeps it. "en__" trims to ["en"]; if every
            // part is empty, trimmed stays empty.
            ListIterator<String> iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    trimmed = new ArrayList<>(parts.subList(0, iterator.nextIndex() + 1));
                    break;
                }
            }
            String[] split = trimmed.toArray(new String[0]);
            // Missing parts become empty strings, so "_" yields code "" and country "", and parts
            // beyond the second are ignored: "zh_Hans_CN" gives code "zh" and country "Hans".
            config = new LanguageItem(split.length > 0 ? split[0] : "", split.length > 1 ? split[1] : "", 12);
        } else {
            // With no stored choice, the default JVM locale's language and country are used.
            Locale systemLocale = Locale.getDefault();
            config = new LanguageItem(systemLocale.getLanguage(), systemLocale.getCountry(), 12);
        }

        // locale is set last, so the getString calls earlier in onCreate resolve with the
        // unmodified configuration.
        locale = new Locale(config.code, config.country);
    }

}
