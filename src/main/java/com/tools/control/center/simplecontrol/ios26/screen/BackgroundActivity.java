/*
 * Shows the background settings screen. onCreate inflates activity_background, checks that every
 * required view exists, wraps them in a BackgroundBinding, then wires the click targets, the blur
 * switch and the optional banner and interstitial ads. Both onCreate and onResume call
 * updateWallpaperSelection, which reads the stored wallpaper_ct value and restyles the image and
 * transparent mode rows to match. onResume also shows or hides the applied-success notice from
 * save_bg_success, then reloads the preview image from the stored wallpaper API or gallery value,
 * falling back to a bundled default drawable. Every method reads the shared binding field, so
 * onCreate must have assigned it before the others run.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import layouts.LayoutParts;

import bindings.BackgroundBinding;

import app.control.BackgroundClickHandler;
import app.control.BaseActivity;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;
import app.banner.BannerAdsManager;
import callbacks.CheckedChangeLambda;
import app.async2.SwitchLambda;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.listener.TargetClickListener;
import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomSwitch;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.storage.Analytics;
import com.tools.control.center.simplecontrol.ios26.R;
import helpers.ContextHelper;

/**
 * All view access goes through the binding field. Each read is guarded by a null check that throws
 * Kotlin's uninitialized-property exception naming binding, so touching views before onCreate
 * assigns it fails with a named error rather than a plain NullPointerException.
 */
public final class BackgroundActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned once in onCreate, after all required views are found. It holds the root, the ad
     * container, the back button, the included preview parts, the success notice, the
     * select-background row, the blur switch and the blur container.
     */
    public BackgroundBinding binding;
    /**
     * Remote config flag read once in onCreate. When it is true, a banner is loaded into the ad
     * container, which is tagged background_scr.
     */
    public boolean bannerEnabled;
    /**
     * Remote config flag read once in onCreate. When it is true, an interstitial load is requested
     * through AdRegistry.
     */
    public boolean interEnabled;

    /**
     * Builds the screen in a fixed order: inflate, verify views, bind, setContentView, read the ad
     * flags, load ads, restyle the mode rows, then attach listeners. The preview image itself is
     * not loaded here; onResume, which Android runs after onCreate, does that.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to be called; an activity whose onCreate skips it fails
        // with SuperNotCalledException.
        super.onCreate(savedInstanceState);
        ContextHelper.colorSystemBars(this);
        // Inflated with a null parent and attachToRoot false, so the view is not yet in any
        // window. It is attached only by setContentView once every lookup below has succeeded.
        View view = getLayoutInflater().inflate(R.layout.activity_background, null, false);

        // Id of the required view that could not be found, reported in the exception below
        int missingId = R.id.adFrame;
        // Each lookup first records its id in missingId (or missingChildId for views inside the
        // included background layout) and nests deeper only if the view exists. The first missing
        // view stops the descent. A missing child of the include throws from inside the block. A
        // missing top-level view leaves the block by fall-through or by break and reaches the
        // throw after it. Example: if R.id.header is absent, missingId was set to R.id.header just
        // before, control falls to break missingViews, and the exception names header's resource.
        missingViews:
        {
            // Becomes the binding's adContainer, which is used by the banner load and by
            // onDestroy's clearAds.
            FrameLayout adViewContainer = view.findViewById(R.id.adFrame);
            if (adViewContainer != null) {

                missingId = R.id.backScreen;
                AppCompatImageView backScreen = view.findViewById(R.id.backScreen);
                if (backScreen != null) {

                    missingId = R.id.background;
                    // Root of the included preview layout. Its children are searched inside this
                    // view rather than the whole tree. It is later cast to ConstraintLayout as
                    // LayoutParts.root.
                    View includeLayoutId = view.findViewById(R.id.background);
                    if (includeLayoutId != null) {

                        // A separate tracker for the include's children, because a failure among
                        // them is reported by the inner throw through includeLayoutId's resources.
                        int missingChildId = R.id.card_transparent;
                        CardView cardTransparent = includeLayoutId.findViewById(R.id.card_transparent);
                        if (cardTransparent != null) {

                            missingChildId = R.id.card_image;
                            CardView cardImage = includeLayoutId.findViewById(R.id.card_image);
                            if (cardImage != null) {

                                missingChildId = R.id.image_background;
                                ImageView imageBackground = includeLayoutId.findViewById(R.id.image_background);
                                if (imageBackground != null) {

                                    missingChildId = R.id.image_check;
                                    ImageView checkImage = includeLayoutId.findViewById(R.id.image_check);
                                    if (checkImage != null) {

                                        missingChildId = R.id.text_image;
                                        TextView textImage = includeLayoutId.findViewById(R.id.text_image);
                                        if (textImage != null) {

                                            missingChildId = R.id.text_transparent;
                                            TextView textTransparent = includeLayoutId.findViewById(R.id.text_transparent);
                                            if (textTransparent != null) {

                                                missingChildId = R.id.transparent_check;
                                                ImageView checkTransparent = includeLayoutId.findViewById(R.id.transparent_check);
                                                if (checkTransparent != null) {

                                                    missingChildId = R.id.view_image;
                                                    ConstraintLayout viewImage = includeLayoutId.findViewById(R.id.view_image);
                                                    if (viewImage != null) {

                                                        missingChildId = R.id.view_transparent;
                                                        ConstraintLayout viewTransparent = includeLayoutId.findViewById(R.id.view_transparent);
                                                        if (viewTransparent != null) {

                                                            // Groups the include's root and its nine child views
                                                            // in one holder, which is handed to
                                                            // BackgroundBinding. Later code reaches the
                                                            // preview's text, check and image views through
                                                            // binding.backgroundPreview.
                                                            LayoutParts layoutParts = new LayoutParts();
                                                            layoutParts.root = (ConstraintLayout) includeLayoutId;
                                                            layoutParts.cardTransparent = cardTransparent;
                                                            layoutParts.cardImage = cardImage;
                                                            layoutParts.imageBackground = imageBackground;
                                                            layoutParts.checkImage = checkImage;
                                                            layoutParts.textImage = textImage;
                                                            layoutParts.textTransparent = textTransparent;
                                                            layoutParts.checkTransparent = checkTransparent;
                                                            layoutParts.viewImage = viewImage;
                                                            layoutParts.viewTransparent = viewTransparent;

                                                            // From here the lookups are back in the top-level
                                                            // view, so a failure uses missingId again and leaves
                                                            // the labeled block through break missingViews.
                                                            missingId = R.id.background_applied_success;
                                                            TextView backgroundApplied = view.findViewById(R.id.background_applied_success);
                                                            if (backgroundApplied != null) {

                                                                missingId = R.id.ic_bg_transparent;
                                                                // Each of these lookups must find its view for
                                                                // onCreate to continue; an absent one ends
                                                                // construction with the exception below.
                                                                ImageView bgCheckTransparent = view.findViewById(R.id.ic_bg_transparent);
                                                                if (bgCheckTransparent != null) {

                                                                    missingId = R.id.ic_bg_image;
                                                                    ImageView bgCheckImage = view.findViewById(R.id.ic_bg_image);
                                                                    if (bgCheckImage != null) {

                                                                        missingId = R.id.ic_bg_applied;
                                                                        ImageView bgCheckApplied = view.findViewById(R.id.ic_bg_applied);
                                                                        if (bgCheckApplied != null) {

                                                                            missingId = R.id.header;
                                                                            TextView bgTextImage = view.findViewById(R.id.header);
                                                                            if (bgTextImage != null) {

                                                                                missingId = R.id.mode_transparent;
                                                                                TextView bgTextTransparent = view.findViewById(R.id.mode_transparent);
                                                                                if (bgTextTransparent != null) {

                                                                                    missingId = R.id.select_background;
                                                                                    RelativeLayout selectBackground = view.findViewById(R.id.select_background);
                                                                                    if (selectBackground != null) {

                                                                                        missingId = R.id.switch_blur;
                                                                                        // Blur toggle. Its checked state is restored from
                                                                                        // ena_blur below, and updateWallpaperSelection
                                                                                        // enables or disables it.
                                                                                        CustomSwitch btnBlur = view.findViewById(R.id.switch_blur);
                                                                                        if (btnBlur != null) {

                                                                                            missingId = R.id.view_blur;
                                                                                            RelativeLayout blurContainer = view.findViewById(R.id.view_blur);
                                                                                            if (blurContainer != null) {

                                                                                                // The inflated root is assumed to be a
                                                                                                // ConstraintLayout; any other root type throws
                                                                                                // ClassCastException here.
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                                BackgroundBinding backgroundBinding = new BackgroundBinding(constraintLayout, adViewContainer, backScreen, layoutParts, backgroundApplied, selectBackground, btnBlur, blurContainer);
                                                                                                this.binding = backgroundBinding;

                                                                                                // The content view is set only after every required
                                                                                                // view is confirmed, so a layout missing a view
                                                                                                // never reaches the screen.
                                                                                                setContentView(constraintLayout);

                                                                                                BackgroundBinding backgroundBinding2 = this.binding;
                                                                                                if (backgroundBinding2 != null) {
                                                                                                    ConstraintLayout root = backgroundBinding2.root;
                                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                    BaseActivity.applyWindowInsets(root);

                                                                                                    // The key literal is never empty, so the ternary
                                                                                                    // always goes on to the remote config lookup. The
                                                                                                    // interstitial flag on the next line follows the
                                                                                                    // same pattern.
                                                                                                    this.bannerEnabled = "enable_banner_background_screen".length() == 0 ? false : RemoteConfigHelper.getInstance().getBoolean("enable_banner_background_screen");
                                                                                                    this.interEnabled = "enable_inter_background_screen".length() == 0 ? false : RemoteConfigHelper.getInstance().getBoolean("enable_inter_background_screen");

                                                                                                    // The interstitial load is requested with a null
                                                                                                    // argument, and only when interEnabled is true.
                                                                                                    if (this.interEnabled) {
                                                                                                        AdRegistry.getInstance().getLoadInterstitial().loadInter(null);
                                                                                                    }

                                                                                                    if (this.bannerEnabled) {
                                                                                                        BackgroundBinding backgroundBinding3 = this.binding;
                                                                                                        if (backgroundBinding3 != null) {
                                                                                                            // The tag matches getScreenName's value. The
                                                                                                            // placement name passed to loadBanner differs: it is
                                                                                                            // background-screen, with a hyphen.
                                                                                                            backgroundBinding3.adContainer.setTag("background_scr");
                                                                                                            BannerAdsManager bannerAdsManager = AdRegistry.getInstance().getStartAdHandler();
                                                                                                            BackgroundBinding backgroundBinding4 = this.binding;
                                                                                                            if (backgroundBinding4 == null) {
                                                                                                                // throwUninitializedPropertyAccessException always
                                                                                                                // throws. The throw null after it only tells the
                                                                                                                // Java compiler that this branch does not continue;
                                                                                                                // every guard of this shape in the class works the
                                                                                                                // same way.
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            bannerAdsManager.loadBanner(this, backgroundBinding4.adContainer, "background-screen", null);
                                                                                                        } else {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                    }

                                                                                                    // Restyles the mode rows from wallpaper_ct before
                                                                                                    // any listener is attached, so the screen opens
                                                                                                    // showing the stored choice. onResume calls this
                                                                                                    // again each time the screen returns.
                                                                                                    updateWallpaperSelection();

                                                                                                    BackgroundBinding backgroundBinding5 = this.binding;
                                                                                                    if (backgroundBinding5 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    RelativeLayout selectBackgroundClick = backgroundBinding5.selectBackground;
                                                                                                    Intrinsics.checkNotNullExpressionValue(selectBackgroundClick, "selectBackground");
                                                                                                    // Tapping the select-background row runs
                                                                                                    // BackgroundClickHandler with selector 3. The four
                                                                                                    // click targets in onCreate all use this handler
                                                                                                    // class and differ only by that integer (3, 2, 1,
                                                                                                    // 0).
                                                                                                    com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setSafeClick(selectBackgroundClick, new BackgroundClickHandler(this, 3));

                                                                                                    BackgroundBinding backgroundBinding6 = this.binding;
                                                                                                    if (backgroundBinding6 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Blur defaults to on when ena_blur was never saved.
                                                                                                    // Mode 0 for getSharedPreferences is MODE_PRIVATE.
                                                                                                    boolean isBlur = getSharedPreferences("sharedpreferences", 0).getBoolean("ena_blur", true);
                                                                                                    // The state is restored before the change listener
                                                                                                    // is attached below, so this restore does not reach
                                                                                                    // CheckedChangeLambda (selector 25).
                                                                                                    backgroundBinding6.switchBlur.setChecked(isBlur);
                                                                                                    BackgroundBinding backgroundBinding7 = this.binding;
                                                                                                    if (backgroundBinding7 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    CheckedChangeLambda checkedChangeLambda = new CheckedChangeLambda(this, 25);
                                                                                                    backgroundBinding7.switchBlur.setOnCheckedChange(checkedChangeLambda);
                                                                                                    BackgroundBinding backgroundBinding8 = this.binding;
                                                                                                    if (backgroundBinding8 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    TargetClickListener clickListener = new TargetClickListener(this, 11);
                                                                                                    // A TargetClickListener (selector 11) is set in
                                                                                                    // addition to the checked-change listener, so the
                                                                                                    // same switch carries both.
                                                                                                    backgroundBinding8.switchBlur.setOnClickListener(clickListener);

                                                                                                    BackgroundBinding backgroundBinding9 = this.binding;
                                                                                                    if (backgroundBinding9 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The transparent and image mode rows get selectors
                                                                                                    // 2 and 1. These are the rows whose labels and check
                                                                                                    // icons updateWallpaperSelection restyles.
                                                                                                    ConstraintLayout viewTransparentClick = (ConstraintLayout) backgroundBinding9.backgroundPreview.viewTransparent;
                                                                                                    Intrinsics.checkNotNullExpressionValue(viewTransparentClick, "viewTransparent");
                                                                                                    com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setSafeClick(viewTransparentClick, new BackgroundClickHandler(this, 2));
                                                                                                    BackgroundBinding backgroundBinding10 = this.binding;
                                                                                                    if (backgroundBinding10 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ConstraintLayout viewImageClick = (ConstraintLayout) backgroundBinding10.backgroundPreview.viewImage;
                                                                                                    Intrinsics.checkNotNullExpressionValue(viewImageClick, "viewImage");
                                                                                                    com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setSafeClick(viewImageClick, new BackgroundClickHandler(this, 1));

                                                                                                    com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setX(this, false);

                                                                                                    BackgroundBinding backgroundBinding11 = this.binding;
                                                                                                    if (backgroundBinding11 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    AppCompatImageView backScreenClick = backgroundBinding11.backScreen;
                                                                                                    Intrinsics.checkNotNullExpressionValue(backScreenClick, "backScreen");
                                                                                                    // The back arrow gets selector 0.
                                                                                                    com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setSafeClick(backScreenClick, new BackgroundClickHandler(this, 0));

                                                                                                    // Normal exit. Everything after this point in the
                                                                                                    // method runs only when a view lookup fails or
                                                                                                    // binding is null.
                                                                                                    return;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reached when a top-level view after the include is
                                                            // missing: the success notice, one of the icons, the
                                                            // header, the mode label, the select row, the switch
                                                            // or the blur container. It jumps past the inner
                                                            // throw to the outer one.
                                                            break missingViews;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A child of the included layout is missing. Its resource name is looked
                        // up through the include view's resources; for example, a missing
                        // image_check reports image_check's full resource name.
                        throw new NullPointerException("Missing required view with ID: ".concat(includeLayoutId.getResources().getResourceName(missingChildId)));
                    }
                }
            }
        }
        // Reached for a missing adFrame, backScreen or background include, or through break for a
        // later top-level view. getResourceName gives the package:type/entry form of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Runs on every resume, so the success notice, the mode styling and the preview image are
     * refreshed each time the stored values may have changed elsewhere.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Any exception while reading save_bg_success or showing the notice falls to the catch,
        // which hides the notice instead of letting resume fail.
        try {
            // save_bg_success defaults to false, so the notice stays hidden until that flag is
            // stored as true.
            if (!getSharedPreferences("sharedpreferences", 0).getBoolean("save_bg_success", false)) {
                BackgroundBinding backgroundBinding = this.binding;
                if (backgroundBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = backgroundBinding.backgroundAppliedSuccess;
                Intrinsics.checkNotNullExpressionValue(view, "backgroundAppliedSuccess");
                // 8 is View.GONE, so the hidden notice also takes no layout space.
                view.setVisibility(8);
            } else {
                BackgroundBinding backgroundBinding2 = this.binding;
                if (backgroundBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = backgroundBinding2.backgroundAppliedSuccess;
                Intrinsics.checkNotNull(view2);
                // 0 is View.VISIBLE.
                view2.setVisibility(0);
                // A PostedTask (selector 15) holding the notice and this activity runs on the main
                // looper 3500 ms later. A new task is posted on every resume where the flag is
                // true.
                new Handler(Looper.getMainLooper()).postDelayed(new app.scheduling.PostedTask(15, view2, this), 3500L);
                // Tapping the notice runs SwitchLambda with selector 8, the notice view and this
                // activity.
                com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setSafeClick(view2, new SwitchLambda(8, view2, this));
            }
        } catch (Exception unused) {
            BackgroundBinding backgroundBinding3 = this.binding;
            if (backgroundBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view3 = backgroundBinding3.backgroundAppliedSuccess;
            Intrinsics.checkNotNullExpressionValue(view3, "backgroundAppliedSuccess");
            view3.setVisibility(8);
        }

        // The mode styling is reapplied before the preview image is chosen.
        updateWallpaperSelection();

        String currentApi = com.tools.control.center.simplecontrol.ios26.util.AppPrefs.getWallpaperAPI(this);
        Intrinsics.checkNotNullExpressionValue(currentApi, "getWallpaperAPI(...)");
        // The default preview is used only when both stored sources have no characters. If the API
        // value is non-empty, or it is empty but the gallery value is not, control skips to the
        // state_wall choice below.
        if (currentApi.length() == 0) {
            String currentGallery = com.tools.control.center.simplecontrol.ios26.util.AppPrefs.getWallpaperGallery(this);
            Intrinsics.checkNotNullExpressionValue(currentGallery, "getWallpaperGallery(...)");
            if (currentGallery.length() == 0) {
                BackgroundBinding backgroundBinding4 = this.binding;
                if (backgroundBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageBackground = (ImageView) backgroundBinding4.backgroundPreview.imageBackground;
                Intrinsics.checkNotNullExpressionValue(imageBackground, "imageBackground");
                // CENTER_CROP is set on the view itself as well as in the Glide request.
                imageBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
                try {
                    // Glide is bound to the image view's context. If the load fails,
                    // ic_wallpaper_error is shown.
                    RequestBuilder request = Glide.with(imageBackground.getContext()).load(R.drawable.default_wallpaper).centerCrop().error(R.drawable.ic_wallpaper_error);
                    // apply merges RequestOptions that repeat centerCrop and the error drawable
                    // and add DiskCacheStrategy.NONE, so the default drawable is not written to
                    // Glide's disk cache. into starts the load for imageBackground.
                    request.apply(new RequestOptions().centerCrop().error(R.drawable.ic_wallpaper_error).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageBackground);
                    return;
                } catch (Exception unused2) {
                    return;
                }
            }
        }

        // state_wall defaults to 3 when absent. Value 3 loads the preview from getWallpaperAPI,
        // value 4 from getWallpaperGallery, and any other value returns with the preview
        // unchanged. For example, a stored 4 shows the gallery wallpaper.
        int stateWall = getSharedPreferences("sharedpreferences", 0).getInt("state_wall", 3);
        if (stateWall != 3) {
            if (stateWall != 4) {
                return;
            }
            BackgroundBinding backgroundBinding5 = this.binding;
            if (backgroundBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageBackground2 = (ImageView) backgroundBinding5.backgroundPreview.imageBackground;
            Intrinsics.checkNotNullExpressionValue(imageBackground2, "imageBackground");
            // The gallery value is read again here, because the check above reads it only when the
            // API value was empty.
            com.tools.control.center.simplecontrol.ios26.util.AppPrefs.loadWallpaper(imageBackground2, com.tools.control.center.simplecontrol.ios26.util.AppPrefs.getWallpaperGallery(this));
            return;
        }

        BackgroundBinding backgroundBinding6 = this.binding;
        if (backgroundBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageBackground3 = (ImageView) backgroundBinding6.backgroundPreview.imageBackground;
        Intrinsics.checkNotNullExpressionValue(imageBackground3, "imageBackground");
        // The default state_wall 3 path hands the stored API value to AppPrefs.loadWallpaper.
        com.tools.control.center.simplecontrol.ios26.util.AppPrefs.loadWallpaper(imageBackground3, com.tools.control.center.simplecontrol.ios26.util.AppPrefs.getWallpaperAPI(this));
    }

    /**
     * The same string is used as the banner container's tag and as the analytics screen name in
     * initViews.
     */
    @Override
    public final String getScreenName() {
        return "background_scr";
    }

    /**
     * Overrides BaseActivity's hook. Here it records a swipe / swipe_back analytics event for
     * background_scr and then closes the activity with finish.
     */
    @Override
    public final void initViews() {
        Analytics.logScreenEvent(this, "swipe", "swipe_back", "background_scr");
        finish();
    }

    // Highlights the selected wallpaper mode (1: image, 2: transparent)
    public final void updateWallpaperSelection() {
        // wallpaper_ct is read through AppPrefs.getPrefs and defaults to 1, so the image row is
        // highlighted when nothing was saved. Values other than 1 and 2 return without touching
        // any view.
        int wallpaperCt = AppPrefs.getPrefs(this).getInt("wallpaper_ct", 1);
        if (wallpaperCt != 1) {
            if (wallpaperCt != 2) {
                return;
            }
            // Transparent mode: the transparent label gets the bg_mode_selected background and the
            // text_selected color, and the image label is cleared and set to text_primary. The
            // select-background row and the blur container are dimmed to alpha 0.5 and 0.3, and
            // the blur switch is disabled.
            BackgroundBinding backgroundBinding = this.binding;
            if (backgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) backgroundBinding.backgroundPreview.textTransparent).setBackgroundResource(R.drawable.bg_mode_selected);
            BackgroundBinding backgroundBinding2 = this.binding;
            if (backgroundBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) backgroundBinding2.backgroundPreview.textImage).setBackgroundResource(0);
            BackgroundBinding backgroundBinding3 = this.binding;
            if (backgroundBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textImage = (TextView) backgroundBinding3.backgroundPreview.textImage;
            Intrinsics.checkNotNullExpressionValue(textImage, "textImage");
            com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setTextColorRes(textImage, R.color.text_primary);
            BackgroundBinding backgroundBinding4 = this.binding;
            if (backgroundBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textTransparent = (TextView) backgroundBinding4.backgroundPreview.textTransparent;
            Intrinsics.checkNotNullExpressionValue(textTransparent, "textTransparent");
            com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setTextColorRes(textTransparent, R.color.text_selected);
            BackgroundBinding backgroundBinding5 = this.binding;
            if (backgroundBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            backgroundBinding5.selectBackground.setAlpha(0.5f);
            BackgroundBinding backgroundBinding6 = this.binding;
            if (backgroundBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            backgroundBinding6.blurContainer.setAlpha(0.3f);
            BackgroundBinding backgroundBinding7 = this.binding;
            if (backgroundBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The blur switch is disabled in this mode; the image branch below enables it again.
            backgroundBinding7.switchBlur.setEnabled(false);
            BackgroundBinding backgroundBinding8 = this.binding;
            if (backgroundBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) backgroundBinding8.backgroundPreview.checkTransparent).setSelected(true);
            BackgroundBinding backgroundBinding9 = this.binding;
            if (backgroundBinding9 != null) {
                ((ImageView) backgroundBinding9.backgroundPreview.checkImage).setSelected(false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        // Image mode (wallpaper_ct 1) mirrors the branch above: the image label is highlighted,
        // the select row and blur container return to full alpha, and the switch is enabled.
        BackgroundBinding backgroundBinding10 = this.binding;
        if (backgroundBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) backgroundBinding10.backgroundPreview.textTransparent).setBackgroundResource(0);
        BackgroundBinding backgroundBinding11 = this.binding;
        if (backgroundBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textTransparent2 = (TextView) backgroundBinding11.backgroundPreview.textTransparent;
        Intrinsics.checkNotNullExpressionValue(textTransparent2, "textTransparent");
        com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setTextColorRes(textTransparent2, R.color.text_primary);
        BackgroundBinding backgroundBinding12 = this.binding;
        if (backgroundBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) backgroundBinding12.backgroundPreview.textImage).setBackgroundResource(R.drawable.bg_mode_selected);
        BackgroundBinding backgroundBinding13 = this.binding;
        if (backgroundBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textImage2 = (TextView) backgroundBinding13.backgroundPreview.textImage;
        Intrinsics.checkNotNullExpressionValue(textImage2, "textImage");
        com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setTextColorRes(textImage2, R.color.text_selected);
        BackgroundBinding backgroundBinding14 = this.binding;
        if (backgroundBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        backgroundBinding14.selectBackground.setAlpha(1.0f);
        BackgroundBinding backgroundBinding15 = this.binding;
        if (backgroundBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        backgroundBinding15.blurContainer.setAlpha(1.0f);
        BackgroundBinding backgroundBinding16 = this.binding;
        if (backgroundBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        backgroundBinding16.switchBlur.setEnabled(true);
        BackgroundBinding backgroundBinding17 = this.binding;
        if (backgroundBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) backgroundBinding17.backgroundPreview.checkImage).setSelected(true);
        BackgroundBinding backgroundBinding18 = this.binding;
        if (backgroundBinding18 != null) {
            ((ImageView) backgroundBinding18.backgroundPreview.checkTransparent).setSelected(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Returns the activity itself to satisfy BaseActivity's getContext override.
     */
    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Clears the ad container through the banner manager whether or not bannerEnabled was true. It
     * reads binding, so it relies on onCreate having assigned it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BannerAdsManager bannerAdsManager = AdRegistry.getInstance().getStartAdHandler();
        BackgroundBinding backgroundBinding = this.binding;
        if (backgroundBinding != null) {
            bannerAdsManager.clearAds(backgroundBinding.adContainer);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
