package ixvirio.togyah.app.challengeGame.games.binding;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.challengeGame.chat.ChatBot;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.challengeGame.games.remote.ChallengeGateway;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;

import javax.a.a_2;
import dagger.a.d_2;

/**
 * Builds a new LiveChallengeViewModel on every call, reading all five providers again each time.
 */
@EvdezoInclude
public final class ChallengeGameFactory implements d_2 {
    private final a_2<SchedulerProvider> schedulers;
    private final a_2<ChallengeGateway> gameServiceProvider;
    private final a_2<PreferenceDataHelper> preferenceProvider;
    private final a_2<ChatBot> repositoryProvider;
    private final a_2<GameChatRules> trackerProvider;

    public LiveChallengeViewModel createGame() {
       // Only the scheduler, gateway and preference helper go through the constructor. ChatBot and
       // GameChatRules are not constructor arguments.
       final LiveChallengeViewModel challengeViewModel = new LiveChallengeViewModel((SchedulerProvider)this.schedulers.a(), (ChallengeGateway)this.gameServiceProvider.a(), (PreferenceDataHelper)this.preferenceProvider.a());
       // Both StateBinder calls run before the instance is returned, so callers receive it with
       // the chat bot and chat rules already applied.
       StateBinder.setPrompt(challengeViewModel, (ChatBot)this.repositoryProvider.a());
       StateBinder.setAnswer(challengeViewModel, (GameChatRules)this.trackerProvider.a());
        return challengeViewModel;
    }

    @Override
    public Object a() {
        return this.createGame();
    }

    public ChallengeGameFactory(final a_2<SchedulerProvider> schedulers, final a_2<ChallengeGateway> gameServiceProvider, final a_2<PreferenceDataHelper> preferenceProvider, final a_2<ChatBot> repositoryProvider, final a_2<GameChatRules> trackerProvider) {
        this.schedulers = schedulers;
        this.gameServiceProvider = gameServiceProvider;
        this.preferenceProvider = preferenceProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Takes the same five providers, in the same order, as the constructor.
     */
    public static ChallengeGameFactory create(final a_2<SchedulerProvider> schedulers, final a_2<ChallengeGateway> gameServiceProvider, final a_2<PreferenceDataHelper> preferenceProvider, final a_2<ChatBot> repositoryProvider, final a_2<GameChatRules> trackerProvider) {
        return new ChallengeGameFactory(schedulers, gameServiceProvider, preferenceProvider, repositoryProvider, trackerProvider);
    }
}
