package ixvirio.togyah.app.newDesign.upgrade.presenters;

import android.text.TextUtils;

import ixvirio.togyah.app.newDesign.upgrade.callbacks.OrderCallback;
import ixvirio.togyah.app.newDesign.upgrade.data.UpgradeRepository;
import ixvirio.togyah.app.newDesign.upgrade.models.Order;
import ixvirio.togyah.app.newDesign.upgrade.views.OrdersView;

import java.util.ArrayList;

import drarorex.library.base.BasePresenter;

/**
 * The orders list. It starts with the first page of orders the screen was opened with and loads
 * the following pages as the user scrolls to the end; tapping an order opens its summary, tapping
 * its invoice opens the invoice.
 */
public class OrderListPresenter extends BasePresenter<OrdersView> implements OrderCallback {

    private final ArrayList<Order> orders;
    private final UpgradeRepository repository;
    /**
     * The page the next load asks for; the screen opens with page 1. 0 once the server reports no
     * further page.
     */
    private int nextPage = 2;
    private boolean loading;

    public OrderListPresenter(ArrayList<Order> orders, UpgradeRepository repository) {
        this.orders = orders != null ? orders : new ArrayList<Order>();
        this.repository = repository;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getView() != null) {
            getView().showOrders((java.util.List<Order>) orders);
        }
    }

    public void onOrderClicked(int position) {
        if (position >= 0 && position < orders.size()) {
            openLink(orders.get(position).getSummaryUrl());
        }
    }

    public void onInvoiceClicked(int position) {
        if (position >= 0 && position < orders.size()) {
            openLink(orders.get(position).getInvoiceUrl());
        }
    }

    private void openLink(String link) {
        if (getView() == null) return;
        if (TextUtils.isEmpty(link)) {
            getView().showError();
        } else {
            getView().openLink(link);
        }
    }

    /**
     * Loads the next page once the last row is on screen, e.g. 5 visible from position 15 of 20.
     */
    public void onScrolled(int visibleItemCount, int totalItemCount, int pastVisibleItemCount) {
        if (!loading && nextPage > 0 && visibleItemCount + pastVisibleItemCount >= totalItemCount) {
            loading = true;
            repository.loadOrders(this, nextPage);
        }
    }

    @Override
    public void onOrdersLoaded(ArrayList<Order> pageOrders, int nextPage) {
        loading = false;
        this.nextPage = nextPage;
        if (pageOrders == null || pageOrders.isEmpty()) {
            this.nextPage = 0;
            return;
        }
        orders.addAll(pageOrders);
        if (getView() != null) {
            getView().showOrders(pageOrders);
        }
    }

    @Override
    public void onOrdersLoadFailed(String message) {
        // The same page is asked for again on the next scroll.
        loading = false;
    }
}
