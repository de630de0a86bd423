/*
 * Fills a RecyclerView with one row per ChallengeDifficultyItem from the list passed to the
 * constructor. Each row shows the item's icon, plus its heading and description parsed as HTML.
 * RecyclerView calls onCreateViewHolder, onBindViewHolder and getItemCount. The first two pass the
 * work to the overloads named a, which inflate item_challenge_difficulty and fill the nested
 * ViewHolder. Every holder shares the one OnPageChangedListener given at construction and reports
 * row taps to it by adapter position. The adapter keeps the list by reference and sends no change
 * notifications of its own.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeDifficultyItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public class ChallengeDifficultyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies both getItemCount and each bind, so RecyclerView positions run from 0 to
     * levels.size() minus 1.
     */
    private List<ChallengeDifficultyItem> levels;
    private OnPageChangedListener listener;

    public ChallengeDifficultyAdapter(List<ChallengeDifficultyItem> levels, OnPageChangedListener listener) {
        this.levels = levels;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When EvdezoCrashReporter returns a patch whose callSuper() is false, the patch's result
        // replaces the whole method; otherwise the work runs in a. Every method below follows the
        // same pattern.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDifficultyAdapter.class, "onCreateViewHolder",
                ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            // The patch's Object result is cast to RecyclerView.ViewHolder, so a replacing patch
            // must return one.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return a(parent, viewType);
    }

    public ViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDifficultyAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // attachToRoot is false because RecyclerView attaches rows itself, while passing parent
        // still gives the row layout params of the right type.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_difficulty, parent, false);
        return new ViewHolder(item, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDifficultyAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because the unpatched onCreateViewHolder creates only this nested
        // ViewHolder.
        a((ViewHolder) holder, position);
    }

    public void a(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDifficultyAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // position comes from RecyclerView and stays below getItemCount, which is levels.size() on
        // the unpatched path.
        ChallengeDifficultyItem item = levels.get(position);
        holder.challengeLevelIcon.setImageResource(item.getIconRes());
        // Html.fromHtml turns tags in the text into styled spans, so head and description strings
        // may carry markup.
        holder.head.setText(Html.fromHtml(item.getHead()));
        holder.descriptionTv.setText(Html.fromHtml(item.getDescription()));
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDifficultyAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result into the int that RecyclerView
            // expects.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return levels.size();
    }

    /**
     * Holds one row's three views. They are filled through
     * ChallengeDifficultyAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs in the
     * constructor, and taps on R.id.parent come back through parentClicked.
     */
    @EvdezoInclude
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are package-private so the binding class in this package can assign and
         * clear them directly.
         */
        @BindView(R.id.challenege_lvl_icon)
        AppCompatImageView challengeLevelIcon;
        @BindView(R.id.head)
        TextViewPlus head;
        @BindView(R.id.description)
        TextViewPlus descriptionTv;
        private OnPageChangedListener listener;

        public ViewHolder(View itemView, OnPageChangedListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @OnClick(R.id.parent)
        public void parentClicked() {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "parentClicked", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // The position goes through unchecked. getAdapterPosition returns
            // RecyclerView.NO_POSITION, which is -1, when the row has no current position, and the
            // listener then receives that value.
            listener.onPageChanged(getAdapterPosition());
        }
    }
}
