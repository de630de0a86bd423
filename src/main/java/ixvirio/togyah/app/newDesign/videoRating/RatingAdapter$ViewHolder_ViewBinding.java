/*
 * Binds the three views of a rating row, found by id in the row's view, into the fields of a
 * RatingAdapter.ViewHolder, and clears those fields again on unbind.
 */
package ixvirio.togyah.app.newDesign.videoRating;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class RatingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RatingAdapter.ViewHolder target;

  /**
   * Each lookup requires the view to exist and be of the given type, and the quoted field name
   * labels the error if it is not.
   */
  public RatingAdapter$ViewHolder_ViewBinding(RatingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.emojiIv = Utils.findRequiredViewAsType(source, R.id.emojiIv, "field 'emojiIv'", ImageView.class);
    target.emojiTitle = Utils.findRequiredViewAsType(source, R.id.emojiTitle, "field 'emojiTitle'", TextViewPlus.class);
    target.emojiRl = Utils.findRequiredViewAsType(source, R.id.emojiRl, "field 'emojiRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RatingAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call do nothing.
    this.target = null;
    if (target != null) {
      target.emojiIv = null;
      target.emojiTitle = null;
      target.emojiRl = null;
    }
  }
}
