/*
 * Hosts the drawer_position_scr screen. It inflates the layout by hand, places a PositionPanel
 * inside a CustomScrollView and gives the panel a reference back to that scroll view. On creation
 * it reads remote flags for a banner and an interstitial, and it shows a reminder message when the
 * control center is switched off in preferences or any of the three PermissionChecker checks
 * fails. The binding field is set once in onCreate and read by every later step, including
 * onDestroy, which clears the banner from adFrame.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import app.control.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import app.async.CallbackLambda;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import helpers.ContextHelper;
import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomScrollView;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import com.tools.control.center.simplecontrol.ios26.util.PermissionChecker;

import app.controlcenter.position.PositionPanel;

import app.banner.BannerAdsManager;

import databinding.PositionBinding;

import app.storage.Analytics;

public final class PositionActivity extends BaseActivity {
    /**
     * Assigned in onCreate only after all four required views are found; each reader checks it and
     * throws UninitializedPropertyAccessException when it is null.
     */
    public PositionBinding binding;
    /**
     * Read from remote config in onCreate; it decides whether a banner is loaded into adFrame.
     */
    public boolean bannerEnabled;
    /**
     * Read from remote config in onCreate; it decides whether an interstitial is preloaded.
     */
    public boolean interstitialEnabled;

    @Override
    public final String getScreenName() {
        return "drawer_position_scr";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHelper.colorSystemBars(this);
        View view = getLayoutInflater().inflate(R.layout.activity_position, null, false);
        // missingId tracks the view being looked up, so when a lookup returns null the code falls
        // through to the end and the exception names that view. For example, if adFrame and
        // backScreen exist but header does not, missingId is R.id.header when the lookup fails.
        int missingId = R.id.adFrame;
        FrameLayout adFrame = view.findViewById(R.id.adFrame);
        if (adFrame != null) {
            missingId = R.id.backScreen;
            AppCompatImageView backScreen = view.findViewById(R.id.backScreen);
            if (backScreen != null) {
                missingId = R.id.header;
                TextView titleView = view.findViewById(R.id.header);
                if (titleView != null) {
                    missingId = R.id.scroll_view;
                    CustomScrollView scrollView = view.findViewById(R.id.scroll_view);
                    if (scrollView != null) {
                        // Views are checked in the order adFrame, backScreen, header, scroll_view.
                        // The binding is built and set as content only when all four are present.
                        this.binding = new PositionBinding((ConstraintLayout) view, adFrame, backScreen, titleView, scrollView, 7);
                        setContentView(this.binding.getRoot());
                        PositionBinding positionBinding = this.binding;
                        if (positionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout root = positionBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        // Insets are applied to the whole root view of this layout.
                        BaseActivity.applyWindowInsets(root);
                        if ("config_banner_customize_position_screen".length() == 0) {
                            this.bannerEnabled = false;
                        } else {
                            this.bannerEnabled = RemoteConfigHelper.getInstance().getBoolean("config_banner_customize_position_screen");
                        }
                        if ("config_inter_screen_custom_position".length() == 0) {
                            this.interstitialEnabled = false;
                        } else {
                            this.interstitialEnabled = RemoteConfigHelper.getInstance().getBoolean("config_inter_screen_custom_position");
                        }
                        int i = 0;
                        // Remind the user when the control center is not fully set up
                        if (!getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", false) || !PermissionChecker.hasUsageAccess(this) || !PermissionChecker.hasNotificationAccess(this) || PermissionChecker.isOverlayMissing(this)) {
                            String string = getString(R.string.add_control_before);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // i is 0 here and is passed to Analytics.showMessage together with the
                            // message text.
                            Analytics.showMessage(this, i, string);
                        }
                        // Preloads an interstitial with a null callback, and onCreate does not
                        // wait for it.
                        if (this.interstitialEnabled) {
                            AdRegistry.getInstance().getLoadInterstitial().loadInter(null);
                        }
                        PositionBinding positionBinding2 = this.binding;
                        if (positionBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CustomScrollView) positionBinding2.scrollView).setFillViewport(true);
                        // The panel is added to the scroll view first and then handed that same
                        // view through setSv, so it holds a reference to its own scroll container.
                        PositionPanel positionPanel = new PositionPanel(this);
                        PositionBinding positionBinding3 = this.binding;
                        if (positionBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CustomScrollView) positionBinding3.scrollView).addView(positionPanel);
                        PositionBinding positionBinding4 = this.binding;
                        if (positionBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        positionPanel.setSv((CustomScrollView) positionBinding4.scrollView);
                        PositionBinding positionBinding5 = this.binding;
                        if (positionBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatImageView appCompatImageView = (AppCompatImageView) positionBinding5.backScreen;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "backScreen");
                        // Tapping the back button runs CallbackLambda with code 11.
                        AppPrefs.setClickAction(appCompatImageView, new CallbackLambda(this, 11));
                        if (this.bannerEnabled) {
                            PositionBinding positionBinding6 = this.binding;
                            if (positionBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((FrameLayout) positionBinding6.adFrame).setTag("drawer_position_scr");
                            BannerAdsManager startAdHandler = AdRegistry.getInstance().getStartAdHandler();
                            PositionBinding positionBinding7 = this.binding;
                            if (positionBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            startAdHandler.loadBanner(this, (FrameLayout) positionBinding7.adFrame, "customize-position-screen", null);
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns missingId into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Logs a swipe_back event tagged with this screen's name, then closes the screen.
     */
    @Override
    public final void initViews() {
        Analytics.logEvent(this, "swipe", "swipe_back", "drawer_position_scr");
        finish();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Clears the banner from adFrame after super.onDestroy. It needs binding from onCreate and
     * throws if binding was never assigned.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BannerAdsManager startAdHandler = AdRegistry.getInstance().getStartAdHandler();
        PositionBinding positionBinding = this.binding;
        if (positionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        startAdHandler.clearAds((FrameLayout) positionBinding.adFrame);
    }
}
