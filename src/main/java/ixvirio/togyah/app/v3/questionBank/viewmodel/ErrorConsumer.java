/*
 * Runs the failure callback first, then passes the throwable to f.a.a_2.d; page requests use it as
 * their error handler.
 */
package ixvirio.togyah.app.v3.questionBank.viewmodel;

import io.c.d.g;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
final class ErrorConsumer<T> implements g<Throwable> {
    final d.g.a.a_2 onFailure;

    @Override
    public final void accept(Throwable e) {
        onFailure.b();
        f.a.a_2.d(e);
    }

    ErrorConsumer(d.g.a.a_2 onFailure) {
        this.onFailure = onFailure;
    }
}
