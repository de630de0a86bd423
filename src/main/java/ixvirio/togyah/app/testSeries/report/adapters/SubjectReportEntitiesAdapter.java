/*
 * Lists the per-subject ReportStat rows in a RecyclerView. The list starts empty and is swapped in
 * by setItems. RecyclerView then calls getItemCount, onCreateViewHolder and onBindViewHolder; the
 * last two forward to the a overloads, which inflate a row and fill its title, value, metric and
 * icon. Each method first asks the crash reporter for a patch and, if the patch does not run the
 * original, uses the patch's result instead. The lines above and below each row are hidden at the
 * ends of the list.
 */
package ixvirio.togyah.app.testSeries.report.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.testSeries.report.model.ReportStat;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying sub-list of attributes for a particular subject
 */
@EvdezoInclude
public class SubjectReportEntitiesAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so getItemCount gives 0 before setItems is called. Passing null to
     * setItems makes getItemCount throw instead.
     */
    List<ReportStat> items = new ArrayList<>();
    /**
     * Used to resolve icon drawables with this context's theme.
     */
    private final Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportEntitiesAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewHolder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds as long as holders come from onCreateViewHolder below.
        a((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportEntitiesAdapter.class, "onCreateViewHolder",
                ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return a(parent, viewType);
    }

    public SubjectReportEntitiesAdapter(Context hostActivity) {
        context = hostActivity;
    }

    /**
     * Only swaps the list reference; no change notification is sent from here.
     */
    public void setItems(List<ReportStat> items) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportEntitiesAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items})
                    .toPatchJoinPoint());
            return;
        }
        this.items = items;
    }

    public ViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportEntitiesAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot means the parent only supplies layout params;
        // RecyclerView attaches the row.
        View view = li.inflate(R.layout.view_subject_report_item, parent, false);
        return new ViewHolder(view);
    }

    public void a(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportEntitiesAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // Throws IndexOutOfBoundsException if position is outside the list.
        ReportStat item = items.get(position);
        // With 3 items, position 0 hides its top line, position 2 hides its bottom line, and
        // position 1 shows both. A single item hides both lines. Visibility is set both ways
        // because holders are reused.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        if (position == items.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        holder.title.setText(item.getTitle());
        // String.valueOf turns the value into text before it reaches setText.
        holder.marksObtained.setText(String.valueOf(item.getMarksObtained()));
        holder.metric.setText(item.getMetric());
        // The drawable is resolved through the adapter's context, not the parent view's.
        holder.reportIcon.setImageDrawable(ContextCompat.getDrawable(context, item.getIconResId()));
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectReportEntitiesAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The count comes straight from the list last given to setItems.
        return items.size();
    }

    /**
     * The class and its fields are package-private so the binding class in the same package can
     * assign the fields, which ButterKnife.bind fills in the constructor.
     */
    @EvdezoInclude
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.report_icon)
        ImageView reportIcon;
        @BindView(R.id.title)
        TextViewPlus title;
        @BindView(R.id.stats_part_one)
        TextViewPlus marksObtained;
        @BindView(R.id.stats_part_two)
        TextViewPlus metric;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
