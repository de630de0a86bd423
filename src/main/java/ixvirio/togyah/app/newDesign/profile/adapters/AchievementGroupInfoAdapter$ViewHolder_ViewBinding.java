/*
 * Connects an AchievementGroupInfoAdapter.ViewHolder to its row layout. The constructor finds the
 * icon, title and sub_title views by id and stores them in the holder, throwing if any is missing
 * or of the wrong type. unbind nulls those fields, and a second call throws because target is
 * cleared first.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class AchievementGroupInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementGroupInfoAdapter.ViewHolder target;

  public AchievementGroupInfoAdapter$ViewHolder_ViewBinding(
      AchievementGroupInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconTv = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconTv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AchievementGroupInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at once instead of touching a
    // holder that was already released.
    this.target = null;

    target.iconTv = null;
    target.titleTv = null;
    target.subTitle = null;
  }
}
