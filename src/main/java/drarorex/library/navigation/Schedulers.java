/*
 * Abstracts the main-thread, computation and io schedulers that callers run RxJava work on.
 */
package drarorex.library.navigation;

import io.reactivex.Scheduler;

public interface Schedulers {
    Scheduler mainThread();

    Scheduler computation();

    Scheduler io();
}
