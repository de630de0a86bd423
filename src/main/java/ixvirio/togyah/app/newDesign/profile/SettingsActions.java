package ixvirio.togyah.app.newDesign.profile;

/**
 * A settings listener that also receives notification enable and disable events.
 */
public interface SettingsActions extends SettingsListener {
    void onNotificationsEnabled();
    void onNotificationsDisabled();
}
