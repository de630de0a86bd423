/*
 * Supplies the real RxJava schedulers behind the Schedulers interface: the library's shared io and
 * computation schedulers and the Android main-thread scheduler, each returned directly on every
 * call.
 */
package drarorex.library.navigation;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SchedulerProvider implements Schedulers {
    @Override
    public Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    @Override
    public Scheduler computation() {
        return io.reactivex.schedulers.Schedulers.computation();
    }

    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
