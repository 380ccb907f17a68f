package mainthread;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The scheduler that runs work on the main thread, through its Looper. */
public final class SchedulerRegistry {
    public static final Scheduler mainScheduler = Schedulers.from(new Handler(Looper.getMainLooper())::post);
    public static final Scheduler mainThread = mainScheduler;

    private SchedulerRegistry() {
    }
}
