/*
 * Draws one goal row and turns a tap on it into a page change reported with the row's position.
 * Binding a goal fills the number or lock icon, the name, the covered percentage and the skill
 * rating. It then sets the progress fill's layout weight, either at once or through a posted
 * weight animation. The holder keeps the pending runnable and the running animator between binds,
 * so each new bind cancels whatever an earlier bind on this recycled row started. ButterKnife
 * binds the views in the constructor, and every method first lets the crash reporter substitute a
 * patch.
 */
package ixvirio.togyah.app.newDesign.goals.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.ui.misc.ViewWeightAnimationWrapper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Locale;

@EvdezoInclude
class GoalsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.goalsCard)
    CardView goalCard;
    @BindView(R.id.tv_goal_no)
    TextView goalNoTextView;
    @BindView(R.id.tv_goal_name)
    TextView goalNameTextView;
    @BindView(R.id.tv_goal_progress)
    TextView goalProgressTv;
    @BindView(R.id.skill_score)
    TextView skillScoreTv;
    @BindView(R.id.progress_fill)
    View goalProgressFill;
    @BindView(R.id.progress_bar)
    View goalProgressBarLayout;
    @BindView(R.id.goalItemLayout)
    View goalItemLayout;
    @BindView(R.id.iv_arrow)
    ImageView rightArrow;
    @BindView(R.id.rating)
    CustomRatingBar ratingBar;
    @BindView(R.id.skill_progress_dot)
    AppCompatImageView skillDot;

    private Context context;
    private OnPageChangedListener listener;
    private Typeface typeface;
    private Typeface defaultTypeface;
    /**
     * Last runnable posted to the fill view; a new bind removes it so an animation queued for an
     * earlier goal never starts on this one.
     */
    private Runnable pendingAnimation;
    /**
     * Highest adapter position this holder has animated; -1 lets the first bind at any position
     * animate.
     */
    private int lastAnimatedPosition = -1;
    private int displayMode;
    /**
     * Animator started by the posted runnable; cancelled on rebind so it stops writing the fill
     * weight of a row that now shows another goal.
     */
    ObjectAnimator animator;

    public GoalsViewHolder(View itemView, Context context, OnPageChangedListener listener, int displayMode, Typeface typeface) {
        super(itemView);
        // Must run before the next lines, which read goalNoTextView; until this call the annotated
        // fields are null.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
        this.typeface = typeface;
        // Captured so an unlocked goal can restore the normal font after this recycled row showed
        // a lock icon in the icon typeface.
        this.defaultTypeface = goalNoTextView.getTypeface();
        this.displayMode = displayMode;
    }

    // Binds a goal to this row.
    public void a(Goal goal) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalsViewHolder.class, "a", Goal.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{goal})
                    .toPatchJoinPoint());
            return;
        }

        // Mode 2 strips the number, arrow and elevation on every bind; nothing here restores them,
        // which stays consistent because displayMode is only set by the constructor.
        if (displayMode == 2) {
            a();
        }
        if (!goal.isLocked()) {
            goalNoTextView.setTypeface(defaultTypeface);
            // Numbers rows from 1 with two digits: adapter position 4 gives "05", position 11
            // gives "12".
            goalNoTextView.setText(String.format(Locale.ENGLISH, "%02d", (getAdapterPosition() + 1)));
        } else {
            // Locked goals show the lock glyph from the icon typeface instead of a number.
            goalNoTextView.setTypeface(typeface);
            goalNoTextView.setText(context.getString(R.string.lock_icon));
        }
        goalNameTextView.setText(goal.getName());
        // Html.fromHtml turns the font tags into colored spans, so "Covered" is black and the
        // percentage, for example "45%", is green.
        goalProgressTv.setText(Html.fromHtml("<font color='#000000'>Covered</font> <font color='#68C721'>" + goal.getPercentage() + "%</font>"));
        int progress = goal.getPercentage();
        String speed = goal.getSpeed();
        if (TextUtils.isEmpty(speed)) {
            speed = "0";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(speed);
        spannableStringBuilder.append(context.getString(R.string.qs_hr));
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.7f), speed.length(), spannableStringBuilder.length(), 0);

        // Cancels the animator and the queued runnable left by an earlier bind before setting this
        // goal's fill, so neither can later overwrite it.
        if (animator != null) {
            animator.cancel();
        }
        goalProgressFill.removeCallbacks(pendingAnimation);
        goalProgressFill.setBackgroundResource(R.drawable.shape_rounded_rectangle_green_bg);

        // Small values get a fixed weight of 2 so the fill stays visible: 0, 1 and 2 percent all
        // draw as weight 2, and no animation runs.
        if (progress <= 2) {
            goalProgressFill.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f));
        } else {
            // Animates only when this holder is bound at a higher position than any it animated
            // before: a first bind at position 0 animates, a later rebind at 7 animates, and a
            // rebind at 3 then sets the weight directly, so scrolling back up shows the final
            // width without replaying.
            if (lastAnimatedPosition < getAdapterPosition()) {
                lastAnimatedPosition = getAdapterPosition();
                a(progress);
            } else {
                // The fill's weight equals the percentage, so 45 percent gives weight 45.
                goalProgressFill.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, progress * 1.0f));
            }
        }

        b(goal);
    }

    // Hides the number, the arrow and the card elevation.
    private void a() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalsViewHolder.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }

        goalNoTextView.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
        goalCard.setCardElevation(0);
        goalCard.setClickable(false);
    }

    // Shows the skill rating views only when the goal has a rating.
    private void b(Goal goal) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalsViewHolder.class, "b", Goal.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{goal})
                    .toPatchJoinPoint());
            return;
        }

        // All three rating views switch together, so a recycled row that showed a rating hides it
        // again for a goal without one.
        if (goal.hasSkillRating()) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setCount(goal.getRatingCount());
            skillScoreTv.setVisibility(View.VISIBLE);
            skillDot.setVisibility(View.VISIBLE);
        } else {
            skillScoreTv.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            skillDot.setVisibility(View.GONE);
        }
    }

    // Animates the progress fill weight from 0 to the given progress.
    public void a(final int progress) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalsViewHolder.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{progress})
                    .toPatchJoinPoint());
            return;
        }

        // Posting defers the animation until the fill view's queue runs it, after the current
        // bind, and storing the runnable lets the next bind remove it if it has not run yet.
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{})
                            .toPatchJoinPoint());
                    return;
                }

                ViewWeightAnimationWrapper animationWrapper
                        = new ViewWeightAnimationWrapper(goalProgressFill);
                // ObjectAnimator drives the wrapper's property named weight from 0 to the
                // percentage, for example 0 to 60, over the platform's medium animation duration.
                animator = ObjectAnimator.ofFloat(animationWrapper,
                        "weight",
                        0f,
                        progress * 1.0f);
                animator.setDuration(context.getResources()
                        .getInteger(android.R.integer.config_mediumAnimTime));
                animator.start();
            }
        };
        goalProgressFill.post(pendingAnimation);

    }

    @OnClick(R.id.goalItemLayout)
    public void onClickChapter() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalsViewHolder.class, "onClickChapter", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }

        // Reports the row's current adapter position, which reflects later inserts or moves rather
        // than the position at bind time.
        listener.onPageChanged(getAdapterPosition());
    }
}
