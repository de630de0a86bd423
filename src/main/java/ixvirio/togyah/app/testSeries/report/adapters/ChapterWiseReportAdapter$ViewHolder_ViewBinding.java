/*
 * Finds a chapter row's name text, number text, nested stats list and two separator views, and
 * stores them on ChapterWiseReportAdapter's holder. The divider and shadow are looked up as plain
 * Views with no cast, since the adapter only changes their visibility. Each lookup is required, so
 * the row layout must contain every id.
 */
package ixvirio.togyah.app.testSeries.report.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ChapterWiseReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChapterWiseReportAdapter.ViewHolder target;

  public ChapterWiseReportAdapter$ViewHolder_ViewBinding(ChapterWiseReportAdapter.ViewHolder target,
                                                         View source) {
    this.target = target;

    target.chapterName = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterName'", TextViewPlus.class);
    target.chapterNumber = Utils.findRequiredViewAsType(source, R.id.chapter_number, "field 'chapterNumber'", TextViewPlus.class);
    // The holder gives this nested list its layout manager when built, and its adapter on each
    // bind.
    target.chapterStatsRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapter_stats, "field 'chapterStatsRecyclerView'", RecyclerView.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.bottomShadow = Utils.findRequiredView(source, R.id.bottom_shadow, "field 'bottomShadow'");
  }

  @Override
  public void unbind() {
  }
}
