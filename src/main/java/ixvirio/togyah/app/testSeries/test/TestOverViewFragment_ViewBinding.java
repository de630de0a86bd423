/*
 * Finds each view the fragment declares by id, stores it in the matching fragment field, and
 * attaches debouncing click listeners to the browse, start and view-paper buttons that call
 * browseQuestion, onStartTestClick and viewPaper. ButterKnife.bind in the fragment's onCreateView
 * builds it from the inflated layout. unbind nulls every field, detaches the three listeners and
 * throws if called twice. Each listener checks for a registered patch before calling the fragment.
 */
package ixvirio.togyah.app.testSeries.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class TestOverViewFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then finds null and throws.
   */
  private TestOverViewFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View startPaperView;

  private View browseQuestionView;

  private View viewPaperView;

  public TestOverViewFragment_ViewBinding(final TestOverViewFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup fails at once, naming the field, if the inflated layout lacks the id or holds
    // another view type, so all twelve ids must exist in it.
    target.syllabusRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_test_syllabus, "field 'syllabusRecyclerView'", RecyclerView.class);
    target.nQuestions = Utils.findRequiredViewAsType(source, R.id.total_qusetion_tv, "field 'nQuestions'", TextView.class);
    target.maxScore = Utils.findRequiredViewAsType(source, R.id.total_marks_tv, "field 'maxScore'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.total_duration_tv, "field 'duration'", TextView.class);
    target.paperIcon = Utils.findRequiredViewAsType(source, R.id.paper_icon_iv, "field 'paperIcon'", AppCompatImageView.class);
    target.testInstructionTv = Utils.findRequiredViewAsType(source, R.id.test_instruction_tv, "field 'testInstructionTv'", TextView.class);
    // A view that is both a field and a click target is found once as a View, then castView checks
    // it is a LinearLayout, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_browse_question, "field 'browseQuestionBtn' and method 'browseQuestion'");
    target.browseQuestionBtn = Utils.castView(view, R.id.btn_browse_question, "field 'browseQuestionBtn'", LinearLayout.class);
    browseQuestionView = view;
    // The listener captures target itself rather than reading this.target, so it would keep
    // calling the fragment after unbind; unbind removes it for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The patch is registered for this anonymous listener class.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());return;}
        
        // Reached when no patch applies; clicks repeated in quick succession are dropped by the
        // debouncing listener.
        target.browseQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_test, "field 'startPaper' and method 'onStartTestClick'");
    target.startPaper = Utils.castView(view, R.id.btn_start_test, "field 'startPaper'", LinearLayout.class);
    startPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());return;}
        
        // Start clicks go to onStartTestClick, which hands the start to the presenter.
        target.onStartTestClick();
      }
    });
    target.testNameTv = Utils.findRequiredViewAsType(source, R.id.test_name_tv, "field 'testNameTv'", TextView.class);
    target.paperStatusTv = Utils.findRequiredViewAsType(source, R.id.paper_status_tv, "field 'paperStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_paper, "field 'viewPaper' and method 'viewPaper'");
    target.viewPaper = Utils.castView(view, R.id.btn_view_paper, "field 'viewPaper'", LinearLayout.class);
    viewPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());return;}
        
        // View-paper clicks go to viewPaper, which passes the test to the host.
        target.viewPaper();
      }
    });
    target.startPaperTv = Utils.findRequiredViewAsType(source, R.id.start_paper_tv, "field 'startPaperTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    TestOverViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syllabusRecyclerView = null;
    target.nQuestions = null;
    target.maxScore = null;
    target.duration = null;
    target.paperIcon = null;
    target.testInstructionTv = null;
    target.browseQuestionBtn = null;
    target.startPaper = null;
    target.testNameTv = null;
    target.paperStatusTv = null;
    target.viewPaper = null;
    target.startPaperTv = null;

    // The saved views are used here because the fragment's fields were nulled just above.
    browseQuestionView.setOnClickListener(null);
    browseQuestionView = null;
    startPaperView.setOnClickListener(null);
    startPaperView = null;
    viewPaperView.setOnClickListener(null);
    viewPaperView = null;
  }
}
