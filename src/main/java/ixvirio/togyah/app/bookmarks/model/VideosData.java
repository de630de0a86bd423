package ixvirio.togyah.app.bookmarks.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import java.util.List;

/**
 * A page of bookmarked videos (10 a page): the page's videos, the number of the page, how many
 * videos there are in all and the chapters they come from.
 */
public class VideosData {
    @SerializedName("videos")
    private ArrayList<Video> videos;
    @SerializedName("page")
    private int page;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("chapters")
    private List<Chapter> chapters;

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public int getPage() {
        return page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /** The chapters the bookmarked videos come from, offered as a filter. */
    public List<Chapter> getChapters() {
        return chapters;
    }
}
