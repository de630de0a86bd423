package ixvirio.togyah.app.newDesign.upgrade.presenters;

import ixvirio.togyah.app.newDesign.upgrade.views.UpgradeHostView;

import drarorex.library.base.BasePresenter;

/**
 * Presenter of the screen hosting the subscription overview and orders fragments; the fragments
 * talk to the host view directly (title, orders), so it adds nothing to BasePresenter.
 */
public class UpgradeHostPresenter extends BasePresenter<UpgradeHostView> {
}
