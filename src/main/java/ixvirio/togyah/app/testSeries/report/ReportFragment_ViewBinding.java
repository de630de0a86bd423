/*
 * Butter Knife binding for ReportFragment: the constructor looks up each required view in source,
 * assigns it to the fragment's field and wires a debounced click on the answer-key view to
 * onClickViewAnswerKey. unbind clears those fields and that click listener, and may be called only
 * once.
 */
package ixvirio.togyah.app.testSeries.report;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses this to reject a second call.
   */
  private ReportFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's field is cleared.
   */
  private View answerKeyView;

  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has the wrong type.
    target.overviewGrid = Utils.findRequiredViewAsType(source, R.id.overview_grid, "field 'overviewGrid'", RecyclerView.class);
    target.subjectReportListView = Utils.findRequiredViewAsType(source, R.id.subject_report_list, "field 'subjectReportListView'", RecyclerView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice'", TextViewPlus.class);
    target.subjectWiseReportParent = Utils.findRequiredView(source, R.id.subject_wise_report_parent, "field 'subjectWiseReportParent'");
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.error_view_message, "field 'errorMessageView'", TextViewPlus.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_answer_key, "field 'viewAnswerKey' and method 'onClickViewAnswerKey'");
    target.viewAnswerKey = Utils.castView(view, R.id.view_answer_key, "field 'viewAnswerKey'", TextViewPlus.class);
    answerKeyView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so
    // rapid taps produce a single callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
                  target.onClickViewAnswerKey();
              }
    });
    target.footerParent = Utils.findRequiredView(source, R.id.footer_parent, "field 'footerParent'");
    target.footerView = Utils.findRequiredViewAsType(source, R.id.footer_view, "field 'footerView'", TextViewPlus.class);
    target.subjectWiseReportTitleTv = Utils.findRequiredViewAsType(source, R.id.subject_wise_report_title, "field 'subjectWiseReportTitleTv'", TextViewPlus.class);
  }

  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above instead of
    // clearing again.
    this.target = null;

    target.overviewGrid = null;
    target.subjectReportListView = null;
    target.notice = null;
    target.subjectWiseReportParent = null;
    target.loader = null;
    target.errorMessageView = null;
    target.viewAnswerKey = null;
    target.footerParent = null;
    target.footerView = null;
    target.subjectWiseReportTitleTv = null;

    answerKeyView.setOnClickListener(null);

  }
}
