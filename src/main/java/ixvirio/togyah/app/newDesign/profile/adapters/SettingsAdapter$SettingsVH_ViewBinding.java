/*
 * Binds the mainText view from R.id.text, the one view shared by every settings holder, and clears
 * it on unbind; the item holder's binding extends this one.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SettingsAdapter$SettingsVH_ViewBinding implements Unbinder {
  private SettingsAdapter.SettingsVH target;

  public SettingsAdapter$SettingsVH_ViewBinding(SettingsAdapter.SettingsVH target, View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mainText'", TextView.class);
  }

  // Clears the bound view of the holder
  @Override
  public void unbind() {
    // A second unbind returns here, since the first nulls target.
    if (target == null) {
      return;
    }
    target.mainText = null;
    target = null;
  }
}
