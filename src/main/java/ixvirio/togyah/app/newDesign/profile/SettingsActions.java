package ixvirio.togyah.app.newDesign.profile;

/**
 * The notification switch's callbacks: switched on, switched off, and settings updated.
 */
public interface SettingsActions {
    void onNotificationsEnabled();
    void onNotificationsDisabled();
    void onSettingsUpdated();
}
