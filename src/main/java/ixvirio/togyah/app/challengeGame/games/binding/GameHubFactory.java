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

/**
 * Builds a GameViewModel from six sources: three go to the constructor, and three fields are set
 * afterwards.
 */
@EvdezoInclude
public final class GameHubFactory implements dagger.a.d_2 {
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<SchedulerProvider> libraryProvider;
    private final javax.a.a_2<ChallengeGateway> gameProvider;
    private final javax.a.a_2<GameChatRules> challengeProvider;
    private final javax.a.a_2<ChatBot> challengeStateProvider;
    private final javax.a.a_2<PreferenceDataHelper> dataProvider;

    @Override
    public Object a() {
        // A registered patch that does not defer to this body supplies the result, and b() is then
        // never called.
        Patch patch = EvdezoCrashReporter.getPatch(GameHubFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public GameHubFactory(javax.a.a_2<Application> applicationProvider1, javax.a.a_2<SchedulerProvider> libraryProvider, javax.a.a_2<ChallengeGateway> gameProvider, javax.a.a_2<GameChatRules> challengeProvider, javax.a.a_2<ChatBot> challengeStateProvider, javax.a.a_2<PreferenceDataHelper> dataProvider1) {
        applicationProvider = applicationProvider1;
        this.libraryProvider = libraryProvider;
        this.gameProvider = gameProvider;
        this.challengeProvider = challengeProvider;
        this.challengeStateProvider = challengeStateProvider;
        dataProvider = dataProvider1;
    }

    /**
     * Creates a new instance on every call. chatPreference, chatBot and prefs are still unset
     * while the constructor runs, so it must not use them.
     */
    public GameViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(GameHubFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (GameViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The constructor takes the application, scheduler and gateway in this order.
        GameViewModel gameViewModel = new GameViewModel(applicationProvider.a(), libraryProvider.a(), gameProvider.a());
        // GameHubInjector.a is overloaded, and the argument's static type chooses which field is
        // set. A change to a provider's declared type could pick a different overload or fail to
        // compile.
        GameHubInjector.a(gameViewModel, challengeProvider.a());
        GameHubInjector.a(gameViewModel, challengeStateProvider.a());
        GameHubInjector.a(gameViewModel, dataProvider.a());
        return gameViewModel;
    }

    /**
     * The static factory only forwards its six sources, in the same order the constructor expects
     * them.
     */
    public static GameHubFactory a(javax.a.a_2<Application> applicationProvider, javax.a.a_2<SchedulerProvider> libraryProvider, javax.a.a_2<ChallengeGateway> gameProvider, javax.a.a_2<GameChatRules> challengeProvider, javax.a.a_2<ChatBot> challengeStateProvider, javax.a.a_2<PreferenceDataHelper> dataProvider) {
        // All six parameter types must be listed here so the patch lookup matches this exact
        // signature.
        Patch patch = EvdezoCrashReporter.getPatch(GameHubFactory.class, "a", javax.a.a_2.class, javax.a.a_2.class, javax.a.a_2.class, javax.a.a_2.class, javax.a.a_2.class, javax.a.a_2.class);
        if (patch != null && !patch.callSuper()) {
            return (GameHubFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameHubFactory.class).setArguments(new Object[]{applicationProvider, libraryProvider, gameProvider, challengeProvider, challengeStateProvider, dataProvider}).toPatchJoinPoint());
        }
        return new GameHubFactory(applicationProvider, libraryProvider, gameProvider, challengeProvider, challengeStateProvider, dataProvider);
    }
}
