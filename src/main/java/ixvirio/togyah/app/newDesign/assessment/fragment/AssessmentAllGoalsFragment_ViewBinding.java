/*
 * Links the fragment's layout to its fields and click handler. The constructor finds the goals
 * RecyclerView and stores it in the target, then sends clicks on the cross icon to onCrossClicked.
 * unbind drops these references and removes the click listener.
 */
package ixvirio.togyah.app.newDesign.assessment.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class AssessmentAllGoalsFragment_ViewBinding implements Unbinder {
  private AssessmentAllGoalsFragment target;

  private View crossIcon;

  public AssessmentAllGoalsFragment_ViewBinding(final AssessmentAllGoalsFragment target, View source) {
    this.target = target;

    target.goalsRecycler = Utils.findRequiredViewAsType(source, R.id.goals_rv, "field 'goalsRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cross_icon, "method 'onCrossClicked'");
    crossIcon = view;
    // The debouncing listener ignores a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onCrossClicked();
      }

    });

  }

  @Override
  public void unbind() {
    AssessmentAllGoalsFragment target = this.target;
    // unbind can run only once; the target is nulled below, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goalsRecycler = null;

    // Removing the listener stops the icon from keeping a reference to the fragment after unbind.
    crossIcon.setOnClickListener(null);
    crossIcon = null;
  }
}
