/*
 * Binds the fragment's view fields from the inflated layout and wires the back view's click to
 * onClickBack. unbind later clears those fields and the listener. Each findRequired call throws
 * when the view is missing or has the wrong type, so a layout without any of these ids fails at
 * bind time.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class PreviousYearPapersFragment_ViewBinding implements Unbinder {
  private PreviousYearPapersFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backView;

  public PreviousYearPapersFragment_ViewBinding(final PreviousYearPapersFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.previousPapersCollectionRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'previousPapersCollectionRv'", RecyclerView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    PreviousYearPapersFragment target = this.target;
    // unbind may run only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.previousPapersCollectionRv = null;
    target.progressWheel = null;
    target.errorCaseView = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
