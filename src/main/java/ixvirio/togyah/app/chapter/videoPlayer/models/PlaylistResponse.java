/*
 * Gson fills this from the body, for example {"data":{"playlists":[...]}}. If a key is missing,
 * the matching field stays null, so either getter can return null.
 */
package ixvirio.togyah.app.chapter.videoPlayer.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Body of the chapter lectures call: the playlists sit under "data".
 */
@EvdezoInclude
public class PlaylistResponse {
    @SerializedName("data")
    private PlaylistData data;

    public PlaylistData getData() {
        return data;
    }

    @EvdezoInclude
    public static class PlaylistData {
        @SerializedName("playlists")
        private List<YoutubePlaylist> playlists;

        public List<YoutubePlaylist> getPlaylists() {
            return playlists;
        }
    }
}
