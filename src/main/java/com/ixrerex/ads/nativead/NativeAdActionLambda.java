/*
 * One lambda class serves two callbacks, chosen by mode. Mode 0 observes native ad states: it
 * applies each state to a NativeAdHelper and, when the ad shows (or hides while errorMode is 4),
 * records the host view's id and a screen-share ratio under the screen name. Any other mode
 * receives an ItemControl picked on the controller screen. It places that item in the preview
 * adapter, either at a stored position or at the end, publishes a copy of the item list, and logs
 * a selection event for the known control types. The untyped fields are cast to different types in
 * each branch, so the caller must pass values matching the mode.
 */
package com.ixrerex.ads.nativead;

import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity;

import java.util.ArrayList;
import java.util.LinkedList;

public final class NativeAdActionLambda extends kotlin.jvm.internal.Lambda implements app.functional.Mapper {
    public final int mode;
    /**
     * Mode 0: the NativeAdHelper; other modes: only tested for null, where non-null together with
     * a position selects the replace path.
     */
    public final Object itemRef;
    /**
     * Mode 0 only: the NativeOptions that supply errorMode and the size type.
     */
    public final Object config;
    /**
     * Mode 0: the FrameLayout holding the ad; other modes: the ControllerActivity that owns the
     * preview adapter.
     */
    public final KeyEvent.Callback host;
    /**
     * Mode 0: the screen name String; other modes: an Integer position, which may be null.
     */
    public final Object screenName;

    public NativeAdActionLambda(Object itemRef, Object config, KeyEvent.Callback host, Object screenName, int mode) {
        super(1);
        this.mode = mode;
        this.itemRef = itemRef;
        this.config = config;
        this.host = host;
        this.screenName = screenName;
    }

    @Override
    public final Object map(Object value) {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int mode = this.mode;
        Object screenName = this.screenName;
        KeyEvent.Callback host = this.host;
        Object itemRef = this.itemRef;
        switch (mode) {
            case 0:
                final NativeAdState state = (NativeAdState)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                ((NativeAdHelper) itemRef).applyState(state);
                final NativeAdState show = NativeAdState.SHOW;
                Object config = this.config;
                // Recording happens on SHOW, or on HIDE only when errorMode is 4; LOADING and any
                // other HIDE skip it.
                if (state == show || state == NativeAdState.HIDE && ((adconfig.NativeOptions) config).errorMode == 4) {
                    final LinkedList screens = ads.format.AdsScreenRecorder.screens;
                    float f;
                    final adconfig.NativeAdSizeType type = ((adconfig.NativeOptions) config).sizeType;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "type");
					// The size type's ordinal picks the remote ratio key; e.g. ordinal 2 reads
					// ads_check_native_large_ratio, with 0.5 passed as the default.
					switch (type.ordinal()) {
                        case 0:
                        case 1:
                        case 4:
                        case 10:
                            f = app.ads2.RemoteConfigHelper.getInstance().getFloat("ads_check_native_medium_ratio", 0.3f);
                            break;

                        case 2:
                        case 6:
                        case 7:
                        case 8:
                            f = app.ads2.RemoteConfigHelper.getInstance().getFloat("ads_check_native_large_ratio", 0.5f);
                            break;

                        case 3:
                        case 5:
                        case 11:
                            f = app.ads2.RemoteConfigHelper.getInstance().getFloat("ads_check_native_small_ratio", 0.15f);
                            break;

                        case 9:
                            f = app.ads2.RemoteConfigHelper.getInstance().getFloat("ads_check_native_full_ratio", 1f);
                            break;

                        default:
                            // Ordinals 0 to 11 are all covered, so only a size type added without
                            // a case reaches this throw.
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The raw ratio passes through normalizeRatio before being stored with the
                    // layout's view id.
                    final float ratio = app.storage.Analytics.normalizeRatio(f);
                    final Integer viewId = ((FrameLayout) host).getId();
                    ads.format.AdsScreenRecorder.addAdToScreen(new ads.format.NativeFormat(ratio, viewId), (String) screenName);
                }
                return unit;
            default:
                final ItemControl control = (ItemControl) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(control, "newItem");
                kotlin.Unit handled;
                // The replace path needs both a non-null itemRef and a non-null position;
                // otherwise handled stays null and the item is appended below.
                if ((ItemControl) itemRef != null) {
                    final Integer position = (Integer) screenName;
                    final ControllerActivity activity = (ControllerActivity) host;
                    if (position != null) {
                        final preview.ControlPreviewAdapter adapter = activity.controlAdapter;
                        if (adapter == null) {
                            // The adapter property is still unset, so this throws Kotlin's
                            // uninitialized-property exception naming controlPreviewInflater.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controlPreviewInflater");
                            throw null;
                        }
                        final int intValue = position;
                        ArrayList items = adapter.items;
                        // The old item is removed only for an in-range index; e.g. with 3 items,
                        // position 3 removes nothing.
                        if (intValue >= 0 && intValue < items.size()) {
                            items.remove(intValue);
                        }
                        // Insertion allows index equal to size after removal: with 3 items,
                        // position 2 replaces the item at 2, and position 3 inserts at the end.
                        // Position 5 changes nothing yet still counts as handled, so no append
                        // follows.
                        if (intValue >= 0 && intValue <= items.size()) {
                            adapter.addItem(control, intValue, true);
                            // A copy of the items is published, so the listener gets its own list
                            // and not the adapter's backing one.
                            final ArrayList list = new ArrayList<>(items);
                            adapter.onItemsChanged.map(list);
                        }
                        handled = unit;
                    } else {
                        handled = null;
                    }
                } else {
                    handled = null;
                }
                if (handled == null) {
                    final preview.ControlPreviewAdapter adapter = ((ControllerActivity) host).controlAdapter;
                    if (adapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controlPreviewInflater");
                        throw null;
                    }
                    ArrayList items = adapter.items;
                    adapter.addItem(control, items.size(), true);
                    // Only the append path re-applies pendingState before publishing the list.
                    adapter.update(adapter.pendingState);
                    ArrayList list = new ArrayList<>(items);
                    adapter.onItemsChanged.map(list);
                }
                final ControllerActivity activity;
                String key;
                // Maps the control type to an analytics key; type 6 and any unlisted type return
                // without logging.
                switch (control.type) {
                    case 1:
                        activity = (ControllerActivity) host;
                        activity.getClass();
                        key = "btn_flash_light";
                        break;
                    case 2:
                        activity = (ControllerActivity) host;
                        activity.getClass();
                        key = "btn_timer";
                        break;
                    case 3:
                        activity = (ControllerActivity) host;
                        activity.getClass();
                        key = "btn_calculator";
                        break;
                    case 4:
                        activity = (ControllerActivity) host;
                        activity.getClass();
                        key = "btn_camera";
                        break;
                    case 5:
                        activity = (ControllerActivity) host;
                        activity.getClass();
                        key = "btn_screen_recorder";
                        break;
                    default:
                        return unit;
                    case 7:
                        activity = (ControllerActivity) host;
                        activity.getClass();
                        key = "btn_battery";
                        break;
                    case 8:
                        activity = (ControllerActivity) host;
                        activity.getClass();
                        key = "btn_voice_recorder";
                        break;
                    case 9:
                        activity = (ControllerActivity) host;
                        activity.getClass();
                        key = "btn_setting";
                        break;
                    case 10:
                        activity = (ControllerActivity) host;
                        activity.getClass();
                        key = "btn_display";
                        break;
                }
                // Logged as a select event on the customize_controllers_scr screen with the chosen
                // key.
                app.storage.Analytics.trackEvent(activity, "select", key, "customize_controllers_scr");
                return unit;
        }
    }
}
