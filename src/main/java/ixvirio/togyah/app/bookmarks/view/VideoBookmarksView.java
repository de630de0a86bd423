/*
 * View contract for the bookmarked-videos screen driven by a BookmarkVideosPresenter, covering
 * playback, paged lists, removal, loading and empty states, and notebook choices.
 */
package ixvirio.togyah.app.bookmarks.view;

import ixvirio.togyah.app.bookmarks.presenter.BookmarkVideosPresenter;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

public interface VideoBookmarksView extends BaseView<BookmarkVideosPresenter> {
    /**
     * Reports the playback position and the buffered amount as ints.
     */
    void onVideoProgress(int currentPos, int buffer);

    void playVideo(VideoPlayingModel playingModel);

    void showMessage(String message);

    void showMessageWithRetry(String s, boolean retry);

    /**
     * showVideos sets the list, while appendVideos adds a further batch to it.
     */
    void showVideos(ArrayList<Video> videoArrayList);

    void setLoading(boolean loading, String message);

    /**
     * removeVideo identifies a video by syllabus id, while onVideoRemoved takes a list position.
     */
    void removeVideo(String syllabusId);

    void appendVideos(ArrayList<Video> resourceArrayList);

    void onVideoRemoved(int position);

    void showNotebookList(ArrayList<FilterGroup> filterGroups);

    void showVideoAt(int position);

    void showLoading();

    void showVideosEmpty();

    void hideLoading();

    void hideVideosEmpty();
}
