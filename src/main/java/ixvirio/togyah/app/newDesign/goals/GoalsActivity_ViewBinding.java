/*
 * Connects an activity's screen fields to the views in a given root view and wires three click
 * targets to the activity's handlers. The constructor looks up each view by id and assigns it into
 * the activity's fields. It also installs debounced click listeners whose bodies first ask the
 * crash reporter for a replacement patch before calling the activity method. The three clickable
 * views are kept in this object's own fields so that unbind can detach their listeners. Unbind
 * reverses every assignment, leaving the activity's view fields null.
 */
package ixvirio.togyah.app.newDesign.goals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class GoalsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks this binding as already unbound.
     */
    private GoalsActivity target;

    /**
     * Held only so unbind can remove the resume button's click listener; the back button and
     * extend trial fields below serve the same purpose for their views.
     */
    private View resumeTestView;

    private View backButtonView;

    private View extendTrialView;

    public GoalsActivity_ViewBinding(GoalsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the source tree or the view is not of the
        // requested class; the quoted text names the field in that error message.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressWheel.class);
        target.goalsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goals_rv, "field 'goalsRecyclerView'", RecyclerView.class);
        target.goalsProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.goals_progress_bar_layout, "field 'goalsProgressBarLayout'", RelativeLayout.class);
        target.goalsProgressPercentageTv = Utils.findRequiredViewAsType(source, R.id.tv_overall_progress_perecent, "field 'goalsProgressPercentageTv'", TextView.class);
        target.goalsProgressBar = Utils.findRequiredViewAsType(source, R.id.goals_progress_bar, "field 'goalsProgressBar'", CustomProgressBar.class);
        target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.tvTimePracticed = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimePracticed'", TextView.class);
        target.tvQuesAttempted = Utils.findRequiredViewAsType(source, R.id.tv_questions_attempted, "field 'tvQuesAttempted'", TextView.class);
        target.userStatsLayout = Utils.findRequiredViewAsType(source, R.id.user_stats_layout, "field 'userStatsLayout'", LinearLayout.class);
        target.practicingUserLayout = Utils.findRequiredViewAsType(source, R.id.practicing_user_layout, "field 'practicingUserLayout'", LinearLayout.class);
        target.totalPracticingUserTv = Utils.findRequiredViewAsType(source, R.id.total_practicing_uesr_tv, "field 'totalPracticingUserTv'", TextViewPlus.class);
        target.totalPracticingUesrDescTv = Utils.findRequiredViewAsType(source, R.id.total_practicing_uesr_desc_tv, "field 'totalPracticingUesrDescTv'", TextViewPlus.class);
        target.user1Iv = Utils.findRequiredViewAsType(source, R.id.user1_iv, "field 'user1Iv'", ImageView.class);
        target.user2Iv = Utils.findRequiredViewAsType(source, R.id.user2_iv, "field 'user2Iv'", ImageView.class);
        target.user3Iv = Utils.findRequiredViewAsType(source, R.id.user3_iv, "field 'user3Iv'", ImageView.class);
        target.errorLayoutContainer = Utils.findRequiredViewAsType(source, R.id.error_layout_container, "field 'errorLayoutContainer'", LinearLayout.class);
        // This view is both stored in a field and clicked, so it is looked up untyped first and
        // then cast for the field, while the untyped reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_resume_test, "field 'resumeButtonText' and method 'onClickContinuousPractice'");
        target.resumeButtonText = Utils.castView(view, R.id.btn_resume_test, "field 'resumeButtonText'", AppCompatButton.class);
        resumeTestView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after one already being
        // handled, so a rapid double tap does not start the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // When the crash reporter returns a patch that does not ask for the normal path,
                // the patch runs with this listener and the clicked view as its arguments and the
                // activity handler is skipped; otherwise control falls through to the handler.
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

                target.onClickContinuousPractice();
            }
        });
        target.overAllProgress = Utils.findRequiredViewAsType(source, R.id.overall_progress, "field 'overAllProgress'", CustomProgressBar.class);
        target.progressValTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressValTv'", TextViewPlus.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.ribbonLayout = Utils.findRequiredViewAsType(source, R.id.lock_ribbon, "field 'ribbonLayout'", ConstraintLayout.class);
        // The back button has no field on the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'backPressed'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Same patch check as the resume listener: a non-null patch without callSuper
                // replaces the backPressed call.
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

                target.backPressed();
            }
        });
        // Like the back button, the extend trial layout gets no activity field and is looked up
        // only for its click handler.
        view = Utils.findRequiredView(source, R.id.extend_trial_layout, "method 'showUpgradeDialog'");
        extendTrialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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

                target.showUpgradeDialog();
            }
        });
    }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes unbind idempotent: a second call
    // returns at the null check instead of calling setOnClickListener on view fields already
    // cleared below.
    GoalsActivity target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    // Clears every field the constructor filled, so the activity holds no views after unbinding
    // and any later access to them sees null.
    target.loadingView = null;
    target.goalsRecyclerView = null;
    target.goalsProgressBarLayout = null;
    target.goalsProgressPercentageTv = null;
    target.goalsProgressBar = null;
    target.tvAccuracy = null;
    target.tvSpeed = null;
    target.tvTimePracticed = null;
    target.tvQuesAttempted = null;
    target.userStatsLayout = null;
    target.practicingUserLayout = null;
    target.totalPracticingUserTv = null;
    target.totalPracticingUesrDescTv = null;
    target.user1Iv = null;
    target.user2Iv = null;
    target.user3Iv = null;
    target.errorLayoutContainer = null;
    target.resumeButtonText = null;
    target.overAllProgress = null;
    target.progressValTv = null;
    target.scrollView = null;
    target.appBarLayout = null;
    target.ribbonLayout = null;
    // Removing each listener drops the anonymous listener's reference to the activity from a view
    // that may outlive it.
    resumeTestView.setOnClickListener(null);
    resumeTestView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    extendTrialView.setOnClickListener(null);
    extendTrialView = null;
  }
}
