/*
 * Completion listener for a task whose result is a String token. On success it builds a message
 * containing the token; on failure it builds one containing the task's exception. Each path also
 * reads the calling frame from a fresh Throwable's stack trace.
 */
package app.control;

import kotlin.jvm.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FcmTokenLogger implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        String[] permissions = SettingActivity.BLUETOOTH_PERMISSIONS;
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // The String cast relies on the task's result type, and getResult is called only after
            // isSuccessful returns true.
            Intrinsics.checkNotNullParameter("Message Token= " + (String) task.getResult() + " ", "message");
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            return;
        }
        Intrinsics.checkNotNullParameter("Fetching FCM registration token failed = " + task.getException() + " ", "message");
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }
}
