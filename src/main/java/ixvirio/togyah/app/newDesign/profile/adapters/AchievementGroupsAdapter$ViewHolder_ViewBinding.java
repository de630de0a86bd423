/*
 * Connects an AchievementGroupsAdapter.ViewHolder to its row layout. The constructor looks up
 * achievement_icon, achievement_name, badge_desc and num_badges by id and stores them in the
 * holder's fields; each lookup throws if the view is missing or of the wrong type. unbind nulls
 * the four fields and may run only once, because target is cleared before them.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class AchievementGroupsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementGroupsAdapter.ViewHolder target;

  public AchievementGroupsAdapter$ViewHolder_ViewBinding(
      AchievementGroupsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.achievementIcon =
        Utils.findRequiredViewAsType(source, R.id.achievement_icon, "field 'achievementIcon'", AppCompatImageView.class);
    target.achievementName =
        Utils.findRequiredViewAsType(source, R.id.achievement_name, "field 'achievementName'", TextViewPlus.class);
    target.badgeDesc = Utils.findRequiredViewAsType(source, R.id.badge_desc, "field 'badgeDesc'", TextViewPlus.class);
    // numBadges has to be assigned here, because the holder's constructor reads its text colors
    // right after binding.
    target.numBadges = Utils.findRequiredViewAsType(source, R.id.num_badges, "field 'numBadges'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    AchievementGroupsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achievementIcon = null;
    target.achievementName = null;
    target.badgeDesc = null;
    target.numBadges = null;
  }
}
