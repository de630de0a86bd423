/*
 * Binds MainActivity's container field to the required CoordinatorLayout with id container inside
 * the source view. unbind clears that field and drops the activity reference, so a second unbind
 * does nothing.
 */
package ixvirio.togyah.app.newDesign;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;

    activity.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    if (activity != null) {
      activity.container = null;
      activity = null;
    }
  }
}
