/*
 * Callbacks a player presenter sends to its host: a chosen source link, a playlist switch with the
 * previous and new list and media, buffering changes, stop, start, end and play-when-ready
 * changes.
 */
package ixvirio.togyah.app.newDesign.videos.player;

import ixvirio.togyah.app.newDesign.videos.menu2.VideoMenuItem;

import java.util.ArrayList;

public interface PlaylistCallbacks {
    public void onSourceSelected(String link);
    public void onPlaylistChanged(ArrayList<VideoMenuItem> prevList, VideoMenuItem prevMedia,
                                  ArrayList<VideoMenuItem> currentList, VideoMenuItem currentMedia);

    public void onBufferingChanged(boolean flag);
    public void onPlaybackStopped();
    public void onPlaybackStarted();
    public void onPlaybackEnded();
    public void onPlayingChanged(boolean playWhenReady);
}
