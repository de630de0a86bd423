package ixvirio.togyah.app.newDesign.videos.view;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.inviteFriends.models.InviteFriendsItem;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.newDesign.videos.presenters.VideoListPresenter;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideo;
import ixvirio.togyah.app.v3.offline.videos.presenter.OfflineVideosView;

import java.util.List;

import drarorex.library.onboarding.models.Course;

/**
 * View contract for the video list screen, driven by VideoListPresenter. The offline video
 * callbacks it must also handle come from OfflineVideosView, so implementers cover both the online
 * list and downloads.
 */
public interface VideosView extends OfflineVideosView<VideoListPresenter> {

    void playVideo(VideoPlayingModel videoPlayingModel);

    void onStatusChanged(boolean flag, String str);

    void updateItem(int i);

    @Override
    void showMessage(String str);

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void showErrorView();

    void showNoInternetView();

    void refreshVideos();

    void onDownloadCancelled();

    void closeScreen();

    void showInviteFriends(int position, List<InviteFriendsItem> list);

    void onOfflineVideoChanged(OfflineVideo offlineVideo);

    void onAccessEvent(InAppNudgeResponse.AccessEventType accessEventType, String str, Course course, Subject2 subject, Chapter chapter);

    void showInAppNudge(InAppNudgeResponse inAppNudgeResponse);

    void onBackPressed();
    void showError(boolean showStandardMessage, String message);
    void showNudge(InAppNudgeResponse inAppNudgeResponse);
    void showVideoPlaying(VideoPlayingModel youTubeVideoViewModel);
}
