/*
 * Lists chapter reports as rows; each row shows a two-digit chapter number, the chapter name and a
 * nested list of that chapter's stats. Each row holder creates its own ChapterStatsAdapter and a
 * vertical layout manager. On bind, the chapter's rows go to that inner adapter, which is then set
 * on the nested RecyclerView. As in the stats adapter, each method asks the crash reporter for a
 * runtime patch first and the RecyclerView callbacks pass their work to the a overloads.
 */
package ixvirio.togyah.app.testSeries.report.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.testSeries.report.model.ChapterReport;
import ixvirio.togyah.app.testSeries.report.model.ChapterStat;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class ChapterWiseReportAdapter extends RecyclerView.Adapter {

    /**
     * The constructor overwrites this with the caller's list, without copying it; if that list is
     * null, getItemCount throws.
     */
    List<ChapterReport> chapters = new ArrayList<>();
    /**
     * Passed to each holder so it can build its stats adapter and layout manager.
     */
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterWiseReportAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch == null || patch.callSuper()) {
            // The cast depends on holders coming from a(ViewGroup, int).
            a((ViewHolder) viewHolder, position);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewHolder, new Integer(position)}).toPatchJoinPoint());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterWiseReportAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch == null || patch.callSuper()) {
            return a(parent, viewType);
        } else {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
    }

    public ChapterWiseReportAdapter(Context context, List<ChapterReport> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    public ViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterWiseReportAdapter.class, "a", ViewGroup.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The adapter's own context is passed in because the holder is static and cannot reach
            // it.
            return new ViewHolder(context, inflater.inflate(R.layout.view_chapter_wise_report_item, parent, false));
        } else {
            return (ChapterWiseReportAdapter.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
    }

    public void a(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterWiseReportAdapter.class, "a", ViewHolder.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            ChapterReport chapter = chapters.get(position);
            // Holders are recycled, so both branches must set visibility; otherwise a holder
            // reused after showing the last row would keep its separators hidden.
            if (position == chapters.size() - 1) {
                holder.bottomDivider.setVisibility(View.GONE);
                holder.bottomShadow.setVisibility(View.GONE);
            } else {
                holder.bottomDivider.setVisibility(View.VISIBLE);
                holder.bottomShadow.setVisibility(View.VISIBLE);
            }
            holder.chapterName.setText(chapter.getChapterName());
            // The pattern 00 pads to at least two digits: position 0 shows 01, position 8 shows
            // 09, position 11 shows 12, and numbers of 100 or more print in full.
            DecimalFormat formatter = new DecimalFormat("00");
            String index = formatter.format(position + 1);
            holder.chapterNumber.setText(index);
            // Gets the same element as chapter again by position and passes its stat rows to the
            // nested list.
            holder.a(chapters.get(position).getRows());
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterWiseReportAdapter.class, "getItemCount", null);
        if (patch == null || patch.callSuper()) {
            return chapters.size();
        } else {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    @EvdezoInclude
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chapter_name) TextViewPlus chapterName;
        @BindView(R.id.chapter_number) TextViewPlus chapterNumber;
        ChapterStatsAdapter statsAdapter;
        @BindView(R.id.chapter_stats) RecyclerView chapterStatsRecyclerView;
        @BindView(R.id.bottom_divider) View bottomDivider;
        @BindView(R.id.bottom_shadow) View bottomShadow;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One stats adapter per holder, reused across binds; only its list changes.
            statsAdapter = new ChapterStatsAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            // The layout manager is set once here, while the adapter is set again on every bind.
            chapterStatsRecyclerView.setLayoutManager(linearLayoutManager);
        }

        /**
         * Setting the adapter again, even when it is the same instance, makes the nested
         * RecyclerView reload its rows from the new list, since a(List) does not notify.
         */
        public void a(List<ChapterStat> stats) {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "a", List.class);
            if (patch == null || patch.callSuper()) {
                statsAdapter.a(stats);
                chapterStatsRecyclerView.setAdapter(statsAdapter);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stats})
                        .toPatchJoinPoint());
            }
        }
    }
}
