/*
 * Shows report rows in a RecyclerView. Each row has an icon and a title, then either an
 * actual/total pair or, for the time-taken row, a minutes-and-seconds split. setItems appends rows
 * and refreshes the list, and RecyclerView then calls getItemCount, onCreateViewHolder and
 * onBindViewHolder, which all read the same reportList. Each method first asks EvdezoCrashReporter
 * for a patch keyed by this class, a method name and parameter types. If none is found, or
 * callSuper() is true, the body here runs; otherwise the call and its arguments go to patch.apply
 * instead.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.concurrent.TimeUnit;

@EvdezoInclude
public final class ChallengeReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setItems is called; positions given to
     * onBindViewHolder index straight into this list.
     */
    private ArrayList<ReportItem> reportList = new ArrayList<>();


    @EvdezoInclude
    public static final class ReportViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no view references of its own; onBindViewHolder looks each child up by id on
         * itemView every time.
         */
        public ReportViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Adds to what is already held and never clears first, so passing the same three items twice
     * leaves six rows.
     */
    public final void setItems(List<? extends ReportItem> list) {
        // The patch key for this method is the name "a" plus List.class, so only a patch
        // registered under that exact signature replaces it.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeReportAdapter.class, "a", List.class);

        if (patch == null || patch.callSuper()) {
            this.reportList.addAll(list);
            notifyDataSetChanged();
        } else {
            // The patch receives this adapter as target and the list as its only argument; the
            // local addAll and refresh do not run.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeReportAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);

        if (patch == null || patch.callSuper()) {
            // Inflating with the parent but attachToRoot false gives the row its layout params
            // while leaving attachment to RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a_live_challenge_report_item, viewGroup, false);
            return new ReportViewHolder(view);
        } else {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{viewGroup, viewType}).toPatchJoinPoint());
        }
    }


    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeReportAdapter.class, "getItemCount", null);

        if (patch == null || patch.callSuper()) {
            return this.reportList.size();
        } else {
            Object[] empty = new Object[0];

            // Conversions.intValue turns the patch's Object result back into the int count
            // RecyclerView expects.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(empty).toPatchJoinPoint()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeReportAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);

        if (patch == null || patch.callSuper()) {
            // Holders of any other type are left untouched.
            if (holder instanceof ReportViewHolder) {
                ReportItem data = this.reportList.get(position);
                ReportItem reportItem = data;
                View itemView = holder.itemView;
                ((AppCompatImageView) itemView.findViewById(R.id.item_icon)).setImageResource(reportItem.getIconRes());
                TextViewPlus titleView = (TextViewPlus) itemView.findViewById(R.id.item_title);
                titleView.setText(reportItem.getTitle());
                // The time row is recognised by comparing its title to a localised string
                // resource, so a title that differs in any character takes the plain actual/total
                // path.
                if (itemView.getContext().getString(R.string.report_overview_time_taken_title).equals(reportItem.getTitle())) {
                    // The time taken is stored in seconds and shown as minutes plus remaining seconds
                    String actual = reportItem.getActual();
                    // Long.parseLong throws NumberFormatException if actual is not a whole number.
                    // For actual "135", toMinutes gives 2 and 135 % 60 gives 15, shown as "2 min
                    // 15 sec".
                    long parseLong = Long.parseLong(actual);
                    long minutes = TimeUnit.SECONDS.toMinutes(parseLong);
                    long seconds = parseLong % (long) 60;
                    ((TextViewPlus) itemView.findViewById(R.id.item_user_data)).setText(String.valueOf(minutes));
                    ((TextViewPlus) itemView.findViewById(R.id.item_total_data)).setText("min");
                    ((TextViewPlus) itemView.findViewById(R.id.item_user_data_2)).setText(String.valueOf(seconds));
                    ((TextViewPlus) itemView.findViewById(R.id.item_total_data_2)).setText("sec");
                    // Returning here skips the generic binding below, which would otherwise
                    // overwrite item_user_data and item_total_data with the raw seconds and total.
                    return;
                }
                // This path never sets item_user_data_2 or item_total_data_2, so a recycled view
                // bound earlier as the time row still shows its old seconds text in those views.
                TextViewPlus userDataView = (TextViewPlus) itemView.findViewById(R.id.item_user_data);
                userDataView.setText(reportItem.getActual());
                TextViewPlus totalDataView = (TextViewPlus) itemView.findViewById(R.id.item_total_data);
                totalDataView.setText(reportItem.getTotal());
                return;
            }
            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[]{holder, position}).toPatchJoinPoint());
    }
}
