package ixvirio.togyah.app.chapter.videoPlayer.models;

import org.parceler.Parcel;

import java.util.List;

/**
 * What the lecture player opens with: where the chapter sits (exam path, subject and chapter
 * slugs), the video to play and the chapter's playlist with the video's place in it. Parceler wraps
 * it (YoutubeViewModel$$Parcelable).
 */
@Parcel
public class YoutubeViewModel {
    String examPath;
    String subjectSlug;
    String chapterSlug;
    YoutubeVideo currentVideo;
    List<LectureItem> playlistItems;
    int positionInPlaylist;

    public YoutubeViewModel() {
    }

    public YoutubeViewModel(String examPath, String subjectSlug, String chapterSlug, YoutubeVideo currentVideo,
                            List<LectureItem> playlistItems, int positionInPlaylist) {
        this.examPath = examPath;
        this.subjectSlug = subjectSlug;
        this.chapterSlug = chapterSlug;
        this.currentVideo = currentVideo;
        this.playlistItems = playlistItems;
        this.positionInPlaylist = positionInPlaylist;
    }

    public String getExamPath() {
        return examPath;
    }

    public String getSubjectSlug() {
        return subjectSlug;
    }

    public String getChapterSlug() {
        return chapterSlug;
    }

    public YoutubeVideo getCurrentVideo() {
        return currentVideo;
    }

    public List<LectureItem> getPlaylistItems() {
        return playlistItems;
    }

    public void setPlaylistItems(List<LectureItem> playlistItems) {
        this.playlistItems = playlistItems;
    }

    public int getPositionInPlaylist() {
        return positionInPlaylist;
    }
}
