/*
 * Receives the menu item a user taps; PlaylistAdapter calls it from each row.
 */
package ixvirio.togyah.app.newDesign.videos.player;

import ixvirio.togyah.app.newDesign.videos.menu2.VideoMenuItem;

public interface VideoItemListener {
    public void onVideoSelected(VideoMenuItem item);
}
