/*
 * Wires the three view fields of a SubjectReportListAdapterNew.ViewHolder to views found by id in
 * its item view, and clears them again in unbind. Each lookup is required, so a missing view or
 * one of the wrong type throws, and the quoted field name appears in the error message.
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
public class SubjectReportListAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  private SubjectReportListAdapterNew.ViewHolder target;

  public SubjectReportListAdapterNew$ViewHolder_ViewBinding(
      SubjectReportListAdapterNew.ViewHolder target, View source) {
    this.target = target;

    target.statsList = Utils.findRequiredViewAsType(source, R.id.part_stats_list, "field 'statsList'", RecyclerView.class);
    target.partName = Utils.findRequiredViewAsType(source, R.id.part_name, "field 'partName'", TextViewPlus.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
  }

  @Override
  public void unbind() {
    SubjectReportListAdapterNew.ViewHolder target = this.target;
    // unbind works once per binding, because target is nulled next and a second call then fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statsList = null;
    target.partName = null;
    target.bottomDivider = null;
  }
}
