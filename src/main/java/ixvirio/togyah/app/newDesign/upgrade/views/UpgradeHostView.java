/*
 * Operations the upgrade host activity offers; OrdersFragment casts its activity to this type to
 * set the screen title.
 */
package ixvirio.togyah.app.newDesign.upgrade.views;

import ixvirio.togyah.app.newDesign.upgrade.models.Order;
import ixvirio.togyah.app.newDesign.upgrade.presenters.UpgradeHostPresenter;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

public interface UpgradeHostView extends BaseView<UpgradeHostPresenter> {

    void showLoading();

    void setTitle(String title);

    void showOrders(ArrayList<Order> orderArrayList);
}
