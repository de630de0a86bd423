/*
 * Connects an InstructionsActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and wires the close button to onClick and the start
 * button to startTestOnClick. unbind reverses the field assignments and may run only once. Each
 * click handler asks EvdezoCrashReporter for a patch, keyed on the listener's own class, before it
 * calls the activity.
 */
package ixvirio.togyah.app.testSeries.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
public class InstructionsActivity_ViewBinding implements Unbinder {
  private InstructionsActivity target;

  private View closeView;

  private View startTestView;

  public InstructionsActivity_ViewBinding(InstructionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method that needed the view in its error.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Here getClass() is the anonymous listener, and the patch's target is that listener, not
        // the activity.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch == null || patch.callSuper()) {
          target.onClick();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[]{view})
              .toPatchJoinPoint());
        }
      }
    });
    target.testName = Utils.findRequiredViewAsType(source, R.id.name, "field 'testName'", TextView.class);
    target.nQuestions = Utils.findRequiredViewAsType(source, R.id.nQuestions, "field 'nQuestions'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.instructionsList = Utils.findRequiredViewAsType(source, R.id.rv_pts_to_rmbr, "field 'instructionsList'", RecyclerView.class);
    target.mDurUnit = Utils.findRequiredViewAsType(source, R.id.duration_unit, "field 'mDurUnit'", TextView.class);
    // The start button is looked up only for its click handler, and the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_start_test, "method 'startTestOnClick'");
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch == null || patch.callSuper()) {
          target.startTestOnClick();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[]{view})
              .toPatchJoinPoint());
        }
      }
    });
  }

  @Override
  public void unbind() {
    InstructionsActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.testName = null;
    target.nQuestions = null;
    target.duration = null;
    target.instructionsList = null;
    target.mDurUnit = null;
  }
}
