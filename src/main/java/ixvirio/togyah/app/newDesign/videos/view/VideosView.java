/*
 * Callbacks that a video screen exposes to its presenter: playback, loading, error and empty
 * states, download changes, nudges and header display. It extends OfflineVideosView parameterised
 * with VideoListPresenter, so the same view also takes the offline-video callbacks declared there.
 */
package ixvirio.togyah.app.newDesign.videos.view;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.newDesign.videos.presenters.VideoListPresenter;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.offline.videos.presenter.OfflineVideosView;

import java.util.List;

import drarorex.library.onboarding.models.Course;

public interface VideosView extends OfflineVideosView<VideoListPresenter> {

    void showVideoPlaying(VideoPlayingModel videoPlayingModel);

    void showError(boolean flag, String str);

    void playNextVideo(int i);

    /**
     * Redeclared from the parent interface, so implementers fulfil one method for both.
     */
    @Override
    void showMessage(String str);

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void onVideoLocked();

    void showNoInternet();

    void onDownloadsChanged();

    void onDownloadQueueEmpty();

    void exitScreen();

    void showItems(int position, List<ContactDto> list);

    void playOfflineVideo(OfflineVideoItem offlineVideo);

    /**
     * Carries the nudge's access event type along with the course, subject and chapter it applies
     * to.
     */
    void navigateToNudge(InAppNudgeResponse.AccessEventType accessEventType, String str, Course course, Subject2 subject, Chapter chapter);

    /**
     * Receives the fetched nudge response for display.
     */
    void showNudge(InAppNudgeResponse inAppNudgeResponse);

    /** No back-press nudge could be fetched: the message is dropped and the screen closes. */
    void onNudgeUnavailable(String message);

    /** The chapter's header title and subtitle. */
    void showChapterHeader(String title, String subtitle);

    /** Brings the list row at this position into view. */
    void showCount(int position);
}
