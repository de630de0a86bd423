/*
 * Binds a leaderboard fragment's view fields to views looked up in an inflated layout and sends
 * clicks on the close icon to the fragment's close method, unless a runtime patch takes the click
 * over. The constructor fills the fields and installs the listener. unbind reverses both and
 * relies on the constructor having completed, since it dereferences closeView without a null
 * check.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ChallengesLeaderBoardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind returns early.
   */
  private ChallengesLeaderBoardFragment target;

  private View closeView;

  public ChallengesLeaderBoardFragment_ViewBinding(final ChallengesLeaderBoardFragment target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description if the id is absent from source, so
    // a layout missing any of these views fails at bind time rather than later.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.leadersList = Utils.findRequiredViewAsType(source, R.id.recycler_view_leaders, "field 'leadersList'", RecyclerView.class);
    target.zeroCase = Utils.findRequiredViewAsType(source, R.id.zeroCase, "field 'zeroCase'", TextView.class);
    target.userCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", CardView.class);
    // Stored so unbind can detach the listener, because the listener captures target and would
    // keep the fragment reachable from the view.
    View closeButton = Utils.findRequiredView(source, R.id.close_iv, "method 'close'");
    closeView = closeButton;
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          // The anonymous listener class itself is the patch key
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
          // A null patch, or one whose callSuper is true, falls through to close(). Otherwise the
          // patch runs with the listener instance as its target and the clicked view as its only
          // argument, and close() is skipped.
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
              return;
          }
          target.close();
          }

    });
  }

  @Override
  public void unbind() {
    ChallengesLeaderBoardFragment target = this.target;
    if (target == null) {
      return;
    }
    // Cleared before the fields so the null check above turns any repeated call into a no-op.
    this.target = null;
    target.progressWheel = null;
    target.leadersList = null;
    target.zeroCase = null;
    target.userCard = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
