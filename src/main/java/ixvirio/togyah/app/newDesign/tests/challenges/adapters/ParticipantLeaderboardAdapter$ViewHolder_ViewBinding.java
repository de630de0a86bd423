/*
 * Connects a ParticipantLeaderboardAdapter.ViewHolder to the six views of a leaderboard row. The
 * constructor finds each view by id and stores it in the holder, and unbind sets those fields back
 * to null. ButterKnife.bind in the ViewHolder constructor finds this class through the holder's
 * class name.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ParticipantLeaderboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParticipantLeaderboardAdapter.ViewHolder target;

  public ParticipantLeaderboardAdapter$ViewHolder_ViewBinding(ParticipantLeaderboardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or holds a different view type, so
    // item_challenges_leaderboard must contain all six views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.user_profile_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.scoreObtained = Utils.findRequiredViewAsType(source, R.id.score_obtained, "field 'scoreObtained'", TextView.class);
    target.scoreTotal = Utils.findRequiredViewAsType(source, R.id.score_total, "field 'scoreTotal'", TextView.class);
    // The rank field is filled from the view whose id is position.
    target.rank = Utils.findRequiredViewAsType(source, R.id.position, "field 'rank'", TextView.class);
    target.leadingIcon = Utils.findRequiredViewAsType(source, R.id.leading_icon, "field 'leadingIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ParticipantLeaderboardAdapter.ViewHolder target = this.target;
    // Called a second time, unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.name = null;
    target.scoreObtained = null;
    target.scoreTotal = null;
    target.rank = null;
    target.leadingIcon = null;

    this.target = null;
  }
}
