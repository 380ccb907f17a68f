/*
 * Robolectric tests that start the app's process and then drive splash, setting and language
 * screens and plain activities, checking the ad jobs wired at start-up. Setup clears remote config
 * values and both fills fields before the process start, and teardown clears the native texts and
 * the consent flags, so no test's settings reach the next. The remote config key "splash_ads_type"
 * picks what the splash tries: 3 for the open ad, 2 for the interstitial and 4 for open-or-inter,
 * per the tests' names and casts. Helpers run the main looper and poll for the next started
 * screen, because splash navigation and native loads finish on timers and background threads.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tools.control.center.simplecontrol.ios26.AppWalkTest;
import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.screen.LanguageStartedActivity;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import com.tools.control.center.simplecontrol.ios26.screen.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import ads.inter.InterLoadManager;
import ads.inter.SplashInterManager;
import ads.resume.OpenAdsManager;
import ads.resume.OpenOrInterAdsManager;
import ads.resume.ResumeAdsManager;
import app.ads2.AdRegistry;
import app.consent.ConsentManagerImpl;

/** The ad jobs that start with the app: its registry, the splash ad, the screens' native slots and consent. */
@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Values set by an earlier test, such as splash_ads_type, would otherwise change which
        // splash ad runs here.
        FirebaseRemoteConfig.clearValues();
        // Both fills fields are zeroed before the process starts, so no count carries over from an
        // earlier test.
        R2.b_2.fills = 0;
        c3.a_2.fills = 0;
        // Runs after the resets, so the start-up work reads the cleared values.
        AppWalkTest.startProcess();
    }

    @After
    public void tearDown() {
        // Resets the texts that the native tests set through fillWith, so later tests don't
        // inherit a native ad.
        AdLoader.fillWith(null, null, null);
        // The consent test sets both flags; clearing them keeps a required form or a silent answer
        // from holding up the next test's splash.
        zzj.consentRequired = false;
        zzj.silent = false;
    }

    private static void idle(long millis) {
        // idleFor moves the main looper's clock ahead by the given time and runs whatever became
        // due, so posted delays and timeouts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The screen that a splash starts next: runs the main looper, letting real time pass for the
     * native loads' background threads, until one is started; null after 20 s of clock time.
     */
    private Intent nextScreen() throws InterruptedException {
        // peekNextStartedActivity leaves the intent in place, so the loop can test for it without
        // consuming it; the 10 ms real sleep each round lets background threads post their
        // results, giving at most 200 rounds of 100 ms looper time.
        for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            idle(100);
            Thread.sleep(10);
        }
        // getNextStartedActivity consumes the intent, so a later call sees only screens started
        // after this one.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The names of the analytics events logged after the first `from`. */
    private List<String> eventsSince(int from) {
        // The log holds every event since the process started; callers record its size before
        // acting and pass it as from.
        List<FirebaseAnalytics.Event> all = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        // Example: with from 5 and seven logged events, subList(5, 7) yields the last two names;
        // when nothing new was logged the list is empty.
        return all.subList(from, all.size()).stream().map(e -> e.name).collect(Collectors.toList());
    }

    @Test
    public void registryHoldsTheManagersAndLifecycleReachesTheResumeAd() {
        // The registry is a process-wide singleton filled during startProcess, so these checks see
        // what start-up wired.
        AdRegistry registry = AdRegistry.getInstance();
        assertTrue(registry.getLoadInterstitial() instanceof InterLoadManager);
        assertTrue(registry.getStartInterstitial() instanceof InterLoadManager);
        assertTrue(registry.getShowInterstitial() instanceof SplashInterManager);
        assertTrue(registry.openAdsManager instanceof OpenAdsManager);
        assertTrue(registry.openOrInterAdsManager instanceof OpenOrInterAdsManager);
        assertTrue(registry.splashHandler instanceof ConsentManagerImpl);
        // The cast also checks the handler's type: any other class throws ClassCastException and
        // fails the test.
        ResumeAdsManager resume = (ResumeAdsManager) registry.getRewardedHandler();

        // A resumed screen (not excluded) makes the resume ad load; a return to the foreground
        // shows it.
        R2.b_2.fill();
        // setup drives the plain activity to resumed; idle(0) then runs the posted load, after
        // which an ad is available.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        idle(0);
        assertTrue(resume.isAdAvailable(false));
        // Pausing and stopping the only screen sends the app to the background; the second of
        // looper time lets posted lifecycle work run before the restart.
        screen.pause().stop();
        idle(1000);
        screen.restart();
        // The restart is the return to the foreground, and the ad is showing without further
        // idling.
        assertTrue(resume.isShowing());
    }

    @Test
    public void splashOpenAdMovesOnAtOnceWithoutFillAndOnDismissWithOne() throws Exception {
        // First pass with no fill: the splash must start the next screen without waiting on an ad.
        FirebaseRemoteConfig.setValue("splash_ads_type", 3);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(nextScreen());

        R2.b_2.fill();
        ((OpenAdsManager) AdRegistry.getInstance().openAdsManager).lastShownTime = 0;
        // The count is taken before the second splash so eventsSince returns only that splash's
        // events.
        int logged = FirebaseAnalytics.getInstance(app).getLoggedEvents().size();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // null here means the splash holds navigation while the ad is on screen; the dismiss below
        // releases it.
        assertNull(nextScreen());
        assertTrue(R2.b_2.last.shown);
        assertTrue(eventsSince(logged).contains("ad_show"));
        R2.b_2.last.dismiss();
        assertNotNull(nextScreen());
    }

    @Test
    public void splashInterstitialMovesOnAtOnceWithoutFillAndOnDismissWithOne() throws Exception {
        FirebaseRemoteConfig.setValue("splash_ads_type", 2);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(nextScreen());

        c3.a_2.fill();
        ((SplashInterManager) AdRegistry.getInstance().getShowInterstitial()).lastLoadTime = 0;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(nextScreen());
        assertTrue(c3.a_2.last.shown);
        c3.a_2.last.dismiss();
        assertNotNull(nextScreen());
    }

    @Test
    public void splashOpenOrInterMovesOnAtOnceWithoutFillAndOnDismissWithOne() throws Exception {
        FirebaseRemoteConfig.setValue("splash_ads_type", 4);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(nextScreen());

        c3.a_2.fill();
        int logged = FirebaseAnalytics.getInstance(app).getLoggedEvents().size();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(nextScreen());
        assertTrue(c3.a_2.last.shown);
        assertTrue(eventsSince(logged).contains("ad_show"));
        c3.a_2.last.dismiss();
        assertNotNull(nextScreen());
    }

    @Test
    public void splashLoadsTheLanguageNativeThatTheLanguageScreenShows() throws Exception {
        // The headline, body and button texts given here are what any native load returns until
        // teardown clears them.
        AdLoader.fillWith("Language ad", "Body", "Install");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Passing the splash's intent to buildActivity starts the language screen as the splash
        // launched it; the native it shows was loaded by the splash.
        Activity language = Robolectric.buildActivity(LanguageStartedActivity.class, nextScreen()).setup().get();
        // One second of looper time lets the screen bind the preloaded native into
        // adContainerBottom.
        idle(1000);
        TextView headline = language.findViewById(R.id.adContainerBottom).findViewById(R.id.ad_headline);
        assertEquals("Language ad", headline.getText().toString());
    }

    @Test
    public void screenNativeSlotShowsTheAdThroughTheRegistrysHandler() {
        AdLoader.fillWith("Home ad", "Body", "Open");
        Activity home = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The screen's view model loads on a background thread.
        TextView headline = null;
        // Up to 300 rounds of 10 ms looper time and 10 ms sleep; the ad view is searched again
        // each round because it exists only once the background load has bound it.
        for (int i = 0; i < 300 && (headline == null || headline.getText().length() == 0); i++) {
            idle(10);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
            headline = home.findViewById(R.id.adFrameHome).findViewById(R.id.ad_headline);
        }
        assertEquals("Home ad", headline.getText().toString());
    }

    @Test
    public void splashGathersConsentFirstShowingTheFormWhereRequired() throws Exception {
        ConsentManagerImpl consent = (ConsentManagerImpl) AdRegistry.getInstance().splashHandler;
        // Required: the splash waits while the form shows; consenting in it lets ads be requested.
        zzj.consentRequired = true;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(nextScreen());
        assertFalse(consent.canRequestAds());
        // button1 is the dialog's positive button; clicking it gives consent, and idle(0) runs the
        // result before canRequestAds is checked.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle(0);
        assertTrue(consent.canRequestAds());
        assertNotNull(nextScreen());

        // No answer: the timeout (consent_gathering_interval, 10 s) moves the splash on.
        zzj.silent = true;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Nine seconds is below the 10 s timeout, so nothing may have started yet; nextScreen then
        // advances in 100 ms steps past it.
        idle(9_000);
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNotNull(nextScreen());
    }
}
