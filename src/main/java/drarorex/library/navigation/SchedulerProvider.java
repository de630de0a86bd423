package drarorex.library.navigation;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * io and computation come from RxJava's shared schedulers, and mainThread comes from the Android
 * main thread.
 */
public final class SchedulerProvider implements Schedulers {
    @Override
    public Scheduler io() {
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        return scheduler;
    }

    @Override
    public Scheduler computation() {
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        return scheduler;
    }

    @Override
    public Scheduler mainThread() {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        return scheduler;
    }
}
