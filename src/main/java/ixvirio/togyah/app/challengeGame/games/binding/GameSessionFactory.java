/*
 * Builds MatchmakingViewModel instances from four providers for dependency injection. The static a
 * creates the factory, get delegates to b, and b constructs the view model with the scheduler,
 * challenge gateway and user-vs-user API. It then passes the preference helper to
 * GameSessionInjector. Every public method checks EvdezoCrashReporter for a patch first and
 * returns the patch's result when one exists that does not call super.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import ixvirio.togyah.app.challengeGame.games.remote.ChallengeGateway;
import ixvirio.togyah.app.challengeGame.userVsUser.data.UserVsUserGameApi;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GameSessionFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<SchedulerProvider> libraryProvider;
    private final javax.inject.Provider<ChallengeGateway> gameProvider;
    private final javax.inject.Provider<UserVsUserGameApi> userVsUserApiProvider;
    /**
     * Only this provider is used after construction, through field injection rather than as a
     * constructor argument.
     */
    private final javax.inject.Provider<PreferenceDataHelper> dataProvider;

    @Override // dagger.a.d_2, javax.a.a_2
    public Object get() {
        // The patch lookup for get uses the name a with no parameter types, the same name as the
        // static creator but without its four Provider types.
        Patch patch = EvdezoCrashReporter.getPatch(GameSessionFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public GameSessionFactory(javax.inject.Provider<SchedulerProvider> libraryProvider1, javax.inject.Provider<ChallengeGateway> gameProvider, javax.inject.Provider<UserVsUserGameApi> userVsUserApiProvider1, javax.inject.Provider<PreferenceDataHelper> dataProvider) {
        libraryProvider = libraryProvider1;
        this.gameProvider = gameProvider;
        userVsUserApiProvider = userVsUserApiProvider1;
        this.dataProvider = dataProvider;
    }

    public MatchmakingViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(GameSessionFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (MatchmakingViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each call to b resolves every provider again, so whether instances are shared depends on
        // the providers passed in.
        MatchmakingViewModel matchmakingViewModel = new MatchmakingViewModel(libraryProvider.get(), gameProvider.get(), userVsUserApiProvider.get());
        // The preference helper is set only after construction, so the MatchmakingViewModel
        // constructor would still see this field unassigned by the factory.
        GameSessionInjector.a(matchmakingViewModel, dataProvider.get());
        return matchmakingViewModel;
    }

    /**
     * Parameter order matches the constructor, so callers must pass the scheduler provider first
     * and the preference provider last.
     */
    public static GameSessionFactory a(javax.inject.Provider<SchedulerProvider> libraryProvider, javax.inject.Provider<ChallengeGateway> gameProvider, javax.inject.Provider<UserVsUserGameApi> userVsUserApiProvider, javax.inject.Provider<PreferenceDataHelper> dataProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(GameSessionFactory.class, "a", javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (GameSessionFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameSessionFactory.class).setArguments(new Object[]{libraryProvider, gameProvider, userVsUserApiProvider, dataProvider}).toPatchJoinPoint());
        }
        return new GameSessionFactory(libraryProvider, gameProvider, userVsUserApiProvider, dataProvider);
    }
}
