/*
 * Connects ChapterWiseReportActivity's view fields to views in a given layout root and sends
 * clicks on the close view to onClickCloseReport. The constructor does all lookups and attaches
 * the click listener. unbind reverses this and may be called only once per binding.
 */
package ixvirio.togyah.app.testSeries.report.activities;

import android.view.View;
import android.widget.RelativeLayout;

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
public class ChapterWiseReportActivity_ViewBinding implements Unbinder {
  private ChapterWiseReportActivity target;

  private View closeDialogView;

  public ChapterWiseReportActivity_ViewBinding(final ChapterWiseReportActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws with the quoted field name in its message if the id is missing
    // from the layout or the view has another type.
    target.chapterIcon = Utils.findRequiredViewAsType(source, R.id.chapter_icon, "field 'chapterIcon'", AppCompatImageView.class);
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'iconLayout'", RelativeLayout.class);
    target.chapterName = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterName'", TextViewPlus.class);
    target.chapterReportRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapter_report_recycler_view, "field 'chapterReportRecyclerView'", RecyclerView.class);
    // The close view is kept both in the target's field and in closeDialogView, so unbind can
    // still detach its listener after the target's fields have been cleared.
    View view = Utils.findRequiredView(source, R.id.close_dialog, "field 'closeDialog' and method 'onClickCloseReport'");
    target.closeDialog = Utils.castView(view, R.id.close_dialog, "field 'closeDialog'", TextViewPlus.class);
    this.closeDialogView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap does not call
    // onClickCloseReport twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Evdezo hot-patch hook: an active patch replaces the click handling below
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {v})
                  .toPatchJoinPoint());
          return;
        }
        target.onClickCloseReport();
      }
    });
  }

  public void unbind() {
    ChapterWiseReportActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.chapterIcon = null;
      target.iconLayout = null;
      target.chapterName = null;
      target.chapterReportRecyclerView = null;
      target.closeDialog = null;
      // Removing the listener stops later clicks from calling into an activity whose view fields
      // are now null.
      this.closeDialogView.setOnClickListener((View.OnClickListener)null);
      this.closeDialogView = null;
    }
  }
}
