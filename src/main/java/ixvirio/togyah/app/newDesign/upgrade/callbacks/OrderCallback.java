/*
 * Reports an orders load, either as a failure message or as the orders plus a count passed with
 * them.
 */
package ixvirio.togyah.app.newDesign.upgrade.callbacks;

import ixvirio.togyah.app.newDesign.upgrade.models.Order;

import java.util.ArrayList;

public interface OrderCallback {
    void onOrdersLoadFailed(String message);

    void onOrdersLoaded(ArrayList<Order> orders, int count);
}
