/*
 * Contract between a ProfileOverviewPresenter and a view that holds a ProfileData; besides pushing
 * data in, the presenter can read the current ProfileData back through getProfileData.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.profile.presenters.ProfileOverviewPresenter;

import drarorex.library.base.BaseView;

public interface ProfileDataView extends BaseView<ProfileOverviewPresenter> {
    void showProfile(ProfileData profileData);

    void showError(String msg);

    /**
     * The boolean tells the view whether the status is still loading while the profile is shown.
     */
    void showProfileWithStatus(boolean isStatusLoading, ProfileData profileData);

    void updateProfile(ProfileData profileData);

    ProfileData getProfileData();

    void hideProgress();
}
