/*
 * Connects a ProfileOverViewFragment to its inflated layout. The constructor looks up each view by
 * id, checks its type and stores it in the fragment's fields, then wires the view_more_tv click to
 * onClickMoreExams. The fragment creates this through ButterKnife.bind in onCreateView, so its
 * fields are filled before its other methods use them. unbind clears every field and the listener,
 * and works only once.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class ProfileOverViewFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; it is set to null there, which is how a second unbind
   * call is detected.
   */
  private ProfileOverViewFragment target;

  /**
   * A separate handle on view_more_tv, because unbind nulls the fragment's viewMoreTv field but
   * still needs the view to remove its click listener.
   */
  private View viewMoreView;


  public ProfileOverViewFragment_ViewBinding(ProfileOverViewFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing from the layout or the view has another
    // type; the quoted field text goes into that error message.
    target.speed = Utils.findRequiredViewAsType(source,R.id.tv_average_speed, "field 'speed'", TextView.class);
    target.attemptCount = Utils.findRequiredViewAsType(source,R.id.tv_attempt_count, "field 'attemptCount'", TextView.class);
    target.accuracy = Utils.findRequiredViewAsType(source,R.id.tv_accuracy, "field 'accuracy'", TextView.class);
    target.goalsCompleted = Utils.findRequiredViewAsType(source,R.id.tv_goals_count, "field 'goalsCompleted'", TextView.class);
    target.percentCompleted = Utils.findRequiredViewAsType(source,R.id.percent_completed, "field 'percentCompleted'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source,R.id.progress_completed, "field 'progressBar'", CustomProgressBar.class);
    target.achievementsRv = Utils.findRequiredViewAsType(source,R.id.achievements_recyclerview, "field 'achievementsRv'", RecyclerView.class);
    target.achievementsLoader = Utils.findRequiredViewAsType(source,R.id.progress_wheel, "field 'achievementsLoader'", ProgressWheel.class);
    target.examProgressRv = Utils.findRequiredViewAsType(source,R.id.exam_progress_list, "field 'examProgressRv'", RecyclerView.class);
    target.overAllProgressLayout = Utils.findRequiredViewAsType(source,R.id.overall_progress_layout, "field 'overAllProgressLayout'", RelativeLayout.class);
    // Looked up untyped first, so the same view can be cast into the field and also given the
    // click listener.
    View view = Utils.findRequiredView(source,R.id.view_more_tv, "field 'viewMoreTv' and method 'onClickMoreExams'");
    target.viewMoreTv = Utils.castView(view,R.id.view_more_tv, "field 'viewMoreTv'", TextViewPlus.class);
    viewMoreView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not call onClickMoreExams twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A non-null patch that does not defer to the original runs in place of onClickMoreExams;
        // otherwise the click falls through to the fragment's handler.
        Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

        if ((patch2 != null) && !patch2.callSuper()) {
          patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{clickedView}).toPatchJoinPoint());
          return;
        }
        target.onClickMoreExams();
      }
    });
    target.userStatsLayout = Utils.findRequiredViewAsType(source,R.id.stats_layout, "field 'userStatsLayout'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source,R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ProfileOverViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call fails the check above.
    this.target = null;

    target.speed = null;
    target.attemptCount = null;
    target.accuracy = null;
    target.goalsCompleted = null;
    target.percentCompleted = null;
    target.progressBar = null;
    target.achievementsRv = null;
    target.achievementsLoader = null;
    target.examProgressRv = null;
    target.overAllProgressLayout = null;
    target.viewMoreTv = null;
    target.userStatsLayout = null;
    target.nestedScrollView = null;

    // Removed so later clicks on the view no longer run the handler above, which reads the
    // now-null target field.
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
  }
}
