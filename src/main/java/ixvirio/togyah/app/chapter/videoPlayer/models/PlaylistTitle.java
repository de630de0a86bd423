package ixvirio.togyah.app.chapter.videoPlayer.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The header row of one playlist: its title and description, how many videos it has and their
 * total running time.
 */
@EvdezoInclude
public class PlaylistTitle implements LectureItem {
    // Row type of a playlist header in the playlist adapter
    public static final int ITEM_TYPE = 0;

    private final String title;
    private final String description;
    private final int videosCount;
    private final String totalDuration;

    public PlaylistTitle(String title, String description, int videosCount, String totalDuration) {
        this.title = title;
        this.description = description;
        this.videosCount = videosCount;
        this.totalDuration = totalDuration;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public String getTotalDuration() {
        return totalDuration;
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
