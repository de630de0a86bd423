/*
 * Dagger module whose single method builds the GameService by handing the interface class to the
 * given SocketManager, unless a registered patch supplies the instance instead.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.di;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.multiplayer.api.GameService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.socket.SocketManager;

@EvdezoInclude
public final class GameServiceModule {
    public final GameService provideGameService(SocketManager socketManager) {
        // The patch is looked up by this class, a key and the SocketManager parameter type; a
        // patch that does not call super replaces the whole method.
        Patch patch = EvdezoCrashReporter.getPatch(GameServiceModule.class, "a", SocketManager.class);
        if (patch != null && !patch.callSuper()) {
            return (GameService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{socketManager}).toPatchJoinPoint());
        }
        // Throws an exception naming socketManager when it is null, so createService is never
        // reached with a null manager.
        Intrinsics.checkParameterIsNotNull(socketManager, "socketManager");
        return socketManager.createService(GameService.class);
    }
}
