/*
 * Binds the activity's container field to the required view with id R.id.container and clears it
 * on unbind. A second unbind throws IllegalStateException, because the first call nulls the target
 * reference.
 */
package ixvirio.togyah.app.settings.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SettingsSchoolActivity_ViewBinding implements Unbinder {
  private SettingsSchoolActivity target;

  public SettingsSchoolActivity_ViewBinding(SettingsSchoolActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettingsSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
