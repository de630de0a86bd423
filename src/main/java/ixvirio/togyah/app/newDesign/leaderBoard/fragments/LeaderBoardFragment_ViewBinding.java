/*
 * Binds the leader board fragment's views to its fields and wires its close and filter clicks, in
 * the ButterKnife style. The constructor looks up each view in the given root by ID, casts it,
 * assigns it to the fragment and keeps the two clickable views. Each click first asks the crash
 * reporter for a runtime patch and runs it in place of the fragment's handler when one applies.
 * After unbind, the fragment's fields are null and both listeners are detached; a second unbind
 * throws.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.TextView.TextViewPlus;

@EvdezoInclude
public class LeaderBoardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private LeaderBoardFragment target;

  /**
   * Kept so unbind can detach the close listener after the fragment's own field is nulled.
   */
  private View closeView;

  private View filterFrameView;

  public LeaderBoardFragment_ViewBinding(final LeaderBoardFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds ButterKnife's error message when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeButtonIv' and method 'onClickClose'");
    target.closeButtonIv = Utils.castView(view, R.id.close_iv, "field 'closeButtonIv'", ImageView.class);
    closeView = view;
    // The anonymous listener captures the final target, so the fragment stays reachable from this
    // view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A runtime patch for this method replaces the original behaviour
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // Inside the anonymous class getClass() is this listener's own class, so each listener
        // looks up its own patch; the join point targets the listener, not the fragment.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint()); return;
        }
        target.onClickClose();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.filterButtonIv = Utils.findRequiredViewAsType(source, R.id.filter_iv, "field 'filterButtonIv'", ImageView.class);
    target.badgeCountTv = Utils.findRequiredViewAsType(source, R.id.badgeCount, "field 'badgeCountTv'", TextViewPlus.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.userCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", CardView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressWheel.class);
    // Same lookup, cast and patch-checking listener as the close button, calling
    // onClickFilterLayout instead.
    view = Utils.findRequiredView(source, R.id.filterFrame, "field 'filterFrame' and method 'onClickFilterLayout'");
    target.filterFrame = Utils.castView(view, R.id.filterFrame, "field 'filterFrame'", FrameLayout.class);
    filterFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A runtime patch for this method replaces the original behaviour
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint()); return;
        }
        target.onClickFilterLayout();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields again.
    this.target = null;

    target.closeButtonIv = null;
    target.titleTv = null;
    target.filterButtonIv = null;
    target.badgeCountTv = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.userCard = null;
    target.loadingView = null;
    target.filterFrame = null;

    // Removing the listeners releases their captured fragment reference.
    closeView.setOnClickListener(null);
    closeView = null;
    filterFrameView.setOnClickListener(null);
    filterFrameView = null;
  }
}
