/*
 * Dagger factory that builds MultiplayerRepositoryImpl from two providers. create wraps the
 * providers without reading them, and get delegates to newInstance, which asks each provider for
 * its current value and constructs a new repository on every call. Whether repositories share a
 * GameService or SocketManager depends on what the providers return.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.sounds;

import ixvirio.togyah.app.challengeGame.multiplayer.api.GameService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.socket.SocketManager;

@EvdezoInclude
public final class RepositoryFactory implements dagger.internal.Factory {
    /**
     * The providers stay unread until newInstance runs, so dependencies are resolved fresh for
     * each build.
     */
    private final javax.inject.Provider<GameService> socketProvider;
    private final javax.inject.Provider<SocketManager> socketManagerProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(RepositoryFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // get always builds through newInstance, so a patch on newInstance also changes what an
        // unpatched get returns.
        return this.newInstance();
    }

    public RepositoryFactory(javax.inject.Provider<GameService> socketProvider,
                             javax.inject.Provider<SocketManager> socketManagerProvider) {
        // There are no null checks here; a null provider fails only when newInstance calls get on
        // it.
        this.socketProvider = socketProvider;
        this.socketManagerProvider = socketManagerProvider;
    }

    public MultiplayerRepositoryImpl newInstance() {
        Patch patch = EvdezoCrashReporter.getPatch(RepositoryFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (MultiplayerRepositoryImpl) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Builds a new repository on every call, reading the socket provider before the socket
        // manager provider.
        return new MultiplayerRepositoryImpl(
                this.socketProvider.get(),
                this.socketManagerProvider.get());
    }

    public static RepositoryFactory create(javax.inject.Provider<GameService> socketProvider,
                                           javax.inject.Provider<SocketManager> socketManagerProvider) {
        // This is a static method, so the patch target is the class object rather than an
        // instance; its key "a" is passed with two Provider classes, while get passes "a" with
        // none.
        Patch patch = EvdezoCrashReporter.getPatch(RepositoryFactory.class, "a", javax.inject.Provider.class,
                javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (RepositoryFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(RepositoryFactory.class)
                    .setArguments(new Object[]{socketProvider, socketManagerProvider}).toPatchJoinPoint());
        }
        return new RepositoryFactory(socketProvider, socketManagerProvider);
    }
}
