/*
 * Shows questions as a grid of number cells, split by section header rows, and passes cell taps to
 * the listener given at construction. submitList stores the data, the column count and a list of
 * left/right padding pairs, one per column. It derives a shared top padding and then refreshes the
 * whole list. Binding picks each cell's horizontal padding by its column, while header rows keep
 * their own padding. Each RecyclerView callback first checks EvdezoCrashReporter for a runtime
 * patch. When no patch applies, the callback forwards to a public helper that holds the real
 * logic: createHolder, bindItem, detachHolder or recycleHolder.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import ixvirio.togyah.app.R;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;

import ixvirio.togyah.app.v3.domain.tests.models.QuestionInfoGridModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public final class QuestionNumberAdapter extends RecyclerView.Adapter {

    /**
     * Passed to every question cell holder created in createHolder; header holders do not receive
     * it.
     */
    private final ItemClickListener<QuestionInfoGridModel> itemCallBack;
    /**
     * The adapter owns this list: submitList copies the caller's elements in, so later changes to
     * the caller's list are not seen until the next submitList.
     */
    private ArrayList<QuestionInfoGridModel> questions = new ArrayList<>();
    /**
     * Divisor used to pick a padding pair in bindItem; it stays 5 until submitList replaces it.
     */
    private int columns = 5;
    /**
     * Holds one (left, right) pair per column as floats. It must hold at least columns entries,
     * because bindItem indexes it by a value taken modulo columns. It stays empty until submitList
     * runs.
     */
    private List<Pair<Float, Float>> padding = CollectionsKt.emptyList();
    /**
     * Top padding shared by every question cell, set in submitList; it is 0 before the first
     * submit.
     */
    private int padding1 = 0;

    public QuestionNumberAdapter(ItemClickListener<QuestionInfoGridModel> itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike the other callbacks, a patch with callSuper() true makes this method return the
        // base class view type instead of running the body below.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionNumberAdapter.class, "getItemViewType", int.class);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint())
                    : Integer.valueOf(super.getItemViewType(position)));
        }
        ArrayList<QuestionInfoGridModel> list = questions;
        QuestionInfoGridModel model;
        Boolean isSectionHeader;
        if (list != null && (model = list.get(position)) != null) {
            isSectionHeader = model.isSectionHeader();
        } else {
            isSectionHeader = null;
        }
        // View type 0 marks a section header and 1 marks a question cell; createHolder relies on
        // this mapping.
        if (isSectionHeader) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionNumberAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionNumberAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // When a patch exists with callSuper() true, only the base implementation runs and
        // detachHolder is skipped, so the cell's animation is not stopped.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionNumberAdapter.class, "onViewDetachedFromWindow", RecyclerView.ViewHolder.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder})
                        .toPatchJoinPoint());
                return;
            }
            super.onViewDetachedFromWindow(holder);
            return;
        }
        detachHolder((BaseViewHolder) holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // As with detaching, a patch with callSuper() true runs only the base implementation and
        // skips recycleHolder and its animation stop.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionNumberAdapter.class, "onViewRecycled", RecyclerView.ViewHolder.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder})
                        .toPatchJoinPoint());
                return;
            }
            super.onViewRecycled(holder);
            return;
        }
        recycleHolder((BaseViewHolder) holder);
    }

    public BaseViewHolder<QuestionInfoGridModel> createHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionNumberAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (BaseViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }

        // Type 0 inflates the header layout. Every other type, including 1, gets a question cell
        // wired to itemCallBack.
        switch (viewType) {
            case 0: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.header_layout_questions_grid, parent, false);
                return (BaseViewHolder) new ExamHeaderViewHolder(v);
            }
            default: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_questions_list_test_tool, parent, false);
                return (BaseViewHolder) new QuestionGridViewHolder(
                        v,
                        itemCallBack
                );
            }
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionNumberAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return questions.size();
    }

    public void bindItem(BaseViewHolder<QuestionInfoGridModel> holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionNumberAdapter.class, "a", BaseViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }

        View itemView = holder.itemView;
        // Header rows keep their inflated padding; only question cells get column-based padding.
        if (!questions.get(position).isSectionHeader()) {
            // The column is getNumberOfAboveSections() modulo columns. For example, with columns 5
            // and a value of 7, 7 % 5 = 2, so padding.get(2) is used.
            Pair<Float, Float> column = padding.get(questions.get(position).getNumberOfAboveSections() % columns);
            ConstraintLayout parentView = (ConstraintLayout) itemView.findViewById(R.id.parentView);
            if (parentView != null) {
                // The int cast truncates each float, so 12.7f becomes 12. Bottom padding is always
                // 0 and the top uses padding1.
                parentView.setPadding(
                        (int) column.getFirst().floatValue(),
                        padding1,
                        (int) column.getSecond().floatValue(),
                        0
                );
            }
        }
        // Runs for header rows and question cells alike, after any padding has been applied.
        holder.setItem(questions.get(position));
    }

    public void detachHolder(BaseViewHolder<QuestionInfoGridModel> holder) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionNumberAdapter.class, "a", BaseViewHolder.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder})
                    .toPatchJoinPoint());
            return;
        }
        // Only question cells have an animation to stop; header holders go straight to the base
        // implementation.
        if (holder instanceof QuestionGridViewHolder) {
            ((QuestionGridViewHolder) holder).stopAnimation();
        }
        super.onViewDetachedFromWindow(holder);
    }

    public void recycleHolder(BaseViewHolder<QuestionInfoGridModel> holder) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionNumberAdapter.class, "b", BaseViewHolder.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder})
                    .toPatchJoinPoint());
            return;
        }
        // The animation is stopped before the holder is handed back for reuse, so a recycled cell
        // does not carry a running animation into its next position.
        if (holder instanceof QuestionGridViewHolder) {
            ((QuestionGridViewHolder) holder).stopAnimation();
        }
        super.onViewRecycled(holder);
    }

    public final void submitList(List<QuestionInfoGridModel> dataList, int columns, List<Pair<Float, Float>> padding) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionNumberAdapter.class, "a", List.class, int.class, List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{dataList, new Integer(columns), padding}).toPatchJoinPoint());
            return;
        }
        // The old items are cleared first, and the columns and padding are replaced before the new
        // items go in, so the next bind sees one consistent set.
        questions.clear();
        this.padding = padding;
        this.columns = columns;
        // Top padding of an item: the spacing between the first two columns
        if (padding.size() > 1) {
            // For example, the pairs (10f, 12.5f) and (8.4f, 10f) give 12.5 + 8.4 = 20.9, which
            // truncates to 20.
            padding1 = (int) (this.padding.get(0).getSecond().floatValue() + this.padding.get(1).getFirst().floatValue());
        } else {
            // With fewer than two pairs, the top padding falls back to 20.
            padding1 = 20;
        }
        questions.addAll(dataList);
        // Every row is rebound, so each cell picks up the new columns, padding and padding1.
        notifyDataSetChanged();
    }
}
