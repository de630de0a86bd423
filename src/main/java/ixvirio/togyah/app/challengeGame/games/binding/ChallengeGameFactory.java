/*
 * Builds LiveChallengeViewModel instances for Dagger. Each call pulls fresh values from five
 * providers, passes three of them to the view model's constructor, and hands the other two to
 * StateBinder once the object exists. The static create method and the constructor only store the
 * providers, so nothing is resolved until get or createGame runs.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.challengeGame.chat.ChatBot;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.challengeGame.games.remote.ChallengeGateway;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;

import javax.inject.Provider;
import dagger.internal.Factory;

@EvdezoInclude
public final class ChallengeGameFactory implements Factory {
    private final Provider<SchedulerProvider> schedulers;
    private final Provider<ChallengeGateway> gameServiceProvider;
    private final Provider<PreferenceDataHelper> preferenceProvider;
    private final Provider<ChatBot> repositoryProvider;
    private final Provider<GameChatRules> trackerProvider;

    /**
     * The two StateBinder calls come after construction because they need the finished instance. A
     * caller that used the constructor alone would get a view model without the values StateBinder
     * supplies.
     */
    public LiveChallengeViewModel createGame() {
       final LiveChallengeViewModel challengeViewModel = new LiveChallengeViewModel(this.schedulers.get(), this.gameServiceProvider.get(), this.preferenceProvider.get());
       StateBinder.setPrompt(challengeViewModel, this.repositoryProvider.get());
       StateBinder.setAnswer(challengeViewModel, this.trackerProvider.get());
        return challengeViewModel;
    }

    /**
     * Every call builds a new view model rather than returning a cached one.
     */
    @Override
    public Object get() {
        return this.createGame();
    }

    public ChallengeGameFactory(final Provider<SchedulerProvider> schedulers, final Provider<ChallengeGateway> gameServiceProvider, final Provider<PreferenceDataHelper> preferenceProvider, final Provider<ChatBot> repositoryProvider, final Provider<GameChatRules> trackerProvider) {
        this.schedulers = schedulers;
        this.gameServiceProvider = gameServiceProvider;
        this.preferenceProvider = preferenceProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ChallengeGameFactory create(final Provider<SchedulerProvider> schedulers, final Provider<ChallengeGateway> gameServiceProvider, final Provider<PreferenceDataHelper> preferenceProvider, final Provider<ChatBot> repositoryProvider, final Provider<GameChatRules> trackerProvider) {
        return new ChallengeGameFactory(schedulers, gameServiceProvider, preferenceProvider, repositoryProvider, trackerProvider);
    }
}
