/*
 * Contract through which a ProfileStatusPresenter shows SubscriptionDetails, a remaining time, a
 * renew button, progress, and whether subscribing is enabled.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import ixvirio.togyah.app.newDesign.profile.presenters.ProfileStatusPresenter;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;

import drarorex.library.base.BaseView;

public interface SubscriptionView extends BaseView<ProfileStatusPresenter> {

    /**
     * The time arrives as a long, and this interface does not fix its unit.
     */
    void showTimeRemaining(long time);

    void showSubscription(SubscriptionDetails details);

    void setSubscribeEnabled(boolean enable);

    void showProgress();

    void hideProgress();

    void showRenewButton();
}
