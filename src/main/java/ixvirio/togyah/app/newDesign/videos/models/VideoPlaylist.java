/*
 * Holds one playlist of a chapter as Gson fills it from the server's JSON, with each field bound
 * to its JSON key by @SerializedName. Some values have a second getter under another name, so
 * different screens can read the same field.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A playlist of a chapter: its heading, artwork, length and videos. */
public class VideoPlaylist {
    /**
     * Gson reads these keys from the JSON; a key missing from the reply leaves 0 for ints and null
     * for strings and the list.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("chapter_id")
    private int chapterId;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private String icon;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("thumbnail")
    private String thumbnail;
    /**
     * videoCount is a separate field from videos, and setVideos does not change it, so the two can
     * disagree.
     */
    @SerializedName("video_count")
    private int videoCount;
    /**
     * Kept as the string the server sends; it is not parsed into a time here.
     */
    @SerializedName("duration")
    private String duration;
    @SerializedName("visibility")
    private String visibility;
    @SerializedName("videos")
    private List<Video> videos;

    public int getId() {
        return id;
    }

    /** The same id as getId(), under the name the question screens use. */
    public int getPlaylistId() {
        return id;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** The same artwork as getImageUrl(). */
    public String getImage() {
        return imageUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getVideoCount() {
        return videoCount;
    }

    /**
     * Lets a screen overwrite the count without touching the video list.
     */
    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /** The same number as getVideoCount(). */
    public int getCount() {
        return videoCount;
    }

    public String getDuration() {
        return duration;
    }

    public String getVisibility() {
        return visibility;
    }

    public List<Video> getVideos() {
        return videos;
    }

    /**
     * Replaces the list reference; videoCount is left as it was.
     */
    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }
}
