/*
 * Callback for a friends load that delivers either a failure message or the loaded OrderGroup
 * list.
 */
package ixvirio.togyah.app.newDesign.upgrade.callbacks;

import ixvirio.togyah.app.newDesign.upgrade.models.OrderGroup;

import java.util.ArrayList;

public interface FriendsCallback {
    void onFailure(String message);
    void onFriendsLoaded(ArrayList<OrderGroup> friends);
}
