/*
 * Connects a ChaptersViewHolder to its row layout. The constructor looks up each view by id in
 * source, stores it in the holder's fields, and makes the optional parent view send clicks to the
 * holder's onClickChapter. The binding keeps the holder and the parent view so that unbind can
 * detach the click listener and drop both references, after which it holds nothing.
 */
package ixvirio.togyah.app.newDesign.home.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class ChaptersViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can clear it. The click listener below captures the constructor
     * parameter, not this field, so clearing the field alone would not stop clicks.
     */
    private ChaptersViewHolder target;
    /**
     * Set only when the parent view exists, so unbind knows whether there is a listener to remove.
     */
    private View parentView;

    public ChaptersViewHolder_ViewBinding(ChaptersViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted field description
        // in its message, when the id is missing from source or the view is not of the given
        // class. Every lookup up to the shimmer layout is therefore mandatory.
        target.chapterSequenceNumberTv = Utils.findRequiredViewAsType(source, R.id.sequence_number, "field 'chapterSequenceNumberTv'", TextView.class);
        target.chapterNameTv = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterNameTv'", TextView.class);
        target.chapterProgress = Utils.findRequiredViewAsType(source, R.id.chapter_progress, "field 'chapterProgress'", CustomProgressBar.class);
        target.videoWatchedCountTv = Utils.findRequiredViewAsType(source, R.id.video_watched_count, "field 'videoWatchedCountTv'", TextView.class);
        target.totalVideoCountTv = Utils.findRequiredViewAsType(source, R.id.total_video_count, "field 'totalVideoCountTv'", TextView.class);
        target.goalCompletedCountTv = Utils.findRequiredViewAsType(source, R.id.goal_completed_count, "field 'goalCompletedCountTv'", TextView.class);
        target.totalGoalCountTv = Utils.findRequiredViewAsType(source, R.id.total_goal_count, "field 'totalGoalCountTv'", TextView.class);
        target.totalConceptCountTv = Utils.findRequiredViewAsType(source, R.id.total_concept_count, "field 'totalConceptCountTv'", TextView.class);
        target.progressValueTv = Utils.findRequiredViewAsType(source, R.id.progress_value, "field 'progressValueTv'", TextView.class);
        target.skillScoreTv = Utils.findRequiredViewAsType(source, R.id.skill_score, "field 'skillScoreTv'", TextView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // The parent view is optional, so the click listener is only attached when it exists
        View view = source.findViewById(R.id.parent);
        target.chaptersView = Utils.castView(view, R.id.parent, "field 'chaptersView'", RelativeLayout.class);
        if (view != null) {
            parentView = view;
            // The debounced listener collapses rapid repeat taps, so onClickChapter does not run
            // several times for one gesture.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Here getClass() and this are the anonymous listener, not the binding or the
                    // holder. When a patch is found and its callSuper() is false, patch.apply
                    // receives the clicked view instead of onClickChapter being called; otherwise
                    // the holder handles the click.
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                    } else {
                        target.onClickChapter();
                    }
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Removing the listener below is what releases the holder, because the listener keeps its
        // own reference to it.
        target = null;
        if (parentView != null) {
            parentView.setOnClickListener(null);
            parentView = null;
        }
    }
}
