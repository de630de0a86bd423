/*
 * Connects an AchievementsAdapter.ViewHolder to the views in its row. The constructor finds the
 * title text view and the badge list by id and stores them in the holder's fields, then sends
 * clicks on the parent view to onClickAchievement. unbind undoes this by clearing the fields and
 * the click listener.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class AchievementsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementsAdapter.ViewHolder target;

  private View parentView;

  public AchievementsAdapter$ViewHolder_ViewBinding(final AchievementsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'titleTv'", TextViewPlus.class);
    target.achievementsRv = Utils.findRequiredViewAsType(source, R.id.achievements_recyclerview, "field 'achievementsRv'", RecyclerView.class);
    // The parent view is kept in a field so unbind can remove its listener later. If the id is
    // missing, the lookup throws, and its message names the method that needs the view.
    parentView = Utils.findRequiredView(source, R.id.parent, "method 'onClickAchievement'");
    parentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // When the lookup returns a patch that does not ask for the normal body, the patch handles
        // the click with the view as its argument, and onClickAchievement is skipped.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { view })
              .toPatchJoinPoint());
          return;
        }
        target.onClickAchievement();
      }
    });
  }

  @Override
  public void unbind() {
    AchievementsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target null and returns, so the clearing below runs at most once.
    if (target == null) {
      return;
    }
    this.target = null;
    target.titleTv = null;
    target.achievementsRv = null;
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
