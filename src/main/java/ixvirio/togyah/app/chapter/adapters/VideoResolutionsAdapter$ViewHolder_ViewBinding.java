/*
 * Attaches the selection indicator and resolution label views from a row to its holder's fields,
 * and clears them again on unbind.
 */
package ixvirio.togyah.app.chapter.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class VideoResolutionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoResolutionsAdapter.ViewHolder target;

  /**
   * Each lookup throws if the row has no view with that id or the view is of another type, and the
   * quoted field name appears in that error.
   */
  public VideoResolutionsAdapter$ViewHolder_ViewBinding(VideoResolutionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.selectedIndicator = Utils.findRequiredViewAsType(source, R.id.selected_indicator, "field 'selectedIndicator'", AppCompatImageView.class);
    target.resolution = Utils.findRequiredViewAsType(source, R.id.resolution, "field 'resolution'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    VideoResolutionsAdapter.ViewHolder target = this.target;
    this.target = null;

    target.selectedIndicator = null;
    target.resolution = null;
  }

}
