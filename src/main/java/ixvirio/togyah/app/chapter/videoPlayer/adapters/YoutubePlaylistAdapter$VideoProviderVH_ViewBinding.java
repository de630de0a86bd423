/*
 * Fills the playlist header holder's three text views from its inflated row when ButterKnife binds
 * it, and nulls them on unbind so the holder stops referencing the row's views.
 */
package ixvirio.togyah.app.chapter.videoPlayer.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class YoutubePlaylistAdapter$VideoProviderVH_ViewBinding implements Unbinder {
  private YoutubePlaylistAdapter.VideoProviderVH target;

  public YoutubePlaylistAdapter$VideoProviderVH_ViewBinding(YoutubePlaylistAdapter.VideoProviderVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextViewPlus, and
    // the quoted field name labels that error.
    target.playlistTitle = Utils.findRequiredViewAsType(source, R.id.playlist_title, "field 'playlistTitle'", TextViewPlus.class);
    target.videosCount = Utils.findRequiredViewAsType(source, R.id.videos_count, "field 'videosCount'", TextViewPlus.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.total_duration, "field 'totalDuration'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    YoutubePlaylistAdapter.VideoProviderVH target = this.target;
    // Because target is cleared below, a second unbind call returns here and does nothing.
    if (target == null) {
      return;
    }
    this.target = null;

    target.playlistTitle = null;
    target.videosCount = null;
    target.totalDuration = null;
  }
}
