/*
 * Binds the views of the skill-test assessment screen to fields of the given activity and attaches
 * its click handlers. The constructor finds each view by id inside the source view, checks its
 * type and assigns it to the matching field on the target. Five of those views also get debounced
 * click listeners that call a target method, unless a crash-reporter patch takes over the click.
 * unbind() must run at most once after construction: it nulls every bound field, removes the five
 * listeners and throws if called again.
 */
package ixvirio.togyah.app.newDesign.skillTestQ;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class SkillTestAssessmentActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind() can clear its fields; it becomes null after unbind(), which is how a
     * second unbind() is detected.
     */
    private SkillTestAssessmentActivity target;

    /**
     * The five clickable views are kept here as well as on the target, because unbind() nulls the
     * target's fields before it removes these listeners.
     */
    private View skipLayoutView;
    private View nextButtonView;
    private View prevButtonView;
    private View pauseScreenView;
    private View playPauseIconView;

    /**
     * Every lookup here is required: ButterKnife throws an IllegalStateException naming the field
     * in the quoted description when an id is missing from source or the view has the wrong type.
     * So the layout must contain all of these ids, and the constructor fails at the first missing
     * one.
     */
    public SkillTestAssessmentActivity_ViewBinding(final SkillTestAssessmentActivity target, View source) {
        this.target = target;

        target.mGoalNameTv = Utils.findRequiredViewAsType(source, R.id.test_name, "field 'mGoalNameTv'", TextViewPlus.class);
        // The view is first fetched as a plain View because the same object is both stored on the
        // target, after castView checks that it is a RelativeLayout, and given a click listener.
        View view = Utils.findRequiredView(source, R.id.skipLayout, "field 'skipLayout' and method 'onFooterButtonClick'");
        target.skipLayout = Utils.castView(view, R.id.skipLayout, "field 'skipLayout'", RelativeLayout.class);
        skipLayoutView = view;
        // ButterKnife's debouncing listener ignores further clicks until its re-enable has been
        // posted to the main thread, so a quick double tap reaches onFooterButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The patch is looked up on every click, keyed on the anonymous listener's class.
                // When one is returned, it receives this listener as target and the clicked view
                // as its only argument.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                // A patch that does not ask for the original body replaces the handler completely,
                // and the target method is skipped. With no patch, or with callSuper() true, the
                // click falls through to the activity.
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {p0}).toPatchJoinPoint());
                    return;
                }
                target.onFooterButtonClick();
            }
        });
        target.mChronometer = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'mChronometer'", Chronometer.class);
        target.mPercentDotImg = Utils.findRequiredViewAsType(source, R.id.percent_image, "field 'mPercentDotImg'", AppCompatImageView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressWheel.class);
        target.drarorexWebView = Utils.findRequiredViewAsType(source, R.id.questionWebView, "field 'drarorexWebView'", DrarorexWebView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.footerButton = Utils.findRequiredViewAsType(source, R.id.footer_btn_primary, "field 'footerButton'", TextViewPlus.class);
        // Same pattern as skipLayout: a required RelativeLayout whose debounced click is sent to
        // onNextButtonClick.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextButton' and method 'onNextButtonClick'");
        target.nextButton = Utils.castView(view, R.id.btn_next, "field 'nextButton'", RelativeLayout.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {p0}).toPatchJoinPoint());
                    return;
                }
                target.onNextButtonClick();
            }
        });
        // The previous button mirrors the next button and sends its click to onPrevButtonClick.
        view = Utils.findRequiredView(source, R.id.btn_prev, "field 'prevButton' and method 'onPrevButtonClick'");
        target.prevButton = Utils.castView(view, R.id.btn_prev, "field 'prevButton'", RelativeLayout.class);
        prevButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {p0}).toPatchJoinPoint());
                    return;
                }
                target.onPrevButtonClick();
            }
        });
        target.testDotRl = Utils.findRequiredViewAsType(source, R.id.dot_stat, "field 'testDotRl'", RelativeLayout.class);
        // pauseScreen is stored without a cast, so any view type with this id is accepted; a tap
        // on it calls onPauseSkillTest.
        view = Utils.findRequiredView(source, R.id.pause_screen, "field 'pauseScreen' and method 'onPauseSkillTest'");
        target.pauseScreen = view;
        pauseScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {p0}).toPatchJoinPoint());
                    return;
                }
                target.onPauseSkillTest();
            }
        });
        // Like divider further down, this is bound as a plain View, so only the id has to exist.
        target.testToolDivider = Utils.findRequiredView(source, R.id.test_tool_divider, "field 'testToolDivider'");
        target.mCountQuesAnswered = Utils.findRequiredViewAsType(source, R.id.attempted_q_count, "field 'mCountQuesAnswered'", TextView.class);
        target.mCountQuesSkipped = Utils.findRequiredViewAsType(source, R.id.skipped_q_count, "field 'mCountQuesSkipped'", TextView.class);
        target.mCountQuesUnattempted = Utils.findRequiredViewAsType(source, R.id.unattempted_q_count, "field 'mCountQuesUnattempted'", TextView.class);
        target.questionsPerHour = Utils.findRequiredViewAsType(source, R.id.q_per_hr, "field 'questionsPerHour'", TextView.class);
        target.accuracy = Utils.findRequiredViewAsType(source, R.id.accuracy_prcnt, "field 'accuracy'", TextView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", RelativeLayout.class);
        target.goalProgress = Utils.findRequiredViewAsType(source, R.id.test_progress_bar, "field 'goalProgress'", CustomProgressBar.class);
        target.toastBackground = Utils.findRequiredViewAsType(source, R.id.bac_dim_layout, "field 'toastBackground'", RelativeLayout.class);
        target.sparkle = Utils.findRequiredViewAsType(source, R.id.sparkle, "field 'sparkle'", ImageView.class);
        target.questionList = Utils.findRequiredViewAsType(source, R.id.btn_view_q_list, "field 'questionList'", TextViewPlus.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.viewAllGoalBtn = Utils.findRequiredViewAsType(source, R.id.btn_view_goal_list, "field 'viewAllGoalBtn'", Button.class);
        target.toastsLayout = Utils.findRequiredViewAsType(source, R.id.toasts, "field 'toastsLayout'", FrameLayout.class);
        target.finishTestButton = Utils.findRequiredViewAsType(source, R.id.btn_finish_test, "field 'finishTestButton'", FrameLayout.class);
        target.resumeTest = Utils.findRequiredViewAsType(source, R.id.btn_resume_test, "field 'resumeTest'", FrameLayout.class);
        target.pauseScreenHeader = Utils.findRequiredViewAsType(source, R.id.tv_test_paused, "field 'pauseScreenHeader'", TextView.class);
        // This icon has its own handler, onPauseClick, separate from onPauseSkillTest on the pause
        // screen, so the two taps can behave differently.
        view = Utils.findRequiredView(source, R.id.ic_play_video, "field 'playPauseIcon' and method 'onPauseClick'");
        target.playPauseIcon = Utils.castView(view, R.id.ic_play_video, "field 'playPauseIcon'", ImageView.class);
        playPauseIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {p0}).toPatchJoinPoint());
                    return;
                }
                target.onPauseClick();
            }
        });
        target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
        target.quitButton = Utils.findRequiredViewAsType(source, R.id.finishButton, "field 'quitButton'", TextViewPlus.class);
        target.wrongQnCount = Utils.findRequiredViewAsType(source, R.id.wrong_count, "field 'wrongQnCount'", TextViewPlus.class);
        target.statTitle1 = Utils.findRequiredViewAsType(source, R.id.exam_stats_title_1, "field 'statTitle1'", TextViewPlus.class);
        target.statTitle2 = Utils.findRequiredViewAsType(source, R.id.exam_stats_title_2, "field 'statTitle2'", TextViewPlus.class);
        // statTitle3 and statTitle4 are checked as plain TextView while titles 1 and 2 must be
        // TextViewPlus. Changing a widget type in the layout breaks only the lookups whose
        // expected type no longer matches.
        target.statTitle4 = Utils.findRequiredViewAsType(source, R.id.exam_stats_title_4, "field 'statTitle4'", TextView.class);
        target.statTitle3 = Utils.findRequiredViewAsType(source, R.id.exam_stats_title_3, "field 'statTitle3'", TextView.class);
        target.percentPlayTestCovered = Utils.findRequiredViewAsType(source, R.id.test_covered_txt_play, "field 'percentPlayTestCovered'", TextViewPlus.class);
        target.percentPauseTestCoveredTv = Utils.findRequiredViewAsType(source, R.id.test_covered_txt_pause, "field 'percentPauseTestCoveredTv'", TextViewPlus.class);
        target.goalTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'goalTitle'", TextViewPlus.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header_include, "field 'header'", LinearLayout.class);
        target.endTestBtn = Utils.findRequiredViewAsType(source, R.id.endTestLayout, "field 'endTestBtn'", RelativeLayout.class);
        target.coveredQuestionTv = Utils.findRequiredViewAsType(source, R.id.covered_question_tv, "field 'coveredQuestionTv'", TextView.class);
    }

    /**
     * Releases everything the constructor set up: first the target's fields, then the saved
     * listener views.
     */
    @Override
    public void unbind() {
        SkillTestAssessmentActivity target = this.target;
        // A null target means unbind() already ran, so a repeated call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a later call hits the guard above even though the
        // local copy is still used below.
        this.target = null;

        // Every field assigned in the constructor is reset, so the activity holds no view
        // references once unbound.
        target.mGoalNameTv = null;
        target.skipLayout = null;
        target.mChronometer = null;
        target.mPercentDotImg = null;
        target.mLoadingView = null;
        target.drarorexWebView = null;
        target.scrollView = null;
        target.footerButton = null;
        target.nextButton = null;
        target.prevButton = null;
        target.testDotRl = null;
        target.pauseScreen = null;
        target.testToolDivider = null;
        target.mCountQuesAnswered = null;
        target.mCountQuesSkipped = null;
        target.mCountQuesUnattempted = null;
        target.questionsPerHour = null;
        target.accuracy = null;
        target.footer = null;
        target.goalProgress = null;
        target.toastBackground = null;
        target.sparkle = null;
        target.questionList = null;
        target.divider = null;
        target.viewAllGoalBtn = null;
        target.toastsLayout = null;
        target.finishTestButton = null;
        target.resumeTest = null;
        target.pauseScreenHeader = null;
        target.playPauseIcon = null;
        target.errorCaseView = null;
        target.quitButton = null;
        target.wrongQnCount = null;
        target.statTitle1 = null;
        target.statTitle2 = null;
        target.statTitle4 = null;
        target.statTitle3 = null;
        target.percentPlayTestCovered = null;
        target.percentPauseTestCoveredTv = null;
        target.goalTitle = null;
        target.header = null;
        target.endTestBtn = null;
        target.coveredQuestionTv = null;

        // The listeners are removed through the saved view fields because the target's fields are
        // already null. Each anonymous listener captures target, so detaching it stops the views
        // from keeping the activity reachable.
        skipLayoutView.setOnClickListener(null);
        skipLayoutView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        prevButtonView.setOnClickListener(null);
        prevButtonView = null;
        pauseScreenView.setOnClickListener(null);
        pauseScreenView = null;
        playPauseIconView.setOnClickListener(null);
        playPauseIconView = null;
    }
}
