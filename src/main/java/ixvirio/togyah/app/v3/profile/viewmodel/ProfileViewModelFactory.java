/*
 * Builds ProfileViewModel instances for Dagger by taking each of the five constructor dependencies
 * from its Provider at the moment a view model is created. get and newViewModel do the same work,
 * and create is a static way to build the factory from the same providers.
 */
package ixvirio.togyah.app.v3.profile.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.interactor.GetProfileUseCase;
import ixvirio.togyah.app.v3.domain.profile.usecase.AchievementGroupsUseCase;
import ixvirio.togyah.app.v3.domain.profile.usecase.UserProfileUseCase;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import javax.inject.Provider;

import drarorex.library.navigation.SchedulerProvider;

/**
 * ProfileViewModel Factory to provide dependencies to its constructor
 */
@EvdezoInclude
public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {

    /**
     * Providers are held instead of instances, so each new view model asks them again; whether it
     * receives a fresh or shared object depends on how each binding is scoped.
     */
    private final Provider<SchedulerProvider> schedulersFacadeProvider;

    private final Provider<GetProfileUseCase> fetchProfileUseCaseProvider;

    private final Provider<AchievementGroupsUseCase> fetchAchievementsUseCaseProvider;

    private final Provider<UserProfileUseCase> followUserUseCaseProvider;

    private final Provider<Gson> gsonProvider;

    public ProfileViewModelFactory(Provider<SchedulerProvider> schedulersFacadeProvider,
            Provider<GetProfileUseCase> fetchProfileUseCaseProvider,
            Provider<AchievementGroupsUseCase> fetchAchievementsUseCaseProvider,
            Provider<UserProfileUseCase> followUserUseCaseProvider,
            Provider<Gson> gsonProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.fetchProfileUseCaseProvider = fetchProfileUseCaseProvider;
        this.fetchAchievementsUseCaseProvider = fetchAchievementsUseCaseProvider;
        this.followUserUseCaseProvider = followUserUseCaseProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final ProfileViewModel get() {
        return newViewModel();
    }

    /**
     * The providers are read in constructor order: schedulers, profile use case, achievements use
     * case, follow use case, Gson.
     */
    public final ProfileViewModel newViewModel() {
        return new ProfileViewModel(schedulersFacadeProvider.get(),
                fetchProfileUseCaseProvider.get(),
                fetchAchievementsUseCaseProvider.get(),
                followUserUseCaseProvider.get(),
                gsonProvider.get());
    }

    /**
     * Only stores the providers; none is called until a view model is created, so a null provider
     * fails on the first get rather than here.
     */
    public static ProfileViewModelFactory create(
            Provider<SchedulerProvider> schedulersFacadeProvider,
            Provider<GetProfileUseCase> fetchProfileUseCaseProvider,
            Provider<AchievementGroupsUseCase> fetchAchievementsUseCaseProvider,
            Provider<UserProfileUseCase> followUserUseCaseProvider,
            Provider<Gson> gsonProvider) {
        return new ProfileViewModelFactory(schedulersFacadeProvider,
                fetchProfileUseCaseProvider,
                fetchAchievementsUseCaseProvider,
                followUserUseCaseProvider,
                gsonProvider);
    }
}
