/*
 * Supplies FriendsViewModel instances to Dagger. create stores five providers, get delegates to
 * createRepository, and createRepository reads one value from each provider and passes them to the
 * view model's constructor. Nothing is read from the providers until a view model is built, and
 * each unpatched get call builds a new one. Each of the three methods first asks
 * EvdezoCrashReporter for a patch under this class and a short key. A patch whose callSuper
 * returns false supplies the return value, and the body is skipped.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.friends;

import dagger.internal.Factory;

import ixvirio.togyah.app.challengeGame.userVsUser.data.FriendsApi;
import ixvirio.togyah.app.challengeGame.userVsUser.data.UserVsUserGameApi;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.auth.LoginAPIinterface;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class UserVsUserRepositoryFactory implements Factory {
  private final Provider<SchedulerProvider> schedulersProvider;
  /**
   * Despite its name, this provider yields the FriendsApi, while gameApiProvider yields the
   * UserVsUserGameApi; they reach the view model in that order.
   */
  private final Provider<FriendsApi> gameApiWrapperProvider;
  private final Provider<UserVsUserGameApi> gameApiProvider;
  private final Provider<LoginAPIinterface> loginApiProvider;
  private final Provider<PreferenceDataHelper> dataProvider;

  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(UserVsUserRepositoryFactory.class, "a", null);
    if (patch != null) {
      if (!(patch.callSuper())) {
        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
    }
    return createRepository();
  }
  public UserVsUserRepositoryFactory(
      Provider<SchedulerProvider> schedulersProvider,
      Provider<FriendsApi> gameApiWrapperProvider,
      Provider<UserVsUserGameApi> gameApiProvider,
      Provider<LoginAPIinterface> loginApiProvider,
      Provider<PreferenceDataHelper> dataProvider) {
    this.schedulersProvider = schedulersProvider;
    this.gameApiWrapperProvider = gameApiWrapperProvider;
    this.gameApiProvider = gameApiProvider;
    this.loginApiProvider = loginApiProvider;
    this.dataProvider = dataProvider;
  }

    public FriendsViewModel createRepository() {
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserRepositoryFactory.class, "b", null);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return (FriendsViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Each provider is read here, schedulers first and preferences last, at the moment the
        // view model is built rather than when the factory was created.
        return new FriendsViewModel(
                schedulersProvider.get(),
                gameApiWrapperProvider.get(),
                gameApiProvider.get(),
                loginApiProvider.get(), dataProvider.get());
    }
  public static UserVsUserRepositoryFactory create(
      Provider<SchedulerProvider> schedulersProvider,
      Provider<FriendsApi> gameApiWrapperProvider,
      Provider<UserVsUserGameApi> gameApiProvider,
      Provider<LoginAPIinterface> loginApiProvider,
      Provider<PreferenceDataHelper> dataProvider) {
      // The lookup passes five Provider types, while get uses the same name "a" with no types.
      Patch patch = EvdezoCrashReporter.getPatch(UserVsUserRepositoryFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class, Provider.class);
      if (patch != null) {
          if (!(patch.callSuper())) {
              return (UserVsUserRepositoryFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(UserVsUserRepositoryFactory.class).setArguments(new Object[]{schedulersProvider, gameApiWrapperProvider, gameApiProvider, loginApiProvider, dataProvider}).toPatchJoinPoint());
          }
      }
    return new UserVsUserRepositoryFactory(
        schedulersProvider, gameApiWrapperProvider, gameApiProvider, loginApiProvider, dataProvider);
  }


}
