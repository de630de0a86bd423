/*
 * Binds the subject report screen's views to the activity's fields and connects one button's
 * clicks to the activity. The constructor looks up each view by resource id in the given root,
 * checks its type and assigns it to the target. The button's clicks go through a debouncing
 * listener, which asks the crash reporter for a runtime patch before it calls the activity's
 * handler. Each lookup is required: ButterKnife throws if an id is missing, so the activity's
 * layout must already be in place when this object is built.
 */
package ixvirio.togyah.app.testSeries.report.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class SubjectReportActivity_ViewBinding implements Unbinder {
  private SubjectReportActivity target;

  /**
   * Keeps a reference to the button view; no activity field holds it, because only the click
   * handler uses it.
   */
  private View viewChapterWiseReportButton;

  public SubjectReportActivity_ViewBinding(final SubjectReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in ButterKnife's error message when the id is absent or the
    // view has a different type.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.reportListView = Utils.findRequiredViewAsType(source, R.id.report_list, "field 'reportListView'", RecyclerView.class);
    target.partOneTitle = Utils.findRequiredViewAsType(source, R.id.part_one_title, "field 'partOneTitle'", TextViewPlus.class);
    target.partOneMarksScored = Utils.findRequiredViewAsType(source, R.id.part_one_marks_scored, "field 'partOneMarksScored'", TextViewPlus.class);
    target.partOneMarksTotal = Utils.findRequiredViewAsType(source, R.id.part_one_marks_total, "field 'partOneMarksTotal'", TextViewPlus.class);
    target.partTwoTitle = Utils.findRequiredViewAsType(source, R.id.part_two_title, "field 'partTwoTitle'", TextViewPlus.class);
    target.partTwoMarksScored = Utils.findRequiredViewAsType(source, R.id.part_two_marks_scored, "field 'partTwoMarksScored'", TextViewPlus.class);
    target.partTwoMarksTotal = Utils.findRequiredViewAsType(source, R.id.part_two_marks_total, "field 'partTwoMarksTotal'", TextViewPlus.class);
    // This uses the plain lookup with no cast, because only a listener is attached; the
    // description names the handler method, not a field.
    view = Utils.findRequiredView(source, R.id.view_chapter_wise_report_btn, "method 'onClickViewChapterWiseReport'");
    viewChapterWiseReportButton = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the first one
    // has been handled, so quick repeated taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Patches are looked up on this anonymous listener class itself
        Patch patch = EvdezoCrashReporter.getPatch(getClass(),"a",View.class);
        // If there is no patch, or the patch asks for the original behaviour, the activity's
        // handler runs with the clicked view.
        if(patch == null || patch.callSuper()){
          target.onClickViewChapterWiseReport(clicked);
        }else{
          // Otherwise the patch runs instead of the handler, with this listener as its target and
          // the clicked view as its only argument.
          patch.apply(
            new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[]{clicked})
              .toPatchJoinPoint()
          );
        }
      }
    });
  }


  @Override
  public void unbind() {
  }
}
