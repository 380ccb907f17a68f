/*
 * A coroutine body that sends a VIEW intent for the app's store listing from the rating dialog's
 * fragment. When that start fails, it falls back to a developer page. The rating button handler
 * launches it for ratings of 4 or more. Failures end quietly, and the result is Unit.
 */
package app.startup;

import kotlinx.coroutines.CoroutineScope;

import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.storage.CoroutineHelpers;

import kotlin.jvm.functions.Function2;

public final class OpenPlayStore extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RatingDialogFragment dialog;

    public OpenPlayStore(RatingDialogFragment ratingDialogFragment, Continuation d) {
        super(2, d);
        this.dialog = ratingDialogFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call builds a fresh instance bound to the same dialog and the given completion. The
        // scope value is not stored.
        return new OpenPlayStore(this.dialog, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body at once with Unit as the resume value. The body
        // has no suspension points, so it finishes before invoke returns.
        OpenPlayStore openPlayStore = (OpenPlayStore) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        openPlayStore.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RatingDialogFragment ratingDialogFragment = this.dialog;
        // The resume value goes through throwOnFailure before any intent is sent.
        CoroutineHelpers.throwOnFailure(obj);
        try {
            // If opening the listing throws, a developer page is tried instead. An exception
            // from that second call is caught and ignored.
            ratingDialogFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.tools.control.center.simplecontrol.ios26")));
        } catch (Exception e) {
            try {
                ratingDialogFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
            } catch (Exception e2) {
            }
        }
        return Unit.INSTANCE;
    }
}
