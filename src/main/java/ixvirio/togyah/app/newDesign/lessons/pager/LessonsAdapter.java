/*
 * Feeds a RecyclerView of lesson cards, showing two shimmering placeholder rows until
 * setShowShimmer(false) lets the real list through. onCreateViewHolder inflates a row,
 * onBindViewHolder switches between placeholder and card, and renderLessonItem fills the card with
 * a number, a title and a strip of step indicators built from the lesson's progress state. A tap
 * on a row passes its position to the OnPageChangedListener. Every method first checks the crash
 * reporter for a registered patch and, if it does not ask for the normal body, runs the patch
 * instead.
 */
package ixvirio.togyah.app.newDesign.lessons.pager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.lessons.model.LessonProgress;
import ixvirio.togyah.app.newDesign.lessons.model.LessonProgressItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

@EvdezoInclude
public final class LessonsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind; it is only read when the shimmer is off.
     */
    private final ArrayList<LessonProgress> lessons;
    private boolean showShimmer;
    private final OnPageChangedListener clickListener;
    /**
     * Used only for its layout inflater when building step indicators.
     */
    private final Activity activity;

    public LessonsAdapter(ArrayList<LessonProgress> lessonsList, OnPageChangedListener clicklistener, Activity context) {
        this.lessons = lessonsList;
        // Starts in placeholder mode, so a new adapter reports two rows however many lessons it
        // holds.
        this.showShimmer = true;
        this.clickListener = clicklistener;
        this.activity = context;
    }


    public final void setShowShimmer(boolean showShimmer) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsAdapter.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{showShimmer}).toPatchJoinPoint());
            return;
        }
        // Only stores the flag; rows and the item count pick it up the next time the RecyclerView
        // queries the adapter.
        this.showShimmer = showShimmer;
    }

    public LessonViewHolder createLessonViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (LessonViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson, parent, false);
        return new LessonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because onCreateViewHolder only ever creates LessonViewHolder rows.
        bindLessonViewHolder((LessonViewHolder) holder, position);
    }

    public void bindLessonViewHolder(LessonViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsAdapter.class, "a", LessonViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // Placeholder rows never touch the lessons list, so binding positions 0 and 1 works even
        // while it is still empty.
        if (this.showShimmer) {
            ShimmerFrameLayout shimmerView = holder.itemView.findViewById(R.id.shimmer_view);
            shimmerView.setVisibility(View.VISIBLE);
            CardView itemView = holder.itemView.findViewById(R.id.item_view);
            itemView.setVisibility(View.GONE);
        } else {

            ShimmerFrameLayout shimmerView = holder.itemView.findViewById(R.id.shimmer_view);
            shimmerView.setVisibility(View.GONE);
            CardView itemView = holder.itemView.findViewById(R.id.item_view);
            itemView.setVisibility(View.VISIBLE);
            // Here position indexes lessons directly; getItemCount returns lessons.size() in this
            // mode, which keeps it in range.
            this.renderLessonItem(holder.itemView, this.lessons.get(position), position);


            LinearLayout linearLayout = holder.itemView.findViewById(R.id.item);
            // A fresh listener is set on each bind, replacing the one from the row's previous
            // position.
            linearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    // getClass() here is the anonymous listener class, so patches for the click
                    // are looked up on that class rather than on LessonsAdapter.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        return;
                    }
                    // Reports the position captured when this row was bound, not the holder's
                    // current adapter position.
                    LessonsAdapter.getClickListener(LessonsAdapter.this).onPageChanged(position);
                }
            });
        }

    }

    // Fills the position, title and one progress indicator per step of the lesson.
    private void renderLessonItem(View itemView, LessonProgress lessonProgress, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsAdapter.class, "a", View.class, LessonProgress.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{itemView, lessonProgress, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // Numbers are shown from 1: the lesson at position 0 is labelled with formatTwoDigits(1).
        if (itemView != null) {
            TextViewPlus positionView = (TextViewPlus) itemView.findViewById(R.id.position);
            positionView.setText((CharSequence) Utils.formatTwoDigits(position + 1));
            TextViewPlus titleView = (TextViewPlus) itemView.findViewById(R.id.title);
            titleView.setText((CharSequence) lessonProgress.getLesson().getName());
        }

        if (itemView != null) {
            LinearLayout progressContainer = (LinearLayout) itemView.findViewById(R.id.progress_container);
            if (progressContainer != null) {
                // Rows are recycled, so the old indicators must be removed first or each rebind
                // would append another full strip.
                progressContainer.removeAllViews();
            }
        }

        if (lessonProgress.getProgress() != null) {
            LessonProgressItem progress = lessonProgress.getProgress();

            // A completed lesson gets one completed indicator per total step and returns early, so
            // the checks below never run for it.
            if ("complete".equals(progress.getState())) {
                int stepCount = lessonProgress.getLesson().getTotalSteps();
                for (int step = 1; step <= stepCount; step++) {
                    View stepView = this.activity.getLayoutInflater().inflate(R.layout.item_step_progress_completed, null);
                    LinearLayout progressContainer = (LinearLayout) itemView.findViewById(R.id.progress_container);
                    progressContainer.addView(stepView);
                }
                return;
            }
        }

        // Without any progress record every step is shown locked.
        if (lessonProgress.getProgress() == null) {
            int stepCount = lessonProgress.getLesson().getTotalSteps();
            for (int step = 1; step <= stepCount; step++) {
                View stepView = this.activity.getLayoutInflater().inflate(R.layout.item_step_progress_locked, null);
                LinearLayout progressContainer = (LinearLayout) itemView.findViewById(R.id.progress_container);
                progressContainer.addView(stepView);
            }
        } else if (lessonProgress.getProgress() != null) {
            LessonProgressItem progress = lessonProgress.getProgress();

            // In progress: completed indicators for steps 1 to completed, one in-progress
            // indicator for the next step, then locked ones from completed+2 to the total. With 5
            // steps and 2 completed that gives steps 1 and 2 completed, step 3 in progress and
            // steps 4 and 5 locked. If completed already equals the total, the in-progress
            // indicator is still added, giving one more indicator than steps. Any other state
            // string adds nothing, leaving the strip empty.
            if ("in_progress".equals(progress.getState())) {
                int completedSteps = lessonProgress.getProgress() != null ? lessonProgress.getProgress().getCompletedStepSequenceNumber() : 0;

                for (int step = 1; step <= completedSteps; step++) {
                    View stepView = this.activity.getLayoutInflater().inflate(R.layout.item_step_progress_completed, null);
                    ((LinearLayout) itemView.findViewById(R.id.progress_container)).addView(stepView);
                }

                View currentStepView = this.activity.getLayoutInflater().inflate(R.layout.item_step_progress_inprogress, null);
                ((LinearLayout) itemView.findViewById(R.id.progress_container)).addView(currentStepView);

                int stepCount = lessonProgress.getLesson().getTotalSteps();
                for (int step = completedSteps + 2; step <= stepCount; step++) {
                    View stepView = this.activity.getLayoutInflater().inflate(R.layout.item_step_progress_locked, null);
                    ((LinearLayout) itemView.findViewById(R.id.progress_container)).addView(stepView);
                }
            }
        }

    }

    // Accessor used by the item click listener.
    public static final OnPageChangedListener getClickListener(LessonsAdapter adapter) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsAdapter.class, "a", LessonsAdapter.class);
        if (patch != null && !patch.callSuper()) {
            return (OnPageChangedListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LessonsAdapter.class).setArguments(new Object[]{adapter}).toPatchJoinPoint());
        }
        // Returns the field directly; the click handler goes through this accessor, so a patch
        // registered here also changes what a tap reaches.
        return adapter.clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return this.createLessonViewHolder(parent, viewType);
    }

    /**
     * This count bounds the positions passed to onBindViewHolder, which is what keeps
     * lessons.get(position) in range once the shimmer is off.
     */
    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Two placeholder rows are shown while the shimmer is on.
        return this.showShimmer ? 2 : this.lessons.size();
    }

    /**
     * A plain holder; bind code looks up its child views by id on every bind instead of caching
     * them.
     */
    @EvdezoInclude
    public static final class LessonViewHolder extends RecyclerView.ViewHolder {
        public LessonViewHolder(View itemView) {
            super(itemView);
        }
    }
}
