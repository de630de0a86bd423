/*
 * View contract for a single video item driven by VideoPlayerPresenter: it receives a view model,
 * plays a given video and sets up its player.
 */
package ixvirio.togyah.app.chapter.videoPlayer.view;

import android.content.Context;

import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeVideo;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeViewModel;
import ixvirio.togyah.app.chapter.videoPlayer.playlist.VideoPlayerPresenter;

import drarorex.library.base.BaseView;

public interface VideoItemView extends BaseView<VideoPlayerPresenter> {

    Context getContext();

    void bindViewModel(YoutubeViewModel youtubeViewModel);

    void playVideo(YoutubeVideo youtubeItem);

    void initializePlayer();

}
