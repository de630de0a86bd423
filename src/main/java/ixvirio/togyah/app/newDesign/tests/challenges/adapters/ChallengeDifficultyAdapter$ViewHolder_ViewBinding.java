/*
 * Connects a ChallengeDifficultyAdapter.ViewHolder to one row view. The constructor finds the
 * icon, heading and description views by id and stores them in the holder's fields. It then sends
 * clicks on R.id.parent to the holder's parentClicked. ButterKnife.bind in the holder's
 * constructor creates this object. unbind undoes each assignment and removes the listener. It can
 * succeed only once, because it nulls target and a second call throws.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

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
public class ChallengeDifficultyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChallengeDifficultyAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener, because the holder has no field for
   * R.id.parent.
   */
  private View parentView;

  public ChallengeDifficultyAdapter$ViewHolder_ViewBinding(
      final ChallengeDifficultyAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the row lacks the id or
    // the view has another type, so row creation fails at the first missing view.
    target.challengeLevelIcon = Utils.findRequiredViewAsType(source,
        R.id.challenege_lvl_icon, "field 'challengeLevelIcon'", AppCompatImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextViewPlus.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTv'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.parent, "method 'parentClicked'");
    parentView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself, so a
    // fast double tap calls parentClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A patch found for this listener's own class, under the name a with a View parameter,
        // handles the click in place of parentClicked.
        Patch patch_ = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch_ != null && !patch_.callSuper()) {
          patch_.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
              patch_.getClassForPatch()).setMethod(patch_.getMethodForPatch()).setTarget(this).setArguments(new Object[] {v}).toPatchJoinPoint());
          return;
        }
        target.parentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Patch patch_ = EvdezoCrashReporter.getPatch(ChallengeDifficultyAdapter$ViewHolder_ViewBinding.class, "unbind", null);
    if (patch_ != null && !patch_.callSuper()) {
      patch_.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch_.getClassForPatch()).setMethod(patch_.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint
          ());
      return;
    }
    ChallengeDifficultyAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeLevelIcon = null;
    target.head = null;
    target.descriptionTv = null;

    // The anonymous listener holds target, so removing it means the row view no longer reaches the
    // holder through it.
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
