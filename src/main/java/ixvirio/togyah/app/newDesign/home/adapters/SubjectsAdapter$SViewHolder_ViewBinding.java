/*
 * Binds a SubjectsAdapter.SViewHolder to the subject-row layout. The constructor resolves every
 * view by id into the holder's fields, then makes the required parent view forward clicks to the
 * holder's onSelectSubject. The parent view is kept so that unbind can detach that listener and
 * release both references.
 */
package ixvirio.togyah.app.newDesign.home.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class SubjectsAdapter$SViewHolder_ViewBinding implements Unbinder {

    private SubjectsAdapter.SViewHolder target;

    /**
     * Non-null from the end of the constructor until unbind, because the parent lookup below is
     * required.
     */
    private View parentView;

    public SubjectsAdapter$SViewHolder_ViewBinding(SubjectsAdapter.SViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes findRequiredViewAsType throw
        // IllegalStateException naming the field, so the layout must contain all eleven views.
        target.subjectIconIV = Utils.findRequiredViewAsType(source, R.id.subject_icon, "field 'subjectIconIV'", AppCompatImageView.class);
        target.mSubjectIconCard = Utils.findRequiredViewAsType(source, R.id.subject_icon_card, "field 'mSubjectIconCard'", CardView.class);
        target.subjectNameTV = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectNameTV'", TextView.class);
        target.videoWatchedCountTv = Utils.findRequiredViewAsType(source, R.id.video_watched_count, "field 'videoWatchedCountTv'", TextView.class);
        target.totalVideoCountTv = Utils.findRequiredViewAsType(source, R.id.total_video_count, "field 'totalVideoCountTv'", TextView.class);
        target.goalCompletedCountTv = Utils.findRequiredViewAsType(source, R.id.goal_completed_count, "field 'goalCompletedCountTv'", TextView.class);
        target.totalGoalCountTv = Utils.findRequiredViewAsType(source, R.id.total_goal_count, "field 'totalGoalCountTv'", TextView.class);
        target.totalConceptCountTv = Utils.findRequiredViewAsType(source, R.id.total_concept_count, "field 'totalConceptCountTv'", TextView.class);
        target.subjectProgressBar = Utils.findRequiredViewAsType(source, R.id.subject_progress_bar, "field 'subjectProgressBar'", CustomProgressBar.class);
        target.progressValue = Utils.findRequiredViewAsType(source, R.id.progress_value, "field 'progressValue'", TextView.class);
        target.watermarkIv = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIv'", AppCompatImageView.class);
        // Here the parent view is required, so a layout without it fails when the binding is built
        // instead of quietly skipping the click wiring.
        View view = Utils.findRequiredView(source, R.id.parent, "method 'onSelectSubject'");
        parentView = view;
        // The debounced listener collapses rapid repeat taps into a single doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // In this anonymous listener, getClass() and this refer to the listener itself.
                // With no patch, or with one whose callSuper() is true, the click goes to
                // onSelectSubject on the holder passed to the constructor; otherwise patch.apply
                // receives the clicked view.
                final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch == null || patch.callSuper()) {
                    target.onSelectSubject();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
            }
        });
    }

    @Override
    public void unbind() {
        // The listener captured the constructor's target parameter, so the holder is released only
        // once the listener is removed below.
        target = null;
        if (parentView != null) {
            parentView.setOnClickListener(null);
        }
        parentView = null;
    }
}
