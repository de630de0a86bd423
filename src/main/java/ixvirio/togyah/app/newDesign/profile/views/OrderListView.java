/*
 * Contract through which an OrdersPresenter shows a list of orders, an empty state, or an error.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvirio.togyah.app.newDesign.profile.presenters.OrdersPresenter;
import ixvirio.togyah.app.newDesign.upgrade.models.Order;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

public interface OrderListView extends BaseView<OrdersPresenter> {

    /**
     * The error carries an action label and a no-argument Kotlin callback the view can invoke from
     * that action.
     */
    void showError(String action, Function0<Unit> callback);

    void showOrders(ArrayList<Order> orders);

    void showNoOrders();

}
