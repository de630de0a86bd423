/*
 * Broad contract between a FollowProfilePresenter and a profile screen, covering profile and
 * subscription display, messages, loading and progress, opening and closing an editor, logout, and
 * resetting or clearing fields. Like ProfileDataView, it also lets the presenter read the current
 * ProfileData back through getProfileData.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.profile.presenters.FollowProfilePresenter;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;

import drarorex.library.base.BaseView;

public interface ProfileScreenView extends BaseView<FollowProfilePresenter> {

    /**
     * Receives a maximum and a current value rather than a fraction, so four of ten is
     * setProgress(10, 4).
     */
    void setProgress(int max, int progress);

    void showProfile(ProfileData profileData);

    void showSubscription(SubscriptionDetails details);

    void showMessage(String message);

    void setLoading(boolean loading);

    void showToggleMessage(boolean success, String message);

    /**
     * Two independent flags, one for the picture and one for the logo, passed together in a single
     * call.
     */
    void setFlags(boolean isDpUpdated, boolean isLogoUpdated);

    void setCount(int count);

    void updateProfileData(ProfileData data);

    void setVisible(boolean isVisible);

    void setEnabled(boolean isEnabled);

    void showProgress();

    void hideProgress();

    void showSuccess();

    void showFailure();

    void openEditor();

    void closeEditor();

    void showLogoutDialog();

    void showEditing();

    void refreshScreen();

    void resetState();

    void showEmptyScreen();

    void clearFields();

    ProfileData getProfileData();
}
