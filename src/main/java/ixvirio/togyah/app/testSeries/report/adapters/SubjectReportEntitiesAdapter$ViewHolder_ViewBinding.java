/*
 * Connects each view field of a subject-report ViewHolder to its child view in the inflated row by
 * id. unbind clears those fields again and throws if it is called a second time.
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
public class SubjectReportEntitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SubjectReportEntitiesAdapter.ViewHolder holder;

    /**
     * The typed lookups throw when the id is missing or the view has another class; topLine and
     * bottomLine are looked up as plain Views.
     */
    public SubjectReportEntitiesAdapter$ViewHolder_ViewBinding(SubjectReportEntitiesAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        viewHolder.topLine = Utils.findRequiredView(view, R.id.top_line, "field 'topLine'");
        viewHolder.bottomLine = Utils.findRequiredView(view, R.id.bottom_line, "field 'bottomLine'");
        viewHolder.reportIcon = Utils.findRequiredViewAsType(view, R.id.report_icon, "field 'reportIcon'", ImageView.class);
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextViewPlus.class);
        viewHolder.marksObtained = Utils.findRequiredViewAsType(view, R.id.stats_part_one, "field 'marksObtained'", TextViewPlus.class);
        viewHolder.metric = Utils.findRequiredViewAsType(view, R.id.stats_part_two, "field 'metric'", TextViewPlus.class);
    }

    @Override
    public void unbind() {
        SubjectReportEntitiesAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the holder reference before clearing the fields makes any later unbind hit the
        // check above.
        this.holder = null;

        viewHolder.topLine = null;
        viewHolder.bottomLine = null;
        viewHolder.reportIcon = null;
        viewHolder.title = null;
        viewHolder.marksObtained = null;
        viewHolder.metric = null;
    }
}
