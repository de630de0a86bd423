/*
 * Starts three independent repository loads in onStart: the plans, the friends who upgraded, and
 * page 1 of the orders. Each load has its own anonymous callback, which copies the result into a
 * list the presenter owns and then updates the view. The callbacks may return in any order, and
 * each checks getView() first because the view may be gone by then. The tap handlers read those
 * same lists, so a tap that comes before its load finishes finds an empty list and does nothing.
 */
package ixvirio.togyah.app.newDesign.upgrade.presenters;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.upgrade.callbacks.FriendsCallback;
import ixvirio.togyah.app.newDesign.upgrade.callbacks.OrderCallback;
import ixvirio.togyah.app.newDesign.upgrade.callbacks.SubscriptionPlansCallback;
import ixvirio.togyah.app.newDesign.upgrade.data.UpgradeRepository;
import ixvirio.togyah.app.newDesign.upgrade.models.Order;
import ixvirio.togyah.app.newDesign.upgrade.models.OrderGroup;
import ixvirio.togyah.app.newDesign.upgrade.models.Plan;
import ixvirio.togyah.app.newDesign.upgrade.views.SubscriptionsView;

import java.util.ArrayList;

import drarorex.library.base.BasePresenter;
import drarorex.library.utils.ResourcesProvider;

/**
 * The subscription overview: loads the plans, the friends who upgraded and the first page of
 * orders when the screen starts, and turns the user's taps into the screen to open.
 */
public class OrderSummaryPresenter extends BasePresenter<SubscriptionsView> {

    private final ResourcesProvider resources;
    private final UpgradeRepository repository;
    /**
     * Each load clears its list and refills it rather than appending, so a repeated onStart shows
     * the latest server result instead of growing the list.
     */
    private final ArrayList<Plan> plans = new ArrayList<>();
    private final ArrayList<OrderGroup> friends = new ArrayList<>();
    private final ArrayList<Order> orders = new ArrayList<>();

    public OrderSummaryPresenter(ResourcesProvider resources, UpgradeRepository repository) {
        this.resources = resources;
        this.repository = repository;
    }

    @Override
    public void onStart() {
        super.onStart();
        // One loading state is shown for all three loads.
        if (getView() != null) getView().showLoading();
        repository.loadSubscriptions(new SubscriptionPlansCallback() {
            @Override
            public void onPlansLoadFailed(String message) {
                if (getView() == null) return;
                getView().hideProgress();
                getView().showError();
            }

            @Override
            public void onPlansLoaded(ArrayList<Plan> loaded) {
                plans.clear();
                if (loaded != null) plans.addAll(loaded);
                if (getView() != null) getView().showSubscriptions(plans);
            }
        });
        repository.loadFriendsUpgraded(new FriendsCallback() {
            @Override
            public void onFailure(String message) {
                // The friends row stays hidden.
            }

            @Override
            public void onFriendsLoaded(ArrayList<OrderGroup> loaded) {
                friends.clear();
                if (loaded != null) friends.addAll(loaded);
                // The friends row is shown only for a non-empty result; an empty result, like a
                // failure, leaves the view untouched.
                if (!friends.isEmpty() && getView() != null) getView().showFriendsUpgraded(friends);
            }
        });
        repository.loadOrders(new OrderCallback() {
            @Override
            public void onOrdersLoadFailed(String message) {
                if (getView() != null) getView().hideOrders();
            }

            @Override
            public void onOrdersLoaded(ArrayList<Order> loaded, int nextPage) {
                orders.clear();
                if (loaded != null) orders.addAll(loaded);
                if (getView() == null) return;
                if (orders.isEmpty()) {
                    getView().hideOrders();
                } else {
                    // The message gets the number of page-1 orders only; for example, 10 orders on
                    // the first page gives 10 even when later pages exist.
                    getView().showOrdersMessage(String.format(resources.getString(R.string.orders_placed_message), orders.size()));
                }
            }
        }, 1);
    }

    public void onSubscriptionSelected(int position) {
        if (position >= 0 && position < plans.size() && getView() != null) {
            // The range check is the only guard; openSubscriptions takes no plan, so every valid
            // position opens the same screen.
            getView().openSubscriptions();
        }
    }

    public void onFriendSelected(int position) {
        if (position >= 0 && position < friends.size() && getView() != null) {
            // Uses the id from the list loaded in onStart; for example, position 0 opens the
            // profile of the first friend the server returned.
            getView().openProfile(friends.get(position).getId());
        }
    }

    public void onViewOrdersClicked() {
        if (!orders.isEmpty() && getView() != null) {
            // Hands over the page-1 orders kept from onStart; the orders list then loads later
            // pages itself, starting from page 2.
            getView().showOrders(orders);
        }
    }
}
