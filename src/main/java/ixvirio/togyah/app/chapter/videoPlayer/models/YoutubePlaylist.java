/*
 * Gson fills one playlist from its JSON keys. number_of_videos and total_duration are kept exactly
 * as the server sends them; they are not counted or summed from the playlist's videos. If
 * number_of_videos is missing, it reads 0, and if a string or list key is missing, that field is
 * null.
 */
package ixvirio.togyah.app.chapter.videoPlayer.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One playlist of a chapter's lectures, with its videos in order.
 */
@EvdezoInclude
public class YoutubePlaylist {
    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("number_of_videos")
    private int numberOfVideos;

    @SerializedName("total_duration")
    private String totalDuration;

    /**
     * The videos are kept in the order they are sent.
     */
    @SerializedName("playlist")
    private List<YoutubeVideo> playlist;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getNumberOfVideos() {
        return numberOfVideos;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public List<YoutubeVideo> getPlaylist() {
        return playlist;
    }
}
