/*
 * Shows a numbered list of chapters in a RecyclerView. Each row has a two-digit index tinted by a
 * shared color string, the chapter name and, when enabled, the chapter's challenge count. The list
 * starts empty and is replaced through setChapters, which redraws all rows.
 * decrementChallengeCounts edits counts in place and refreshes only the rows it changed.
 * setChapterColor must have stored a color that Color.parseColor accepts before rows are bound,
 * because every bind parses it. Row taps go from the nested ViewHolder to the
 * OnPageChangedListener given at construction, which every holder shares.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@EvdezoInclude
public class ChapterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty ArrayList, so getItemCount is 0 until setChapters runs. After that it is
     * the caller's own list, and decrementChallengeCounts changes its Chapter objects.
     */
    private List<Chapter> chapters;
    private Context context;
    private OnPageChangedListener listener;
    /**
     * Only the value 1 shows the challenge count; 0 or any other value hides it.
     */
    private int showCounts;
    /**
     * Parsed by Color.parseColor on every bind, so it must be in a form such as #RRGGBB, #AARRGGBB
     * or a color name parseColor knows. It is null until setChapterColor runs.
     */
    private String chapterColor;

    public ChapterListAdapter(Context context, OnPageChangedListener listen, int showCounts) {
        this.context = context;
        this.chapters = new ArrayList<>();
        this.listener = listen;
        this.showCounts = showCounts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterListAdapter.class, "onCreateViewHolder", ViewGroup.class,
                int.class);
        // A patch whose callSuper() is false returns the holder itself, and a is never reached.
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return a(parent, viewType);
    }

    public ViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterListAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // attachToRoot is false because RecyclerView attaches rows itself, while parent still
        // supplies the layout params type.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_chapter, parent, false);
        return new ViewHolder(item, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterListAdapter.class, "onBindViewHolder",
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
        Patch patch = EvdezoCrashReporter.getPatch(ChapterListAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        Chapter chapter = chapters.get(position);
        // Numbers rows from 1 with at least two digits: position 0 shows 01, position 8 shows 09
        // and position 99 shows 100.
        holder.chapterNumberTv.setText(String.format("%02d", position + 1));
        holder.chapterNameTv.setText(chapter.getName());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // bind depends on chapterColor being valid.
        holder.chapterNumberTv.setTextColor(Color.parseColor(chapterColor));
        if (showCounts == 1) {
            // A chapter with a count of 7 shows as ( 7 ).
            holder.challengesCountTv.setText("( " + chapter.getChallengeCount() + " )");
            holder.challengesCountTv.setVisibility(View.VISIBLE);
        } else {
            // GONE keeps the hidden count from taking space. This branch is still needed because a
            // recycled holder may have been made visible by an earlier bind.
            holder.challengesCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterListAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // On the unpatched path this is 0 before setChapters.
        return chapters.size();
    }

    public void setChapters(List<Chapter> chapters) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterListAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapters})
                    .toPatchJoinPoint());
            return;
        }
        // Only the reference is stored, so later changes the caller makes to the list need their
        // own notification.
        this.chapters = chapters;
        // No per-item change is known here, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setChapterColor(String chapterColor) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterListAdapter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapterColor})
                    .toPatchJoinPoint());
            return;
        }
        // Nothing is notified, so rows already on screen keep their old color until RecyclerView
        // rebinds them.
        this.chapterColor = chapterColor;
    }

    /**
     * Holds one chapter row's views, filled by ButterKnife.bind through
     * ChapterListAdapter$ViewHolder_ViewBinding, and reports taps on the CardView parent through
     * parentClicked.
     */
    @EvdezoInclude
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chapter_name)
        TextViewPlus chapterNameTv;
        @BindView(R.id.chapter_number)
        TextViewPlus chapterNumberTv;
        @BindView(R.id.challenges_count)
        TextViewPlus challengesCountTv;
        @BindView(R.id.parent)
        CardView parent;

        private OnPageChangedListener listener;

        public ViewHolder(View itemView, OnPageChangedListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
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
            // The listener receives getAdapterPosition unchecked, which is
            // RecyclerView.NO_POSITION, or -1, when the row has no current position.
            listener.onPageChanged(getAdapterPosition());
        }
    }

    // Lowers by one the challenge count of every chapter whose name is in the given array.
    public void decrementChallengeCounts(String[] names) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterListAdapter.class, "a", String[].class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{names})
                    .toPatchJoinPoint());
            return;
        }
        // Arrays.asList wraps the array so contains can test each chapter name, and contains is
        // checked once per chapter, so a name repeated in the array still lowers its chapter only
        // once per call.
        List<String> name = Arrays.asList(names);
        for (int i = 0; i < chapters.size(); i++) {
            Chapter chapter = chapters.get(i);
            if (name.contains(chapter.getName())) {
                int count = chapter.getChallengeCount();
                // Counts already at 0 stay at 0 and their rows are not refreshed. For example, a
                // matched chapter with count 3 drops to 2 and row i is redrawn, while a matched
                // chapter with count 0 is skipped.
                if (count > 0) {
                    count = count - 1;
                    chapter.setChallengeCount(count);
                    // Only row i is redrawn, and the new count is visible only when showCounts is
                    // 1.
                    notifyItemChanged(i);
                }
            }
        }
    }
}
