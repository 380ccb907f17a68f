/*
 * Packs many unrelated one-argument callbacks into one Kotlin lambda class: database statements,
 * an activity result, native ad delivery, click handlers and completion handlers. invoke()
 * switches on kind and either runs a body inline or calls runOnDb, onClick or onFailure, each of
 * which switches on kind again. The helpers therefore rely on invoke() routing only matching kinds
 * to them, so their default branches cover kind 2 in runOnDb, kind 9 in onClick, and kind 11 or
 * any kind not listed in onFailure. The target and arg slots are cast per branch, so the
 * constructor arguments must suit the kind.
 */
package app.async2;

import kotlinx.coroutines.Deferred;

import app.coroutines.HandlerContext;
import app.measurement.Completer;
import app.measurement.SafeFuture;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.RemoteConfigHelper;
import app.storage.Analytics;
import app.controls.ControlAdapter;
import databinding.ActivitySettingBinding;

import com.facebook.internal.J_2;
import com.facebook.login.u_2;
import com.facebook.login.x_2;
import com.facebook.w_2;
import com.ixrerex.ads.nativead.NativeAdHelper;
import com.ixrerex.ads.nativead.NativeAdViewModel;
import com.ixrerex.ads.nativead.NativeAdsData;
import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.model.WallpaperResponse;
import com.tools.control.center.simplecontrol.ios26.screen.BackgroundActivity;
import com.tools.control.center.simplecontrol.ios26.screen.PermissionActivity;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import com.tools.control.center.simplecontrol.ios26.util.PermissionUtils;

import java.util.concurrent.CancellationException;

import app.ui.picker.WallpaperAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/* Shared one-argument lambda; kind selects which body runs. */
public final class SwitchLambda extends Lambda implements Function1 {
    /**
     * Second payload, such as SQL bind arguments, a clicked item, an activity, a Deferred or a
     * mutex owner, depending on kind.
     */
    public final Object arg;
    public final int kind;
    /**
     * First payload that the branch acts on, such as a Completer, an adapter, a view or an SQL
     * string.
     */
    public final Object target;

    /**
     * The 1 passed to Lambda is the arity, matching Function1.
     */
    public SwitchLambda(int kind, Object obj, Object obj2) {
        super(1);
        this.kind = kind;
        this.target = obj;
        this.arg = obj2;
    }

    /**
     * Every branch returns Unit, except kinds 1 and 2, which return the null result of runOnDb.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object arg = this.arg;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                onFailure((Throwable) obj);
                return unit;
            case 1:
                return runOnDb((androidx.sqlite.db.SupportSQLiteDatabase) obj);
            case 2:
                return runOnDb((androidx.sqlite.db.SupportSQLiteDatabase) obj);
            case 3: {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                int resultCode = result.getResultCode();
                // -1 is Activity.RESULT_OK. Only then is the result forwarded to the login client.
                // Any other code finishes the activity without forwarding.
                if (resultCode == -1) {
                    u_2 loginClient = ((x_2) target).W();
                    J_2.M();
                    loginClient.w(w_2.i, resultCode, result.getData());
                } else {
                    ((androidx.fragment.app.FragmentActivity) arg).finish();
                }
                return unit;
            }
            case 4: {
                NativeAdsData data = (NativeAdsData) obj;
                ((NativeAdHelper) arg).applyNative(data);
                RemoteConfigHelper config = RemoteConfigHelper.getInstance();
                Intrinsics.checkNotNullExpressionValue(config, "getInstance(...)");
                // The helper shows the data first, even null data. A reload happens only when
                // the remote flag is on and the data is non-null and destroyed.
                if (config.getBoolean("native_inapp_force_reload_if_destroyed") && data != null && data.destroyed) {
                    ((NativeAdViewModel) target).loadNative(false);
                }
                return unit;
            }
            case 5:
                onFailure((Throwable) obj);
                return unit;
            case 6:
                onClick((View) obj);
                return unit;
            case 7:
                onClick((View) obj);
                return unit;
            case 8:
                onClick((View) obj);
                return unit;
            case 9:
                onClick((View) obj);
                return unit;
            case 10:
                onFailure((Throwable) obj);
                return unit;
            default:
                onFailure((Throwable) obj);
                return unit;
        }
    }

    /**
     * Kind 1 runs target as SQL with arg as bind arguments. Any other kind, which invoke() only
     * sends as kind 2, uses target alone.
     */
    public final Object runOnDb(androidx.sqlite.db.SupportSQLiteDatabase db) {
        Object arg = this.arg;
        Object target = this.target;
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(db, "db");
                db.execSQL((String) target, (Object[]) arg);
                return null;
            default:
                Intrinsics.checkNotNullParameter(db, "db");
                // Kind 2 executes target as SQL without bind arguments.
                db.execSQL((String) target);
                return null;
        }
    }

    /**
     * Each branch handles a click for the kind chosen in invoke(); the clicked view itself is only
     * null-checked, and all the work uses target and arg.
     */
    public final void onClick(View it) {
        Object arg = this.arg;
        Object target = this.target;
        switch (this.kind) {
            case 6:
                Intrinsics.checkNotNullParameter(it, "it");
                ((WallpaperAdapter) target).clickHandler.map((WallpaperResponse) arg);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(it, "it");
                ((ControlAdapter) target).onItemClick.invoke((ItemControl) arg);
                return;
            case 8: {
                Intrinsics.checkNotNullParameter(it, "it");
                // target is the tip text view itself; hiding it and clearing the show-tip
                // preference together keep the tip from coming back on the next start.
                View hint = (TextView) target;
                Intrinsics.checkNotNullExpressionValue(hint, "$this_apply");
                hint.setVisibility(View.GONE);
                AppPrefs.setShowTip((BackgroundActivity) arg, false);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                // Default branch is kind 9, the control center switch in the settings screen.
                Context context = ((ConstraintLayout) target).getContext();
                if (context != null) {
                    SettingActivity activity = (SettingActivity) arg;
                    // All three conditions are needed to toggle the feature: overlay permission,
                    // accessibility enabled, and no battery restriction. If any is missing, the
                    // permission screen opens instead.
                    if (PermissionUtils.canDrawOverlays(context)
                            && PermissionUtils.isAccessibilityEnabled(context)
                            && !PermissionUtils.isBatteryRestricted(context)) {
                        // A stored flag that is on means this click turns the feature off.
                        if (context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                                .getBoolean("ena_control_center", false)) {
                            AppPrefs.setControlCenterEnabled(context, false);
                        } else {
                            // When the flag is off but the activity already reports the feature as
                            // enabled and add_view_start is set, the click returns here. That also
                            // skips the switch resync and the analytics event below.
                            if (activity.isControlCenterEnabled() && context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                                    .getBoolean("add_view_start", false)) {
                                return;
                            }
                            AppPrefs.setControlCenterEnabled(context, true);
                        }
                        // The service is started in both toggle directions with data id 11, so it
                        // can react to the flag just written.
                        Intent intent = new Intent(context, NotificationService.class);
                        intent.putExtra("data_id_notification", 11);
                        context.startService(intent);
                    } else {
                        // The three flags start PermissionActivity in a fresh task and clear the
                        // existing one, and the feature flag is forced off until the permissions
                        // are granted.
                        Intent intent = new Intent(context, PermissionActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        AppPrefs.setControlCenterEnabled(context, false);
                    }
                }
                // This also runs when context is null. The switch resyncs from isControlCenterEnabled
                // and the click is logged with the stored flag, e.g. "btn_enable_true".
                SettingActivity activity = (SettingActivity) arg;
                ActivitySettingBinding binding = activity.binding;
                // An uninitialized binding makes the Kotlin helper throw
                // UninitializedPropertyAccessException; the throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.switchControlCenter.setChecked(activity.isControlCenterEnabled());
                // The flag is read after the toggle, so the event reports the new state.
                Analytics.logEvent(activity, "click",
                        "btn_enable_" + AppPrefs.getPrefs(activity).getBoolean("ena_control_center", false), "home_scr");
                return;
            }
        }
    }

    /**
     * Completion and cleanup handlers chosen by kind; only kind 0 looks at the throwable, and the
     * others run the same way whether or not it is null.
     */
    public final void onFailure(Throwable throwable) {
        Object arg = this.arg;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // A null throwable means success, so the value comes from the Deferred's getCompleted(). A
                // CancellationException cancels the future with interrupt, and any other error is
                // set as its exception. attemptedSetting is set in every path. References are cleared only when
                // the future accepts the outcome.
                if (throwable != null) {
                    boolean cancelled = throwable instanceof CancellationException;
                    Completer completer = (Completer) target;
                    if (cancelled) {
                        completer.attemptedSetting = true;
                        SafeFuture future = completer.future;
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        completer.attemptedSetting = true;
                        SafeFuture future = completer.future;
                        if (future != null && future.delegate.setException(throwable)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                } else {
                    Completer completer = (Completer) target;
                    // getCompleted() throws if the Deferred has not completed, so this branch
                    // relies on being called from its completion with a null cause.
                    Object value = ((Deferred) arg).getCompleted();
                    completer.attemptedSetting = true;
                    SafeFuture future = completer.future;
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }
                return;
            case 5: {
                // The BooleanRef is shared with whoever built this lambda, so several callbacks
                // can share one guard.
                Ref.BooleanRef called = (Ref.BooleanRef) target;
                // Run the action at most once.
                if (!called.element) {
                    // Setting the flag before the call means a reentrant or later call sees it as
                    // done, even if the action throws.
                    called.element = true;
                    ((Function0) arg).invoke();
                }
                return;
            }
            case 10:
                ((HandlerContext) target).handler.removeCallbacks((Runnable) arg);
                return;
            default:
                ((kotlinx.coroutines.sync.Mutex) target).unlock(arg);
                return;
        }
    }
}
