/*
 * Loads a chapter's lecture playlist and decides what happens when a video is picked. loadPlaylist
 * either reuses the items already cached in the view model or enqueues an API request. When that
 * request returns, PlaylistCallback flattens the response into title rows and videos, stores the
 * list in the view model and shows it. playVideoAt and playNextVideo look up a video by list
 * position, then either show it or open the unlock screen if it is locked. A view model must be
 * set through setViewModel or applyViewModel before any of these calls, since each one
 * dereferences it.
 */
package ixvirio.togyah.app.chapter.videoPlayer.playlist;

import android.app.Activity;

import ixvirio.togyah.app.chapter.videoPlayer.YoutubeActivity;
import ixvirio.togyah.app.chapter.videoPlayer.data.YoutubeApiService;
import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistResponse;
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubePlaylist;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeVideo;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeVideoTitle;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeViewModel;
import ixvirio.togyah.app.chapter.videoPlayer.view.VideoPlayerView;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class PlaylistPresenter extends BasePresenter<VideoPlayerView> {

    /**
     * Holds the callback of the most recent playlist request; it keeps a strong reference to this
     * presenter until the response arrives.
     */
    private PlaylistCallback callback;
    private YoutubeApiService apiService;
    private YoutubeViewModel viewModel;

    public void setViewModel(YoutubeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public PlaylistPresenter(YoutubeApiService apiService) {
        this.apiService = apiService;
    }

    public void applyViewModel(YoutubeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void playVideoAt(int position) {
        if (!isViewAttached() || position < 0)
            return;
        // The position must index a YoutubeVideo rather than a title row, because the item is cast
        // without a type check.
        YoutubeVideo video = (YoutubeVideo) viewModel.getPlaylistItems().get(position);
        if (!video.isLocked())
            getView().showVideo(video,position);
        else {
            AnalyticsHelper.trackTap("youtube_video", "locked_video", "");
            Utils.openUnlockScreen(new WeakReference<>(getView().getActivity2()), "Video");
        }
    }

    public void playNextVideo() {
        // An item of type 0 in the next slot is stepped over once. For example, if the current
        // position is 3 and item 4 has type 0, position becomes 4 and item 5 is played.
        int position = viewModel.getPositionInPlaylist();
        if (position != -1 && getViewModel().getPlaylistItems() != null
                && getViewModel().getPlaylistItems().size() > position + 1
                && viewModel.getPlaylistItems().get(position + 1).getItemType() == 0) {
            position= position + 1;
        }
        // This repeats the bounds check after that step, so the last video in the list, or an
        // unknown position of -1, leads to no action.
        if (getViewModel().getPlaylistItems() == null || !isViewAttached()
                || getViewModel().getPlaylistItems().size() <= position + 1 || position == -1)
            return;
        YoutubeVideo video = (YoutubeVideo) viewModel.getPlaylistItems().get(position + 1);
        if (!video.isLocked())
            getView().showVideo(video,position + 1);
        else {
            AnalyticsHelper.trackTap("youtube_video", "locked_video", "");
            Utils.openUnlockScreen(new WeakReference<>(getView().getActivity2()), "Video");
        }
    }

    public void loadPlaylist() {
        // Cached items skip the network call, for example when the view attaches again to the same
        // view model.
        if (viewModel.getPlaylistItems() != null) {
            getView().hideProgress();
            getView().showPlaylist(viewModel.getPlaylistItems());
        } else {
            getView().showProgress();
            callback = new PlaylistCallback(this);
            apiService.getPlaylist(viewModel.getExamPath(), viewModel.getSubjectSlug(), viewModel.getChapterSlug()).enqueue(callback);
        }
    }

    public void openPlayer(YoutubeVideo video,int position) {
        ArrayList<LectureItem> playlistItems = new ArrayList<>(viewModel.getPlaylistItems());
        playlistItems.add(0, new YoutubeVideoTitle(viewModel.getPlaylistItems().get(0).getTitle(), video.getTitle(), video.getDescription()));
        // The new screen gets its own view model with the same exam, subject and chapter paths,
        // the chosen video, the current items and its position.
        YoutubeActivity.launch(new WeakReference<Activity>(getView().getActivity2()), video.isLocked(),new YoutubeViewModel(viewModel.getExamPath(), viewModel.getSubjectSlug(), viewModel.getChapterSlug(),
            video,viewModel.getPlaylistItems(),position));
    }

    /**
     * Each playlist becomes a PlaylistTitle header followed by its videos. For two playlists of 2
     * and 3 videos this gives 7 items, numbered 1,2 and 1,2,3. Null input yields an empty list.
     */
    private List<LectureItem> toPlaylistItems(List<YoutubePlaylist> playlists) {
        List<LectureItem> items = new ArrayList<>();
        if (playlists != null) {
            for (YoutubePlaylist playlist : playlists) {
                items.add(new PlaylistTitle(playlist.getTitle(), playlist.getDescription(), playlist.getNumberOfVideos(), playlist.getTotalDuration()));
                for (int i = 0; i < playlist.getPlaylist().size(); i++) {
                    // Sequence numbers are written onto the response's own video objects, so they
                    // restart at 1 within each playlist.
                    playlist.getPlaylist().get(i).setSequenceNumber(i+1);
                    items.add(playlist.getPlaylist().get(i));
                }
            }
        }
        return items;


    }

    public YoutubeViewModel getViewModel() {
        return viewModel;
    }

    @EvdezoInclude
    public static class PlaylistCallback implements Callback<PlaylistResponse> {
        private PlaylistPresenter presenter;

        public PlaylistCallback(PlaylistPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<PlaylistResponse> call, Response<PlaylistResponse> response) {
            // The view is touched only while it is attached, so a response that arrives after the
            // view detaches is dropped.
            if (presenter != null && presenter.isViewAttached() && presenter.isViewAttached()) {
                presenter.getView().hideProgress();
                if (response.isSuccessful() && response.body().getData() != null) {
                    presenter.viewModel.setPlaylistItems(presenter.toPlaylistItems(response.body().getData().getPlaylists()));

                    // A response whose playlists produce no items closes the screen instead of
                    // showing an empty list.
                    if(presenter.viewModel.getPlaylistItems() == null || presenter.viewModel.getPlaylistItems().size() <= 0){
                        presenter.getView().onBackPressed();
                    }else
                        presenter.getView().showPlaylist(presenter.viewModel.getPlaylistItems());
                } else {
                    presenter.getView().showError();
                }
            }
        }

        @Override
        public void onFailure(Call<PlaylistResponse> call, Throwable t) {
            // Any transport failure hides the progress indicator and shows the generic error.
            if (presenter.isViewAttached()) {
                presenter.getView().hideProgress();
                presenter.getView().showError();
            }
        }
    }
}
