/*
 * Fetches the playlists of one chapter and exposes the outcome through two LiveData holders, one
 * for the list and one for an error message. loadPlaylists passes the chapter meta straight to the
 * interactor and subscribes. On success it stores the list in playlists, and on failure it stores
 * the exception's localized message in error. The subscription is kept in the disposables
 * container from BaseViewModel.
 */
package ixvirio.togyah.app.newDesign.storyBoard.viewmodel;

import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.newDesign.storyBoard.models.ChapterStoryMeta;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylist;
import ixvirio.togyah.app.newDesign.storyBoard.playlist.ChapterPlaylistsInteractor;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Consumer;

import java.util.List;

import drarorex.library.base.BaseViewModel;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class PlaylistsViewModel extends BaseViewModel {
    private final SchedulerProvider schedulersFacade;
    private final ChapterPlaylistsInteractor playlistsUseCase;
    private final MutableLiveData<List<StoryPlaylist>> playlists;
    private final MutableLiveData<String> error;

    public PlaylistsViewModel(SchedulerProvider schedulersFacade, ChapterPlaylistsInteractor getPlaylistsUseCase) {
        // The scheduler provider is cast to Schedulers for the base constructor, so a provider
        // that does not implement Schedulers makes this throw ClassCastException.
        super((Schedulers) schedulersFacade);
        this.schedulersFacade = schedulersFacade;
        this.playlistsUseCase = getPlaylistsUseCase;
        this.playlists = new MutableLiveData<>();
        this.error = new MutableLiveData<>();
    }

    public final MutableLiveData<List<StoryPlaylist>> getPlaylists() {
        return this.playlists;
    }

    public final MutableLiveData<String> getError() {
        return this.error;
    }

    public final void loadPlaylists(ChapterStoryMeta meta) {
        this.getDisposables().add(this.playlistsUseCase.fetchPlaylists(meta).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                // The raw Consumer hands over an Object, and generics are erased, so this cast
                // only checks for a List. An element of another type would fail later, where the
                // element is read.
                handlePlaylists((List) obj);
            }

            public final void handlePlaylists(List<StoryPlaylist> playlists) {
                PlaylistsViewModel.this.getPlaylists().setValue(playlists);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                handleError((Throwable) obj);
            }

            public final void handleError(Throwable e) {
                // A throwable without a message yields null here, and observers of error receive
                // that null.
                PlaylistsViewModel.this.getError().setValue(e.getLocalizedMessage());
            }
        }));
    }
}
