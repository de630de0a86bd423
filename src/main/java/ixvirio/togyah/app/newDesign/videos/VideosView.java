package ixvirio.togyah.app.newDesign.videos;

import ixvirio.togyah.app.newDesign.videoRating.RatingResponse.RatingData.RatingOption2;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.offline.videos.presenter.OfflineVideosView;

import java.util.List;

/**
 * The screen contract that VideoPlayerPresenter drives. It adds video display, progress and rating
 * calls to the offline-videos view.
 */
interface VideosView extends OfflineVideosView<VideoPlayerPresenter> {
    void setControlsVisible(boolean isVisible, boolean isDesruptive);

    void showDownloadedVideo(OfflineVideoItem offlineVideoItem);

    void showError(String str);

    void showMessage(String str);

    /**
     * The preferred video language was saved; the screen confirms it by its code.
     */
    void onLanguageUpdated(String str);

    void showProgress(int state);

    void showVideo(VideoPlayingModel videoPlayingModel);

    void showVideoDetails(OfflineVideoItem offlineVideoItem);

    void hideLoading3();

    /**
     * The video could not be loaded: whatever shows that it is loading goes away.
     */
    void hideLoader();

    /**
     * There is no network connection for the request the screen needs.
     */
    void showInternetError();

    /**
     * The screen closes.
     */
    void onExit();

    void showRatings(List<RatingOption2> list);
}
