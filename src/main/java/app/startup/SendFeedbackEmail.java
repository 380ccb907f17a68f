/*
 * A coroutine body that opens an email draft to a fixed feedback address, with a subject naming
 * the app and a short body prompt. The rating button handler launches it for ratings above 0 and
 * up to 3. A failure to start a mail app is swallowed, and the result is Unit.
 */
package app.startup;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.storage.CoroutineHelpers;

import kotlin.jvm.functions.Function2;
import com.tools.control.center.simplecontrol.ios26.R;

public final class SendFeedbackEmail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RatingDialogFragment dialog;

    public SendFeedbackEmail(RatingDialogFragment ratingDialogFragment, Continuation d) {
        super(2, d);
        this.dialog = ratingDialogFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SendFeedbackEmail(this.dialog, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so passing any other non-null type throws
        // ClassCastException.
        SendFeedbackEmail sendFeedbackEmail = (SendFeedbackEmail) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendFeedbackEmail.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RatingDialogFragment ratingDialogFragment = this.dialog;
        // The resume value goes through throwOnFailure before the intent is built.
        CoroutineHelpers.throwOnFailure(obj);
        try {
            Context context = ratingDialogFragment.getContext();
            // With no context, string concatenation puts the text null into the subject.
            // Uri.encode percent-encodes spaces, so Feed back for becomes Feed%20back%20for and
            // the query stays intact.
            String encode = Uri.encode("Feed back for " + (context != null ? context.getString(R.string.app_name) : null));
            String encode2 = Uri.encode("Please write your opinion in here: ");
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:" + "feedback@mail.example" + "?subject=" + encode + "&body=" + encode2));
            // SENDTO with a mailto URI is answered only by mail apps. With none installed,
            // startActivity throws and the catch ignores it.
            ratingDialogFragment.startActivity(intent);
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
