/*
 * Connects SelectSchoolFragment to its inflated layout. The constructor looks up the edit text,
 * recycler view and close view in source, stores the first two on the fragment and routes close
 * clicks to onCloseIconClick. unbind reverses this exactly once, clearing the fragment fields and
 * the click listener, and throws IllegalStateException on a second call.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

import android.view.View;
import android.widget.EditText;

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
public class SelectSchoolFragment_ViewBinding implements Unbinder {
  private SelectSchoolFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View closeButton;

  public SelectSchoolFragment_ViewBinding(SelectSchoolFragment target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if R.id.close is absent, and the description string names the bound
    // method in that error.
    closeButton = Utils.findRequiredView(source, R.id.close, "method 'onCloseIconClick'");
    // Debounced so quick repeat taps do not reach onCloseIconClick more than once.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        // getClass() here is the anonymous listener class, so this patch key is separate from any
        // on the fragment.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{doClick})
                  .toPatchJoinPoint());
          return;
        }
        target.onCloseIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the exception above.
    this.target = null;

    target.editText = null;
    target.recyclerView = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
