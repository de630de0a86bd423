/*
 * Dagger factory that produces a GameService on demand from a GameServiceModule and a
 * SocketManager provider. get delegates to getGameService, which pulls a SocketManager from the
 * provider and passes it to proxyProvideGameService. That static method calls the module and
 * rejects a null result. create and the constructor only store the two collaborators and no
 * instance is cached here, so every get call repeats the whole path. Each method except the
 * constructor first checks for a registered patch that can supply its result instead.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.challengeGame.multiplayer.api.GameService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.data.socket.SocketManager;

@EvdezoInclude
public final class GameServiceModuleFactory implements Factory {
    private final GameServiceModule gameServiceModule;
    /**
     * Asked for a SocketManager anew on each getGameService call rather than read once at
     * construction.
     */
    private final Provider<SocketManager> socketManagerProvider;

    public static GameServiceModuleFactory create(GameServiceModule gameServiceModule, Provider<SocketManager> socketManagerProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(GameServiceModuleFactory.class, "a", GameServiceModule.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (GameServiceModuleFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(GameServiceModuleFactory.class).setArguments(new Object[]{gameServiceModule, socketManagerProvider})
                    .toPatchJoinPoint());
        }
        return new GameServiceModuleFactory(gameServiceModule, socketManagerProvider);
    }

    /**
     * Static, so it can be called with a module and a SocketManager directly, without a factory
     * instance.
     */
    public static GameService proxyProvideGameService(GameServiceModule gameServiceModule, SocketManager socketManager) {
        Patch patch = EvdezoCrashReporter.getPatch(GameServiceModuleFactory.class, "a", GameServiceModule.class, SocketManager.class);
        if (patch != null && !patch.callSuper()) {
            return (GameService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(GameServiceModuleFactory.class).setArguments(new Object[]{gameServiceModule, socketManager})
                    .toPatchJoinPoint());
        }
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(gameServiceModule.provideGameService(socketManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    public GameServiceModuleFactory(GameServiceModule gameServiceModule, Provider<SocketManager> socketManagerProvider) {
        this.gameServiceModule = gameServiceModule;
        this.socketManagerProvider = socketManagerProvider;
    }

    @Override
    public Object get() {
        // Passes null as the parameter types because get takes no arguments.
        Patch patch = EvdezoCrashReporter.getPatch(GameServiceModuleFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return getGameService();
    }

    public GameService getGameService() {
        Patch patch = EvdezoCrashReporter.getPatch(GameServiceModuleFactory.class, "b", null);
        // The test is inverted compared with the other methods: with no patch, or a patch that
        // calls super, the normal path returns here and the patch branch below is skipped.
        if (patch == null || patch.callSuper()) {
            return proxyProvideGameService(this.gameServiceModule, this.socketManagerProvider.get());
        }
        Object[] arguments = new Object[0];
        return (GameService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint());
    }
}
