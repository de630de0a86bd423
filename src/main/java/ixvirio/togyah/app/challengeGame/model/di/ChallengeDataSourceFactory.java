/*
 * Supplies a GameApi through ChallengeGameModule for Dagger, built from a SocketManager taken from
 * a provider. An unpatched get() calls b(), which reads the provider and passes the socket manager
 * with the module to the static a that calls module.a(SocketManager) and rejects null. A second
 * static a, told apart by its Provider parameter, builds a new factory from a module and a
 * provider. Every method here checks EvdezoCrashReporter first, and a patch that does not ask for
 * the normal body replaces the rest of that method.
 */
package ixvirio.togyah.app.challengeGame.model.di;

import dagger.internal.Preconditions;

import ixvirio.togyah.app.challengeGame.games.remote.GameApi;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.socket.SocketManager;

@EvdezoInclude
public final class ChallengeDataSourceFactory implements dagger.internal.Factory {

    private final ChallengeGameModule module;
    /**
     * Read at each b() call, not at construction, so each unpatched get() asks the provider again.
     */
    private final javax.inject.Provider<SocketManager> socketManagerProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDataSourceFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public ChallengeDataSourceFactory(ChallengeGameModule module, javax.inject.Provider<SocketManager> socketManagerProvider) {
        this.module = module;
        this.socketManagerProvider = socketManagerProvider;
    }

    public GameApi b() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDataSourceFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast, so a patch that returns anything but a GameApi fails here
            // with a ClassCastException.
            return (GameApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return a(module, socketManagerProvider.get());
    }

    public static ChallengeDataSourceFactory a(ChallengeGameModule module, javax.inject.Provider<SocketManager> socketManagerProvider) {
        // The patch key for this overload lists javax.inject.Provider.class, while the other
        // static a lists SocketManager.class, so the two overloads are looked up with different
        // parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDataSourceFactory.class, "a", ChallengeGameModule.class,
                javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeDataSourceFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ChallengeDataSourceFactory.class).setArguments(new Object[]{module, socketManagerProvider})
                    .toPatchJoinPoint());
        }
        // Only stores the module and provider; nothing is read from the provider until b() runs.
        return new ChallengeDataSourceFactory(module, socketManagerProvider);
    }

    public static GameApi a(ChallengeGameModule module, SocketManager socketManager) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDataSourceFactory.class, "a", ChallengeGameModule.class,
                SocketManager.class);
        if (patch != null && !patch.callSuper()) {
            return (GameApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ChallengeDataSourceFactory.class).setArguments(new Object[]{module, socketManager})
                    .toPatchJoinPoint());
        }
        // A null from module.a makes Dagger's Preconditions throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.a(socketManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
