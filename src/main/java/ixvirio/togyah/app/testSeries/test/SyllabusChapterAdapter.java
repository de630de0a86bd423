/*
 * Lists syllabus chapter names in a RecyclerView, one text row per string. setChapters swaps in a
 * new list and asks the RecyclerView to redraw, and getItemCount reports its size.
 * onCreateViewHolder inflates a row whose holder binds its text view through ButterKnife.
 * onBindViewHolder writes the string at the row's position into that view. Each method other than
 * the constructors first checks for a hot patch and lets it replace the body.
 */
package ixvirio.togyah.app.testSeries.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class SyllabusChapterAdapter extends RecyclerView.Adapter<SyllabusChapterAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setChapters is called.
     */
    private List<String> chapters = new ArrayList<>();
    private ResourcesProvider helper;

    public SyllabusChapterAdapter(ResourcesProvider helper) {
        this.helper = helper;
    }

    public void setChapters(List<String> chapters) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusChapterAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapters})
                    .toPatchJoinPoint());
            return;
        }
        // The caller's list is kept by reference, not copied, so later changes to it show on
        // screen only after another notify call; a null list would make getItemCount throw.
        this.chapters = chapters;
        // Redraws every row, since no finer-grained change information is available here.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusChapterAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // attachToRoot is false because the RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_syllabus_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusChapterAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // RecyclerView supplies a position from 0 to getItemCount() - 1, so the get stays in range
        // as long as the list is not changed in between.
        holder.setChapterName(this.chapters.get(position));
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SyllabusChapterAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result back into the int this method
            // must return.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.chapters.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    @EvdezoInclude
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chapter_name)
        TextView chapterNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per holder, and recycled holders keep reusing the bound
            // chapterNameTv.
            ButterKnife.bind(this, itemView);
        }

        public void setChapterName(String chapterName) {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapterName})
                        .toPatchJoinPoint());
                return;
            }
            this.chapterNameTv.setText(chapterName);
        }
    }
}
