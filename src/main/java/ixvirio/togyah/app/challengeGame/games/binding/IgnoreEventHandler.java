/*
 * Serves as the success callback for the message sends in GameViewModel. A single shared instance
 * receives each opponent reply, casts it and passes it to a(), which only checks for a patch. That
 * makes the callback a no-op unless a patch is registered.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.challengeGame.games.model.gamemessage.OpponentMessageModel;

// Success result of a sent message; nothing to do beyond the patch hook.
@EvdezoInclude
final class IgnoreEventHandler<T> implements Consumer {
    /**
     * Shared because the handler has no state; GameViewModel passes this instance to every send
     * request.
     */
    public static final IgnoreEventHandler INSTANCE = new IgnoreEventHandler<>();

    @Override
    public void accept(Object obj) {
        Patch p = EvdezoCrashReporter.getPatch(IgnoreEventHandler.class, "accept", Object.class);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint());
            return;
        }
        // The cast fails for anything other than an OpponentMessageModel, which is the item type
        // of the send request.
        a((OpponentMessageModel) obj);
    }

    /**
     * Has no return after applying the patch because nothing else follows. Without a patch, the
     * reply is discarded.
     */
    public final void a(OpponentMessageModel item) {
        Patch p = EvdezoCrashReporter.getPatch(IgnoreEventHandler.class, "a", OpponentMessageModel.class);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item})
                    .toPatchJoinPoint());
        }
    }
}
