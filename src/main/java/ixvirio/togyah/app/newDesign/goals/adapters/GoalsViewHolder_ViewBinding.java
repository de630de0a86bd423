/*
 * Assigns a goal row's views to the holder's fields by id and routes taps on the row layout to
 * onClickChapter through a debounced listener. ButterKnife.bind in the holder's constructor
 * creates this object, so every field is set before the holder first binds a goal. The row layout
 * view is also kept here so unbind can clear its listener, and unbind nulls each field it set.
 */
package ixvirio.togyah.app.newDesign.goals.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class GoalsViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeated unbind return early.
     */
    private GoalsViewHolder target;

    private View goalItemLayoutView;

    public GoalsViewHolder_ViewBinding(GoalsViewHolder target, View source) {
        this.target = target;

        View view;
        target.goalNoTextView = Utils.findRequiredViewAsType(source, R.id.tv_goal_no, "field 'goalNoTextView'", TextView.class);
        target.goalNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_goal_name, "field 'goalNameTextView'", TextView.class);
        target.goalProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_goal_progress, "field 'goalProgressTv'", TextView.class);
        target.skillScoreTv = Utils.findRequiredViewAsType(source, R.id.skill_score, "field 'skillScoreTv'", TextView.class);
        // Plain View fields need no type check, so findRequiredView is used; it still throws if
        // the id is missing.
        target.goalProgressFill = Utils.findRequiredView(source, R.id.progress_fill, "field 'goalProgressFill'");
        target.goalProgressBarLayout = Utils.findRequiredView(source, R.id.progress_bar, "field 'goalProgressBarLayout'");
        // goalItemLayout is both a field and the click source, so one lookup serves both, and the
        // view is also stored for unbind.
        view = Utils.findRequiredView(source, R.id.goalItemLayout, "field 'goalItemLayout' and method 'onClickChapter'");
        target.goalItemLayout = view;
        goalItemLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A patch that skips the normal path replaces the onClickChapter call; otherwise
                // the tap goes to the holder.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{p0})
                        .toPatchJoinPoint());
                    return;
                }

                target.onClickChapter();
            }
        });
        target.rightArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'rightArrow'", ImageView.class);
        target.goalCard = Utils.findRequiredViewAsType(source, R.id.goalsCard, "field 'goalCard'", CardView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", CustomRatingBar.class);
        target.skillDot = Utils.findRequiredViewAsType(source, R.id.skill_progress_dot, "field 'skillDot'", AppCompatImageView.class);
    }

  @Override
  public void unbind() {
    GoalsViewHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.goalNoTextView = null;
    target.goalNameTextView = null;
    target.goalProgressTv = null;
    target.skillScoreTv = null;
    target.goalProgressFill = null;
    target.goalProgressBarLayout = null;
    target.goalItemLayout = null;
    target.rightArrow = null;
    target.goalCard = null;
    target.ratingBar = null;
    target.skillDot = null;
    // Detaching the listener drops its reference to the holder from the view.
    goalItemLayoutView.setOnClickListener(null);
    goalItemLayoutView = null;
  }
}
