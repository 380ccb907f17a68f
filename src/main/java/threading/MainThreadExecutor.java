/*
 * Posts every runnable to a Handler on the main looper, so tasks run later on the UI thread in the
 * order posted. Mode 2 uses a plain Handler and any other mode uses the zza handler subclass;
 * execute treats every mode alike.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    public MainThreadExecutor(int mode) {
        this.mode = mode;
        if (mode != 2) {
            handler = new zza(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                handler.post(runnable);
                return;
            case 1:
                handler.post(runnable);
                return;
            default:
                handler.post(runnable);
                return;
        }
    }
}
