/*
 * Binds the activity's container field to its view and clears it on unbind; a missing view or one
 * of another type makes findRequiredViewAsType fail.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class PreviousYearPapersHomeActivity_ViewBinding implements Unbinder {
  private PreviousYearPapersHomeActivity target;

  public PreviousYearPapersHomeActivity_ViewBinding(PreviousYearPapersHomeActivity target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    PreviousYearPapersHomeActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
