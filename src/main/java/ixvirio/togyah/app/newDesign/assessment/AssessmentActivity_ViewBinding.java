/*
 * Wires the assessment screen's views onto AssessmentActivity fields. Each required view is found
 * by id and cast to its field's type, and a missing view or a wrong type fails with an exception
 * naming the field. Five views also get click handlers that call activity methods: the skip layout
 * calls onFooterButtonClick, next calls onNextButtonClick, previous calls onPrevButtonClick,
 * view-all-goals calls viewAllGoalsClicked and the play icon calls onPauseClick. Those five views
 * are kept in fields of their own so unbind can detach the handlers, and unbind nulls every field
 * and the target and can run only once.
 */
package ixvirio.togyah.app.newDesign.assessment;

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
public class AssessmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as its run-once guard.
   */
  private AssessmentActivity target;

  /**
   * Holds the skip layout so unbind can remove its click listener; the next, previous, play icon
   * and view-all-goals fields below serve the same purpose.
   */
  private View skipLayoutView;

  private View nextButtonView;

  private View prevButtonView;

  private View playPauseIconView;

  private View viewAllGoalBtnView;

  /**
   * target is final so the anonymous listeners can capture it; they call it directly rather than
   * through this.target, so they keep the activity reachable until unbind detaches them.
   */
  public AssessmentActivity_ViewBinding(final AssessmentActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener: the untyped view takes
    // the listener and the cast copy goes into the field.
    View view;
    target.mGoalNameTv = Utils.findRequiredViewAsType(source, R.id.test_name, "field 'mGoalNameTv'", TextViewPlus.class);
    // The description names both the field and the method, so the error for a missing view points
    // to both bindings.
    view = Utils.findRequiredView(source, R.id.skipLayout, "field 'skipLayout' and method 'onFooterButtonClick'");
    // castView checks that the found view is a RelativeLayout before storing it; the listener goes
    // on the same view object.
    target.skipLayout = Utils.castView(view, R.id.skipLayout, "field 'skipLayout'", RelativeLayout.class);
    skipLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous debounced click's
    // re-enable has run on the main thread, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          // getClass() is this anonymous listener class, not the binding, so each of the five
          // handlers is a separate class and can be patched on its own; the key is "a" with one
          // View parameter.
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                              .setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch())
                              .setTarget(this)
                              .setArguments(new Object[]{clickedView})
                              .toPatchJoinPoint());
          } else {
          // Runs only when no patch replaces the click; the clicked view is not passed on.
          target.onFooterButtonClick();
          }
      }
    });
    // The binding only assigns the chronometer; starting and stopping it is left to the activity.
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'mChronometer'", Chronometer.class);
    target.mPercentDotImg = Utils.findRequiredViewAsType(source, R.id.percent_image, "field 'mPercentDotImg'", AppCompatImageView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressWheel.class);
    target.drarorexWebView = Utils.findRequiredViewAsType(source, R.id.questionWebView, "field 'drarorexWebView'", DrarorexWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.footerButton = Utils.findRequiredViewAsType(source, R.id.footer_btn_primary, "field 'footerButton'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = Utils.castView(view, R.id.btn_next, "field 'nextButton'", RelativeLayout.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
          // As in every handler here, the patch lookup runs on each click rather than once at bind
          // time.
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                              .setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch())
                              .setTarget(this)
                              .setArguments(new Object[]{clickedView})
                              .toPatchJoinPoint());
          } else {
          target.onNextButtonClick();
          }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prev, "field 'prevButton' and method 'onPrevButtonClick'");
    target.prevButton = Utils.castView(view, R.id.btn_prev, "field 'prevButton'", RelativeLayout.class);
    prevButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                              .setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch())
                              .setTarget(this)
                              .setArguments(new Object[]{clickedView})
                              .toPatchJoinPoint());
          } else {
          target.onPrevButtonClick();
          }
      }
    });
    target.testDotRl = Utils.findRequiredViewAsType(source, R.id.dot_stat, "field 'testDotRl'", RelativeLayout.class);
    // pauseScreen, testToolDivider and divider are bound without a type check, so only their
    // presence is required.
    target.pauseScreen = Utils.findRequiredView(source, R.id.pause_screen, "field 'pauseScreen'");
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
    // viewAllGoalBtn must be a Button, while next and previous must be RelativeLayouts; castView
    // fails with the field name if the layout has another type at that id.
    view = Utils.findRequiredView(source, R.id.btn_view_goal_list, "field 'viewAllGoalBtn' and method 'viewAllGoalsClicked'");
    target.viewAllGoalBtn = Utils.castView(view, R.id.btn_view_goal_list, "field 'viewAllGoalBtn'", Button.class);
    viewAllGoalBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                              .setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch())
                              .setTarget(this)
                              .setArguments(new Object[]{clickedView})
                              .toPatchJoinPoint());
          } else {
          target.viewAllGoalsClicked();
          }
      }
    });
    target.toastsLayout = Utils.findRequiredViewAsType(source, R.id.toasts, "field 'toastsLayout'", FrameLayout.class);
    target.finishTestButton = Utils.findRequiredViewAsType(source, R.id.btn_finish_test, "field 'finishTestButton'", FrameLayout.class);
    target.resumeTest = Utils.findRequiredViewAsType(source, R.id.btn_resume_test, "field 'resumeTest'", FrameLayout.class);
    target.pauseScreenHeader = Utils.findRequiredViewAsType(source, R.id.tv_test_paused, "field 'pauseScreenHeader'", TextView.class);
    // Every tap on the play icon goes to onPauseClick, whatever the icon currently shows.
    view = Utils.findRequiredView(source, R.id.ic_play_video, "field 'playPauseIcon' and method 'onPauseClick'");
    target.playPauseIcon = Utils.castView(view, R.id.ic_play_video, "field 'playPauseIcon'", ImageView.class);
    playPauseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                              .setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch())
                              .setTarget(this)
                              .setArguments(new Object[]{clickedView})
                              .toPatchJoinPoint());
          } else {
          target.onPauseClick();
          }
      }
    });
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    target.quitButton = Utils.findRequiredViewAsType(source, R.id.finishButton, "field 'quitButton'", TextViewPlus.class);
    target.wrongQnCount = Utils.findRequiredViewAsType(source, R.id.wrong_count, "field 'wrongQnCount'", TextViewPlus.class);
    target.statTitle1 = Utils.findRequiredViewAsType(source, R.id.exam_stats_title_1, "field 'statTitle1'", TextViewPlus.class);
    target.statTitle2 = Utils.findRequiredViewAsType(source, R.id.exam_stats_title_2, "field 'statTitle2'", TextViewPlus.class);
    // statTitle4 is bound before statTitle3, and both as plain TextView unlike titles 1 and 2;
    // each lookup is independent, so the order has no effect.
    target.statTitle4 = Utils.findRequiredViewAsType(source, R.id.exam_stats_title_4, "field 'statTitle4'", TextView.class);
    target.statTitle3 = Utils.findRequiredViewAsType(source, R.id.exam_stats_title_3, "field 'statTitle3'", TextView.class);
    target.percentPlayTestCovered = Utils.findRequiredViewAsType(source, R.id.test_covered_txt_play, "field 'percentPlayTestCovered'", TextViewPlus.class);
    target.percentPauseTestCoveredTv = Utils.findRequiredViewAsType(source, R.id.test_covered_txt_pause, "field 'percentPauseTestCoveredTv'", TextViewPlus.class);
    target.goalTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'goalTitle'", TextViewPlus.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header_include, "field 'header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssessmentActivity target = this.target;
    // A second unbind throws here because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its view references once unbound.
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

    // Detaching the listeners matters because each one captured the activity; the view fields are
    // then cleared as well.
    skipLayoutView.setOnClickListener(null);
    skipLayoutView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    prevButtonView.setOnClickListener(null);
    prevButtonView = null;
    viewAllGoalBtnView.setOnClickListener(null);
    viewAllGoalBtnView = null;
    playPauseIconView.setOnClickListener(null);
    playPauseIconView = null;
  }
}
