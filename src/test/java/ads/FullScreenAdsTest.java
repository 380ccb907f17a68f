package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tools.control.center.simplecontrol.ios26.AppWalkTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ads.format.AdsScreenRecorder;
import ads.format.InterstitialFormat;
import ads.inter.InterLoadManager;
import ads.resume.ResumeAdsManager;
import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;
import openloader.AppOpenLoader;

/** The full-screen ad jobs through the app's managers, with the SDK stand-ins filling on request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullScreenAdsTest {
    private Application app;
    private final int[] done = new int[1];

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FirebaseRemoteConfig.clearValues();
        RemoteConfigHelper.getInstance().init(null, 3600000L);
        RemoteConfigHelper.getInstance().defaults = new HashMap<>();
        AdsScreenRecorder.screens.clear();
        c3.a_2.fills = 0;
        R2.b_2.fills = 0;
        done[0] = 0;
        AppWalkTest.startProcess();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void interstitialBetweenScreensShowsThenNavigatesAndCountsGaps() {
        InterLoadManager inter = new InterLoadManager();
        inter.init(app, "unit-inter", "in_app_inter_id");
        inter.setScreen("setting");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // No fill: the load answers null and the navigation goes ahead at once.
        inter.loadInter(() -> done[0]++);
        idle(0);
        assertEquals(1, done[0]);
        assertNull(inter.ad);
        inter.showInterWithCounter(activity, () -> done[0]++);
        assertEquals(2, done[0]);

        // With an ad: a cover dialog, the ad 800 ms later, the navigation only on dismiss.
        AdRegistry.getInstance().loadInterMap.put("default-load-inter", inter);
        FirebaseRemoteConfig.setValue("enable_counter_disable_inter_from_inter_load", true);
        c3.a_2.fill();
        inter.lastLoadTime = 0;
        inter.loadInter(null);
        idle(0);
        assertNotNull(inter.ad);
        inter.showInterWithCounter(activity, () -> done[0]++);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(800);
        assertTrue(c3.a_2.last.shown);
        assertEquals(2, done[0]);
        c3.a_2.last.dismiss();
        assertEquals(3, done[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The dismissal arms the counter: the next counter_disable_inter_show (2) screens skip it.
        assertEquals(2, inter.disableCounter);
        inter.showInterWithCounter(activity, () -> done[0]++);
        assertEquals(4, done[0]);
        assertEquals(1, inter.disableCounter);

        // Within 15 s of that show, the next one is refused but still navigates.
        c3.a_2.fill();
        inter.lastLoadTime = 0;
        inter.forceLoadInter(null);
        idle(0);
        inter.showInter(activity, false, () -> done[0]++);
        assertEquals(5, done[0]);
        assertNotNull(inter.ad);
    }

    @Test
    public void appOpenShowsOnReturnToForegroundAfterItsGap() {
        ResumeAdsManager resume = new ResumeAdsManager();
        resume.context = app;
        resume.resumeAdLoader = new AppOpenLoader(app, "resume_id", Collections.singletonList("unit-resume"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // An ad is loaded while the person uses the app, and shown on the next return.
        R2.b_2.fill();
        resume.onActivityStarted(activity);
        resume.onActivityResumed(activity);
        idle(0);
        assertTrue(resume.isAdAvailable(false));
        resume.onMoveToForeground();
        assertTrue(resume.isShowing());
        idle(200);
        assertTrue(R2.b_2.last.shown);
        R2.b_2.last.dismiss();
        assertFalse(resume.isShowing());
        assertNull(resume.appOpenAd);

        // The next return within time_interval_app_resume (30 s) shows nothing, nor does one the
        // app asked to skip.
        R2.b_2.fill();
        resume.onActivityResumed(activity);
        idle(0);
        resume.onMoveToForeground();
        assertFalse(resume.isShowing());
        resume.showTime -= 31000;
        resume.markSkipNextForeground();
        resume.onMoveToForeground();
        assertFalse(resume.isShowing());
        resume.onMoveToForeground();
        assertTrue(resume.isShowing());

        // Excluded screens never load one.
        resume.excludedActivities.add(Activity.class.getName());
        int loads = R2.b_2.loads;
        resume.onActivityResumed(activity);
        assertEquals(loads, R2.b_2.loads);
    }

    @Test
    public void frequencyCheckAndRemoteConfigDefaults() {
        RemoteConfigHelper config = RemoteConfigHelper.getInstance();
        // In-app default, then the remote value over it; 0 and "" mean "use the caller's default".
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("use_splash_resume", Boolean.TRUE);
        defaults.put("counter_disable_inter_show", 5L);
        config.defaults = defaults;
        assertTrue(config.getBoolean("use_splash_resume"));
        assertEquals(5L, config.getLong(2L, "counter_disable_inter_show"));
        FirebaseRemoteConfig.setValue("use_splash_resume", false);
        FirebaseRemoteConfig.setValue("counter_disable_inter_show", 0);
        assertFalse(config.getBoolean("use_splash_resume"));
        assertEquals(2L, config.getLong(2L, "counter_disable_inter_show"));
        assertEquals("x", config.getStringOrDefault("missing_key", "x"));

        // No two full-screen ads in a row, unless remote config allows it.
        assertTrue(AdsScreenRecorder.canShowAds(1f, "inter", "setting"));
        AdsScreenRecorder.startScreen(InterstitialFormat.INSTANCE);
        assertFalse(AdsScreenRecorder.canShowAds(1f, "resume", "resume"));
        FirebaseRemoteConfig.setValue("allow_2_full_screen_ads_in_a_row", true);
        assertTrue(AdsScreenRecorder.canShowAds(1f, "resume", "resume"));
        // Mostly full-screen recent screens refuse one more.
        AdsScreenRecorder.startScreen(InterstitialFormat.INSTANCE);
        assertFalse(AdsScreenRecorder.canShowAds(1f, "resume", "resume"));
    }
}
