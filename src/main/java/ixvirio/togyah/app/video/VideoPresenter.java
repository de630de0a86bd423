package ixvirio.togyah.app.video;

import drarorex.library.base.BasePresenter;

/**
 * Presenter of the plain video screen: hands the view the video's address with the loading state
 * shown, and once the video is ready hides it and plays the video when the screen was opened to
 * play at once.
 */
public class VideoPresenter extends BasePresenter<VideoPlayerView> {
    private final String videoUrl;
    private final boolean autoPlay;

    public VideoPresenter(String videoUrl, boolean autoPlay) {
        this.videoUrl = videoUrl;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isViewAttached()) {
            getView().showLoading();
            getView().showVideoUrl(videoUrl);
        }
    }

    /** The video is ready to play. */
    public void onVideoPrepared() {
        if (isViewAttached()) {
            getView().hideLoading();
            getView().setPlaybackState(autoPlay);
        }
    }

    /** The video played to its end. */
    public void onVideoCompleted() {
        if (isViewAttached()) {
            getView().setPlaybackState(false);
        }
    }
}
