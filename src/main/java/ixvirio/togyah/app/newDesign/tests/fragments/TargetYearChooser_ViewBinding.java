/*
 * Binds a year chooser's title text, close icon and year list from an inflated layout onto fields
 * of the given TargetYearChooser, and sends taps on the close icon to its onClickClose. The
 * constructor does all of the binding; unbind clears those fields and the click listener.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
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
public class TargetYearChooser_ViewBinding implements Unbinder {
  private TargetYearChooser target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View closeView;

  public TargetYearChooser_ViewBinding(final TargetYearChooser target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextViewPlus.class);
    // Fetched as a plain View because this one view is both the closeIv field and the click
    // source; castView then checks that it is an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.close, "field 'closeIv' and method 'onClickClose'");
    target.closeIv = Utils.castView(view, R.id.close, "field 'closeIv'", AppCompatImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // getClass() here is the anonymous listener's class, so a patch under key "a" for that
        // class replaces the call to onClickClose.
        Patch originalPatch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if(originalPatch != null && !originalPatch.callSuper()) {
          originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
        } else {
          target.onClickClose();
        }
      }
    });
    target.yearRv = Utils.findRequiredViewAsType(source, R.id.years_recyclerview, "field 'yearRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TargetYearChooser target = this.target;
    if (target == null) {
      return;
    }
    // Clearing this.target first makes a repeated unbind return at the null check instead of
    // reaching the already-cleared closeView.
    this.target = null;
    target.titleTv = null;
    target.closeIv = null;
    target.yearRv = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
