/*
 * Exercises the app's native, full-screen native and banner ad managers under Robolectric, with
 * the ad loader and banner view filled per test through fillWith and fillBanners. Each test
 * attaches a FrameLayout slot to an activity, starts a load, pumps the main looper with await
 * until the expected view state appears, then checks visibility, bound text and callback counts.
 * Remote config values are cleared and set per test, so the refresh time and the no-ads model come
 * from the test itself. Fill is reset before and after every test so one test's ads cannot reach
 * the next.
 */
package com.ixrerex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixrerex.ads.banner.BannerAdsManagerImpl;
import com.ixrerex.ads.nativead.ActivityNativeAdManager;
import com.ixrerex.ads.nativead.NativeAdHelper;
import com.ixrerex.ads.nativead.NativeAdManager;
import com.tools.control.center.simplecontrol.ios26.R;

import androidx.activity.ComponentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import adconfig.NativeAdSizeType;
import adconfig.NativeOptions;
import app.ads2.RemoteConfigHelper;
import app.nativead.NativeAdCallback;
import app.nativead.NativeBannerAdLoader;
import app.nativead.NativeFullscreenAd;

/** The native and banner slots through the app's managers, with the SDK stand-ins filling on request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdsTest {
    private Activity activity;
    private FrameLayout slot;
    /**
     * Counter for completion callbacks; it starts at zero in each test because JUnit builds a new
     * instance per test method.
     */
    private final int[] done = new int[1];

    @Before
    public void setUp() {
        // Cleared first so values set by an earlier test, such as the refresh time or the no-ads
        // model, are not seen here.
        FirebaseRemoteConfig.clearValues();
        RemoteConfigHelper.getInstance().init(null, 3600000L);
        // Null fill means no ad is available until a test asks for one.
        AdLoader.fillWith(null, null, null);
        AdView.fillBanners(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        slot = new FrameLayout(activity);
        activity.setContentView(slot);
    }

    @After
    public void tearDown() {
        AdLoader.fillWith(null, null, null);
        AdView.fillBanners(null);
    }

    /** Runs the main looper (and the loads' background threads) until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // Up to 300 rounds of about 10 ms, roughly 3 s in all; the sleep gives background load
        // threads time between looper runs.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle drains work posted during the final round before the condition is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private static NativeOptions options(int errorMode) {
        // Medium size with every other field null, false, zero or -1 except errorMode; the tests
        // pass 1 to hide an unfilled slot and 4 to show the cross promotion.
        return new NativeOptions(NativeAdSizeType.MEDIUM, null, null, null, null, null, -1, true, -1, errorMode,
                null, false, 0, null, null, false, 0, 0, null, false, null, null, "", 0, null, 0, 0, false,
                null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null,
                null, null, null, null, null, null, false, null, true);
    }

    private NativeAdManager nativeSlot() {
        NativeAdManager manager = new NativeAdManager();
        manager.initialize(activity, "unit-native", "native_key");
        return manager;
    }

    private String headline() {
        // Null while no headline view is attached, so await conditions can poll before anything is
        // bound.
        TextView view = slot.findViewById(R.id.ad_headline);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void nativeSlotShowsPlaceholderThenTheAdAndRefreshesAfterItsTime() {
        NativeAdManager manager = nativeSlot();
        manager.expiryMillis = -1L;
        AdLoader.fillWith("First ad", "Body text", "Install", new ColorDrawable(Color.RED));
        // applyNative inflates into the slot and registers its helper under the key main, read
        // back on the next line.
        manager.applyNative(slot, options(1));
        NativeAdHelper helper = (NativeAdHelper) manager.viewManagers.get("main");
        manager.loadNative(() -> done[0]++);
        // Right after loadNative, before the looper runs, the placeholder shows and the content
        // frame is hidden.
        assertEquals(View.VISIBLE, helper.loadingView.getVisibility());
        assertEquals(View.GONE, helper.contentFrame.getVisibility());

        await(() -> "First ad".equals(headline()));
        // The callback ran exactly once, and the bound ad view replaced the placeholder.
        assertEquals(1, done[0]);
        assertEquals(View.GONE, helper.loadingView.getVisibility());
        assertTrue(helper.contentFrame.getChildAt(0) instanceof NativeAdView);
        assertEquals("Install", ((TextView) slot.findViewById(R.id.ad_call_to_action)).getText().toString());

        // Expired at once (-1): the next load brings a fresh ad into the same slot.
        AdLoader.fillWith("Second ad", "Body text", "Open");
        manager.loadNative(() -> done[0]++);
        await(() -> "Second ad".equals(headline()));

        manager.destroy();
        // destroy leaves the slot with no child views.
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void screenSlotLoadsWithItsViewModelAndRefreshesAfterTheImpression() {
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        slot = new FrameLayout(screen);
        slot.setTag("setting");
        screen.setContentView(slot);
        // 6000 ms is under the 7 s the looper is advanced below, so a refresh is due by then.
        FirebaseRemoteConfig.setValue("native_setting_refresh_time", 6000L);
        ActivityNativeAdManager screenAds = new ActivityNativeAdManager();
        screenAds.setAdConfig(screen, "unit-screen", "screen_key");
        AdLoader.fillWith("Screen ad", "Body", "Install");
        NativeAdHelper helper = screenAds.show(screen, screen, slot, options(1));
        await(() -> "Screen ad".equals(headline()));
        // The first ad object is kept so the refresh is detected by identity, since the next ad
        // has the same headline.
        Object first = helper.currentAd.nativeAd;

        // Shown (its impression counted): after the refresh time the slot binds the next ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        await(() -> helper.currentAd.nativeAd != first);
        assertEquals("Screen ad", headline());
    }

    @Test
    public void nativeSlotWithoutFillHidesOrShowsTheCrossPromotion() {
        NativeAdManager gone = nativeSlot();
        gone.applyNative(slot, options(1));
        gone.loadNative(() -> done[0]++);
        await(() -> done[0] == 1);
        // With no fill and error mode 1 the callback still runs once and the inflated view is
        // hidden.
        assertEquals(View.GONE, ((NativeAdHelper) gone.viewManagers.get("main")).inflatedView.getVisibility());

        // A type 2 no-ads model with title, description, call to action and link; its title is
        // what the headline shows.
        FirebaseRemoteConfig.setValue("no_ads_model",
                "{\"type\":2,\"title\":\"Cross app\",\"description\":\"Try it\",\"callToAction\":\"Get\",\"link\":\"https://example.com/app\"}");
        NativeAdManager cross = nativeSlot();
        cross.applyNative(slot, options(4));
        cross.loadNative(() -> done[0]++);
        await(() -> "Cross app".equals(headline()));
        NativeAdHelper helper = (NativeAdHelper) cross.viewManagers.get("main");
        assertEquals(View.VISIBLE, helper.contentFrame.getVisibility());
        // The ad badge is hidden for the cross promotion.
        assertEquals(View.GONE, slot.findViewById(R.id.ad_badge).getVisibility());

        // A click on the cross ad opens its link.
        slot.findViewById(R.id.ad_call_to_action).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        // The click starts an ACTION_VIEW intent whose data is the model's link.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/app", opened.getDataString());
    }

    @Test
    public void bannerShowsTheAdOrHidesItsSlotAndClears() {
        BannerAdsManagerImpl banners = new BannerAdsManagerImpl();
        banners.init(activity, "unit-banner", "banner_key");
        // A one-element array lets the lambda record the answer; null means not answered yet.
        Boolean[] result = new Boolean[1];
        AdView.fillBanners("Banner ad");
        banners.loadBanner(activity, slot, "home", shown -> result[0] = shown);
        await(() -> result[0] != null);
        assertTrue(result[0]);
        LinearLayout container = slot.findViewById(R.id.bannerContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // After a fill the container shows the banner as its first child and the shimmer
        // placeholder is hidden.
        assertEquals(View.GONE, slot.findViewById(R.id.shimmer_view).getVisibility());

        AdView.fillBanners(null);
        // Cleared so await waits for the new answer instead of seeing the earlier true.
        result[0] = null;
        banners.loadBanner(activity, slot, "home", shown -> result[0] = shown);
        await(() -> result[0] != null);
        assertEquals(false, result[0]);
        // Without fill the callback gets false and the banner container is hidden.
        assertEquals(View.GONE, ((View) slot.findViewById(R.id.bannerContainer)).getVisibility());

        banners.clearAds(slot);
        // clearAds leaves the slot with no child views.
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void nativeQueueKeepsTwoAdsAndAnswersEachCaller() {
        NativeBannerAdLoader queue = new NativeBannerAdLoader(activity, false);
        queue.setAdConfig(activity, "unit-queue", "queue_key");
        AdLoader.fillWith("Queued", "Body", "Install");
        // Read first so the check below counts only this test's loads.
        int loadsBefore = AdLoader.loadCount;
        queue.loadAd(() -> done[0]++);
        await(() -> done[0] == 1);
        queue.loadAd(() -> done[0]++);
        await(() -> done[0] == 2);
        // Two loads, each waited for, leave two ads in loadedAds.
        assertEquals(2, queue.loadedAds.size());
        // Two fresh ads in stock: answered at once, nothing loaded.
        queue.loadAd(() -> done[0]++);
        // The callback ran during the call itself, with no looper run, raising the count to 3.
        assertEquals(3, done[0]);
        assertEquals(loadsBefore + 2, AdLoader.loadCount);
    }

    @Test
    public void fullScreenNativeShowsWithItsSkipControlAndCloses() {
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        NativeFullscreenAd full = new NativeFullscreenAd(screen, new NativeAdCallback());
        full.setAdConfig(screen, "unit-full", "full_key");
        Boolean[] result = new Boolean[1];
        // No ad loaded yet: nothing shows and the caller goes on.
        full.showNativeFull(screen, shown -> result[0] = shown, false);
        // The answer false arrives during the call, before any looper run.
        assertEquals(false, result[0]);

        AdLoader.fillWith("Full ad", "Body", "Install", new ColorDrawable(Color.BLUE));
        // preload fetches the ad ahead of showing, and its callback runs once when loaded.
        full.preload(() -> done[0]++);
        await(() -> done[0] == 1);
        result[0] = null;
        full.showNativeFull(screen, shown -> result[0] = shown, false);
        await(() -> full.isShowing);
        assertEquals("Full ad", ((TextView) screen.findViewById(R.id.ad_headline)).getText().toString());
        View skip = screen.findViewById(R.id.imgSkip);
        // The skip control starts invisible, and a back callback is enabled while the ad shows.
        assertEquals(View.INVISIBLE, skip.getVisibility());
        assertTrue(screen.getOnBackPressedDispatcher().hasEnabledCallbacks());

        // After the countdown the skip control closes the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds of looper time is enough for the skip control to become visible.
        assertEquals(View.VISIBLE, skip.getVisibility());
        screen.findViewById(R.id.vClickDismiss).performClick();
        // One more second lets the close finish: the caller gets true, the ad is released and its
        // view is gone from the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(true, result[0]);
        assertTrue(!full.isShowing && full.nativeAd == null);
        assertEquals(null, screen.findViewById(R.id.nativeAdView));
    }
}
