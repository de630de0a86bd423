/*
 * Looks up the seven views of one video row and stores them in a YoutubeVideoVH, then clears them
 * on unbind. ButterKnife runs the constructor from the holder's own constructor, so every field is
 * set before the holder's bind method can run. Unbind drops both the holder reference and each
 * view field, so the row can be collected even if the holder is still referenced.
 */
package ixvirio.togyah.app.chapter.videoPlayer.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class YoutubePlaylistAdapter$YoutubeVideoVH_ViewBinding implements Unbinder {
  private YoutubePlaylistAdapter.YoutubeVideoVH target;

  public YoutubePlaylistAdapter$YoutubeVideoVH_ViewBinding(YoutubePlaylistAdapter.YoutubeVideoVH target,
      View source) {
    this.target = target;

    // Two of the views must be AppCompatImageView and four must be TextViewPlus, or the typed
    // lookup throws naming the quoted field.
    target.videoThumbnailIV = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnailIV'", AppCompatImageView.class);
    target.videoNameTV = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoNameTV'", TextViewPlus.class);
    target.videoDurationTV = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDurationTV'", TextViewPlus.class);
    target.lockStatusIndicator = Utils.findRequiredViewAsType(source, R.id.lock_status_indicator, "field 'lockStatusIndicator'", AppCompatImageView.class);
    target.sequenceNumberTV = Utils.findRequiredViewAsType(source, R.id.sequence_number, "field 'sequenceNumberTV'", TextViewPlus.class);
    target.isWatchedText = Utils.findRequiredViewAsType(source, R.id.is_watched_text, "field 'isWatchedText'", TextViewPlus.class);
    // The overlay field is a plain View, so the untyped lookup is used and only the id has to
    // exist.
    target.isWatchedOverlay = Utils.findRequiredView(source, R.id.is_watched_overlay, "field 'isWatchedOverlay'");
  }

  @Override
  public void unbind() {
    YoutubePlaylistAdapter.YoutubeVideoVH target = this.target;
    if (target == null) {
      return;
    }
    // Nulling target before the field clears makes a repeated unbind return early at the check
    // above.
    this.target = null;

    target.videoThumbnailIV = null;
    target.videoNameTV = null;
    target.videoDurationTV = null;
    target.lockStatusIndicator = null;
    target.sequenceNumberTV = null;
    target.isWatchedText = null;
    target.isWatchedOverlay = null;
  }
}
