/*
 * Dagger factory that builds a new StoryPlaylistInteractor on each get() or createInteractor()
 * call, fetching the API service from the provider every time.
 */
package ixvirio.togyah.app.newDesign.storyBoard.playlist;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import javax.inject.Provider;

@EvdezoInclude
public final class StoryPlaylistInteractorFactory implements Factory {
    private final Provider<StoryBoardApiService> provider;

    @Override
    public Object get() {
        return createInteractor();
    }

    public StoryPlaylistInteractorFactory(Provider<StoryBoardApiService> provider) {
        this.provider = provider;
    }

    /**
     * A null service from the provider makes the interactor constructor throw, so the failure
     * surfaces here.
     */
    public StoryPlaylistInteractor createInteractor() {
        return new StoryPlaylistInteractor(this.provider.get());
    }

    public static StoryPlaylistInteractorFactory create(Provider<StoryBoardApiService> provider) {
        return new StoryPlaylistInteractorFactory(provider);
    }
}
