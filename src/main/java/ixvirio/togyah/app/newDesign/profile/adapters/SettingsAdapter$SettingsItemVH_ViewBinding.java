/*
 * Binds the views of a settings item holder on top of the base binding: the superclass constructor
 * sets mainText first, then this one finds six more required views by id and stores them in the
 * holder's fields. unbind clears those fields before letting the base binding clear mainText.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SettingsAdapter$SettingsItemVH_ViewBinding extends SettingsAdapter$SettingsVH_ViewBinding {
  private SettingsAdapter.SettingsItemVH target;

  public SettingsAdapter$SettingsItemVH_ViewBinding(SettingsAdapter.SettingsItemVH target,
      View source) {
    super(target, source);
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.left_icon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'left_icon'", ImageView.class);
    // Because target is typed as SettingsItemVH, this sets that class's own LinearLayout field for
    // item_click, not the ViewHolder's row root.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_click, "field 'itemView'", LinearLayout.class);
    target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'notificationSwitch'", Switch.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.subText, "field 'subText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.setting_right_text, "field 'rightText'", TextView.class);
  }

  // Clears the bound views of the holder
  @Override
  public void unbind() {
    // On a repeated call the clearing is skipped, but super.unbind still runs and returns early on
    // its own null target.
    if (target != null) {
      target.icon = null;
      target.left_icon = null;
      target.itemView = null;
      target.notificationSwitch = null;
      target.subText = null;
      target.rightText = null;
      target = null;
    }
    super.unbind();
  }
}
