/*
 * Reports a subscription plans load, delivering either a failure message or the list of loaded
 * plans.
 */
package ixvirio.togyah.app.newDesign.upgrade.callbacks;

import ixvirio.togyah.app.newDesign.upgrade.models.Plan;

import java.util.ArrayList;

public interface SubscriptionPlansCallback {
    void onPlansLoadFailed(String message);
    void onPlansLoaded(ArrayList<Plan> plans);
}
