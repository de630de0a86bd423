/*
 * Holds the three TextViews of a chapter score row for ChapterWiseReportAdapter.ViewHolder. The
 * constructor finds each view by id in the row and stores it on the holder, and unbind clears
 * those fields so the holder no longer refers to the views.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ChapterWiseReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChapterWiseReportAdapter.ViewHolder target;

  public ChapterWiseReportAdapter$ViewHolder_ViewBinding(ChapterWiseReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.seqNumTv = Utils.findRequiredViewAsType(source, R.id.sequence_number, "field 'seqNumTv'", TextView.class);
    target.chapterNameTv = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterNameTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterWiseReportAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seqNumTv = null;
    target.chapterNameTv = null;
    target.scoreTv = null;
  }
}
