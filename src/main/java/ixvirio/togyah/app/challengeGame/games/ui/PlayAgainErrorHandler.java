/*
 * An RxJava Consumer that logs a fixed error tag through CrashReporter when it is handed a
 * Throwable. It is shared as the single INSTANCE because it holds no state. accept casts its item
 * and delegates to a. Each of the two methods checks for an EvdezoCrashReporter patch and, if one
 * exists and does not call super, runs only the patch and returns early.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import ixvirio.togyah.app.common.logging.CrashReporter;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class PlayAgainErrorHandler<T> implements Consumer {
    /**
     * The class holds no fields, so this one shared instance can be reused wherever the consumer
     * is needed.
     */
    public static final PlayAgainErrorHandler INSTANCE = new PlayAgainErrorHandler();

    @Override
    public void accept(Object item) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayAgainErrorHandler.class, "accept", Object.class);
        // This is the inverted form of the injectors' check: the patch path returns early, and the
        // default path falls through below.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
            return;
        }
        // An item that is not a Throwable (or null) would throw ClassCastException here.
        a((Throwable) item);
    }

    public final void a(Throwable item) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayAgainErrorHandler.class, "a", Throwable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
            return;
        }
        // Only the fixed tag is logged; the Throwable itself is not passed to CrashReporter.
        CrashReporter.log("btv_play_again: error");
    }
}
