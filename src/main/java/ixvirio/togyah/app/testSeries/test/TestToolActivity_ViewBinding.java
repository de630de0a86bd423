/*
 * Binds the activity's views and click handlers from an inflated view tree in the ButterKnife
 * style, and clears the bindings again. The constructor looks up each required view by id, checks
 * its class and stores it in a field of the activity. Three of the views also get debouncing click
 * listeners that forward to activity methods unless a registered patch takes the click. unbind may
 * run once: it drops the activity reference and nulls every field the constructor set, and a
 * second call throws.
 */
package ixvirio.togyah.app.testSeries.test;

import android.view.View;
import android.widget.FrameLayout;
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
public class TestToolActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TestToolActivity target;

  /**
   * These hold the views that receive the three click listeners set up in the constructor.
   */
  private View prevButtonView;

  private View nextButtonView;

  private View questionListButtonView;

  /**
   * Assumes source is the inflated tree holding every id below. The first missing one throws and
   * leaves the earlier fields already set.
   */
  public TestToolActivity_ViewBinding(final TestToolActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.skipLayout = Utils.findRequiredViewAsType(source, R.id.skipLayout, "field 'skipLayout'", RelativeLayout.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'timer'", TextView.class);
    target.drarorexWebView = Utils.findRequiredViewAsType(source, R.id.questionWebView, "field 'drarorexWebView'", DrarorexWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // findRequiredView stores a plain View with no class check.
    target.pauseScreen = Utils.findRequiredView(source, R.id.pause_screen, "field 'pauseScreen'");
    target.nextQuestion = Utils.findRequiredView(source, R.id.footer, "field 'nextQuestion'");
    target.statsHeading = Utils.findRequiredViewAsType(source, R.id.tv_test_stats, "field 'statsHeading'", TextView.class);
    target.statsLayout = Utils.findRequiredViewAsType(source, R.id.stats, "field 'statsLayout'", LinearLayout.class);
    target.mCountQuesAnswered = Utils.findRequiredViewAsType(source, R.id.attempted_q_count, "field 'mCountQuesAnswered'", TextView.class);
    target.mCountQuesSkipped = Utils.findRequiredViewAsType(source, R.id.skipped_q_count, "field 'mCountQuesSkipped'", TextView.class);
    target.mCountQuesUnattempted = Utils.findRequiredViewAsType(source, R.id.unattempted_q_count, "field 'mCountQuesUnattempted'", TextView.class);
    target.pauseScreenHeader = Utils.findRequiredViewAsType(source, R.id.tv_test_paused, "field 'pauseScreenHeader'", TextView.class);
    target.frameLayoutFragment = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'frameLayoutFragment'", FrameLayout.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'progressWheel'", ProgressWheel.class);
    target.percentPlayTestCovered = Utils.findRequiredViewAsType(source, R.id.test_covered_txt_play, "field 'percentPlayTestCovered'", TextViewPlus.class);
    target.percentPauseTestCoveredTv = Utils.findRequiredViewAsType(source, R.id.test_covered_txt_pause, "field 'percentPauseTestCoveredTv'", TextViewPlus.class);
    // One lookup serves both the btnPrev field and the click handler, and the quoted text names
    // both in any not-found error. castView then checks the class.
    view = Utils.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'showPrevQuestion'");
    target.btnPrev = Utils.castView(view, R.id.btn_prev, "field 'btnPrev'", RelativeLayout.class);
    prevButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        // getClass() is this anonymous listener's class, not the activity's. So each of the three
        // listeners has its own patch key, even though all use "a" with a View parameter.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          // The patch receives the listener as its target and the clicked view as its argument.
          patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p0}).toPatchJoinPoint());
        } else {
          // target here is the captured constructor parameter, not the field, so a click after
          // unbind still reaches the activity.
          target.showPrevQuestion();
        }
      }
    });
    // As with btnPrev, one lookup supplies the btnNext field and its click handler.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'showNextQuestion'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RelativeLayout.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        // Same lookup as the previous-button listener, but keyed by this listener's own class.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p0}).toPatchJoinPoint());
        } else {
          // Runs showNextQuestion on the activity unless the patch took the click.
          target.showNextQuestion();
        }
      }
    });
    target.testProgress = Utils.findRequiredViewAsType(source, R.id.test_progress_bar, "field 'testProgress'", CustomProgressBar.class);
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    target.playPauseBtn = Utils.findRequiredViewAsType(source, R.id.ic_play_video, "field 'playPauseBtn'", AppCompatImageView.class);
    target.mTestNameTv = Utils.findRequiredViewAsType(source, R.id.test_name, "field 'mTestNameTv'", TextViewPlus.class);
    target.testToolDivider = Utils.findRequiredView(source, R.id.test_tool_divider, "field 'testToolDivider'");
    target.mPercentDotImg = Utils.findRequiredViewAsType(source, R.id.percent_image, "field 'mPercentDotImg'", AppCompatImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header_include, "field 'header'", LinearLayout.class);
    target.testDotRl = Utils.findRequiredViewAsType(source, R.id.dot_stat, "field 'testDotRl'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextViewPlus.class);
    target.markedForReview = Utils.findRequiredView(source, R.id.marked_for_review, "field 'markedForReview'");
    // The question list button is bound only for its click and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_view_q_list, "method 'viewQuestions'");
    questionListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p0}).toPatchJoinPoint());
        } else {
          target.viewQuestions();
        }
      }
    });
  }

  @Override
  public void unbind() {
    TestToolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field here makes a second unbind throw at the check above.
    this.target = null;

    // Every view field the constructor set is cleared, so the activity holds no views after this;
    // the listener-only button has no field to clear.
    target.skipLayout = null;
    target.timer = null;
    target.drarorexWebView = null;
    target.scrollView = null;
    target.pauseScreen = null;
    target.nextQuestion = null;
    target.statsHeading = null;
    target.statsLayout = null;
    target.mCountQuesAnswered = null;
    target.mCountQuesSkipped = null;
    target.mCountQuesUnattempted = null;
    target.pauseScreenHeader = null;
    target.frameLayoutFragment = null;
    target.progressWheel = null;
    target.percentPlayTestCovered = null;
    target.percentPauseTestCoveredTv = null;
    target.btnPrev = null;
    target.btnNext = null;
    target.testProgress = null;
    target.errorCaseView = null;
    target.playPauseBtn = null;
    target.mTestNameTv = null;
    target.testToolDivider = null;
    target.mPercentDotImg = null;
    target.header = null;
    target.testDotRl = null;
    target.parent = null;
    target.questionTitle = null;
    target.markedForReview = null;
  }
}
