/*
 * Coroutine body that starts NotificationService for a BackgroundActivity; BackgroundClickHandler
 * launches it from its image branch. create makes a fresh copy bound to the same activity and the
 * given continuation. invoke builds that copy and runs invokeSuspend once with Unit. invokeSuspend
 * sends the intent and returns Unit without suspending.
 */
package app.control;

import android.content.Intent;

import com.tools.control.center.simplecontrol.ios26.screen.BackgroundActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import kotlin.Unit;
import app.coroutines.CoroutineUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BackgroundNotifier extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BackgroundActivity activity;

    public BackgroundNotifier(BackgroundActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BackgroundNotifier(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BackgroundNotifier backgroundNotifier = (BackgroundNotifier) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        backgroundNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result passed in carries a failure, before any intent is built.
        CoroutineUtils.throwOnFailure(result);
        Intent intent = new Intent(this.activity, NotificationService.class);
        intent.putExtra("data_id_notification", 16);
        intent.putExtra("data_id_notification", 23);
        this.activity.startService(intent);
        return Unit.INSTANCE;
    }
}
