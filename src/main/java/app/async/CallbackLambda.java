/*
 * Runs one of many single-argument callbacks, picked by a case id fixed at construction, with the
 * stored receiver cast to whatever type that case needs. map handles every id. Ids that carry a
 * Throwable go on to handleError, and click ids go to onButtonClick, which branches on the same
 * caseId again. Most cases return Unit. The predicate, supplier, string and error-mapping cases
 * return a real value instead. The receiver field means a file store, a future wrapper, an ad
 * helper, an activity, a collection or a string, depending on the id, so whoever builds an
 * instance must pair the id with a receiver of the matching type.
 */
package app.async;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixrerex.ads.nativead.NativeAdHelper;
import com.ixrerex.ads.nativead.NativeAdViewModel;
import com.ixrerex.ads.nativead.NativeAdsData;
import com.ixrerex.ads.nativead.NativeViewPopulator;
import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity;
import com.tools.control.center.simplecontrol.ios26.screen.PositionActivity;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import com.tools.control.center.simplecontrol.ios26.screen.StartBackgroundActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CancellationException;

import adconfig.MediaOrientation;
import adconfig.NativeOptions;
import ads.format.AdFormat;
import app.adload.AdLoadTask;
import kotlin.collections.AbstractCollection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.functional.Mapper;
import app.nativead.NativeFullscreenAd;
import androidx.work.impl.utils.futures.SettableFuture;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.sync.Semaphore;
import kotlin.text.StringsKt;
import app.util.Checks;
import app.work.JobFuture;
import app.ads2.Interstitials;
import com.ixrerex.ads.nativead.NativeSlotOptions;
import app.util.Failures;

/**
 * Holds no state beyond the id and the receiver, so a single class can back many different
 * callbacks.
 */
public final class CallbackLambda extends Lambda implements Mapper {
    public final int caseId;
    public final Object receiver;

    /**
     * Arity 1 is passed to Lambda because map takes one argument; the target is kept as the
     * receiver for every case.
     */
    public CallbackLambda(Object target, int id) {
        super(1);
        caseId = id;
        receiver = target;
    }

    @Override
    public final Object map(Object o) {
        Unit unit = Unit.INSTANCE;
        int caseId = this.caseId;
        // A typed null, so the ternaries below can yield null as an Object.
        Object none = null;
        Object receiver = this.receiver;
        // Every id from 0 to 18 has its own case here. Any other id falls to the default, which
        // reaches handleError's default and throws through Failures.unexpectedValue.
        switch (caseId) {
            case 0: {handleError((Throwable) o); return unit;}
            case 1: {handleError((Throwable) o); return unit;}
            case 2: {handleError((Throwable) o); return unit;}
            case 3: {handleError((Throwable) o); return unit;}
            case 5: {handleError((Throwable) o); return unit;}
            case 7: {
                // A null item fails the not-null check before the adapter is touched.
                app.language.LanguageItem item = (app.language.LanguageItem) o;
                Checks.checkNotNullParam(item, "it");
                ((app.language.LanguageAdapter) receiver).select(item);
                return unit;
            }
            case 8: {
                ItemControl control = (ItemControl) o;
                Checks.checkNotNullParam(control, "it");
                app.startup.Screen screen = (app.startup.Screen) receiver;
                // The picked control is forwarded before the dialog is closed, so the callback
                // receives it even if dismissing fails.
                screen.onControlPicked.map(control);
                Dialog dialog = screen.dialog;
                if (dialog != null) {
                    // Exceptions from checking or dismissing the dialog are swallowed, so the case
                    // still returns Unit once the control has been delivered.
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception ignored) {}
                }
                return unit;
            }
            // Cases 9 and 11 both go through onButtonClick, where 9 is the add button of the
            // customize screen and any other id is the back button of the position screen.
            case 9: {onButtonClick((View) o); return unit;}
            // The chosen list becomes the selected state; addControlViewModel must be set before a
            // list arrives; otherwise throwUninitialized is called.
            case 10: {
                List list = (List) o;
                Checks.checkNotNullParam(list, "cloneList");
                app.viewmodel.MainViewModel viewModel = ((ControllerActivity) receiver).addControlViewModel;
                if (viewModel != null) {
                    viewModel.getSelectedState().setValue(list);
                    return unit;
                } else {
                    Checks.throwUninitialized("addControlViewModel");
                    throw null;
                }
            }
            case 11: {onButtonClick((View) o); return unit;}
            case 12: {
                // The string's content is never read; it only has to be non-null.
                Checks.checkNotNullParam((String) o, "it");
                StartBackgroundActivity activity = (StartBackgroundActivity) receiver;
                // The background type is stored before the service starts. Setup is marked done
                // only after the service start has been requested.
                com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setBackgroundType(1, activity);
                int mode = StartBackgroundActivity.BACKGROUND_MODE;
                // Starts NotificationService with the extra data_id_notification set to 23, then
                // opens SettingActivity; finish removes this screen from the back stack.
                Intent intent = new Intent(activity, NotificationService.class);
                intent.putExtra("data_id_notification", 23);
                activity.startService(intent);
                com.tools.control.center.simplecontrol.ios26.util.AppPrefs.setSetupDone(activity, true);
                activity.startActivity(new Intent(activity, SettingActivity.class));
                activity.finish();
                return unit;
            }
            case 16: {handleError((Throwable) o); return unit;}
            case 17: {
                // Maps an error through the receiver mapper. The mapped error is kept only if its
                // message equals the original message or the original's toString. For example,
                // with original message "timeout", a mapped message of "timeout" is kept, while
                // "retry later" gives null.
                Throwable error = (Throwable) o;
                Mapper mapper = (Mapper) receiver;
                Object result;
                try {
                    Throwable mapped = (Throwable) mapper.map(error);
                    result = mapped;
                    // Keep the mapped error only when it still carries the original message
                    if (!Checks.areEqual(error.getMessage(), mapped.getMessage()) && !Checks.areEqual(mapped.getMessage(), error.toString())) {
                        result = null;
                    }
                } catch (Throwable thrown) {
                    // Any Throwable raised while mapping or comparing messages becomes a Failure,
                    // and the return below turns that into null.
                    result = kotlin.ResultKt.createFailure(thrown);
                }
                return (Throwable) (result instanceof kotlin.Result.Failure ? none : result);
            }
            case 18: {handleError((Throwable) o); return unit;}
            case 6: {
                AdFormat format = (AdFormat) o;
                Checks.checkNotNullParam(format, "it");
                // Compares formats by view id, so two distinct AdFormat objects with equal view
                // ids match.
                return Boolean.valueOf(Checks.areEqual(format.getViewId(), ((AdFormat) receiver).getViewId()));
            }
            case 14: {
                Checks.checkNotNullParam(o, "it");
                // The argument is only null-checked; the returned value comes entirely from the
                // receiver supplier.
                return ((app.functional.Supplier) receiver).get();
            }
            case 4: {
                NativeOptions options = (NativeOptions) o;
                // A null option set is ignored, and so is the same instance, because the check
                // compares references. Repopulation therefore runs only when a different options
                // object arrives.
                if (options != null) {
                    NativeAdHelper helper = (NativeAdHelper) receiver;
                    if (helper.options != options) {
                        helper.options = options;
                        NativeAdsData ad = helper.currentAd;
                        // With no current ad there is no native ad to inspect, so the orientation
                        // falls back to ALL.
                        MediaOrientation orientation = ad != null ? NativeSlotOptions.mediaOrientation(ad.nativeAd) : MediaOrientation.ALL;
                        // Only the first child of contentFrame is repopulated, and only if it is a
                        // NativeAdView. Otherwise the Optional is empty and nothing is redrawn,
                        // though helper.options already holds the new value.
                        Optional.ofNullable(helper.contentFrame.getChildCount() > 0 && helper.contentFrame.getChildAt(0) instanceof NativeAdView ? (NativeAdView) helper.contentFrame.getChildAt(0) : none)
                                .ifPresent(new NativeViewPopulator(helper, options, orientation, 0));
                    }
                }
                return unit;
            }
            // Keeps a collection's string form from recursing into itself: the collection itself
            // prints as "(this Collection)", and every other element prints through
            // String.valueOf.
            case 13: {return o == ((AbstractCollection) receiver) ? "(this Collection)" : String.valueOf(o);}
            case 15: {
                IntRange span = (IntRange) o;
                Checks.checkNotNullParam(span, "it");
                // Takes the inclusive range from the receiver text. For example, receiver
                // "control" with range 1..3 gives "ont".
                return StringsKt.substring((CharSequence) receiver, span);
            }
            default: {handleError((Throwable) o); return unit;}
        }
    }

    /**
     * Distinguishes only id 9 from every other id. Each branch null-checks the view and logs the
     * click before it acts.
     */
    public final void onButtonClick(View view) {
        int caseId = this.caseId;
        Object receiver = this.receiver;
        switch (caseId) {
            case 9: {
                Checks.checkNotNullParam(view, "it");
                app.customize.CustomizeState state = (app.customize.CustomizeState) receiver;
                // The click is logged before the enabled check, so a press on a disabled add
                // button is still recorded.
                app.storage.Analytics.logEvent(state.activity, "click", "btn_add", "customize_controllers_scr");
                if (state.addEnabled) {
                    // onAdd is called with both arguments null.
                    state.onAdd.map(null, null);
                    return;
                }
                return;
            }
            default: {
                Checks.checkNotNullParam(view, "it");
                PositionActivity activity = (PositionActivity) receiver;
                // getClass is called only so that a null activity throws here.
                activity.getClass();
                app.storage.Analytics.logEvent(activity, "click", "btn_back", "drawer_position_scr");
                // The back action goes through Interstitials.showThen together with the activity's
                // bannerEnabled flag; the step that follows is handed over as a SwitchLambda built
                // with id 11.
                Interstitials.showThen(activity, activity.bannerEnabled, new SwitchLambda(activity, 11));
                return;
            }
        }
    }

    /**
     * Cases 0 and 1 treat a null error differently from a real one. The other cases ignore the
     * error and act the same for null.
     */
    public final void handleError(Throwable error) {
        switch (caseId) {
            case 0: {
                // A failure is published as a FinalState before the file is released. A null error
                // skips the state change but still unregisters the path.
                if (error != null) {
                    ((FileStore) receiver).state.setValue(new FinalState(error));
                }
                Object lock = FileStore.activeFilesLock;
                FileStore store = (FileStore) receiver;
                // activeFiles is shared by all stores, so entries, keyed by absolute path, are
                // removed under the class-wide lock.
                synchronized (lock) {
                    FileStore.activeFiles.remove(store.getFile().getAbsolutePath());
                }
                return;
            }
            case 1: {
                Object receiver = this.receiver;
                // With no error the future must already be done; otherwise an
                // IllegalArgumentException is thrown.
                if (error == null) {
                    if (!((JobFuture) receiver).future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                } else {
                    // Cancellation cancels the future and allows interrupting it. Other errors are
                    // unwrapped one level: an error whose cause is an IOException sets the
                    // IOException, and an error with no cause is set as is.
                    boolean cancelled = error instanceof CancellationException;
                    JobFuture jobFuture = (JobFuture) receiver;
                    if (cancelled) {
                        jobFuture.future.cancel(true);
                    } else {
                        SettableFuture future = jobFuture.future;
                        Throwable cause = error.getCause();
                        future.setException(cause != null ? cause : error);
                    }
                }
                return;
            }
            // Cases 2, 3 and 5 only clear their receiver's loading flag, whatever error was
            // passed, null included.
            case 2: {
                ((AdLoadTask) this.receiver).loading = false;
                return;
            }
            case 3: {
                ((NativeFullscreenAd) this.receiver).loading = false;
                return;
            }
            case 5: {
                ((NativeAdViewModel) this.receiver).loadingInProgress = false;
                return;
            }
            // Resumes the continuation with Unit, whether or not an error was passed.
            case 16: {
                ((Continuation) this.receiver).resumeWith(Unit.INSTANCE);
                return;
            }
            // Releases one semaphore permit without inspecting the error.
            case 18: {
                ((Semaphore) this.receiver).release();
                return;
            }
            // Ids with no cleanup branch end here and throw.
            default: {
                Failures.unexpectedValue(this.receiver);
                throw null;
            }
        }
    }
}
