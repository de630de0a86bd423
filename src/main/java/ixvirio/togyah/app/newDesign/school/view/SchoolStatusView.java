/*
 * Contract for a view driven by SchoolUpdatePresenter: reports a success flag with a UserProfile
 * and toggles loading.
 */
package ixvirio.togyah.app.newDesign.school.view;

import ixvirio.togyah.app.newDesign.profile.models.UserProfile;

import ixvirio.togyah.app.newDesign.school.presenter.SchoolUpdatePresenter;

import drarorex.library.base.BaseView;

public interface SchoolStatusView extends BaseView<SchoolUpdatePresenter> {
    void showProfileStatus(boolean success, UserProfile userProfile);
    void showLoading();
    void hideLoading();
}
