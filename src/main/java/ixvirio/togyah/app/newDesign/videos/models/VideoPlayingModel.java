package ixvirio.togyah.app.newDesign.videos.models;

import org.parceler.Parcel;

import java.util.List;

/**
 * What the player screen opens with: where the video sits (course, subject and chapter slugs),
 * the video itself and the playlist around it. Parceler wraps it (VideoPlayingModel$$Parcelable).
 */
@Parcel
public class VideoPlayingModel {
    String courseSlug;
    String subjectSlug;
    String chapterSlug;
    Video selectedVideo;
    /** The videos of the playlist in play order; raw, as callers hand in lists of Video or Object. */
    List playlistItems;
    int positionInPlaylist;
    int currentPosition;
    String defaultLang;

    public VideoPlayingModel() {
    }

    public VideoPlayingModel(String courseSlug, String subjectSlug, String chapterSlug, Video selectedVideo, List playlistItems, int positionInPlaylist) {
        this.courseSlug = courseSlug;
        this.subjectSlug = subjectSlug;
        this.chapterSlug = chapterSlug;
        this.selectedVideo = selectedVideo;
        this.playlistItems = playlistItems;
        this.positionInPlaylist = positionInPlaylist;
    }

    public String getSubjectSlug() {
        return subjectSlug;
    }

    public String getChapterSlug() {
        return chapterSlug;
    }

    public Video getSelectedVideo() {
        return selectedVideo;
    }

    public void setSelectedVideo(Video selectedVideo) {
        this.selectedVideo = selectedVideo;
    }

    public List getPlaylistItems() {
        return playlistItems;
    }

    public int getPositionInPlaylist() {
        return positionInPlaylist;
    }

    /** The index in the playlist of the video now playing, as the player moves on. */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getDefaultLang() {
        return defaultLang;
    }

    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }
}
