/*
 * Builds GameViewModel instances for dependency injection from six providers. The static a creates
 * the factory, get delegates to b, and b constructs the view model with the application, scheduler
 * and gateway providers. It then hands the chat rules, chat bot and preference helper to
 * GameHubInjector to be set on fields. Each public method first asks EvdezoCrashReporter for a
 * patch; when one is returned that does not call super, the patch's result is returned in place of
 * the method's own body.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import android.app.Application;

import ixvirio.togyah.app.challengeGame.chat.ChatBot;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.challengeGame.games.remote.ChallengeGateway;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GameHubFactory implements dagger.internal.Factory {
    /**
     * Providers are stored rather than resolved here, so each of their get calls happens during a
     * call to b and not at factory creation.
     */
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<SchedulerProvider> libraryProvider;
    private final javax.inject.Provider<ChallengeGateway> gameProvider;
    private final javax.inject.Provider<GameChatRules> challengeProvider;
    private final javax.inject.Provider<ChatBot> challengeStateProvider;
    private final javax.inject.Provider<PreferenceDataHelper> dataProvider;

    @Override
    public Object get() {
        // The patch is looked up under the name a with no parameter types; a returned patch that
        // declines callSuper supplies the result, otherwise b builds it.
        Patch patch = EvdezoCrashReporter.getPatch(GameHubFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public GameHubFactory(javax.inject.Provider<Application> applicationProvider1, javax.inject.Provider<SchedulerProvider> libraryProvider, javax.inject.Provider<ChallengeGateway> gameProvider, javax.inject.Provider<GameChatRules> challengeProvider, javax.inject.Provider<ChatBot> challengeStateProvider, javax.inject.Provider<PreferenceDataHelper> dataProvider1) {
        applicationProvider = applicationProvider1;
        this.libraryProvider = libraryProvider;
        this.gameProvider = gameProvider;
        this.challengeProvider = challengeProvider;
        this.challengeStateProvider = challengeStateProvider;
        dataProvider = dataProvider1;
    }

    public GameViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(GameHubFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (GameViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Constructor arguments are resolved first, and the three remaining dependencies are set
        // on fields afterward, so this factory has not assigned them while the constructor runs.
        GameViewModel gameViewModel = new GameViewModel(applicationProvider.get(), libraryProvider.get(), gameProvider.get());
        // GameHubInjector.a is overloaded, and the static type of each provider's result picks
        // which field is set.
        GameHubInjector.a(gameViewModel, challengeProvider.get());
        GameHubInjector.a(gameViewModel, challengeStateProvider.get());
        GameHubInjector.a(gameViewModel, dataProvider.get());
        return gameViewModel;
    }

    /**
     * Static entry point with the same parameter order as the constructor; a patch looked up with
     * six Provider parameter types can substitute the returned factory.
     */
    public static GameHubFactory a(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<SchedulerProvider> libraryProvider, javax.inject.Provider<ChallengeGateway> gameProvider, javax.inject.Provider<GameChatRules> challengeProvider, javax.inject.Provider<ChatBot> challengeStateProvider, javax.inject.Provider<PreferenceDataHelper> dataProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(GameHubFactory.class, "a", javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (GameHubFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameHubFactory.class).setArguments(new Object[]{applicationProvider, libraryProvider, gameProvider, challengeProvider, challengeStateProvider, dataProvider}).toPatchJoinPoint());
        }
        return new GameHubFactory(applicationProvider, libraryProvider, gameProvider, challengeProvider, challengeStateProvider, dataProvider);
    }
}
