/*
 * View contract for the playlist screen driven by PlaylistPresenter: it shows a video at a
 * position and the lecture list, toggles progress and error states, handles back and exposes its
 * Activity.
 */
package ixvirio.togyah.app.chapter.videoPlayer.view;

import android.app.Activity;

import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeVideo;
import ixvirio.togyah.app.chapter.videoPlayer.playlist.PlaylistPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface VideoPlayerView extends BaseView<PlaylistPresenter> {
    void showVideo(YoutubeVideo video, int position);
    void showProgress();
    void hideProgress();
    void showError();
    void onBackPressed();
    void showPlaylist(List<LectureItem> list);


    Activity getActivity2();
}
