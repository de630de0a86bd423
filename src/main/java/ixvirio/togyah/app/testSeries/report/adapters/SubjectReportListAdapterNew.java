/*
 * Shows one row per PartReport, labelled "Part N" by its position, and each row holds its own
 * vertical list of five stats. Every bind rebuilds the ReportStat list from string resources and
 * hands it to the holder's nested SubjectReportEntitiesAdapter. The Context given to the
 * constructor supplies those resources and is also passed to each ViewHolder.
 */
package ixvirio.togyah.app.testSeries.report.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.testSeries.report.model.PartReport;
import ixvirio.togyah.app.testSeries.report.model.ReportStat;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class SubjectReportListAdapterNew extends RecyclerView.Adapter<SubjectReportListAdapterNew.ViewHolder> {

    private List<PartReport> items = new ArrayList<>();
    private Context context;

    public SubjectReportListAdapterNew(Context context, List<PartReport> items) {
        this.context = context;
        // The caller's list is stored as it is and replaces the empty default, so a null list
        // makes getItemCount throw.
        this.items = items;
    }

    @Override
    public SubjectReportListAdapterNew.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View subjectListItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subject_report_list_item_new, parent, false);
        // The holder gets the adapter's context, not the parent's, and uses it for its nested
        // list.
        return new SubjectReportListAdapterNew.ViewHolder(subjectListItem, context);
    }

    @Override
    public void onBindViewHolder(SubjectReportListAdapterNew.ViewHolder holder, int position) {

        // Only the last row hides its divider, so with 3 parts only position 2 does. INVISIBLE
        // keeps the divider's space, so row heights stay the same. Recycled holders need the
        // VISIBLE branch to undo an earlier hide.
        if (position == (getItemCount() - 1)) {
            holder.bottomDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
        PartReport item = items.get(position);
        Resources resources = context.getResources();

        holder.setStats(buildStats(resources, item));
        // The label comes from the position, not from the PartReport, so position 0 reads "Part
        // 1".
        holder.partName.setText("Part "+String.valueOf(position+1));
    }

    /**
     * Builds the stats in a fixed order: attempted, correct, wrong, accuracy, speed. Each stat has
     * a label, an icon, a value and a suffix. For example, 12 attempted out of 20 gives value "12"
     * and suffix " / 20".
     */
    private List<ReportStat> buildStats(Resources resources, PartReport part) {
        List<ReportStat> stats = new ArrayList<>();

        stats.add(new ReportStat(resources.getString(R.string.attempted), R.drawable.ic_attempted_questions, String.valueOf(part.getAttemptedCount()), " / "+String.valueOf(part.getTotalCount())));
        stats.add(new ReportStat(resources.getString(R.string.correct), R.drawable.ic_correct_answers, Utils.formatTwoDigits(part.getCorrectCount()), ""));
        stats.add(new ReportStat(resources.getString(R.string.wrong), R.drawable.ic_wrong_answers, Utils.formatTwoDigits(part.getWrongCount()), ""));
        stats.add(new ReportStat(resources.getString(R.string.accuracy), R.drawable.ic_accuracy, String.valueOf(part.getAccuracy()), " %"));
        // The unit is joined into the value string before String.valueOf runs, so speed carries "
        // Q/hr" in its value with an empty suffix, while accuracy puts " %" in the suffix.
        stats.add(new ReportStat(resources.getString(R.string.speed), R.drawable.ic_avg_speed, String.valueOf(part.getSpeed()+" Q/hr"), ""));

        return stats;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @EvdezoInclude
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.part_stats_list)
        RecyclerView statsList;
        @BindView(R.id.part_name)
        TextViewPlus partName;
        @BindView(R.id.bottom_divider)
        View bottomDivider;

        /**
         * One nested adapter per holder, created once and refilled on every bind as the holder is
         * recycled.
         */
        private SubjectReportEntitiesAdapter entitiesAdapter;
        private Context context;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            entitiesAdapter = new SubjectReportEntitiesAdapter(this.context);
            statsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }

        /**
         * Must run after the constructor has set the layout manager. The adapter is re-attached on
         * each call after its items are replaced.
         */
        public void setStats(List<ReportStat> stats) {
            entitiesAdapter.setItems(stats);
            statsList.setAdapter(entitiesAdapter);
        }

    }
}
