/*
 * Base screen for picking the app language. onCreate sets up edge-to-edge system bars and inflates
 * and checks the layout. It then fills a RecyclerView adapter with a fixed set of eleven
 * languages, preselects the one stored in preferences, and shows a native ad or a bottom banner
 * depending on a remote config value. Both done buttons go through ActionClickListener to
 * saveLanguageSelection, which stores the choice and calls onLanguageChanged, and then to
 * onLanguageApplied. Subclasses supply both hooks and may override getPlacement. onDestroy reads
 * the same config value again to release whichever ad kind it names.
 */
package app.language;

import app.nativead.NativeClickAction;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerBase;

import app.databinding.ActivityLanguageBinding;

import controllers.InsetsControllerCompat;

import helpers.InsetsHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import display.EdgeToEdgeApi30;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import kotlin.Unit;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;

import app.backpress.BackPressedCallback;

import app.internal.Intrinsics;

import app.config.ConfigDefaults;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import adconfig.AdAlignment;
import adconfig.NativeAdSizeType;
import adconfig.NativeOptions;
import com.ixrerex.ads.nativead.NativeSlotOptions;
import com.tools.control.center.simplecontrol.ios26.R;

public abstract class BaseLanguageActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Assigned once in onCreate after every required view is found. Read it through getBinding,
     * which throws while it is still unset.
     */
    public ActivityLanguageBinding binding;
    /**
     * Created in onCreate before any click listener is attached. Its selected item is what
     * saveLanguageSelection writes to preferences.
     */
    public LanguageAdapter adapter;

    /**
     * Used only in banner mode (ads type 3), where the value is passed straight to
     * loadBottomBanner. Subclasses may override it to name a placement.
     */
    public String getPlacement() {
        return "";
    }

    /**
     * Runs right after saveLanguageSelection from either done button, including when nothing was
     * selected.
     */
    public abstract void onLanguageApplied();

    /**
     * Called only after a selected language has been written to preferences.
     */
    public abstract void onLanguageChanged();

    public void onSelectionChanged() {
    }

    /**
     * Throws rather than returning null, so any call before onCreate assigns binding fails at
     * once.
     */
    public final ActivityLanguageBinding getBinding() {
        ActivityLanguageBinding activityLanguageBinding = this.binding;
        if (activityLanguageBinding != null) {
            return activityLanguageBinding;
        }
        Intrinsics.throwUninitialized("binding");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Content is laid out behind the system bars; the window no longer insets it.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // The same bar_color goes to both the status bar and the navigation bar; each window
        // access is null-checked.
        int color = getColor(R.color.bar_color);
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(color);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setNavigationBarColor(color);
        }
        // A new controller is built for each bar, picked by SDK level: 30 and up wraps the
        // platform WindowInsetsController, 26 to 29 uses the API 26 helper, and anything lower
        // uses the base helper.
        Window window3 = getWindow();
        if (window3 != null) {
            View decorView = window3.getDecorView();
            InsetsHelper decorHelper = new InsetsHelper(decorView);
            int sdkInt = Build.VERSION.SDK_INT;
            InsetsControllerCompat insetsHelper;
            if (sdkInt >= 30) {
                InsetsControllerApi30 api30InsetsHelper = new InsetsControllerApi30(window3.getInsetsController(), decorHelper);
                insetsHelper = api30InsetsHelper;
                // On the API 30 path the window is set on the controller after construction.
                api30InsetsHelper.window = window3;
            } else {
                insetsHelper = sdkInt >= 26 ? new InsetsControllerApi26(window3, decorHelper) : new InsetsControllerBase(window3, decorHelper);
            }
            insetsHelper.setAppearanceLightStatusBars(true);
        }
        // Same SDK-based choice as above, this time requesting the light appearance for the
        // navigation bar.
        Window window4 = getWindow();
        if (window4 != null) {
            View decorView2 = window4.getDecorView();
            InsetsHelper decorHelper2 = new InsetsHelper(decorView2);
            int sdkInt2 = Build.VERSION.SDK_INT;
            InsetsControllerCompat insetsHelper2;
            if (sdkInt2 >= 30) {
                InsetsControllerApi30 api30InsetsHelper2 = new InsetsControllerApi30(window4.getInsetsController(), decorHelper2);
                insetsHelper2 = api30InsetsHelper2;
                api30InsetsHelper2.window = window4;
            } else {
                insetsHelper2 = sdkInt2 >= 26 ? new InsetsControllerApi26(window4, decorHelper2) : new InsetsControllerBase(window4, decorHelper2);
            }
            insetsHelper2.setAppearanceLightNavigationBars(true);
        }
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // id of the first required view that is missing, for the error message
        int missingId = R.id.adContainerBottom;
        // missingId is updated before each lookup, so a null result falls out of the nested ifs to
        // the throw naming that view. For example, a layout without the header view leaves
        // missingId at R.id.header.
        FrameLayout adContainerBottom = view.findViewById(R.id.adContainerBottom);
        if (adContainerBottom != null) {
            missingId = R.id.backScreen;
            AppCompatImageView imageView = view.findViewById(R.id.backScreen);
            if (imageView != null) {
                missingId = R.id.btnDoneBottom;
                TextView btnDoneBottom = view.findViewById(R.id.btnDoneBottom);
                if (btnDoneBottom != null) {
                    missingId = R.id.card_language;
                    CardView cardView = view.findViewById(R.id.card_language);
                    if (cardView != null) {
                        missingId = R.id.doneBtn;
                        TextView doneBtn = view.findViewById(R.id.doneBtn);
                        if (doneBtn != null) {
                            missingId = R.id.header;
                            TextView textView = view.findViewById(R.id.header);
                            if (textView != null) {
                                missingId = R.id.language_list;
                                RecyclerView languageList = view.findViewById(R.id.language_list);
                                if (languageList != null) {
                                    missingId = R.id.loadingView;
                                    FrameLayout loadingView = view.findViewById(R.id.loadingView);
                                    if (loadingView != null) {
                                        // The trailing 3 is stored as the binding's layoutType,
                                        // which the switch just below reads.
                                        this.binding = new ActivityLanguageBinding((ConstraintLayout) view, adContainerBottom,
                                                imageView, btnDoneBottom, cardView, doneBtn, textView, languageList, loadingView, 3);
                                        ActivityLanguageBinding languageBinding = getBinding();
                                        ConstraintLayout root;
                                        // Both cases cast the same root, so layoutType does not
                                        // change what is set as content.
                                        switch (languageBinding.layoutType) {
                                            case 3:
                                                root = (ConstraintLayout) languageBinding.root;
                                                break;
                                            default:
                                                root = (ConstraintLayout) languageBinding.root;
                                                break;
                                        }
                                        setContentView(root);
                                        // On API 30 and up, after the content is set, the
                                        // navigation bar color is reset to 0 (fully transparent).
                                        // This replaces the bar_color set earlier.
                                        if (Build.VERSION.SDK_INT >= 30) {
                                            EdgeToEdgeApi30.applyToWindow(getWindow());
                                            getWindow().setNavigationBarColor(0);
                                            WindowInsetsController insetsController = getWindow().getInsetsController();
                                            if (insetsController != null) {
                                                EdgeToEdgeApi30.applyToController(insetsController);
                                            }
                                        }
                                        // Registered with this activity as lifecycle owner, so the
                                        // dispatcher drops the callback when the activity is
                                        // destroyed.
                                        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 1));
                                        // Rows report taps through a SelectionCallback bound to
                                        // this activity. The item animator is removed, so
                                        // selection changes redraw without change animations.
                                        // doneBtn gets action id 0 and btnDoneBottom gets id 1.
                                        LanguageAdapter languageAdapter = new LanguageAdapter(new SelectionCallback(this));
                                        this.adapter = languageAdapter;
                                        ((RecyclerView) getBinding().languageList).setLayoutManager(new LinearLayoutManager(this));
                                        ((RecyclerView) getBinding().languageList).setAdapter(languageAdapter);
                                        ((RecyclerView) getBinding().languageList).setItemAnimator(null);
                                        ((TextView) getBinding().doneBtn).setOnClickListener(new ActionClickListener(this, 0));
                                        ((TextView) getBinding().btnDoneBottom).setOnClickListener(new ActionClickListener(this, 1));
                                        // Eleven code/country pairs with flag drawables. They are
                                        // assigned straight to the adapter's items field, so
                                        // notifyChanged is needed before the list draws them.
                                        languageAdapter.items = AppPrefs.asList(new LanguageItem[]{new LanguageItem("en", "US", R.drawable.ic_flag_en), new LanguageItem("vi", "VN", R.drawable.ic_flag_vi), new LanguageItem("in", "ID", R.drawable.ic_flag_in), new LanguageItem("ms", "MY", R.drawable.ic_flag_ms), new LanguageItem("th", "TH", R.drawable.ic_flag_th), new LanguageItem("ja", "JP", R.drawable.ic_flag_ja), new LanguageItem("de", "DE", R.drawable.ic_flag_de), new LanguageItem("fr", "FR", R.drawable.ic_flag_fr), new LanguageItem("hi", "IN", R.drawable.ic_flag_hi), new LanguageItem("pt", "PT", R.drawable.ic_flag_pt), new LanguageItem("es", "ES", R.drawable.ic_flag_es)});
                                        languageAdapter.observable.notifyChanged();
                                        LanguageAdapter languageAdapter2 = this.adapter;
                                        if (languageAdapter2 == null) {
                                            Intrinsics.throwUninitialized("adapter");
                                            throw null;
                                        }
                                        // Linear search for the first item whose code equals the
                                        // stored choice's language; the stored choice is fetched
                                        // again on each step. For example, a stored language "ja"
                                        // stops at the sixth item. With no match, obj ends as null
                                        // and select receives null.
                                        Iterator it = ((Iterable) languageAdapter2.items).iterator();
                                        Object obj;
                                        while (true) {
                                            if (!it.hasNext()) {
                                                obj = null;
                                                break;
                                            } else {
                                                obj = it.next();
                                                if (Intrinsics.areSame(((LanguageItem) obj).code, AppPrefs.getChosenLanguage(this, false).language)) {
                                                    break;
                                                }
                                            }
                                        }
                                        languageAdapter2.select((LanguageItem) obj);
                                        RemoteConfigHelper remoteConfigHelper = RemoteConfigHelper.getInstance();
                                        Intrinsics.checkValue(remoteConfigHelper, "getInstance(...)");
                                        // Remote value read with ConfigDefaults.DEFAULT_ADS_TYPE
                                        // as the fallback and narrowed from long to int.
                                        int adsType = (int) remoteConfigHelper.getLong(ConfigDefaults.DEFAULT_ADS_TYPE, "start_language_ads_type");
                                        // 2 shows a native ad, 3 a bottom banner
                                        if (adsType != 2) {
                                            // Any value other than 2 or 3 only shows the top done
                                            // button, and no ad is requested.
                                            if (adsType != 3) {
                                                showDoneButton();
                                            } else {
                                                // Banner mode swaps the buttons: the bottom done
                                                // button becomes visible and the top one gone. The
                                                // container gets zero padding, unlike the ad_padding
                                                // that showDoneButton applies.
                                                TextView btnDoneBottom2 = (TextView) getBinding().btnDoneBottom;
                                                Intrinsics.checkValue(btnDoneBottom2, "btnDoneBottom");
                                                btnDoneBottom2.setVisibility(0);
                                                TextView doneBtn2 = (TextView) getBinding().doneBtn;
                                                Intrinsics.checkValue(doneBtn2, "doneBtn");
                                                doneBtn2.setVisibility(8);
                                                FrameLayout adContainerBottom2 = (FrameLayout) getBinding().adContainerBottom;
                                                Intrinsics.checkValue(adContainerBottom2, "adContainerBottom");
                                                adContainerBottom2.setPadding(0, 0, 0, 0);
                                                ((FrameLayout) getBinding().adContainerBottom).setTag("language_screen");
                                                String placement = getPlacement();
                                                // Both branches load under the "start-language" key.
                                                // An empty placement is passed as the literal empty
                                                // string; any other value is passed as returned.
                                                if (placement.length() == 0) {
                                                    AdRegistry adRegistry = AdRegistry.getInstance();
                                                    adRegistry.getStartAdHandler().loadBottomBanner(this, (FrameLayout) getBinding().adContainerBottom, "start-language", "");
                                                } else {
                                                    AdRegistry adRegistry = AdRegistry.getInstance();
                                                    adRegistry.getStartAdHandler().loadBottomBanner(this, (FrameLayout) getBinding().adContainerBottom, "start-language", placement);
                                                }
                                            }
                                        } else {
                                            // Native mode keeps the top done button and the padded
                                            // container from showDoneButton.
                                            showDoneButton();
                                            NativeOptions nativeOptions;
                                            // When use_large_native_language is true, the large
                                            // size comes from NativeSlotOptions defaults.
                                            // Otherwise the options are built positionally: medium
                                            // size without media, left alignment, theme colors,
                                            // corner radius from native_corner, and the
                                            // native_ad_custom layout.
                                            if (RemoteConfigHelper.getInstance().getBoolean("use_large_native_language")) {
                                                nativeOptions = NativeSlotOptions.appOptions(this, NativeAdSizeType.LARGE);
                                            } else {
                                                AdAlignment alignment = AdAlignment.LEFT;
                                                Integer ctaColor = getColor(R.color.native_card);
                                                int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.native_corner);
                                                Integer titleColor = getColor(R.color.text_primary);
                                                Integer backgroundColor = getColor(R.color.native_background);
                                                Integer highlightColor = Color.parseColor("#FF9500");
                                                NativeAdSizeType sizeType = NativeAdSizeType.MEDIUM_NO_MEDIA;
                                                String noAdsModel = RemoteConfigHelper.getInstance().getString("no_ads_model");
                                                Intrinsics.checkValue(noAdsModel, "getString(...)");
                                                // The badge mode is 4 when no_ads_model is non-empty
                                                // or the registry's isNoAds is set, otherwise 1. For
                                                // example, an empty no_ads_model with isNoAds false
                                                // gives 1.
                                                int badgeMode = noAdsModel.length() > 0 || AdRegistry.getInstance().isNoAds ? 4 : 1;
                                                nativeOptions = new NativeOptions(sizeType, titleColor, null, null, ctaColor, highlightColor, -1, true,
                                                        dimensionPixelSize, badgeMode, null, false, 0, null, null, false,
                                                        R.layout.native_ad_custom, 0, alignment, false, backgroundColor, null, "", 0, null, 0, 0,
                                                        false, null, null, null, null, null, null, null, null, null,
                                                        null, null, false, null, null, null, null, null, null, null,
                                                        null, null, null, false, null, true);
                                            }
                                            ((FrameLayout) getBinding().adContainerBottom).setTag("language_screen");
                                            // When the launching intent has LANGUAGE_START_PAGE
                                            // set to true, the native ad registered under
                                            // "start-language" is shown in the container.
                                            // Otherwise the registry's adHandler places one, with
                                            // this activity passed in both context arguments.
                                            Intent intent = getIntent();
                                            if (intent != null && intent.getBooleanExtra("LANGUAGE_START_PAGE", false)) {
                                                AdRegistry.getInstance().getNativeAd("start-language").show((FrameLayout) getBinding().adContainerBottom, nativeOptions);
                                            } else {
                                                AdRegistry adRegistry = AdRegistry.getInstance();
                                                adRegistry.adHandler.show(this, this, (FrameLayout) getBinding().adContainerBottom, nativeOptions);
                                            }
                                        }
                                        // The loading overlay is hidden once setup reaches this
                                        // point, and a NativeClickAction listener is still
                                        // attached to it.
                                        FrameLayout frameLayout = (FrameLayout) getBinding().loadingView;
                                        Intrinsics.checkValue(frameLayout, "loadingView");
                                        frameLayout.setVisibility(8);
                                        ((FrameLayout) getBinding().loadingView).setOnClickListener(new NativeClickAction(1));
                                        // Returning here is the only way past the missing-view
                                        // throw below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the id's full
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The selected item is saved under language_selected as code, underscore, country; for
     * example, the Portuguese item becomes "pt_PT". apply() queues the write without blocking, and
     * onLanguageChanged runs next.
     */
    public final void saveLanguageSelection() {
        Unit unitResult;
        LanguageAdapter languageAdapter = this.adapter;
        if (languageAdapter == null) {
            Intrinsics.throwUninitialized("adapter");
            throw null;
        }
        LanguageItem languageItem = languageAdapter.selected;
        if (languageItem != null) {
            AppPrefs.getPrefs(this).edit().putString("language_selected", languageItem.code + "_" + languageItem.country).apply();
            onLanguageChanged();
            // unitResult only records whether a selection existed. A null result means nothing was
            // saved, and a short toast (duration 0) asks the user to choose a language.
            unitResult = Unit.INSTANCE;
        } else {
            unitResult = null;
        }
        if (unitResult == null) {
            Toast.makeText(this, getString(R.string.choose_language), 0).show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        RemoteConfigHelper remoteConfigHelper = RemoteConfigHelper.getInstance();
        Intrinsics.checkValue(remoteConfigHelper, "getInstance(...)");
        int i = (int) remoteConfigHelper.getLong(ConfigDefaults.DEFAULT_ADS_TYPE, "start_language_ads_type");
        if (i == 2) {
            AdRegistry.getInstance().getNativeAd("start-language").destroy();
            return;
        }
        if (i == 3) {
            AdRegistry adRegistry = AdRegistry.getInstance();
            adRegistry.getStartAdHandler().clearAds((FrameLayout) getBinding().adContainerBottom);
        }
    }

    public final void showDoneButton() {
        // Top done button visible and bottom one gone. The ad container is padded by ad_padding on
        // the left, right and bottom, with no top padding. Used in native mode and whenever no ad
        // is shown.
        TextView btnDoneBottom = (TextView) getBinding().btnDoneBottom;
        Intrinsics.checkValue(btnDoneBottom, "btnDoneBottom");
        btnDoneBottom.setVisibility(8);
        TextView doneBtn = (TextView) getBinding().doneBtn;
        Intrinsics.checkValue(doneBtn, "doneBtn");
        doneBtn.setVisibility(0);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.ad_padding);
        ((FrameLayout) getBinding().adContainerBottom).setPadding(dimensionPixelSize, 0, dimensionPixelSize, dimensionPixelSize);
    }
}
