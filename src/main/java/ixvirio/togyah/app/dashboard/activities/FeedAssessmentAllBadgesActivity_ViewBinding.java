/*
 * Generated view binder that fills achievementsRv from the inflated layout and clears it on
 * unbind. unbind may be called only once: a second call finds the target already null and throws
 * an exception.
 */
package ixvirio.togyah.app.dashboard.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class FeedAssessmentAllBadgesActivity_ViewBinding implements Unbinder {
  private FeedAssessmentAllBadgesActivity target;

  public FeedAssessmentAllBadgesActivity_ViewBinding(FeedAssessmentAllBadgesActivity target,
      View source) {
    this.target = target;

    // The lookup fails with an exception if the layout has no recycler_view or if that view is not
    // a RecyclerView.
    target.achievementsRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'achievementsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedAssessmentAllBadgesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field is nulled, so any later unbind call hits the
    // exception above.
    this.target = null;

    target.achievementsRv = null;
  }
}
