/*
 * Logs a Throwable at debug level through Timber; SoundPlayer passes the shared INSTANCE as the
 * error callback of its playInLoop retry timer.
 */
package ixvirio.togyah.app.challengeGame.model;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
final class LoopErrorHandler<T> implements Consumer {


    public static final LoopErrorHandler INSTANCE = new LoopErrorHandler();

    @Override
    public void accept(Object o) {
        logError((Throwable) o);
    }

    public final void logError(Throwable e) {
        timber.log.Timber.d("error: " + e.getLocalizedMessage());
    }
}
