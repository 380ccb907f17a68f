/*
 * Shows the customize-controls screen. onCreate inflates activity_controller, checks for the
 * banner frame, the preview container and the toolbar include with its three children, and builds
 * a ControllerBinding. It then sets up the top bar's back button and the optional ads, and fills a
 * ControlPreviewAdapter from the MainViewModel's items. The adapter receives a copy of its item
 * list, a follow-up task is posted to the preview container, and a ControllerViewModelLoader
 * coroutine is launched last. showAddControlDialog reuses or creates the add-control dialog under
 * one fragment tag, and onDestroy clears the banner container held in the binding field.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import dialogs.AddControlDialog;

import app.viewmodel.MainViewModel;

import app.control.BaseActivity;
import app.control.ControllerClickHandler;
import app.control.ControllerViewModelLoader;

import viewbindings.ControllerBinding;

import toolbar.TopBarBinding;

import preview.ControlPreviewAdapter;

import controls.ControlClickCallback;

import app.async.CallbackLambda;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import app.storage.Analytics;

import app.banner.BannerAdsManager;

import app.controlcenter.ControlCenterTask;
import com.ixrerex.ads.nativead.NativeAdActionLambda;
import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import com.tools.control.center.simplecontrol.ios26.util.LambdaClickListener;
import com.tools.control.center.simplecontrol.ios26.util.TopBarRule;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import app.coroutines.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.R;
import helpers.ContextHelper;

public final class ControllerActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate once all views are found; onDestroy reads it to clear the ads.
     */
    public ControllerBinding binding;
    /**
     * Built near the end of onCreate over the preview container and the view model's items.
     */
    public ControlPreviewAdapter controlAdapter;
    /**
     * Obtained from a ViewModelProvider scoped to this activity, so the same instance survives
     * configuration changes. It supplies the initial control items to the adapter.
     */
    public MainViewModel addControlViewModel;
    public boolean bannerEnabled;
    public boolean interEnabled;

    /**
     * Static helper that takes the activity explicitly. Looking up add_control_dialog first means
     * a dialog already in the fragment manager is reused instead of a second one being created. In
     * both cases onAddControl is replaced with a NativeAdActionLambda (selector 1) that captures
     * this item, the dialog, the activity and num, so the callback matches the latest call.
     */
    public static final void showAddControlDialog(ControllerActivity controllerActivity, ItemControl itemControl, Integer num) {
        Fragment fragmentX = controllerActivity.getSupportFragmentManager().findFragmentByTag("add_control_dialog");
        AddControlDialog addControlDialog = null;
        // instanceof is false for a null lookup result, so a missing fragment also leaves
        // addControlDialog null and a new dialog is created.
        if (fragmentX instanceof AddControlDialog) {
            addControlDialog = (AddControlDialog) fragmentX;
        }
        if (addControlDialog == null) {
            addControlDialog = new AddControlDialog();
        }
        addControlDialog.onAddControl = new NativeAdActionLambda(itemControl, addControlDialog, controllerActivity, num, 1);
        FragmentManager fragmentManager = controllerActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // Shown under the same tag, so the next call finds and reuses it.
        AppPrefs.showDialog(addControlDialog, fragmentManager, "add_control_dialog");
    }

    /**
     * Verifies the views, then binds them: any missing view throws before setContentView, and the
     * listeners, ads and adapter are set up only after binding is assigned.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHelper.colorSystemBars(this);
        View view = getLayoutInflater().inflate(R.layout.activity_controller, null, false);

        // Id of the required view that could not be found, reported in the exception below
        int missingId = R.id.banner_frame;
        FrameLayout adViewContainer = view.findViewById(R.id.banner_frame);
        if (adViewContainer != null) {

            missingId = R.id.control_preview_container;
            FrameLayout controlPreviewContainer = view.findViewById(R.id.control_preview_container);
            if (controlPreviewContainer != null) {

                missingId = R.id.toolbar;
                View includeLayoutId = view.findViewById(R.id.toolbar);
                if (includeLayoutId != null) {

                    // The toolbar's children use their own tracker and throw from inside the
                    // toolbar branch. For example, a missing back_button sets missingChildId just
                    // before its lookup and reaches the throw naming back_button.
                    int missingChildId = R.id.add_control;
                    TextView addControlTitle = includeLayoutId.findViewById(R.id.add_control);
                    if (addControlTitle != null) {

                        missingChildId = R.id.back_button;
                        AppCompatImageView backButton = includeLayoutId.findViewById(R.id.back_button);
                        if (backButton != null) {

                            missingChildId = R.id.toolbar_title;
                            TextView title = includeLayoutId.findViewById(R.id.toolbar_title);
                            if (title != null) {

                                // Wraps the toolbar include's root and its three children, which
                                // are then passed into ControllerBinding.
                                TopBarBinding topBarBinding = new TopBarBinding((ConstraintLayout) includeLayoutId, addControlTitle, backButton, title);

                                ControllerBinding controllerBinding = new ControllerBinding((ConstraintLayout) view, adViewContainer, controlPreviewContainer, topBarBinding);
                                this.binding = controllerBinding;

                                setContentView((ConstraintLayout) view);

                                ControllerBinding controllerBinding2 = this.binding;
                                if (controllerBinding2 != null) {
                                    ConstraintLayout root = (ConstraintLayout) controllerBinding2.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    BaseActivity.applyWindowInsets(root);

                                    // Both key literals are non-empty, so both flags always come
                                    // from the remote config lookup.
                                    this.bannerEnabled = "config_banner_customize_control_screen".length() == 0 ? false : RemoteConfigHelper.getInstance().getBoolean("config_banner_customize_control_screen");
                                    this.interEnabled = "config_inter_screen_custom_controller".length() == 0 ? false : RemoteConfigHelper.getInstance().getBoolean("config_inter_screen_custom_controller");

                                    if (this.interEnabled) {
                                        AdRegistry.getInstance().getLoadInterstitial().loadInter(null);
                                    }

                                    // The view model must exist before the adapter is built,
                                    // because its items feed the adapter.
                                    this.addControlViewModel = new ViewModelProvider(this).get(MainViewModel.class);

                                    ControllerBinding controllerBinding3 = this.binding;
                                    if (controllerBinding3 != null) {
                                        TopBarBinding topBarBinding2 = (TopBarBinding) controllerBinding3.topBar;
                                        Intrinsics.checkNotNullExpressionValue(topBarBinding2, "topBar");
                                        ControllerClickHandler backClickLambda = new ControllerClickHandler(this, 4);

                                        TopBarRule disabledRule = TopBarRule.DISABLED;

                                        AppCompatImageView backButton2 = topBarBinding2.backButton;
                                        Intrinsics.checkNotNullExpressionValue(backButton2, "backButton");

                                        // Visibility goes to GONE and then VISIBLE, so the button
                                        // ends up visible. Its click runs ControllerClickHandler
                                        // (selector 4) through LambdaClickListener.
                                        backButton2.setVisibility(8);
                                        backButton2.setVisibility(0);
                                        backButton2.setOnClickListener(new LambdaClickListener(backClickLambda, 1));
                                        backButton2.setImageResource(R.drawable.ic_back);

                                        // Clears the top bar's action with null and
                                        // TopBarRule.DISABLED.
                                        topBarBinding2.setAction(null, disabledRule);

                                        if (this.bannerEnabled) {
                                            ControllerBinding controllerBinding4 = this.binding;
                                            if (controllerBinding4 != null) {
                                                ((FrameLayout) controllerBinding4.adContainer).setTag("customize_controllers_scr");
                                                BannerAdsManager bannerAdsManager = AdRegistry.getInstance().getStartAdHandler();
                                                ControllerBinding controllerBinding5 = this.binding;
                                                if (controllerBinding5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // The placement name is passed as an empty string
                                                // here.
                                                bannerAdsManager.loadBanner(this, (FrameLayout) controllerBinding5.adContainer, "", null);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }

                                        ControllerBinding controllerBinding6 = this.binding;
                                        if (controllerBinding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        FrameLayout controlPreviewContainer2 = (FrameLayout) controllerBinding6.controlPreviewContainer;
                                        Intrinsics.checkNotNullExpressionValue(controlPreviewContainer2, "controlPreviewContainer");

                                        MainViewModel mainViewModel = this.addControlViewModel;
                                        if (mainViewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("addControlViewModel");
                                            throw null;
                                        }
                                        // The adapter is seeded with this list from the view
                                        // model.
                                        ArrayList<ItemControl> controlItems = mainViewModel.getItems();
                                        Intrinsics.checkNotNullExpressionValue(controlItems, "<get-controlItems>(...)");

                                        ControlClickCallback controlClickCallback = new ControlClickCallback(this, 2);
                                        CallbackLambda addControlLambda = new CallbackLambda(this, 10);

                                        // ControlClickCallback (selector 2) and CallbackLambda
                                        // (selector 10) are handed to the adapter along with the
                                        // container and the items.
                                        ControlPreviewAdapter controlPreview = new ControlPreviewAdapter(this, controlPreviewContainer2, controlItems, controlClickCallback, addControlLambda);
                                        this.controlAdapter = controlPreview;

                                        ArrayList<ItemControl> allControlItems = controlPreview.items;
                                        // A fresh ArrayList copy is submitted, so later changes to
                                        // controlPreview.items do not alter the list object the
                                        // adapter received.
                                        ArrayList<ItemControl> orderedItems = new ArrayList<>(allControlItems);
                                        controlPreview.adapter.submitList(orderedItems);

                                        ControlCenterTask notifyDataSetChangedRunnable = new ControlCenterTask(controlPreview, 6);
                                        // Posting to the container queues ControlCenterTask
                                        // (selector 6) on the main thread, so it runs after
                                        // onCreate returns.
                                        controlPreview.container.post(notifyDataSetChangedRunnable);

                                        // Launches ControllerViewModelLoader through
                                        // CoroutineUtils on the scope it returns for this
                                        // activity. It runs after the adapter has its initial
                                        // list.
                                        CoroutineUtils.launch(CoroutineUtils.getLifecycleScope(this), null, null, new ControllerViewModelLoader(this, null), 3);

                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    // A missing toolbar child is reported through the toolbar view's resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(includeLayoutId.getResources().getResourceName(missingChildId)));
                }
            }
        }

        // Reached when banner_frame, control_preview_container or the toolbar include is missing;
        // getResourceName gives the package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The same string is used as the banner tag and in the initViews analytics event.
     */
    @Override
    public final String getScreenName() {
        return "customize_controllers_scr";
    }

    /**
     * Overrides BaseActivity's hook. Here it records a swipe / swipe_back event for
     * customize_controllers_scr and closes the activity with finish.
     */
    @Override
    public final void initViews() {
        Analytics.logScreenEvent(this, "swipe", "swipe_back", "customize_controllers_scr");
        finish();
    }

    /**
     * Clears the banner container whether or not bannerEnabled was true. It relies on binding
     * having been assigned in onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BannerAdsManager bannerAdsManager = AdRegistry.getInstance().getStartAdHandler();
        ControllerBinding controllerBinding = this.binding;
        if (controllerBinding != null) {
            bannerAdsManager.clearAds((FrameLayout) controllerBinding.adContainer);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
