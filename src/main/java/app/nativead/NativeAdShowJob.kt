/*
 * Builds and shows a full-screen native ad inside the parent view. It clears earlier content and,
 * in async mode, shows a placeholder while the ad layout is inflated on the IO dispatcher. It
 * binds the ad's text, media and icon and sets up skip and dismiss handling through one
 * NativeAdSlot, then fits the ad's margins to the window's system-UI flags. Finally it waits for
 * the delay job, makes the new frame the manager's current layout and marks the manager as
 * showing; DestroyNativeAdJob later undoes that layout, visibility and showing state.
 */
package app.nativead

import ads.format.AdsScreenRecorder
import ads.format.NativeFullFormat
import android.app.Activity
import android.graphics.Point
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import logging.AdLogger
import callback.ShowCallback
import app.lifecycle.CompletionCleanup
import app.util.LifecycleWatchJob
import com.tools.control.center.simplecontrol.ios26.R
import util.DisplayUtils
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class NativeAdShowJob(
    private val keepChildren: Boolean,
    private val parent: ViewGroup,
    private val useAsync: Boolean,
    private val activity: Activity,
    private val manager: NativeFullscreenAd,
    private val nativeAd: NativeAd,
    private val listener: ShowCallback,
    private val hideParent: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With keepChildren, only children with the two banner ids are removed and all other
        // children stay.
        if (keepChildren) {
            // Views are collected first and removed afterwards, because removing by index inside
            // the loop would shift later children and skip some of them.
            val toRemove = ArrayList<View>()
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child.id == R.id.lyt_banner_ad || child.id == R.id.lyt_small_banner_ad) {
                    toRemove.add(child)
                }
            }
            for (view in toRemove) {
                parent.removeView(view)
            }
        } else {
            parent.removeAllViews()
        }
        // In async mode the placeholder is built on the IO dispatcher and ShowDelayJob starts
        // alongside it. Without async both stay null, and nothing is awaited later.
        val (placeholderView, showDelayJob) = if (useAsync) {
            val loadingView = withContext(Dispatchers.IO, CreatePlaceholderViewJob(activity, parent))
            Pair<View?, Job?>(loadingView, scope.launch(block = ShowDelayJob()))
        } else {
            Pair<View?, Job?>(null, null)
        }
        val frame = if (useAsync) {
            withContext(Dispatchers.IO, InflateAdLayoutJob(activity, parent))
        } else {
            // attachToRoot is false, so the frame joins the parent only further down, after the
            // delay job.
            activity.layoutInflater
                .inflate(R.layout.layout_nativead_full, parent, false) as FrameLayout
        }
        val adView: NativeAdView = frame.findViewById(R.id.nativeAdView)
        val blurView: ImageView? = frame.findViewById(R.id.imgBlur)
        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        headlineView.setText(nativeAd.getHeadline())
        adView.setHeadlineView(headlineView)
        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
        // Body and call to action are registered with the ad view only when the ad provides them;
        // otherwise their views are hidden.
        if (nativeAd.getBody() != null) {
            bodyView.setText(nativeAd.getBody())
            adView.setBodyView(bodyView)
        } else {
            bodyView.setVisibility(View.GONE)
        }
        val callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)
        if (nativeAd.getCallToAction() != null) {
            callToActionView.setText(nativeAd.getCallToAction())
            adView.setCallToActionView(callToActionView)
        } else {
            callToActionView.setVisibility(View.GONE)
        }
        adView.setMediaView(adView.findViewById<MediaView>(R.id.ad_media))
        val iconDivider = adView.findViewById<View>(R.id.v_line_left)
        // The icon comes from a ready drawable first, then from its URI through Glide. Otherwise
        // the icon and its divider are hidden; the divider may be absent from the layout, hence
        // the safe calls.
        if (nativeAd.getIcon() != null) {
            val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
            iconView.setVisibility(View.VISIBLE)
            iconDivider?.setVisibility(View.VISIBLE)
            if (nativeAd.getIcon()?.getDrawable() != null) {
                iconView.setImageDrawable(nativeAd.getIcon()!!.getDrawable())
            } else if (nativeAd.getIcon()?.getUri() != null) {
                // A Glide failure is only logged, and the show carries on with the icon view still
                // visible.
                try {
                    Glide.with(iconView)
                        .load(nativeAd.getIcon()?.getUri())
                        .into(iconView)
                } catch (ex: Exception) {
                    Log.w("NativeFullScreenAd", "bindAdView: ", ex)
                }
            } else {
                iconView.setVisibility(View.GONE)
                iconDivider?.setVisibility(View.GONE)
            }
        } else {
            adView.findViewById<View>(R.id.ad_app_icon).setVisibility(View.GONE)
            iconDivider?.setVisibility(View.GONE)
        }
        // The blur image is bound in a separate coroutine, so showing never waits for the blur
        // bitmap.
        if (blurView != null) {
            AdLogger.activityScope(activity).launch(block = SetBlurImageJob(manager, activity, blurView))
        }
        // Called after all asset views are set, so they are registered together with this ad.
        adView.setNativeAd(nativeAd)
        val skipText = frame.findViewById<TextView>(R.id.tvSkip)
        val skipImage = frame.findViewById<ImageView>(R.id.imgSkip)
        val dismissView = frame.findViewById<View>(R.id.vClickDismiss)
        // Starting skip state: text shown, image hidden, dismiss disabled. NativeAdShowJobTail
        // receives these three views below.
        skipImage.setVisibility(View.INVISIBLE)
        skipText.setVisibility(View.VISIBLE)
        dismissView.setEnabled(false)
        // The same slot goes to the dismiss click listener and, for a ComponentActivity, to the
        // back-press dispatcher, so both paths share one object.
        val nativeAdSlot = NativeAdSlot(
            skipImage,
            manager,
            activity,
            listener,
            nativeAd,
            hideParent,
            parent,
            keepChildren
        )
        dismissView.setOnClickListener(
            NativeAdClickListener(
                manager, activity, listener,
                nativeAd, hideParent, parent, keepChildren, nativeAdSlot
            )
        )
        // Keep the ad clear of the system bars, depending on the activity's window flags
        if (!manager.insetsExcludedActivities.contains(activity.javaClass.getName())) {
            val window = activity.getWindow()
            if (window != null) {
                // HIDE_NAVIGATION is checked first. It sets only a fixed 40 dp top margin and
                // leaves the bottom margin unchanged.
                if ((window.getDecorView()
                        .getSystemUiVisibility() and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0
                ) {
                    AdLogger.log("NativeFullScreenAd", "nativeFullInsets: hide navigation")
                    val marginLayoutParams = adView.getLayoutParams() as ViewGroup.MarginLayoutParams
                    marginLayoutParams.topMargin = DisplayUtils.dpToPx(40, activity)
                    adView.setLayoutParams(marginLayoutParams)
                } else if ((window.getDecorView()
                        .getSystemUiVisibility() and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0
                ) {
                    // Reached only when LAYOUT_FULLSCREEN is clear; margins then change just for
                    // activities on the edge-to-edge list.
                    if (manager.edgeToEdgeActivities.contains(activity.javaClass.getName())) {
                        AdLogger.log("NativeFullScreenAd", "nativeFullInsets: edge to edge")
                        val marginLayoutParams2 = adView.getLayoutParams() as ViewGroup.MarginLayoutParams
                        val windowManager = activity.getSystemService("window") as WindowManager
                        // From API 30 the top margin is the system bars' top inset.
                        if (Build.VERSION.SDK_INT >= 30) {
                            marginLayoutParams2.topMargin = windowManager.getCurrentWindowMetrics()
                                .getWindowInsets().getInsets(WindowInsets.Type.systemBars()).top
                        } else {
                            // Below API 30 the top margin is estimated from the gap between the
                            // usable display size and the real display size.
                            val defaultDisplay = windowManager.getDefaultDisplay()
                            val point = Point()
                            val realPoint = Point()
                            if (defaultDisplay != null) {
                                defaultDisplay.getSize(point)
                                defaultDisplay.getRealSize(realPoint)
                            }
                            var top = 0
                            // This applies only when the width is not reduced but the height is.
                            // For example, a real height of 2400 px and a usable height of 2280 px
                            // give 120 / 2 = 60 px plus 4 dp. If the display is null, both points
                            // stay 0,0 and top stays 0.
                            if (point.x >= realPoint.x && point.y < realPoint.y) {
                                top = ((realPoint.y - point.y) / 2) + DisplayUtils.dpToPx(
                                    4,
                                    activity
                                )
                            }
                            marginLayoutParams2.topMargin = top
                        }
                        marginLayoutParams2.bottomMargin = DisplayUtils.navigationBarHeight(activity)
                        adView.setLayoutParams(marginLayoutParams2)
                    } else {
                        AdLogger.log("NativeFullScreenAd", "nativeFullInsets: none")
                    }
                } else {
                    // LAYOUT_FULLSCREEN without HIDE_NAVIGATION gives 40 dp on top and the
                    // navigation bar height at the bottom.
                    AdLogger.log("NativeFullScreenAd", "nativeFullInsets: full screens")
                    val marginLayoutParams3 = adView.getLayoutParams() as ViewGroup.MarginLayoutParams
                    marginLayoutParams3.topMargin = DisplayUtils.dpToPx(40, activity)
                    marginLayoutParams3.bottomMargin = DisplayUtils.navigationBarHeight(activity)
                    adView.setLayoutParams(marginLayoutParams3)
                }
            }
        }
        if (activity is ComponentActivity) {
            activity.onBackPressedDispatcher.addCallback(nativeAdSlot)
            val owner: LifecycleOwner = activity
            val cleanupAction = NativeFullScreenDestroyer(manager, activity, parent, nativeAdSlot)
            // The same holder is handed to the lifecycle watch job and to its completion handler,
            // and both are paired with one cleanup action.
            val holder = Ref.ObjectRef<Any?>()
            owner.lifecycleScope.launch(block = LifecycleWatchJob(owner, holder, cleanupAction))
                .invokeOnCompletion(CompletionCleanup(holder, cleanupAction))
        }
        // Wait for the job started together with the placeholder before swapping views
        showDelayJob?.join()
        // If the manager still records a layout, its ad view is destroyed before the new frame
        // takes its place.
        val previous = manager.currentAdLayout
        if (previous != null) {
            val previousAdView: NativeAdView? = previous.findViewById(R.id.nativeAdView)
            previousAdView?.destroy()
        }
        manager.currentAdLayout = frame
        // The frame is added before the placeholder is removed, so the parent never sits without
        // either view.
        parent.addView(frame)
        if (placeholderView != null) {
            parent.removeView(placeholderView)
        }
        AdsScreenRecorder.startScreen(NativeFullFormat.INSTANCE)
        // Launched without waiting, so this job finishes while the skip views are handled in that
        // coroutine.
        scope.launch(block = NativeAdShowJobTail(activity, skipText, skipImage, dismissView))
        // With keepChildren the parent's visibility is left as it was.
        if (!keepChildren) {
            parent.visibility = View.VISIBLE
        }
        manager.isShowing = true
        Log.d("NativeFullScreenAd", "show: add view")
    }
}
