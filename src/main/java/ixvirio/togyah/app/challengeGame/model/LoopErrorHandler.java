package ixvirio.togyah.app.challengeGame.model;

import io.c.d.g;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
final class LoopErrorHandler<T> implements g {


    /**
     * Stateless, so every retry in playInLoop shares this one instance.
     */
    public static final LoopErrorHandler INSTANCE = new LoopErrorHandler();

    @Override
    public void accept(Object o) {
        logError((Throwable) o);
    }

    /**
     * Only logs; a null message shows as "error: null".
     */
    public final void logError(Throwable e) {
        f.a.a_2.d("error: " + e.getLocalizedMessage());
    }
}
