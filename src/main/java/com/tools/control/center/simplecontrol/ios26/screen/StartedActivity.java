/*
 * Sets up a paged intro screen: it inflates the layout and checks that each required view exists,
 * builds the binding, styles the window, then wires the pager, the dot indicator, the next-action
 * button and two native ad frames. One lazily built page list feeds the adapter, the dot count and
 * the last-page check in updateAdVisibility, so all three always agree on the page count. Each ad
 * loads only when its remote-config disable flag is false. The page-change callback is registered
 * in onCreate and removed in onDestroy, and it is the same field instance both times.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import display.CutoutCompat;

import app.nativead.NativeClickAction;

import app.async.SwitchLambda;

import adapter.StartPageAdapter;

import adconfig.AdConfig;

import nativeads.NativeAdApi;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import app.databinding.ActivityStartedBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import app.listener.TargetClickListener;
import com.ixrerex.started.startpage.StartPageIndicator;

import kotlin.Lazy;

import app.control.BaseActivity;

import pager.PageCallback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.R;
import helpers.ContextHelper;
import app.storage.Analytics;
import com.ixrerex.ads.nativead.NativeSlotOptions;
import adconfig.NativeAdSizeType;

public final class StartedActivity extends BaseActivity {
    public static final int FIRST_PAGE = 0;
    /**
     * Assigned once in onCreate; every later read checks it for null and throws an
     * uninitialized-property exception named "binding", so no method here may run before onCreate
     * has assigned it.
     */
    public ActivityStartedBinding binding;
    /**
     * Computed on the first getValue call and reused afterwards, so the adapter, the indicator
     * count and the last-index check all read the same list.
     */
    public final Lazy pageItems$delegate = kotlin.LazyKt.lazy(new SwitchLambda(this, 7));
    /**
     * Kept in a field because unregistering in onDestroy needs the exact instance that was
     * registered.
     */
    public final PageCallback pageChangeCallback = new PageCallback(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Index of the dot focused first; it matches the pager's first item, index 0.
        int FIRST_PAGE = 0;
        super.onCreate(savedInstanceState);
        ContextHelper.colorSystemBars(this);

        // Every view of the layout is required; a missing one fails with its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_started, null, false);
        LinearLayout linearLayout = root.findViewById(R.id.action_layout);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.action_layout)));
        }
        FrameLayout adFrameView = root.findViewById(R.id.adFrame);
        if (adFrameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.adFrame)));
        }
        FrameLayout adFrameView2 = root.findViewById(R.id.adFrame2);
        if (adFrameView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.adFrame2)));
        }
        StartPageIndicator indicator = root.findViewById(R.id.indicator);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.indicator)));
        }
        FrameLayout loadingFrame = root.findViewById(R.id.loadingView);
        if (loadingFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.loadingView)));
        }
        TextView actionText = root.findViewById(R.id.next_action);
        if (actionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.next_action)));
        }
        ViewPager2 pager = root.findViewById(R.id.viewPager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.viewPager)));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        this.binding = new ActivityStartedBinding(rootLayout, linearLayout, adFrameView, adFrameView2, indicator, loadingFrame, actionText, pager, 3);

        setContentView(rootLayout);
        // This screen name is the same string getScreenName returns.
        Analytics.logScreenView(this, "start_page_scr");

        getWindow().getDecorView().setSystemUiVisibility(1280);
        // A colour of 0 has zero alpha, so the status bar is fully transparent.
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(Color.parseColor("#E9E9E9"));
        // Display cutout window attributes exist only from API 28, so older devices skip this
        // step.
        if (Build.VERSION.SDK_INT >= 28) {
            CutoutCompat.applyCutoutMode(getWindow().getAttributes());
        }

        final ActivityStartedBinding binding2 = this.binding;

        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ViewPager2) binding2.viewPager).setAdapter(new StartPageAdapter((List) pageItems$delegate.getValue()));

        ActivityStartedBinding binding3 = this.binding;

        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        StartPageIndicator startPageIndicator1 = (StartPageIndicator) binding3.indicator;
        // Dot size, margin and colours come from resources and are written straight into the
        // indicator's fields before the item count and focus are set.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.indicator_size);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.indicator_margin);
        int color = getColor(R.color.dot_active);
        int color2 = getColor(R.color.dot_inactive);

        startPageIndicator1.dotSize = dimensionPixelSize;
        startPageIndicator1.dotMargin = dimensionPixelSize2;
        startPageIndicator1.focusedColor = color;
        startPageIndicator1.unfocusedColor = color2;

        ActivityStartedBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((StartPageIndicator) binding4.indicator).setItemCount(((List) pageItems$delegate.getValue()).size());

        ActivityStartedBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((StartPageIndicator) binding5.indicator).setFocusedItem(FIRST_PAGE);

        ActivityStartedBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ViewPager2) binding6.viewPager).registerOnPageChangeCallback(this.pageChangeCallback);

        ActivityStartedBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        final int clickAction = 7;
        ((TextView) binding7.nextAction).setOnClickListener(new TargetClickListener(this, clickAction));

        ActivityStartedBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((FrameLayout) binding8.adFrame).setTag("start_page_screen");

        ActivityStartedBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((FrameLayout) binding9.adFrame2).setTag("start_page_2_screen");

        RemoteConfigHelper remoteConfig = RemoteConfigHelper.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");

        int adConfigLevel = AdConfig.level;

        // When the flag is true nothing loads into adFrame, but updateAdVisibility still shows or
        // hides the empty frame.
        if (!remoteConfig.getBoolean("disable_start_page_native")) {
            NativeAdApi slot = AdRegistry.getInstance().getNativeAd("start-page");
            ActivityStartedBinding binding10 = this.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Both slots use the MEDIUM native size with options built from this activity.
            slot.loadInto((FrameLayout) binding10.adFrame, NativeSlotOptions.appOptions(this, NativeAdSizeType.MEDIUM));
        }

        RemoteConfigHelper remoteConfig2 = RemoteConfigHelper.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig2, "getInstance(...)");
        // Reads its own flag and slot name, so the second ad can be turned off on its own, apart
        // from the first.
        if (!remoteConfig2.getBoolean("disable_start_page_native_2")) {
            NativeAdApi slot2 = AdRegistry.getInstance().getNativeAd("start-page-second");
            ActivityStartedBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            slot2.loadInto((FrameLayout) binding12.adFrame2, NativeSlotOptions.appOptions(this, NativeAdSizeType.MEDIUM));
        }

        ActivityStartedBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        FrameLayout loadingView = (FrameLayout) binding13.loadingView;
        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");

        // Visibility 8 is View.GONE, so the loading frame starts hidden and takes no layout space.
        loadingView.setVisibility(8);

        ActivityStartedBinding binding14 = this.binding;

        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((FrameLayout) binding14.loadingView).setOnClickListener(new NativeClickAction(3));

        ActivityStartedBinding binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Sets both ad frames for the pager's current item at once, so they are correct before any
        // page-change event arrives.
        updateAdVisibility(((ViewPager2) binding15.viewPager).getCurrentItem());
    }

    @Override
    public final void onDestroy() {
        // Throws if onCreate never assigned binding, for example when a required view was missing.
        super.onDestroy();
        ActivityStartedBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ViewPager2) binding.viewPager).unregisterOnPageChangeCallback(this.pageChangeCallback);
    }

    @Override
    public final String getScreenName() {
        // Matches the name logged to Analytics in onCreate.
        return "start_page_scr";
    }

    @Override
    public final void initViews() {
        // Calling this closes the activity at once.
        finish();
    }

    // The first ad frame shows only on the first page, the second only on the last page
    public final void updateAdVisibility(int currentPage) {
        ActivityStartedBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        FrameLayout adFrame = (FrameLayout) binding.adFrame;
        Intrinsics.checkNotNullExpressionValue(adFrame, "adFrame");
        // With three pages, index 0 gives 0 (View.VISIBLE) and indexes 1 and 2 give 8 (View.GONE).
        adFrame.setVisibility(currentPage == 0 ? 0 : 8);

        ActivityStartedBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        FrameLayout frameLayout = (FrameLayout) binding2.adFrame2;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adFrame2");
        // The last index is size minus 1: with three pages only index 2 shows adFrame2; with one
        // page both frames show on index 0; with an empty list the target is -1, so adFrame2 never
        // shows.
        frameLayout.setVisibility(currentPage == ((List) pageItems$delegate.getValue()).size() - 1 ? 0 : 8);
    }
}
