/*
 * Connects a PreviousPaperPartChooser to its inflated layout. The constructor looks up the title
 * and the two choice views, stores them in the fragment's fields, and attaches click listeners to
 * the choices and the close view that call the matching fragment methods. It keeps its own
 * references to the clicked views so that unbind can detach those listeners and clear the
 * fragment's fields. Each listener checks EvdezoCrashReporter for a patch under the name "a"
 * before calling through.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class PreviousPaperPartChooser_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private PreviousPaperPartChooser target;

  private View partOneView;

  private View partTwoView;

  /**
   * Kept only so unbind can detach its listener, since no fragment field holds the close view.
   */
  private View closeView;

  @UiThread
  public PreviousPaperPartChooser_ViewBinding(final PreviousPaperPartChooser target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent from source, and the
    // quoted text names the field or method in the message. castView throws when the view is not a
    // TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.header_message, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.part_one, "field 'choiceOneTv' and method 'onSelectChoiceOne'");
    target.choiceOneTv = Utils.castView(view, R.id.part_one, "field 'choiceOneTv'", TextView.class);
    partOneView = view;
    // The fragment method runs only when no patch replaces the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // getClass() here is the anonymous listener's class, so the patch lookup is keyed on that
        // class, not on the fragment.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView})
              .toPatchJoinPoint());
          return;
        }
        target.onSelectChoiceOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.part_two, "field 'chocieTwoTv' and method 'onSelectChoiceTwo'");
    target.chocieTwoTv = Utils.castView(view, R.id.part_two, "field 'chocieTwoTv'", TextView.class);
    partTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView})
              .toPatchJoinPoint());
          return;
        }
        target.onSelectChoiceTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'closeDialog'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView})
              .toPatchJoinPoint());
          return;
        }
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousPaperPartChooser target = this.target;
    // A second call throws rather than clearing again, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.choiceOneTv = null;
    target.chocieTwoTv = null;

    // Removing the listeners drops the references to the fragment that each anonymous listener
    // holds through the captured target.
    partOneView.setOnClickListener(null);
    partOneView = null;
    partTwoView.setOnClickListener(null);
    partTwoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
