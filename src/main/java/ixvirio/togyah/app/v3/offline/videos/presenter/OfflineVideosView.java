/*
 * Contract a screen implements for an OfflineVideosPresenter. It covers showing a video's details,
 * download options and delete confirmation, as well as per-video download progress and messages.
 * It also switches among loading, content, empty and retry states. Methods are only declared here,
 * and nothing in this file fixes their call order.
 */
package ixvirio.togyah.app.v3.offline.videos.presenter;

import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadInfo;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList;

import drarorex.library.base.BaseView;

public interface OfflineVideosView<V extends OfflineVideosPresenter> extends BaseView<V> {

    void showVideoDetails(Video video);

    void showDownloadOptions(Video video, VideoDownloadInfo videoDownloadInfo);

    void showOfflineItem(VideoItemList videoItemList);

    /**
     * Progress is addressed by video id string rather than by Video object, with the status and
     * percentage passed separately.
     */
    void updateDownloadProgress(String videoId, DownloadStatus status, float percentDownloaded);

    void showDeleteConfirmation(Video video);

    void setRefreshing(boolean active);

    void showMessage(String message);

    void showErrorMessage(String errorMessage);

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showContent();

    void showRetryState();
}
