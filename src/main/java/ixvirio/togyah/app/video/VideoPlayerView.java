/*
 * Contract that a VideoPresenter drives to show a video URL, the playback state and a loading
 * indicator.
 */
package ixvirio.togyah.app.video;

import drarorex.library.base.BaseView;

public interface VideoPlayerView extends BaseView<VideoPresenter> {

    void showVideoUrl(String videoUrl);

    void setPlaybackState(boolean playing);

    void showLoading();

    void hideLoading();
}
