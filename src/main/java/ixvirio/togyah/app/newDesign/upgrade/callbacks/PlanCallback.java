/*
 * Receives either a failure message from a plan load or the SubscriptionDetails of the selected
 * plan.
 */
package ixvirio.togyah.app.newDesign.upgrade.callbacks;

import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;

public interface PlanCallback {
    void onPlanLoadFailed(String message);
    void onPlanSelected(SubscriptionDetails details);
}
