/*
 * Fills the video title holder's playlist title, video title and description views from its
 * inflated row during ButterKnife binding, and nulls them on unbind.
 */
package ixvirio.togyah.app.chapter.videoPlayer.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class YoutubePlaylistAdapter$VideoTitleVH_ViewBinding implements Unbinder {
  private YoutubePlaylistAdapter.VideoTitleVH target;

  public YoutubePlaylistAdapter$VideoTitleVH_ViewBinding(YoutubePlaylistAdapter.VideoTitleVH target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextViewPlus makes the lookup throw, and the quoted
    // field name appears in that error.
    target.playlistTitle = Utils.findRequiredViewAsType(source, R.id.playlist_title, "field 'playlistTitle'", TextViewPlus.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextViewPlus.class);
    target.videoDescription = Utils.findRequiredViewAsType(source, R.id.video_description, "field 'videoDescription'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    YoutubePlaylistAdapter.VideoTitleVH target = this.target;
    if (target == null) {
      return;
    }
    // Clearing the reference first makes any later unbind call stop at the null check above.
    this.target = null;

    target.playlistTitle = null;
    target.videoTitle = null;
    target.videoDescription = null;
  }
}
