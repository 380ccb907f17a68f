/*
 * Previews a background image before it is applied. The image comes either from a
 * WallpaperResponse parcel or from a URI string, both carried in a nested "data_bundle" extra, and
 * is loaded into imageBackground. onCreate checks that seven required views exist, builds
 * PreviewBinding, draws edge to edge on API 30 and above, reads remote flags for a banner and an
 * interstitial, and wires the save and back buttons through PreviewFileHandler. applyBackground is
 * the success path: it starts NotificationService, marks the wallpaper as applied and finishes
 * with RESULT_OK, while initViews finishes with RESULT_CANCELED. Each open resets the applied flag
 * to false before the user does anything.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import app.control.BaseActivity;
import app.control.CompatUtils;
import app.control.PreviewFileHandler;

import kotlin.jvm.internal.Intrinsics;

import insets.ValueHolder;
import insets.ViewCompatState;
import insets.ViewInsetsHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import app.databinding.PreviewBinding;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import helpers.ContextHelper;
import display.SystemBarsHelper;
import com.tools.control.center.simplecontrol.ios26.model.WallpaperResponse;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import app.banner.BannerAdsManager;

import java.io.File;
import java.util.WeakHashMap;

import app.storage.Analytics;
import com.tools.control.center.simplecontrol.ios26.R;

public final class PreviewActivity extends BaseActivity {
    public static final int defaultValue;
    /**
     * Set once in onCreate after every required view is found; each reader throws
     * UninitializedPropertyAccessException if it is null.
     */
    public PreviewBinding binding;
    /**
     * Read from remote config in onCreate; when true, a banner is loaded into adFrame.
     */
    public boolean bannerEnabled;
    /**
     * URI string read from "uri_result"; used only when useRemoteImage is false.
     */
    public String imageUri;
    /**
     * Read from remote config in onCreate; when true, an interstitial is preloaded.
     */
    public boolean interstitialEnabled;
    /**
     * Parcel read from "key_background"; used only when useRemoteImage is true.
     */
    public WallpaperResponse wallpaper;
    /**
     * Starts true, so an intent without "data_bundle" stays in remote mode with no wallpaper, and
     * nothing is loaded into the background.
     */
    public boolean useRemoteImage = true;

    static {
        defaultValue = 0;
    }

    /**
     * Sets the service state to 1, starts NotificationService with "data_id_notification" set to
     * 23, marks the wallpaper as applied, sets RESULT_OK (-1) and finishes. The service start and
     * the preference write both happen before finish, so a caller receiving the result sees the
     * applied flag already true.
     */
    public static final void applyBackground(PreviewActivity previewActivity) {
        AppPrefs.setServiceState(1, previewActivity);
        Intent intent = new Intent(previewActivity, (Class<?>) NotificationService.class);
        intent.putExtra("data_id_notification", 23);
        previewActivity.startService(intent);
        AppPrefs.setWallpaperApplied(previewActivity, true);
        previewActivity.setResult(-1);
        previewActivity.finish();
    }

    @Override
    public final String getScreenName() {
        return "preview_background_image_scr";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHelper.colorSystemBars(this);
        View view = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        // missingId tracks the lookup in progress; if a view is absent, the nested checks fall
        // through to the end and the exception names it. For example, with every view present
        // except progressBar, missingId is R.id.progressBar when that lookup returns null.
        int missingId = R.id.adFrame;
        FrameLayout adFrame = view.findViewById(R.id.adFrame);
        if (adFrame != null) {
            missingId = R.id.backScreen;
            ImageView backScreen = view.findViewById(R.id.backScreen);
            if (backScreen != null) {
                missingId = R.id.image_preview;
                ImageView previewImage = view.findViewById(R.id.image_preview);
                if (previewImage != null) {
                    missingId = R.id.image_background;
                    ImageView imageBackground = view.findViewById(R.id.image_background);
                    if (imageBackground != null) {
                        missingId = R.id.progressBar;
                        ProgressBar progressBar = view.findViewById(R.id.progressBar);
                        if (progressBar != null) {
                            missingId = R.id.save_background;
                            AppCompatTextView saveBackground = view.findViewById(R.id.save_background);
                            if (saveBackground != null) {
                                missingId = R.id.view_progress;
                                // The view_progress container is held in the binding as
                                // buttonsLayout.
                                LinearLayout buttonsLayout = view.findViewById(R.id.view_progress);
                                if (buttonsLayout != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // Views are passed in the order root, adFrame, backScreen,
                                    // image_preview, image_background, progressBar,
                                    // save_background, view_progress, with a trailing 4.
                                    this.binding = new PreviewBinding(root, adFrame, backScreen, previewImage, imageBackground, progressBar, saveBackground, buttonsLayout, 4);
                                    setContentView(root);
                                    if ("config_banner_preview_background_screen".length() == 0) {
                                        this.bannerEnabled = false;
                                    } else {
                                        this.bannerEnabled = RemoteConfigHelper.getInstance().getBoolean("config_banner_preview_background_screen");
                                    }
                                    if ("config_inter_preview_background_screen".length() == 0) {
                                        this.interstitialEnabled = false;
                                    } else {
                                        this.interstitialEnabled = RemoteConfigHelper.getInstance().getBoolean("config_inter_preview_background_screen");
                                    }
                                    // Preloads an interstitial with a null callback when the
                                    // remote flag is on.
                                    if (this.interstitialEnabled) {
                                        AdRegistry.getInstance().getLoadInterstitial().loadInter(null);
                                    }
                                    PreviewBinding previewBinding = this.binding;
                                    String store = null;
                                    if (previewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    FrameLayout frameLayout = (FrameLayout) previewBinding.adFrame;
                                    Intrinsics.checkNotNullExpressionValue(frameLayout, "adFrame");
                                    ValueHolder insetsListener = new ValueHolder(11);
                                    WeakHashMap viewMap = ViewCompatState.viewMap;
                                    // Attaches a ValueHolder with code 11 as adFrame's
                                    // window-insets listener.
                                    ViewInsetsHelper.setOnApplyWindowInsetsListener(frameLayout, insetsListener);
                                    // On API 30 and above the window draws behind the system bars:
                                    // both bar colours are set to transparent (0), and the insets
                                    // controller is configured by SystemBarsHelper when the window
                                    // returns one. Below API 30 none of this runs.
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        SystemBarsHelper.applyEdgeToEdge(getWindow());
                                        getWindow().setNavigationBarColor(0);
                                        getWindow().setStatusBarColor(0);
                                        WindowInsetsController insetsController = getWindow().getInsetsController();
                                        if (insetsController != null) {
                                            SystemBarsHelper.configureSystemBars(insetsController);
                                        }
                                    }
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        File externalFilesDir = getExternalFilesDir(null);
                                        store = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : "/storage/emulated/0";
                                    } else {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(Environment.getExternalStorageDirectory());
                                        sb.append("/Android/data/");
                                        sb.append(getPackageName());
                                        store = sb.toString();
                                    }
                                    Intrinsics.checkNotNullExpressionValue(store, "getStore(...)");
                                    // The frame is tagged with the screen name and a banner is
                                    // loaded under "background-image-screen" only when the remote
                                    // flag is on.
                                    if (this.bannerEnabled) {
                                        PreviewBinding previewBinding2 = this.binding;
                                        if (previewBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((FrameLayout) previewBinding2.adFrame).setTag("preview_background_image_scr");
                                        BannerAdsManager startAdHandler = AdRegistry.getInstance().getStartAdHandler();
                                        PreviewBinding previewBinding3 = this.binding;
                                        if (previewBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        startAdHandler.loadBanner(this, (FrameLayout) previewBinding3.adFrame, "background-image-screen", null);
                                    }
                                    // Any exception while reading the extras is caught and
                                    // dropped, leaving wallpaper, imageUri and useRemoteImage with
                                    // whatever values they had when it was thrown. For example, a
                                    // failure during the parcel read leaves useRemoteImage at the
                                    // true that getBoolean just stored.
                                    try {
                                        Bundle extras = getIntent().getExtras();
                                        Bundle bundle = extras != null ? extras.getBundle("data_bundle") : null;
                                        // The assignment inside the condition stores "state_data"
                                        // in useRemoteImage before testing it. True reads the
                                        // wallpaper parcel; false falls through to the else branch
                                        // and reads the URI. A null bundle skips both branches and
                                        // leaves useRemoteImage true.
                                        if (bundle != null && (useRemoteImage = bundle.getBoolean("state_data"))) {
                                            // On API 33 and above the parcel is read through
                                            // CompatUtils; older versions use the untyped
                                            // getParcelable with a cast.
                                            this.wallpaper = (WallpaperResponse) (Build.VERSION.SDK_INT >= 33 ? CompatUtils.getWallpaperResponse(bundle) : bundle.getParcelable("key_background"));
                                        } else if (bundle != null) {
                                            this.imageUri = bundle.getString("uri_result");
                                        }
                                    } catch (Exception unused) {
                                    }
                                    String image_thumb;
                                    // Remote mode loads the wallpaper's thumbnail only when
                                    // wallpaper is non-null, while local mode passes imageUri to
                                    // loadImage even when it is null.
                                    if (this.useRemoteImage) {
                                        WallpaperResponse wallpaperResponse = this.wallpaper;
                                        if (wallpaperResponse != null) {
                                            image_thumb = wallpaperResponse.getImage_thumb();
                                            PreviewBinding previewBinding4 = this.binding;
                                            if (previewBinding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ImageView backgroundView = (ImageView) previewBinding4.imageBackground;
                                            Intrinsics.checkNotNullExpressionValue(backgroundView, "imageBackground");
                                            AppPrefs.loadImage(backgroundView, image_thumb);
                                        }
                                    } else {
                                        image_thumb = this.imageUri;
                                        PreviewBinding previewBinding5 = this.binding;
                                        if (previewBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ImageView backgroundView = (ImageView) previewBinding5.imageBackground;
                                        Intrinsics.checkNotNullExpressionValue(backgroundView, "imageBackground");
                                        AppPrefs.loadImage(backgroundView, image_thumb);
                                    }
                                    // Resets the applied flag on each open; applyBackground sets
                                    // it back to true.
                                    AppPrefs.setWallpaperApplied(this, false);
                                    PreviewBinding previewBinding6 = this.binding;
                                    if (previewBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) previewBinding6.saveBackground;
                                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "saveBackground");
                                    // The save button runs PreviewFileHandler code 3 and the back
                                    // button runs code 2.
                                    AppPrefs.setClickAction(appCompatTextView, new PreviewFileHandler(this, 3));
                                    PreviewBinding previewBinding7 = this.binding;
                                    if (previewBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ImageView backView = (ImageView) previewBinding7.backScreen;
                                    Intrinsics.checkNotNullExpressionValue(backView, "backScreen");
                                    AppPrefs.setClickAction(backView, new PreviewFileHandler(this, 2));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the full resource name of the first view found missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Sets RESULT_CANCELED (0) before logging the swipe_back event and finishing, so a caller
     * waiting for a result sees a cancel.
     */
    @Override
    public final void initViews() {
        setResult(0);
        Analytics.logEvent(this, "swipe", "swipe_back", "preview_background_image_scr");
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
        PreviewBinding previewBinding = this.binding;
        if (previewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        startAdHandler.clearAds((FrameLayout) previewBinding.adFrame);
    }
}
