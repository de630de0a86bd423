/*
 * Contract through which a ProfileViewPresenter hands its view login details packed as a
 * StringPair.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import ixvirio.togyah.app.login.models.StringPair;
import ixvirio.togyah.app.newDesign.profile.presenters.ProfileViewPresenter;

import drarorex.library.base.BaseView;

public interface ProfileLoginView extends BaseView<ProfileViewPresenter> {
    void showLoginData(StringPair loginData);
}
