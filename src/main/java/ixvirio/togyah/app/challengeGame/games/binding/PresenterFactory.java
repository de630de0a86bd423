/*
 * Supplies ResultPresenter instances. It keeps providers for the scheduler, the challenge gateway
 * and the preference helper, and on each get or createPresenter call reads all three and passes
 * them straight to the ResultPresenter constructor.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.challengeGame.games.remote.ChallengeGateway;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;

import javax.inject.Provider;
import dagger.internal.Factory;

@EvdezoInclude
public final class PresenterFactory implements Factory {
    private final Provider<SchedulerProvider> schedulers;
    private final Provider<ChallengeGateway> gameServiceProvider;
    private final Provider<PreferenceDataHelper> preferenceProvider;

    /**
     * No instance is cached, so two calls yield two presenters, each built with whatever the
     * providers return at that moment.
     */
    public ResultPresenter createPresenter() {
        return new ResultPresenter(this.schedulers.get(), this.gameServiceProvider.get(), this.preferenceProvider.get());
    }

    @Override
    public Object get() {
       return this.createPresenter();
    }

    public PresenterFactory(final Provider<SchedulerProvider> schedulers, final Provider<ChallengeGateway> gameServiceProvider, final Provider<PreferenceDataHelper> preferenceProvider) {
        this.schedulers = schedulers;
        this.gameServiceProvider = gameServiceProvider;
        this.preferenceProvider = preferenceProvider;
    }

    /**
     * Static entry point that only wraps the constructor; no provider is read here.
     */
    public static PresenterFactory create(final Provider<SchedulerProvider> schedulers, final Provider<ChallengeGateway> gameServiceProvider, final Provider<PreferenceDataHelper> preferenceProvider) {
        return new PresenterFactory(schedulers, gameServiceProvider, preferenceProvider);
    }
}
