/*
 * Produces the FriendsApi used for user-versus-user play. create builds a factory holding a
 * UserVsUserApiProvider and a SocketManager provider. get delegates to createGameApi, which reads
 * the current SocketManager and hands both to the static provideGameApi. There,
 * UserVsUserApiProvider.getGameApi makes the service, and a null result is turned into an
 * exception. Each of the four methods first checks EvdezoCrashReporter for a patch keyed by this
 * class, a short name and parameter types, and returns the patch's result instead of running its
 * body when callSuper returns false.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.challengeGame.userVsUser.data.FriendsApi;

import javax.inject.Provider;

import drarorex.library.data.socket.SocketManager;

@EvdezoInclude
public final class UserVsUserApiFactory implements Factory {
  /**
   * Held directly rather than through a Provider, so the same wrapper instance serves every
   * unpatched get call.
   */
  private final UserVsUserApiProvider apiWrapper;
  private final Provider<SocketManager> socketManagerProvider;

  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(UserVsUserApiFactory.class, "a", null);
    if (patch != null) {
      if (!(patch.callSuper())) {
        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
    }
    return createGameApi();
  }
  public UserVsUserApiFactory(UserVsUserApiProvider apiWrapper,
                              Provider<SocketManager> socketManagerProvider) {
    this.apiWrapper = apiWrapper;
      this.socketManagerProvider = socketManagerProvider;
  }

    public FriendsApi createGameApi() {
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserApiFactory.class, "b", null);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return (FriendsApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // The socket manager is fetched at call time, so each call uses whatever instance the
        // provider returns at that moment.
        return provideGameApi(apiWrapper, socketManagerProvider.get());
    }
  public static UserVsUserApiFactory create(UserVsUserApiProvider apiWrapper,
                                            Provider<SocketManager> socketManagerProvider) {
      Patch patch = EvdezoCrashReporter.getPatch(UserVsUserApiFactory.class, "a", UserVsUserApiProvider.class, Provider.class);
      if (patch != null) {
          if (!(patch.callSuper())) {
              return (UserVsUserApiFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(UserVsUserApiFactory.class).setArguments(new Object[]{apiWrapper, socketManagerProvider}).toPatchJoinPoint());
          }
      }
    return new UserVsUserApiFactory(apiWrapper, socketManagerProvider);
  }
  public static FriendsApi provideGameApi(UserVsUserApiProvider apiWrapper,
                                                   SocketManager socketManager) {
      // Three methods here share the name "a" in their lookups. get passes no parameter types,
      // create passes UserVsUserApiProvider and Provider, and this one passes
      // UserVsUserApiProvider and SocketManager.
      Patch patch = EvdezoCrashReporter.getPatch(UserVsUserApiFactory.class, "a", UserVsUserApiProvider.class, SocketManager.class);
      if (patch != null) {
          if (!(patch.callSuper())) {
              return (FriendsApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(UserVsUserApiFactory.class).setArguments(new Object[]{apiWrapper, socketManager}).toPatchJoinPoint());
          }
      }
    // Dagger's checkNotNull throws a NullPointerException carrying this message if getGameApi
    // returns null, so the unpatched body never hands back a null FriendsApi.
    return Preconditions.checkNotNull(
        apiWrapper.getGameApi(socketManager), "Cannot return null from a non-@Nullable @Provides method");
  }


}
