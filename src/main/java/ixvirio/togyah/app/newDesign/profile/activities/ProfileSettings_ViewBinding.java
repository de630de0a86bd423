/*
 * Binds ProfileSettings.container to the CoordinatorLayout with id container in source, failing if
 * it is missing, and clears it again on unbind.
 */
package ixvirio.togyah.app.newDesign.profile.activities;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ProfileSettings_ViewBinding implements Unbinder {
  private ProfileSettings target;

  public ProfileSettings_ViewBinding(ProfileSettings target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    ProfileSettings target = this.target;
    // A second unbind throws, because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
