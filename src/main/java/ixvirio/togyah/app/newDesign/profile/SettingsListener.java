/*
 * Single-method callback with no arguments, attached to SettingsItems rows.
 */
package ixvirio.togyah.app.newDesign.profile;

public interface SettingsListener {
    public void onSettingClicked();
}
