/*
 * Holds one process-wide set of ad components behind a lazily built singleton. Each ad kind is
 * looked up in one of two ways. Some come from a raw HashMap under a fixed key, with a shared or
 * fresh default object when the key is missing. Others come from a public handler field that the
 * constructor fills with a no-op or default implementation, so those lookups start out non-null.
 * Callers can swap map entries or reassign the handler fields, and the getters then return the
 * replacements. Because the getters cast their results, a stored value of the wrong type fails
 * with ClassCastException at lookup time.
 */
package app.ads2;

import app.banner.BannerAdsManager;

import banners.BannerAdApi;
import banners.DefaultBannerAd;

import com.ixrerex.ads.nativead.NativeAdManager;

import exitad.ExitAdHandler;

import fullscreen.DefaultFullScreenAd;
import fullscreen.DefaultRewardedAd;
import fullscreen.FullScreenAdApi;
import fullscreen.RewardedAdApi;

import interstitial.DefaultInterManager;
import interstitial.DefaultSplashInter;
import ads.api.InterManagerApi;
import ads.api.SplashInterApi;

import manager.AdsManager;

import jobs.InflateFrameJob;

import nativeads.DefaultNativeAd;
import nativeads.NativeAdApi;
import nativeads.NativeAdHandler;

import noop.NoOpAdHandler;

import splash.SplashAdHandler;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdRegistry {
    /**
     * Volatile, so a thread that reads the field outside getInstance sees a fully built registry.
     */
    public static volatile AdRegistry instance;
    public boolean enabled;
    public final DefaultSplashInter defaultShowInter = new DefaultSplashInter();
    public final DefaultInterManager defaultLoadInter = new DefaultInterManager();
    public final ArrayList pendingList = new ArrayList<>();
    public final HashMap adHolders = new HashMap<>();
    public final HashMap splashMap = new HashMap<>();
    public final HashMap bannerMap = new HashMap<>();
    public final HashMap loadInterMap = new HashMap<>();
    public final HashMap startInterMap;
    public final HashMap showInterMap;
    public NativeAdHandler adHandler;
    public final HashMap nativeAdMap;
    public final DefaultNativeAd defaultNativeAd;
    public RewardedAdApi rewardedHandler;
    public SplashAdHandler splashHandler;
    public FullScreenAdApi openAdHandler;
    public FullScreenAdApi nativeHandler;
    public BannerAdsManager startAdHandler;
    public BannerAdsManager resumeAdHandler;
    public ExitAdHandler exitAdHandler;
    public AdsManager openAdsManager;
    public AdsManager openOrInterAdsManager;
    public final HashMap nativeBannerAds = new HashMap<>();
    public final InflateFrameJob lockHelper;

    /**
     * Field initializers run before this body, so loadInterMap already exists here, while
     * startInterMap, showInterMap and the handlers are created in it. The three interstitial maps
     * each get their default-key entry, so those lookups find a map entry before ever reaching a
     * fallback field.
     */
    public AdRegistry() {
        this.loadInterMap.put("default-load-inter", new DefaultInterManager());
        this.startInterMap = new HashMap<>();
        this.startInterMap.put("default-start-inter", new DefaultInterManager());
        this.showInterMap = new HashMap<>();
        this.showInterMap.put("default-show-inter", new DefaultSplashInter());
        this.adHandler = new NoOpAdHandler();
        this.nativeAdMap = new HashMap<>();
        this.defaultNativeAd = new DefaultNativeAd();
        this.rewardedHandler = new DefaultRewardedAd();
        this.splashHandler = new NoOpAdHandler();
        this.openAdHandler = new DefaultFullScreenAd();
        this.nativeHandler = new DefaultFullScreenAd();
        this.startAdHandler = new NoOpAdHandler();
        this.resumeAdHandler = new NoOpAdHandler();
        this.exitAdHandler = new NoOpAdHandler();
        this.lockHelper = new InflateFrameJob(29);
    }

    /**
     * Synchronized, so concurrent first calls build only one registry.
     */
    public static synchronized AdRegistry getInstance() {
        if (instance == null) {
            instance = new AdRegistry();
        }
        return instance;
    }

    public final void putNativeAd(String str, NativeAdManager nativeAdManager) {
        this.nativeAdMap.put(str, nativeAdManager);
    }

    public final BannerAdsManager getStartAdHandler() {
        return this.startAdHandler;
    }

    /**
     * Unknown keys return the shared defaultNativeAd, and a stored NativeAdManager comes back cast
     * to NativeAdApi.
     */
    public final NativeAdApi getNativeAd(String s) {
        return (NativeAdApi) nativeAdMap.getOrDefault(s, defaultNativeAd);
    }

    public final InterManagerApi getLoadInterstitial() {
        return (InterManagerApi) loadInterMap.getOrDefault("default-load-inter", defaultLoadInter);
    }

    public final SplashInterApi getShowInterstitial() {
        return (SplashInterApi) showInterMap.getOrDefault("default-show-inter", defaultShowInter);
    }

    /**
     * getOrDefault evaluates its argument first, so a new DefaultBannerAd is built on every call,
     * whether or not a "default" entry exists.
     */
    public final BannerAdApi getBannerAd() {
        return (BannerAdApi) bannerMap.getOrDefault("default", new DefaultBannerAd());
    }

    public final FullScreenAdApi getOpenAdHandler() {
        return this.openAdHandler;
    }

    public final FullScreenAdApi getNativeHandler() {
        return nativeHandler;
    }

    /** The "buy pro" flow of cross-promotion ads (a billing stand-in: it never buys). */
    public final billing.PurchaseLauncher getPurchaseLauncher() {
        return purchaseLauncher;
    }

    private final billing.PurchaseLauncher purchaseLauncher = new billing.PurchaseLauncher();

    public final RewardedAdApi getRewardedHandler() {
        return rewardedHandler;
    }

    // Names the splash screen uses for the managers above.
    public final HashMap fullNativeAds = new HashMap<>();
    public boolean isNoAds;

    public final SplashInterApi getInterShowManager() {
        return getShowInterstitial();
    }

    public final InterManagerApi getStartInterManager() {
        return getStartInterstitial();
    }

    public final NativeAdApi getNativeManager(String s) {
        return getNativeAd(s);
    }

    /**
     * Falls back to defaultLoadInter, the same object getLoadInterstitial uses, when the
     * default-start-inter entry is gone.
     */
    public final InterManagerApi getStartInterstitial() {
        return (InterManagerApi) startInterMap.getOrDefault("default-start-inter", defaultLoadInter);
    }
}
