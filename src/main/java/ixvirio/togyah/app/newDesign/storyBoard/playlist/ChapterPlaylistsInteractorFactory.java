/*
 * Dagger factory that builds a new ChapterPlaylistsInteractor on every get() or createInteractor()
 * call, asking the provider for the API service each time.
 */
package ixvirio.togyah.app.newDesign.storyBoard.playlist;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import javax.inject.Provider;

@EvdezoInclude
public final class ChapterPlaylistsInteractorFactory implements Factory {
    private final Provider<StoryBoardApiService> provider;

    @Override
    public Object get() {
        return createInteractor();
    }

    public ChapterPlaylistsInteractorFactory(Provider<StoryBoardApiService> provider) {
        this.provider = provider;
    }

    public ChapterPlaylistsInteractor createInteractor() {
        return new ChapterPlaylistsInteractor(this.provider.get());
    }

    /**
     * Static entry point equivalent to the constructor; the provider is only stored and is first
     * used when an interactor is built.
     */
    public static ChapterPlaylistsInteractorFactory create(Provider<StoryBoardApiService> provider) {
        return new ChapterPlaylistsInteractorFactory(provider);
    }
}
