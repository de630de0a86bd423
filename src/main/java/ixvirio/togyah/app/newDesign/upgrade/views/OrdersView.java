/*
 * Operations OrderListPresenter calls on the orders screen; the two showOrders overloads differ
 * only in parameter type, and OrdersFragment uses one to replace rows and the other to append
 * them.
 */
package ixvirio.togyah.app.newDesign.upgrade.views;

import ixvirio.togyah.app.newDesign.upgrade.models.Order;
import ixvirio.togyah.app.newDesign.upgrade.presenters.OrderListPresenter;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseView;

public interface OrdersView extends BaseView<OrderListPresenter> {

    void showOrders(List<Order> orders);

    void showOrders(ArrayList<Order> orders);

    void openLink(String link);

    void showError();

}
