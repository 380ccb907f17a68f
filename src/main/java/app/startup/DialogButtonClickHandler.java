/*
 * Handles taps on the rating dialog's two buttons, choosing the action by a kind number fixed at
 * construction. Kind 0 logs a later click and closes the dialog. Any other kind reads the star
 * value from the dialog's binding, may launch the feedback-email or store coroutine in the
 * fragment's scope, and then closes the dialog. The fragment's binding must be set before a tap;
 * otherwise an uninitialized-property exception is thrown.
 */
package app.startup;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import app.ads2.AdRegistry;
import app.storage.Analytics;
import app.binding.RatingDialogBinding;
import kotlin.Unit;
import app.functional.Mapper;
import app.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.storage.CoroutineHelpers;

public final class DialogButtonClickHandler extends Lambda implements Mapper {
    /**
     * 0 selects the later action, and every other value selects the rating-based action.
     */
    public final int kind;
    public final RatingDialogFragment dialog;

    public DialogButtonClickHandler(RatingDialogFragment ratingDialogFragment, int i) {
        // Arity 1 matches map, which takes a single argument.
        super(1);
        this.kind = i;
        this.dialog = ratingDialogFragment;
    }

    @Override
    public final Object map(Object view) {
        // The argument is cast to View, so any other non-null type throws ClassCastException. The
        // returned Unit carries no result.
        handleClick((View) view);
        return Unit.INSTANCE;
    }

    public final void handleClick(View view) {
        int i = this.kind;
        RatingDialogFragment ratingDialogFragment = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Context l = ratingDialogFragment.getContext();
                if (l != null) {
                    // Logging is skipped when getContext returns null, but the dialog is still
                    // dismissed.
                    Analytics.logEvent(l, "click", "btn_maybe_later", "rate_us_scr");
                }
                ratingDialogFragment.dismissInternal(false, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // This runs before the rating is read, so it happens for every rating, even ones
                // that lead to no outside action.
                AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
                // Ratings above 0 and up to 3 go to feedback. For example, 2.0 logs btn_feedback,
                // launches the email coroutine, dismisses and returns.
                RatingDialogBinding ratingDialogBinding = ratingDialogFragment.binding;
                if (ratingDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (((RatingBar) ratingDialogBinding.ratingBar).getRating() <= 3.0f) {
                    RatingDialogBinding ratingDialogBinding2 = ratingDialogFragment.binding;
                    if (ratingDialogBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (((RatingBar) ratingDialogBinding2.ratingBar).getRating() > 0.0f) {
                        Context l2 = ratingDialogFragment.getContext();
                        if (l2 != null) {
                            Analytics.logEvent(l2, "click", "btn_feedback", "rate_us_scr");
                        }
                        CoroutineHelpers.launch(CoroutineHelpers.getScope(ratingDialogFragment), null, null, new SendFeedbackEmail(ratingDialogFragment, null), 3);
                        ratingDialogFragment.dismissInternal(false, false);
                        return;
                    }
                }
                // This is reached for 0 and for values above 3. A value of 4.0 or 5.0 opens the
                // store, while 3.5 or 0 matches neither branch and only closes the dialog.
                RatingDialogBinding ratingDialogBinding3 = ratingDialogFragment.binding;
                if (ratingDialogBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (((RatingBar) ratingDialogBinding3.ratingBar).getRating() >= 4.0f) {
                    Context l3 = ratingDialogFragment.getContext();
                    if (l3 != null) {
                        Analytics.logEvent(l3, "click", "btn_rate_us", "rate_us_scr");
                    }
                    // The dismiss call below follows as soon as launch returns.
                    CoroutineHelpers.launch(CoroutineHelpers.getScope(ratingDialogFragment), null, null, new OpenPlayStore(ratingDialogFragment, null), 3);
                }
                ratingDialogFragment.dismissInternal(false, false);
                return;
        }
    }
}
