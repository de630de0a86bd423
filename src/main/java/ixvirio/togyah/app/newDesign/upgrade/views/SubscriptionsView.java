/*
 * Operations OrderSummaryPresenter calls on the subscriptions summary screen: loading and progress
 * state, plans, friends who upgraded as OrderGroup entries, orders or an orders message, and
 * navigation to a profile, a link or the subscriptions list.
 */
package ixvirio.togyah.app.newDesign.upgrade.views;

import ixvirio.togyah.app.newDesign.upgrade.models.Order;
import ixvirio.togyah.app.newDesign.upgrade.models.OrderGroup;
import ixvirio.togyah.app.newDesign.upgrade.models.Plan;
import ixvirio.togyah.app.newDesign.upgrade.presenters.OrderSummaryPresenter;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseView;

public interface SubscriptionsView extends BaseView<OrderSummaryPresenter> {

    void showFriendsUpgraded(List<OrderGroup> orderGroups);

    void hideOrders();

    void showOrders(ArrayList<Order> orders);

    void hideProgress();

    void openProfile(int orderId);

    void showSubscriptions(List<Plan> planList);

    void openLink(String link);

    void showError();

    void showLoading();

    void showOrdersMessage(String message);

    void openSubscriptions();
}
