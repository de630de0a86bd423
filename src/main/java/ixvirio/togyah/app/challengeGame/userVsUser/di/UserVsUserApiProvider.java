/*
 * Builds the FriendsApi service from a given SocketManager by asking it to create an
 * implementation of that interface. If an EvdezoCrashReporter patch registered for getGameApi has
 * callSuper returning false, the patch supplies the result instead.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.di;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.challengeGame.userVsUser.data.FriendsApi;

import drarorex.library.data.socket.SocketManager;

@EvdezoInclude
public final class UserVsUserApiProvider {
    public final FriendsApi getGameApi(SocketManager socketManager) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.challengeGame.userVsUser.di.UserVsUserApiProvider.class, "a", SocketManager.class);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return (FriendsApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{socketManager}).toPatchJoinPoint());
            }
        }
            // Kotlin's check throws for a null socketManager, naming the parameter, before
            // createService is reached; a patched call that skips the body also skips this check.
            Intrinsics.checkParameterIsNotNull(socketManager, "socketManager");
            return socketManager.createService(FriendsApi.class);

    }
}
