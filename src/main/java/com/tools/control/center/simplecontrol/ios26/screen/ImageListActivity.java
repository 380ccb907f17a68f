/*
 * Shows a three-column RecyclerView grid backed by a WallpaperAdapter, with a back icon, a gallery
 * button and a disconnected layout. onCreate inflates and checks the layout and reads two remote
 * config flags for a banner and an interstitial. It also wires the adapter and clicks to
 * ImageListHandler instances, starts ImageListLoader and ImageListRefresher coroutines in the
 * lifecycle scope, and registers galleryLauncher. onResume swaps the grid and the disconnected
 * layout by network state. onActivityResult finishes the screen on one specific successful result,
 * and onDestroy clears the ad container.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import app.viewmodel.ImageListViewModel;

import app.control.BaseActivity;
import app.control.ImageListHandler;
import app.control.ImageListLoader;
import app.control.ImageListRefresher;

import app.binding.ImageListBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import app.storage.Analytics;
import app.coroutines.CoroutineUtils;

import app.ui.picker.WallpaperAdapter;


import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import app.activity.ActivityProvider;

import result.ResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Reflection;

import app.callback.ImagePickCallback;
import com.tools.control.center.simplecontrol.ios26.R;
import helpers.ContextHelper;

public final class ImageListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built in onCreate around an ImageListHandler created with 0, then attached to the grid.
     */
    public WallpaperAdapter adapter;

    public boolean bannerEnabled;

    public boolean interClickEnabled;
    public ImageListBinding binding;
    /**
     * Lazy holder that creates the ImageListViewModel on first access, taking the store from the
     * first ActivityProvider and the factory from the second.
     */
    public final ViewModelLazy<ImageListViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ImageListViewModel.class), new ActivityProvider(this, 5), new ActivityProvider(this, 4));
    /**
     * Assigned at the end of onCreate from registerForResult with an ImagePickCallback; null
     * before that.
     */
    public ResultLauncher galleryLauncher;

    @Override
    public final String getScreenName() {
        return "background_image_scr";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHelper.colorSystemBars(this);
        View view = getLayoutInflater().inflate(R.layout.activity_image_list, null, false);
        // missingId tracks the last checked ID, so the exception below names the first view that
        // is missing.
        int missingId;
        ImageListBinding inflated = null;
        // Resolve the required views; leave the block at the first missing one.
        lookup:
        {
            missingId = R.id.adFrameList;
            FrameLayout adContainer = view.findViewById(missingId);
            if (adContainer == null) break lookup;
            missingId = R.id.backScreen;
            AppCompatImageView backScreen = view.findViewById(missingId);
            if (backScreen == null) break lookup;
            missingId = R.id.header_title;
            TextView headerTitle = view.findViewById(missingId);
            if (headerTitle == null) break lookup;
            missingId = R.id.ll_disconnected;
            LinearLayout llDisconnected = view.findViewById(missingId);
            if (llDisconnected == null) break lookup;
            missingId = R.id.progressBar;
            ProgressBar progressBar = view.findViewById(missingId);
            if (progressBar == null) break lookup;
            missingId = R.id.recycle_background;
            RecyclerView recycleBackground = view.findViewById(missingId);
            if (recycleBackground == null) break lookup;
            missingId = R.id.select_background_gallery;
            ImageView selectBackgroundGallery = view.findViewById(missingId);
            if (selectBackgroundGallery == null) break lookup;
            missingId = R.id.view_progress_list;
            LinearLayout toolbarLayout = view.findViewById(missingId);
            if (toolbarLayout == null) break lookup;
            // Reached only when all eight lookups returned a view.
            inflated = new ImageListBinding((ConstraintLayout) view, adContainer, backScreen, headerTitle,
                    llDisconnected, progressBar, recycleBackground, selectBackgroundGallery, toolbarLayout, 4);
        }
        if (inflated == null) {
            // Example: with no R.id.progressBar in the layout, the block breaks after the fifth
            // lookup and the message names that resource.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = inflated;
        setContentView((ConstraintLayout) view);

        ConstraintLayout root = (ConstraintLayout) binding.root;
        BaseActivity.applyWindowInsets(root);
        this.bannerEnabled = "config_banner_list_background_screen".length() == 0 ? false
                : RemoteConfigHelper.getInstance().getBoolean("config_banner_list_background_screen");
        this.interClickEnabled = "config_inter_click_item_background".length() == 0 ? false
                : RemoteConfigHelper.getInstance().getBoolean("config_inter_click_item_background");
        // With the flag off, no banner is loaded, but the container is still passed to clearAds in
        // onDestroy.
        if (bannerEnabled) {
            ((FrameLayout) binding.adContainer).setTag("background_image_scr");
            AdRegistry.getInstance().getStartAdHandler().loadBanner(this, (FrameLayout) binding.adContainer, "background-image-screen", null);
        }
        // The interstitial is only requested here; this class does not show it directly.
        if (interClickEnabled) {
            AdRegistry.getInstance().getLoadInterstitial().loadInter(null);
        }

        ImageListHandler handler = new ImageListHandler(this, 0);
        adapter = new WallpaperAdapter(handler);
        ((RecyclerView) binding.recycleBackground).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) binding.recycleBackground).setAdapter(adapter);
        // Both coroutines start after the adapter is attached to the grid, and onCreate does not
        // wait for either of them.
        CoroutineUtils.launch(CoroutineUtils.lifecycleScope(this), null, null, new ImageListLoader(this, null), 3);
        CoroutineUtils.launch(CoroutineUtils.lifecycleScope(this), null, null, new ImageListRefresher(this, null), 3);

        AppCompatImageView back = (AppCompatImageView) binding.backScreen;
        AppPrefs.setSafeClickListener(back, new ImageListHandler(this, 1));

        ImageView galleryButton = (ImageView) binding.selectBackgroundGallery;
        AppPrefs.setSafeClickListener(galleryButton, new ImageListHandler(this, 2));

        // galleryLauncher is registered during onCreate with a StartActivityForResult contract and
        // an ImagePickCallback.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        this.galleryLauncher = registerForResult(new ImagePickCallback(this, 26), contract);
    }

    @Override
    public final void initViews() {
        Analytics.logEvent(this, "swipe", "swipe_back", "background_image_scr");
        finish();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when request code 1519 returns RESULT_OK (-1); any other request or a
        // cancelled result keeps the screen open.
        if (requestCode == 1519 && resultCode == -1) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdRegistry.getInstance().getStartAdHandler().clearAds((FrameLayout) binding.adContainer);
    }

    /**
     * Rechecked on every resume, so the list and the disconnected layout swap between VISIBLE and
     * GONE as connectivity changes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // When connected, the grid is shown, the disconnected layout is hidden and the method
        // returns early; the lines after this branch handle the offline case.
        if (Analytics.isNetworkConnected(this)) {
            RecyclerView recyclerView = (RecyclerView) binding.recycleBackground;
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout) binding.llDisconnected;
            linearLayout.setVisibility(View.GONE);
            return;
        }
        RecyclerView recyclerView2 = (RecyclerView) binding.recycleBackground;
        recyclerView2.setVisibility(View.GONE);
        LinearLayout linearLayout2 = (LinearLayout) binding.llDisconnected;
        linearLayout2.setVisibility(View.VISIBLE);
    }
}
