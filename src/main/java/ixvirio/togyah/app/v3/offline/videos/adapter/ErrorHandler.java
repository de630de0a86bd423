/*
 * Shared RxJava error consumer: accept casts each incoming object to Throwable and passes it to
 * logError, which does nothing with it.
 */
package ixvirio.togyah.app.v3.offline.videos.adapter;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
final class ErrorHandler<T> implements Consumer {

    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public void accept(Object th) {
        logError((Throwable) th);
    }

    // Errors from the click stream are ignored
    public final void logError(Throwable th) {
    }
}
