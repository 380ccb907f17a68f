/*
 * Runs the splash screen. It applies a saved locale, inflates and checks the splash layout, and
 * records the screen. It then gathers ad consent and, from the consent callback, loads ads in the
 * lifecycle scope. loadAndShowAds picks a path from isLanguageStart: the start-page path loads a
 * wider set of ad managers and ends in the language start screen, while the other loads only the
 * full-screen manager chosen by getSplashType and ends in settings. Both paths suspend until an
 * AdsLoader with a remote-config time limit resumes them, return if the coroutine was cancelled,
 * then show the full-screen ad for the splash type or navigate directly. The language field links
 * onCreate and getResources so that later resource lookups keep the chosen locale.
 */
package splash

import providers.ContextProvider as AdScreen
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.LocaleList
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.control.BaseActivity
import com.tools.control.center.simplecontrol.ios26.screen.LanguageStartedActivity
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity
import com.tools.control.center.simplecontrol.ios26.screen.SplashActivity
import app.config.ConfigDefaults
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import loading.AdsLoader
import loading.ContinuationCallback
import logging.AdLogger
import messages.MessageSupplier
import nativefull.DefaultFullNativeAd
import app.async.SwitchLambda
import ads.format.AdsScreenRecorder
import ads.format.ScreenRecord
import app.ads2.AdRegistry as AdsManager
import app.ads2.RemoteConfigHelper as RemoteConfig
import events.ScreenEventBuilder as ScreenTracker
import com.tools.control.center.simplecontrol.ios26.R
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs
import helpers.ContextHelper
import app.storage.Analytics

/**
 * Subclasses supply isLanguageStart. onCreate and both navigation methods cast this to
 * SplashActivity, so any other concrete subclass fails there with a ClassCastException.
 */
abstract class BaseSplashActivity : BaseActivity(),
    AdScreen {

    /**
     * Read once per load in loadAndShowAds: true sends the run through handleStartPage and the
     * language start screen, false through the settings path.
     */
    abstract fun isLanguageStart(): Boolean

    /**
     * Evaluated only on first access, so every getSplashType call in one activity instance sees
     * the same value.
     */
    private val splashType = lazy(SwitchLambda(this, 5))

    final override fun getScreenName(): String = "splash"
    final override fun getContext(): Context = this

    /**
     * Null means no saved language, and getResources then returns resources untouched. It is set
     * in onCreate after super.onCreate, so lookups made before that are not localized.
     */
    var language: Locale? = null

    /**
     * Runs on every resource lookup and rewrites the shared configuration only when the first
     * locale differs. For example, with language set to fr_FR and a configuration whose first
     * locale is en_US, the locale is switched once, and later calls find fr_FR and skip the
     * update.
     */
    final override fun getResources(): Resources {
        val resources = super.getResources()
        if (language != null) {
            val localeList: LocaleList = resources.configuration.locales
            // The isEmpty check guards the index 0 read.
            if (!localeList.isEmpty && localeList[0] != language) {
                val displayMetrics: DisplayMetrics = resources.displayMetrics
                val configuration = resources.configuration
                configuration.setLocale(language)
                resources.updateConfiguration(configuration, displayMetrics)
            }
        }

        return resources
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The elvis fallback turns a null stored value into the empty string, so both cases take
        // the no-language branch.
        val codeLanguage = AppPrefs.getPrefs(this).getString("language_selected", "") ?: ""
        if (codeLanguage.isNotEmpty()) {
            // The stored value must have the form language_country. For example, "en_US" splits to
            // ["en", "US"] and gives Locale("en", "US"). A value with no underscore, such as "en"
            // or "en_" after trailing empties are dropped, leaves index 1 out of range and throws.
            val languageCode = codeLanguage.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            language = Locale(languageCode[0], languageCode[1])

            // The locale is also applied here directly, so the layout inflated below already uses
            // it.
            val splitLang: Resources = resources
            val displayMetrics: DisplayMetrics = splitLang.getDisplayMetrics()
            val configuration: Configuration = splitLang.getConfiguration()
            configuration.setLocale(language)
            splitLang.updateConfiguration(configuration, displayMetrics)
        } else {
            language = null
        }

        val activity = this as SplashActivity
        activity.window.setFlags(512, 512)
        val view: View = activity.layoutInflater.inflate(R.layout.activity_splash, null, false)

        // The layout must contain every required view, else the id of the first missing one is reported.
        var missingId = R.id.splash_app_name
        if (view.findViewById<AppCompatTextView>(R.id.splash_app_name) != null) {
            missingId = R.id.ic_logo
            if (view.findViewById<AppCompatImageView>(R.id.ic_logo) != null) {
                missingId = R.id.progressBar
                if (view.findViewById<ProgressBar>(R.id.progressBar) != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws.
                    val layout = view as ConstraintLayout
                    if (view.findViewById<AppCompatTextView>(R.id.splash_loading_text) != null) {
                        activity.setContentView(layout)
                        ContextHelper.colorSystemBars(activity)
                        Analytics.logScreenView(activity, "splash_scr")
                        // The splash page count advances only when AppPrefs.getStartPageCount reports a positive value.
                        // An absent count starts from 0.
                        if (AppPrefs.getStartPageCount(activity) > 0) {
                            val newCount = AppPrefs.getPrefs(activity).getInt("splash_page_count", 0) + 1

                            AppPrefs.getPrefs(activity).edit {
                                putInt("splash_page_count", newCount)

                            }
                        }
                        // Registered with the activity as lifecycle owner, so androidx removes
                        // this callback when the activity is destroyed.
                        activity.onBackPressedDispatcher.addCallback(activity, NativeAdHost(true))

                        Log.d("SplashScreen", "onCreate: start")

                        // Consent is gathered first; its callback (or its timeout) starts the
                        // loading.
                        // Loading runs in the lifecycle scope, so it is cancelled with the
                        // activity. The isActive checks after each suspension then stop any
                        // showing or navigation.
                        AdsManager.getInstance().splashHandler.gatherConsent(this) {
                            lifecycleScope.launch { loadAndShowAds() }
                        }

                        onBackPressedDispatcher.addCallback(NativeAdHost(true))

                        // A null bundle means a fresh start rather than a recreation, so the
                        // splash screen is recorded only once per launch.
                        if (bundle == null) {
                            val screenMap = AdsScreenRecorder.screensByName
                            val screens = AdsScreenRecorder.screens
                            val record = ScreenRecord("splash", null)
                            // The newest record goes to the front. The list is capped at 10 by
                            // dropping the oldest from the end: with 10 entries, adding one gives
                            // 11, and the last is removed to get back to 10. The map entry under
                            // "splash" is simply overwritten.
                            screens.addFirst(record)
                            screenMap["splash"] = record
                            if (screens.size > 10) {
                                screens.removeLast()
                            }
                            AdLogger.logLazy("AdsScreenRecorder", MessageSupplier(4))
                            val screenTracker = ScreenTracker(1)
                            screenTracker.setScreenName("splash")
                            screenTracker.setContext(this)
                        }
                        return
                    }
                    // Reached only when the first three views exist but the loading text does not,
                    // so the exception names the first absent view in check order.
                    missingId = R.id.splash_loading_text
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Throws a ClassCastException if the lazy value is not a Number. Values 2, 3 and 4 select the
     * interstitial, open and open-or-inter managers. Any other value means no full-screen ad, and
     * the path navigates straight on.
     */
    fun getSplashType(): Int {
        return (splashType.value as Number).toInt()
    }


    suspend fun handleStartPage() {
        if (true) {
            // Launched before loading so it runs alongside the loaders. The join after loading
            // makes showing wait for it.
            val additionalAdJob = lifecycleScope.launch { showSplashAdditionalAd() }
            AdLogger.log("SplashScreen", "init loaders")
            val remoteConfig = RemoteConfig.getInstance()
            // The remote value has a floor of 5000 ms: a configured 3000 becomes 5000, while 20000
            // stays 20000, and 15000 applies when no value is set.
            val maxLoadTime = remoteConfig.getLong(15000L, "max_load_native_splash_time").coerceAtLeast(5000L)
            val adsLoadList = ArrayList<Any>()

            when (getSplashType()) {

                2 -> adsLoadList.add(AdsManager.getInstance().interShowManager)
                3 -> adsLoadList.add(AdsManager.getInstance().openAdsManager)
                4 -> adsLoadList.add(AdsManager.getInstance().openOrInterAdsManager)
            }

            // The list is built in this order: the full-screen manager for the splash type, the
            // two start-page natives, the language-screen ad or ads, then the start interstitial,
            // each added only if its config allows.
            if (!RemoteConfig.getInstance().getBoolean("disable_start_page_native")) {
                adsLoadList.add(AdsManager.getInstance().getNativeManager("start-page"))
                adsLoadList.add(AdsManager.getInstance().getNativeManager("start-page-second"))
            }

            val startLanguageAdsType = RemoteConfig.getInstance()
                .getLong(ConfigDefaults.DEFAULT_ADS_TYPE, "start_language_ads_type").toInt()
            if (startLanguageAdsType == 2) {
                adsLoadList.add(AdsManager.getInstance().getNativeManager("start-language"))
                if (RemoteConfig.getInstance().getBoolean("native_start_language_change_when_click")) {
                    adsLoadList.add(AdsManager.getInstance().getNativeManager("start-language-second"))
                }
            } else if (startLanguageAdsType == 4 || startLanguageAdsType == 5) {
                val adsManager = AdsManager.getInstance()
                adsLoadList.add(adsManager.fullNativeAds.getOrDefault("start-language", DefaultFullNativeAd()))
            }

            if (!RemoteConfig.getInstance().getBoolean("disable_start_page_inter_after")) {
                adsLoadList.add(AdsManager.getInstance().startInterManager)
            }

            val loader = AdsLoader(adsLoadList, maxLoadTime)
            // All three full-screen managers get the screen name, whichever splash type is active.
            AdsManager.getInstance().interShowManager.setScreen("splash")
            AdsManager.getInstance().openAdsManager.setScreen("splash")
            AdsManager.getInstance().openOrInterAdsManager.setScreen("splash")
            // The continuation is handed to the loader's callback, so this coroutine stays
            // suspended until that callback resumes it.
            suspendCoroutine<Unit> { continuation ->
                loader.load(ContinuationCallback(0, continuation))
            }
            AdLogger.log("SplashScreen", "handleStartPage: load ads done")
            // The lifecycle scope is cancelled when the activity is destroyed during loading.
            // Returning here then skips both showing and navigation.
            if (!coroutineContext.isActive) return
            additionalAdJob.join()
        }

        Log.d("SplashScreen", "handleStartPage: start to show")
        // For types 2 to 4, this method never calls openLanguageStart itself. What follows the ad
        // is left to the slot object passed to the show call.
        when (getSplashType()) {

            2 -> {
                AdsManager.getInstance().interShowManager.setScreen("splash")
                AdsManager.getInstance().interShowManager.showSplashInter(this, NativeAdSlot(this, 3))
            }

            3-> {
                AdsManager.getInstance().openAdsManager.setScreen("splash")
                AdsManager.getInstance().openAdsManager.show(this, NativeAdSlot(this, 4))
            }

            4 -> {
                AdsManager.getInstance().openOrInterAdsManager.setScreen("splash")
                AdsManager.getInstance().openOrInterAdsManager.show(this, NativeAdSlot(this, 5))
            }
            else -> openLanguageStart()
        }
    }

    suspend fun loadAndShowAds() {
        if (!coroutineContext.isActive) return
        // The start-page path replaces this method's own loading entirely, so only one set of
        // loaders runs per launch.
        if (isLanguageStart()) {
            handleStartPage()
            return
        }

        val additionalAdJob = lifecycleScope.launch { showSplashAdditionalAd() }
        AdLogger.log("SplashScreen", "loadAndShowAds: start loaders")
        val adsLoadList = ArrayList<Any>()
        // Uses the same 5000 ms floor and 15000 ms default as handleStartPage, but under its own
        // remote key. The list holds at most the one full-screen manager for the splash type.
        val delayInterval = RemoteConfig.getInstance().getLong(15000L, "splash_delay_time_interval").coerceAtLeast(5000L)

        when (getSplashType()) {

            2 -> adsLoadList.add(AdsManager.getInstance().interShowManager)
            3 -> adsLoadList.add(AdsManager.getInstance().openAdsManager)
            4 -> adsLoadList.add(AdsManager.getInstance().openOrInterAdsManager)
        }

        adsLoadList.addAll(emptyList())
        val loader = AdsLoader(adsLoadList, delayInterval)
        AdsManager.getInstance().interShowManager.setScreen("splash")
        AdsManager.getInstance().openAdsManager.setScreen("splash")
        AdsManager.getInstance().openOrInterAdsManager.setScreen("splash")
        suspendCoroutine<Unit> { continuation ->
            loader.load(ContinuationCallback(0, continuation))
        }
        AdLogger.log("SplashScreen", "handleSettings: load ads done ${hashCode()}")
        // Same cancellation stop as in handleStartPage, so a destroyed activity neither shows an
        // ad nor opens settings.
        if (!coroutineContext.isActive) return
        additionalAdJob.join()

        Log.d("SplashScreen", "loadAndShowAds: start to show")
        when (getSplashType()) {

            2 -> {
                AdsManager.getInstance().interShowManager.setScreen("splash")
                AdsManager.getInstance().interShowManager.showSplashInter(this, NativeAdSlot(this, 0))
            }

            3 -> {
                AdsManager.getInstance().openAdsManager.setScreen("splash")
                AdsManager.getInstance().openAdsManager.show(this, NativeAdSlot(this, 1))
            }

            4 -> {
                AdsManager.getInstance().openOrInterAdsManager.setScreen("splash")
                AdsManager.getInstance().openOrInterAdsManager.show(this, NativeAdSlot(this, 2))
            }
            else -> openSettings()
        }
    }

    suspend fun showSplashAdditionalAd() {
        // Completes at once; no additional ad is awaited.
    }

    /**
     * The isDestroyed and isFinishing guard makes a late call after the activity has closed do
     * nothing. The counter here advances on the stored "start_page_count" preference read
     * directly, with an absent value treated as 0.
     */
    fun openSettings() {
        if (!isDestroyed && !isFinishing) {
            if (AppPrefs.getPrefs(this).getInt("start_page_count", 0) > 0) {
                val newCount = AppPrefs.getPrefs(this).getInt("splash_page_count", 0) + 1
                AppPrefs.getPrefs(this).edit { putInt("splash_page_count", newCount) }
            }
            val activity = this as SplashActivity
            activity.startActivity(Intent(activity, SettingActivity::class.java))
            // Finishing the splash activity removes it from the back stack, so back from settings
            // does not return to it.
            activity.finish()
        }
    }


    /**
     * Uses the same guard and counter step as openSettings. The boolean extra marks the language
     * screen as opened from the start page.
     */
    fun openLanguageStart() {
        if (!this.isDestroyed && !this.isFinishing) {
            val splashPageCount = AppPrefs.getPrefs(this).getInt("start_page_count", 0)
            if (splashPageCount > 0) {
                val newCount = AppPrefs.getPrefs(this).getInt("splash_page_count", 0) + 1
                AppPrefs.getPrefs(this).edit { putInt("splash_page_count", newCount) }
            }
            val activity = this as SplashActivity
            val intent = Intent(activity, LanguageStartedActivity::class.java)
            intent.putExtra("LANGUAGE_START_PAGE", true)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
