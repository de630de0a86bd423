/*
 * Gson fills each field named in a SerializedName from the API's JSON. sequenceNumber and watched
 * can then be changed in the app through their setters, while locked has no setter and stays as
 * sent. getItemType returns 1, which tells the playlist adapter to draw this item as a video row.
 * The player opens with a video of this type as its current video.
 */
package ixvirio.togyah.app.chapter.videoPlayer.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A lecture video of a chapter's playlist, as the lectures API sends it. The sequence number is
 * its place in its playlist, counted from 1 when the playlist is laid out.
 */
@EvdezoInclude
public class YoutubeVideo implements LectureItem {
    // Row type of a video in the playlist adapter
    public static final int ITEM_TYPE = 1;

    @SerializedName("id")
    private long id;

    @SerializedName("playlist_id")
    private long playlistId;

    @SerializedName("chapter_id")
    private String chapterId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("youtube_id")
    private String youtubeId;

    @SerializedName("youtube_url")
    private String youtubeUrl;

    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    /**
     * duration is the text as sent and durationSecs is the number as sent; neither is worked out
     * from the other.
     */
    @SerializedName("duration")
    private String duration;

    @SerializedName("duration_secs")
    private long durationSecs;

    @SerializedName("is_watched")
    private boolean watched;

    @SerializedName("is_locked")
    private boolean locked;

    /**
     * sequenceNumber has no SerializedName, so Gson matches it only under its own field name. It
     * is 0 until setSequenceNumber runs; for example, the third video of a playlist is set to 3.
     */
    private int sequenceNumber;

    public long getId() {
        return id;
    }

    public long getPlaylistId() {
        return playlistId;
    }

    public String getChapterId() {
        return chapterId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public String getThumbnailUrl(Context context) {
        return thumbnailUrl;
    }

    public String getDuration() {
        return duration;
    }

    public long getDurationSecs() {
        return durationSecs;
    }

    public boolean isWatched() {
        return watched;
    }

    /**
     * watched is the only API field with a setter, so the app can mark a video as watched without
     * fetching it again.
     */
    public void setWatched(boolean watched) {
        this.watched = watched;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
