package ixvirio.togyah.app.chapter.videoPlayer.models;

import java.util.List;

/**
 * The row of the video list that holds the chapter's playlists as one horizontal strip. The list
 * is kept as given, so playlists added to it later show in the strip.
 */
public class PlaylistGroup implements LectureItem {
    // Row type of the playlist strip in the video adapter
    public static final int ITEM_TYPE = 5;

    private final List<PlaylistTitle> playlists;

    public PlaylistGroup(List<PlaylistTitle> playlists) {
        this.playlists = playlists;
    }

    public List<PlaylistTitle> getPlaylists() {
        return playlists;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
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
