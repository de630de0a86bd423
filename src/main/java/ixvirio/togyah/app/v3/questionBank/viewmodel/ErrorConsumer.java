/*
 * Runs the failure callback first, then passes the throwable to Timber.d; page requests use it as
 * their error handler.
 */
package ixvirio.togyah.app.v3.questionBank.viewmodel;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
final class ErrorConsumer<T> implements Consumer<Throwable> {
    final kotlin.jvm.functions.Function0 onFailure;

    @Override
    public final void accept(Throwable e) {
        onFailure.invoke();
        timber.log.Timber.d(e);
    }

    ErrorConsumer(kotlin.jvm.functions.Function0 onFailure) {
        this.onFailure = onFailure;
    }
}
