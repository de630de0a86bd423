/*
 * Shows report overview stats as grid cells in a RecyclerView, one cell per ReportItem.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to the two overloads
 * of a unless a crash-reporter patch takes over. a inflates a row and then fills it. Padding and
 * the bottom divider depend on where the position falls in a grid of the given column count. One
 * item, matched by its title, has its marks split across two pairs of views.
 */
package ixvirio.togyah.app.testSeries.report.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.testSeries.report.model.ReportItem;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying all the stats in test overview
 */
@EvdezoInclude
public class ReportOverViewAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this with the caller's list, so getItemCount and every bind read
     * that list directly.
     */
    List<ReportItem> items = new ArrayList<>();
    Context context;
    Resources resources;
    /**
     * Cells per row. It is used as a divisor in the padding rules, so it must not be zero or
     * binding throws ArithmeticException.
     */
    int columns;

    /**
     * Read once in the constructor and cut to whole pixels by the int cast.
     */
    private int spacingLarge;
    private int spacingXLarge;
    private int spacingXSmall;
    private int spacingSmall;
    /**
     * Reset at the start of every bind, so no padding carries over from one position to the next.
     */
    private int leftPadding;
    private int topPadding;
    private int rightPadding;
    private int bottomPadding;

    public ReportOverViewAdapter(Context context, int columns,
                                 List<ReportItem> items) {
        this.context = context;
        resources = context.getResources();
        this.columns = columns;

        spacingLarge = (int) resources.getDimension(R.dimen.spacing_large);
        spacingXLarge = (int) resources.getDimension(R.dimen.spacing_xlarge);
        spacingXSmall = (int) resources.getDimension(R.dimen.spacing_xsmall);
        spacingSmall = (int) resources.getDimension(R.dimen.spacing_small);

        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // If the crash reporter returns a patch for this method and the patch does not ask for the
        // original body, the patch runs with this adapter and the arguments. The method then
        // returns without binding.
        Patch patch = EvdezoCrashReporter.getPatch(ReportOverViewAdapter.class, "onBindViewHolder",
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
        Patch patch = EvdezoCrashReporter.getPatch(ReportOverViewAdapter.class, "onCreateViewHolder", ViewGroup.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            // The patch's result is returned in place of a freshly inflated holder.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return a(parent, viewType);
    }

    public ViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ReportOverViewAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // Passing false for attachToRoot means the parent only supplies layout params;
        // RecyclerView adds the row itself.
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        return new ViewHolder(li.inflate(R.layout.view_report_overview_item, parent, false));
    }

    public void a(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ReportOverViewAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }

        // Throws IndexOutOfBoundsException if position is outside the list.
        ReportItem item = items.get(position);

        leftPadding = spacingLarge;
        // Every cell starts with spacingLarge on both sides, a top padding that sums three
        // spacings, and no bottom padding.
        topPadding = spacingXLarge + spacingXSmall + spacingSmall;
        rightPadding = spacingLarge;
        bottomPadding = 0;

        // Cells in the first row, positions 0 to columns-1, get one more spacingXSmall on top.
        if (position < columns) {
            topPadding += spacingXSmall;
        }

        // Hides the divider for the last columns positions. For example, 5 items and 2 columns
        // give 5-1-2 = 2, so positions 3 and 4 hide it and positions 0 to 2 show it. Visibility is
        // set both ways because holders are reused.
        if (position > items.size() - 1 - (columns)) {
            holder.bottomDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }

        // With 2 columns, position 1 gives (1+1)%2 = 0 and loses its left padding. Position 0
        // gives 1, so the next rule drops its right padding instead. With 1 column this rule holds
        // for every position and the next one never does.
        if ((position + 1) % columns == 0) {
            leftPadding = 0;
        }

        if ((position + 1) % columns == 1) {
            rightPadding = 0;
        }

        holder.parentView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

        // These plain values are set first; the time-taken branch below overwrites actualMarks and
        // totalMarks.
        holder.title.setText(item.getTitle());

        holder.actualMarks.setText(item.getActualMarks());
        holder.totalMarks.setText(item.getTotalMarks());
        holder.avgMarks.setText(item.getAvgMarks());

        // A null theme resolves the drawable without any theme.
        holder.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, item.getIconResId(), null));

        // Set in both directions because a recycled holder may keep the state of a previous item.
        holder.viewDisabled.setVisibility(item.isDisabled() ? View.VISIBLE : View.GONE);

        String marksPartOne;
        String marksPartTwo;
        // Time values come as "part one:part two" and are shown split across two views
        if(item.getTitle().equals( resources.getString(R.string.report_overview_time_taken_title))){
            String[] actualTime = item.getActualMarks().split(":");
            String[] totalTime = item.getTotalMarks().split(":");
            int actualMarksPartOne = Integer.valueOf(actualTime[0]);
            // Parsing drops leading zeros, so "07" shows as 7.
            int actualMarksPartTwo = Integer.valueOf(actualTime[1]);

            marksPartOne = String.valueOf(actualMarksPartOne);
            marksPartTwo = String.valueOf(actualMarksPartTwo);

            holder.actualMarks.setText(marksPartOne);
            holder.totalMarks.setText(totalTime[0]);

            // A second part of 0 hides both second-pair views. INVISIBLE keeps their space in the
            // layout.
            if(actualMarksPartTwo > 0){
                holder.actualMarksPartTwo.setText(marksPartTwo);
                holder.totalMarksPartTwo.setText(totalTime[1]);
                holder.actualMarksPartTwo.setVisibility(View.VISIBLE);
                holder.totalMarksPartTwo.setVisibility(View.VISIBLE);
            } else{
                holder.actualMarksPartTwo.setVisibility(View.INVISIBLE);
                holder.totalMarksPartTwo.setVisibility(View.INVISIBLE);
            }
        } else{
            // Every other item hides the second pair too, so a holder reused from the time item
            // shows no leftover second part.
            holder.actualMarksPartTwo.setVisibility(View.INVISIBLE);
            holder.totalMarksPartTwo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ReportOverViewAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The count comes straight from the list passed in, so changes to that list change it.
        return items.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields by id. The fields are
     * package-private so the binding class in the same package can assign them.
     */
    @EvdezoInclude
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.report_overview_item_marks_title)
        TextViewPlus title;
        @BindView(R.id.report_overview_item_icon)
        ImageView icon;
        @BindView(R.id.report_overview_item_actual_marks)
        TextViewPlus actualMarks;
        @BindView(R.id.report_overview_item_total_marks)
        TextViewPlus totalMarks;
        @BindView(R.id.report_overview_item_actual_marks_2)
        TextViewPlus actualMarksPartTwo;
        @BindView(R.id.report_overview_item_total_marks_2)
        TextViewPlus totalMarksPartTwo;
        @BindView(R.id.report_overview_item_avg)
        TextViewPlus avgMarks;

        @BindView(R.id.bottom_divider)
        View bottomDivider;
        @BindView(R.id.parent_view)
        View parentView;
        @BindView(R.id.view_disabled)
        View viewDisabled;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
