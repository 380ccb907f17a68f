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
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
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

import java.time.Duration;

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
    private final int[] done = new int[1];

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseRemoteConfig.clearValues();
        R2.b_2.fills = 0;
        c3.a_2.fills = 0;
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @After
    public void tearDown() {
        AdLoader.fillWith(null, null, null);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void registryHoldsTheManagersAndLifecycleReachesTheResumeAd() {
        AdRegistry registry = AdRegistry.getInstance();
        assertTrue(registry.getLoadInterstitial() instanceof InterLoadManager);
        assertTrue(registry.getStartInterstitial() instanceof InterLoadManager);
        assertTrue(registry.getShowInterstitial() instanceof SplashInterManager);
        assertTrue(registry.openAdsManager instanceof OpenAdsManager);
        assertTrue(registry.openOrInterAdsManager instanceof OpenOrInterAdsManager);
        assertTrue(registry.splashHandler instanceof ConsentManagerImpl);
        ResumeAdsManager resume = (ResumeAdsManager) registry.getRewardedHandler();

        // A resumed screen (not excluded) makes the resume ad load; a return to the foreground
        // shows it.
        R2.b_2.fill();
        Robolectric.buildActivity(Activity.class).setup();
        idle(0);
        assertTrue(resume.isAdAvailable(false));
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(resume.isShowing());
    }

    @Test
    public void splashOpenAdMovesOnAtOnceWithoutFillAndOnDismissWithOne() {
        FirebaseRemoteConfig.setValue("splash_ads_type", 3);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        assertNotNull(shadowOf(splash).getNextStartedActivity());

        R2.b_2.fill();
        ((OpenAdsManager) AdRegistry.getInstance().openAdsManager).lastShownTime = 0;
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        assertTrue(R2.b_2.last.shown);
        assertNull(shadowOf(splash).getNextStartedActivity());
        R2.b_2.last.dismiss();
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashInterstitialMovesOnAtOnceWithoutFillAndOnDismissWithOne() {
        FirebaseRemoteConfig.setValue("splash_ads_type", 2);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        assertNotNull(shadowOf(splash).getNextStartedActivity());

        c3.a_2.fill();
        ((SplashInterManager) AdRegistry.getInstance().getShowInterstitial()).lastLoadTime = 0;
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        assertTrue(c3.a_2.last.shown);
        assertNull(shadowOf(splash).getNextStartedActivity());
        c3.a_2.last.dismiss();
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashOpenOrInterMovesOnAtOnceWithoutFillAndOnDismissWithOne() {
        FirebaseRemoteConfig.setValue("splash_ads_type", 4);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        assertNotNull(shadowOf(splash).getNextStartedActivity());

        c3.a_2.fill();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        assertTrue(c3.a_2.last.shown);
        assertNull(shadowOf(splash).getNextStartedActivity());
        c3.a_2.last.dismiss();
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashLoadsTheLanguageNativeThatTheLanguageScreenShows() {
        AdLoader.fillWith("Language ad", "Body", "Install");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        Activity language = Robolectric.buildActivity(LanguageStartedActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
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
        for (int i = 0; i < 300 && (headline == null || headline.getText().length() == 0); i++) {
            idle(10);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
            headline = home.findViewById(2131361880).findViewById(R.id.ad_headline);
        }
        assertEquals("Home ad", headline.getText().toString());
    }

    @Test
    public void consentIsGatheredWithinItsTimeoutAndGatesAdRequests() {
        ConsentManagerImpl consent = (ConsentManagerImpl) AdRegistry.getInstance().splashHandler;
        zzj.silent = false;
        zzj.consentRequired = false;
        consent.gatherConsent(null, () -> done[0]++);
        idle(0);
        assertEquals(1, done[0]);
        assertTrue(consent.canRequestAds());

        zzj.consentRequired = true;
        consent.gatherConsent(null, () -> done[0]++);
        idle(0);
        assertEquals(2, done[0]);
        assertFalse(consent.canRequestAds());

        // No answer: the timeout (consent_gathering_interval, 10 s) completes it, once.
        zzj.silent = true;
        consent.gatherConsent(null, () -> done[0]++);
        idle(9_000);
        assertEquals(2, done[0]);
        idle(20_000);
        assertEquals(3, done[0]);
        zzj.silent = false;
    }
}
