/*
 * Builds PlaylistScreenViewModel instances for Dagger from two providers, one for the scheduler
 * provider and one for the playlist interactor. Both get and create fetch fresh values from the
 * providers on every call and construct a new view model, so nothing is cached here. newInstance
 * offers a static route to the constructor.
 */
package ixvirio.togyah.app.newDesign.storyBoard.viewmodel;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import javax.inject.Provider;

import dagger.internal.Factory;

import ixvirio.togyah.app.newDesign.storyBoard.playlist.StoryPlaylistInteractor;
import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class PlaylistScreenViewModelFactory implements Factory {
    private final Provider<SchedulerProvider> facadeProvider;
    private final Provider<StoryPlaylistInteractor> useCaseProvider;

    @Override
    public Object get() {
        // Delegates to create so that the untyped Factory contract returns the typed view model.
        return create();
    }

    public PlaylistScreenViewModelFactory(Provider<SchedulerProvider> facadeProvider, Provider<StoryPlaylistInteractor> useCaseProvider) {
        this.facadeProvider = facadeProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public PlaylistScreenViewModel create() {
        SchedulerProvider schedulerProvider = this.facadeProvider.get();
        StoryPlaylistInteractor storyPlaylistInteractor = this.useCaseProvider.get();
        return new PlaylistScreenViewModel(schedulerProvider, storyPlaylistInteractor);
    }

    public static PlaylistScreenViewModelFactory newInstance(Provider<SchedulerProvider> facadeProvider, Provider<StoryPlaylistInteractor> useCaseProvider) {
        return new PlaylistScreenViewModelFactory(facadeProvider, useCaseProvider);
    }
}
