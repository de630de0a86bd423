package ixvirio.togyah.app.chapter.videoPlayer.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The row above the playlist in the player: the playlist's title, then the title and description
 * of the video playing.
 */
@EvdezoInclude
public class YoutubeVideoTitle implements LectureItem {
    // Row type of the playing video's title in the playlist adapter
    public static final int ITEM_TYPE = 2;

    private final String playlistTitle;
    private final String title;
    private final String description;

    public YoutubeVideoTitle(String playlistTitle, String title, String description) {
        this.playlistTitle = playlistTitle;
        this.title = title;
        this.description = description;
    }

    public String getPlaylistTitle() {
        return playlistTitle;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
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
