/*
 * Dagger factory for PlaylistsViewModel that holds providers for the scheduler provider and the
 * chapter playlists interactor. Each call to get or create pulls the current values from both
 * providers and returns a new view model, so this class never shares instances between calls.
 * newInstance wraps the constructor for static creation.
 */
package ixvirio.togyah.app.newDesign.storyBoard.viewmodel;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import javax.inject.Provider;

import dagger.internal.Factory;

import ixvirio.togyah.app.newDesign.storyBoard.playlist.ChapterPlaylistsInteractor;
import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class PlaylistsViewModelFactory implements Factory {
    private final Provider<SchedulerProvider> facadeProvider;
    private final Provider<ChapterPlaylistsInteractor> playlistsUseCaseProvider;

    @Override
    public Object get() {
        return create();
    }

    public PlaylistsViewModelFactory(Provider<SchedulerProvider> facadeProvider, Provider<ChapterPlaylistsInteractor> playlistsUseCaseProvider) {
        this.facadeProvider = facadeProvider;
        this.playlistsUseCaseProvider = playlistsUseCaseProvider;
    }

    public PlaylistsViewModel create() {
        // The providers are read in the constructor's argument order, scheduler first and then
        // interactor, every time a view model is built.
        SchedulerProvider schedulerProvider = this.facadeProvider.get();
        ChapterPlaylistsInteractor chapterPlaylistsInteractor = this.playlistsUseCaseProvider.get();
        return new PlaylistsViewModel(schedulerProvider, chapterPlaylistsInteractor);
    }

    public static PlaylistsViewModelFactory newInstance(Provider<SchedulerProvider> facadeProvider, Provider<ChapterPlaylistsInteractor> playlistsUseCaseProvider) {
        return new PlaylistsViewModelFactory(facadeProvider, playlistsUseCaseProvider);
    }
}
