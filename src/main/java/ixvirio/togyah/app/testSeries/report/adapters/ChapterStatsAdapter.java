/*
 * Shows a list of chapter statistics, one row per ChapterStat, with an icon, a name, the obtained
 * score and the maximum score. The RecyclerView callbacks pass their work to overloads named a,
 * which contain the real logic. Every method first asks the crash reporter for a runtime patch and
 * runs its own body only when there is no patch or the patch calls super. The a(List) method only
 * replaces the list reference and does not notify observers, so the caller must attach or reset
 * the adapter after supplying the list.
 */
package ixvirio.togyah.app.testSeries.report.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.testSeries.report.model.ChapterStat;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class ChapterStatsAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns zero until a list is supplied; a(List) stores the
     * caller's list itself, not a copy.
     */
    List<ChapterStat> stats = new ArrayList<>();
    /**
     * Resolves each stat's string and drawable resource ids.
     */
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Patches are keyed by class, method name and parameter types, so each overload is looked
        // up on its own.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStatsAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch == null || patch.callSuper()) {
            // The cast depends on holders coming from a(ViewGroup, int), which creates this
            // adapter's ViewHolder.
            a((ViewHolder) viewHolder, position);
        } else {
            // The patch receives its arguments as an Object array, so position is boxed as an
            // Integer.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewHolder, new Integer(position)}).toPatchJoinPoint());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStatsAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch == null || patch.callSuper()) {
            return a(parent, viewType);
        } else {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
    }

    public ChapterStatsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the backing list without notifying anyone; the chapter row holder calls setAdapter
     * right after this, which makes the nested list reload.
     */
    public void a(List<ChapterStat> stats) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.testSeries.report.adapters.ChapterStatsAdapter.class, "a", List.class);
        if (patch == null || patch.callSuper()) {
            // If the list passed in is null, the next getItemCount call throws.
            this.stats = stats;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stats})
                    .toPatchJoinPoint());
        }
    }

    public ViewHolder a(ViewGroup parent, int viewType) {
        // Integer.TYPE is the primitive int class, so this lookup matches the int parameter.
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.testSeries.report.adapters.ChapterStatsAdapter.class, "a", ViewGroup.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Passing false for attachToRoot lets the RecyclerView attach the row itself, while
            // the parent still supplies the layout parameters.
            return new ViewHolder(inflater.inflate(R.layout.view_chapter_report_stats_item, parent, false));
        } else {
            return (ChapterStatsAdapter.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
    }

    public void a(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.testSeries.report.adapters.ChapterStatsAdapter.class, "a", ViewHolder.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // Throws IndexOutOfBoundsException if position is not below the list size.
            ChapterStat stat = stats.get(position);
            // The name and icon are stored as resource ids and resolved through the adapter's
            // context.
            holder.statsName.setText(context.getString(stat.getNameResId()));
            holder.statsIcon.setImageDrawable(ContextCompat.getDrawable(context, stat.getIconResId()));
            holder.scoreMaximum.setText(stat.getScoreMaximum());
            // Appending an empty string turns the number into text, so setText does not treat the
            // score as a string resource id.
            holder.scoreObtained.setText(stat.getScoreObtained() + "");
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        }
    }

    @Override
    public int getItemCount() {
        // Passing null means the method has no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.testSeries.report.adapters.ChapterStatsAdapter.class, "getItemCount", null);
        if (patch == null || patch.callSuper()) {
            return stats.size();
        } else {
            // The patch returns an Object, which Conversions unboxes to the int the RecyclerView
            // expects.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    @EvdezoInclude
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stats_icon)
        AppCompatImageView statsIcon;
        @BindView(R.id.stats_name)
        TextViewPlus statsName;
        @BindView(R.id.stats_score_obtained)
        TextViewPlus scoreObtained;
        @BindView(R.id.stats_score_maximum)
        TextViewPlus scoreMaximum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from the row; if an id is missing, this call throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
