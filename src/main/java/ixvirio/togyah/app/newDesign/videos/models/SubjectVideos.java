/*
 * Holds one chapter and its playlists as Gson reads them from the keys "chapter" and "playlists".
 * Either one is null when its key is absent, and the getters return the stored objects themselves.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;

/** The videos of one chapter, grouped in playlists. */
public class SubjectVideos {
    @SerializedName("chapter")
    private Chapter chapter;
    @SerializedName("playlists")
    private List<VideoPlaylist> playlists;

    public Chapter getChapter() {
        return chapter;
    }

    public List<VideoPlaylist> getPlaylists() {
        return playlists;
    }
}
