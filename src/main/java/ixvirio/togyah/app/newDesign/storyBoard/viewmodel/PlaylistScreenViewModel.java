/*
 * Loads the data for one story playlist screen and publishes it through two LiveData holders, one
 * for the result and one for an error message. loadPlaylistScreen packs the chapter's exam path,
 * subject slug, chapter slug and chapter name, plus the playlist id, into a StoryPlaylistMeta and
 * asks the interactor for the playlist. A success value goes into playlistScreenData, and a
 * failure's message goes into error. The subscription is kept in the disposables container
 * inherited from BaseViewModel.
 */
package ixvirio.togyah.app.newDesign.storyBoard.viewmodel;

import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.newDesign.storyBoard.models.ChapterStoryMeta;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylistMeta;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylistScreenData;
import ixvirio.togyah.app.newDesign.storyBoard.playlist.StoryPlaylistInteractor;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Consumer;

import drarorex.library.base.BaseViewModel;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class PlaylistScreenViewModel extends BaseViewModel {
    private final MutableLiveData<String> error;
    private final SchedulerProvider facade;
    private final MutableLiveData<StoryPlaylistScreenData> playlistScreenData;
    private final StoryPlaylistInteractor useCase;

    public PlaylistScreenViewModel(SchedulerProvider facade, StoryPlaylistInteractor useCase) {
        // The provider is cast to Schedulers for the base constructor, so an object that is not
        // also a Schedulers makes construction throw ClassCastException.
        super((Schedulers) facade);
        this.facade = facade;
        this.useCase = useCase;
        this.playlistScreenData = new MutableLiveData<>();
        this.error = new MutableLiveData<>();
    }

    public final MutableLiveData<StoryPlaylistScreenData> getPlaylistScreenData() {
        return this.playlistScreenData;
    }

    public final MutableLiveData<String> getError() {
        return this.error;
    }

    public final void loadPlaylistScreen(ChapterStoryMeta chapterMeta, String playlistId) {
        // chapterMeta must be non-null because its getters are read before the request starts.
        // Each call opens another subscription without cancelling earlier ones, so with several in
        // flight the last one to emit decides what observers see.
        this.getDisposables().add(this.useCase.fetchStoryPlaylist(new StoryPlaylistMeta(chapterMeta.getExamPath(), chapterMeta.getSubjectSlug(), chapterMeta.getChapterSlug(), chapterMeta.getChapterName(), playlistId)).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                handleScreenData((StoryPlaylistScreenData) obj);
            }

            public final void handleScreenData(StoryPlaylistScreenData data) {
                // LiveData.setValue must run on the main thread, so the interactor's stream has to
                // deliver its result there.
                PlaylistScreenViewModel.this.getPlaylistScreenData().setValue(data);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                handleError((Throwable) obj);
            }

            public final void handleError(Throwable e) {
                // getLocalizedMessage returns null for an exception created without a message, so
                // observers of error can receive null.
                PlaylistScreenViewModel.this.getError().setValue(e.getLocalizedMessage());
            }
        }));
    }
}
