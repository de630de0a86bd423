/*
 * Contract a ProfilePresenter uses to tell its view that a refresh has finished.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import ixvirio.togyah.app.newDesign.profile.presenters.ProfilePresenter;

import drarorex.library.base.BaseView;

public interface ProfileRefreshView extends BaseView<ProfilePresenter> {
    void onRefreshComplete();
}
