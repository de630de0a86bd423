package ixvirio.togyah.app.challengeGame.games.binding;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.challengeGame.games.remote.ChallengeGateway;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;

import javax.a.a_2;
import dagger.a.d_2;

/**
 * Builds a new ResultPresenter on every call and reads all three providers again each time. The
 * arguments follow the constructor's order: scheduler, gateway, then preference helper.
 */
@EvdezoInclude
public final class PresenterFactory implements d_2 {
    private final a_2<SchedulerProvider> schedulers;
    private final a_2<ChallengeGateway> gameServiceProvider;
    private final a_2<PreferenceDataHelper> preferenceProvider;

    public ResultPresenter createPresenter() {
        return new ResultPresenter((SchedulerProvider)this.schedulers.a(), (ChallengeGateway)this.gameServiceProvider.a(), (PreferenceDataHelper)this.preferenceProvider.a());
    }

    @Override
    public Object a() {
       return this.createPresenter();
    }

    public PresenterFactory(final a_2<SchedulerProvider> schedulers, final a_2<ChallengeGateway> gameServiceProvider, final a_2<PreferenceDataHelper> preferenceProvider) {
        this.schedulers = schedulers;
        this.gameServiceProvider = gameServiceProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static PresenterFactory create(final a_2<SchedulerProvider> schedulers, final a_2<ChallengeGateway> gameServiceProvider, final a_2<PreferenceDataHelper> preferenceProvider) {
        return new PresenterFactory(schedulers, gameServiceProvider, preferenceProvider);
    }
}
