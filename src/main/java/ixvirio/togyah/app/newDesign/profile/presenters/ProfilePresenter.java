package ixvirio.togyah.app.newDesign.profile.presenters;

import ixvirio.togyah.app.newDesign.profile.views.ProfileRefreshView;

import drarorex.library.base.BasePresenter;

/**
 * Presenter of the school details form. The form itself holds the chosen state, city and school;
 * saving asks it, while it is attached, to hand them on (onRefreshComplete).
 */
public class ProfilePresenter extends BasePresenter<ProfileRefreshView> {

    public void saveDetails() {
        ProfileRefreshView view = getView();
        if (view != null) {
            view.onRefreshComplete();
        }
    }
}
