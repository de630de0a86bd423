/*
 * Binds the five views of a leaderboard row into a ChallengesLeaderBoardViewHolder and clears them
 * again in unbind(). The constructor looks up each view by id in the row and casts it to the
 * field's type. If a view is missing or has another type, the lookup throws with the quoted field
 * name. unbind() clears the stored holder first, so calling it a second time throws instead of
 * clearing the fields twice.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ChallengesLeadersAdapter$ChallengesLeaderBoardViewHolder_ViewBinding implements Unbinder {
  private ChallengesLeadersAdapter.ChallengesLeaderBoardViewHolder target;

  public ChallengesLeadersAdapter$ChallengesLeaderBoardViewHolder_ViewBinding(
      ChallengesLeadersAdapter.ChallengesLeaderBoardViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.user_profile_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.scoreObtained = Utils.findRequiredViewAsType(source, R.id.score_obtained, "field 'scoreObtained'", TextView.class);
    target.scoreTotal = Utils.findRequiredViewAsType(source, R.id.score_total, "field 'scoreTotal'", TextView.class);
    // The rank field is bound to the view whose id is position.
    target.rank = Utils.findRequiredViewAsType(source, R.id.position, "field 'rank'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengesLeadersAdapter.ChallengesLeaderBoardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.scoreObtained = null;
    target.scoreTotal = null;
    target.rank = null;
  }
}
