/*
 * Builds ChallengeRepositoryImpl instances for dagger from four injected providers. The static
 * create method and the constructor only store the providers. get delegates to createRepository,
 * which pulls one value from each provider and constructs a new repository on every call, so
 * nothing is cached here. get, createRepository and create each first look up a patch; when one
 * exists and callSuper() is false, the patch's result is returned instead of the normal path.
 */
package ixvirio.togyah.app.challengeGame.games.remote;

import ixvirio.togyah.app.challengeGame.games.api.ChallengeApi;
import ixvirio.togyah.app.challengeGame.model.ChallengeProgress;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.socket.SocketManager;

@EvdezoInclude
public final class ChallengeRepositoryFactory implements dagger.internal.Factory {

  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return createRepository();
  }

  /**
   * Supplies the value whose io() and ui() schedulers ChallengeRepositoryImpl uses for subscribeOn
   * and observeOn.
   */
  private final javax.inject.Provider<ChallengeProgress> schedulersProvider;
  private final javax.inject.Provider<ChallengeApi> challengeApiProvider;
  private final javax.inject.Provider<GameApi> gameSocketProvider;
  /**
   * The repository uses this only for reconnectSocket and disconnectSocket.
   */
  private final javax.inject.Provider<SocketManager> gameSocketManagerProvider;



  /**
   * Stores the providers without null checks. A provider that yields null is caught later, when
   * the ChallengeRepositoryImpl constructor checks each value it receives.
   */
  public ChallengeRepositoryFactory(javax.inject.Provider<ChallengeProgress> schedulersProvider,
                                    javax.inject.Provider<ChallengeApi> challengeApiProvider,
                                    javax.inject.Provider<GameApi> gameSocketProvider,
                                    javax.inject.Provider<SocketManager> gameSocketManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.challengeApiProvider = challengeApiProvider;
    this.gameSocketProvider = gameSocketProvider;
    this.gameSocketManagerProvider = gameSocketManagerProvider;
  }

  public ChallengeRepositoryImpl createRepository() {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (ChallengeRepositoryImpl) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Providers are read in parameter order. A null value from any of them makes the repository
    // constructor fail before a repository exists.
    return new ChallengeRepositoryImpl(schedulersProvider.get(),
            challengeApiProvider.get(), gameSocketProvider.get(), gameSocketManagerProvider.get());
  }

  public static ChallengeRepositoryFactory create(
    javax.inject.Provider<ChallengeProgress> schedulersFactory,
    javax.inject.Provider<ChallengeApi> challengeApiServiceProvider,
    javax.inject.Provider<GameApi> gameSocketServiceProvider,
    javax.inject.Provider<SocketManager> gameSocketManagerProvider
  ) {
    // Shares the name "a" with the lookup in get(). The two lookups differ only in their class
    // lists: get passes null, while this one passes four Provider classes.
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryFactory.class, "a", javax.inject.Provider.class,
            javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (ChallengeRepositoryFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(ChallengeRepositoryFactory.class)
              .setArguments(new Object[]{schedulersFactory, challengeApiServiceProvider, gameSocketServiceProvider,
                      gameSocketManagerProvider})
              .toPatchJoinPoint());
    }
    return new ChallengeRepositoryFactory(schedulersFactory, challengeApiServiceProvider, gameSocketServiceProvider,
            gameSocketManagerProvider);
  }
}
