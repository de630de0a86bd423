/*
 * Connects each view field of a report-overview ViewHolder to its child view in the inflated row,
 * and later clears those fields again. The constructor fills every field in one pass, and unbind
 * undoes that exactly once, so the holder stops referring to the row's views.
 */
package ixvirio.togyah.app.testSeries.report.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ReportOverViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReportOverViewAdapter.ViewHolder holder;

    /**
     * Each lookup searches the row view by id and throws if the id is absent. The typed lookups
     * also throw if the view is not of the requested class, and the quoted field name goes into
     * that error message. The plain View fields get no type check.
     */
    public ReportOverViewAdapter$ViewHolder_ViewBinding(ReportOverViewAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.report_overview_item_marks_title, "field 'title'", TextViewPlus.class);
        viewHolder.icon = Utils.findRequiredViewAsType(view, R.id.report_overview_item_icon, "field 'icon'", ImageView.class);
        viewHolder.actualMarks = Utils.findRequiredViewAsType(view, R.id.report_overview_item_actual_marks, "field 'actualMarks'", TextViewPlus.class);
        viewHolder.totalMarks = Utils.findRequiredViewAsType(view, R.id.report_overview_item_total_marks, "field 'totalMarks'", TextViewPlus.class);
        viewHolder.actualMarksPartTwo = Utils.findRequiredViewAsType(view, R.id.report_overview_item_actual_marks_2, "field 'actualMarksPartTwo'", TextViewPlus.class);
        viewHolder.totalMarksPartTwo = Utils.findRequiredViewAsType(view, R.id.report_overview_item_total_marks_2, "field 'totalMarksPartTwo'", TextViewPlus.class);
        viewHolder.avgMarks = Utils.findRequiredViewAsType(view, R.id.report_overview_item_avg, "field 'avgMarks'", TextViewPlus.class);
        viewHolder.bottomDivider = Utils.findRequiredView(view, R.id.bottom_divider, "field 'bottomDivider'");
        viewHolder.parentView = Utils.findRequiredView(view, R.id.parent_view, "field 'parentView'");
        viewHolder.viewDisabled = Utils.findRequiredView(view, R.id.view_disabled, "field 'viewDisabled'");
    }

    @Override
    public void unbind() {
        ReportOverViewAdapter.ViewHolder viewHolder = this.holder;
        // A second unbind finds the holder already null and fails here, rather than silently doing
        // nothing.
        if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the binding itself no longer keeps the holder
        // reachable.
        this.holder = null;

        viewHolder.title = null;
        viewHolder.icon = null;
        viewHolder.actualMarks = null;
        viewHolder.totalMarks = null;
        viewHolder.actualMarksPartTwo = null;
        viewHolder.totalMarksPartTwo = null;
        viewHolder.avgMarks = null;
        viewHolder.bottomDivider = null;
        viewHolder.parentView = null;
        viewHolder.viewDisabled = null;
    }
}
