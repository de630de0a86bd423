/*
 * Wires YoutubeActivity's playlist container to its layout: the constructor finds the FrameLayout
 * with id youtube_playlist_container inside the given root view and stores it on the activity, and
 * unbind() drops both the activity reference and that field.
 */
package ixvirio.togyah.app.chapter.videoPlayer;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class YoutubeActivity_ViewBinding implements Unbinder {

    private YoutubeActivity target;

    public YoutubeActivity_ViewBinding(YoutubeActivity youtubeActivity, View view) {
        this.target = youtubeActivity;
        youtubeActivity.youtubePlaylistContainer = Utils.findRequiredViewAsType(view, R.id.youtube_playlist_container, "field 'youtubePlaylistContainer'", FrameLayout.class);
    }

    public void unbind() {
        YoutubeActivity youtubeActivity = this.target;
        if (youtubeActivity == null) {
            // A second unbind() reaches this throw, because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        youtubeActivity.youtubePlaylistContainer = null;
        return;
    }
}
