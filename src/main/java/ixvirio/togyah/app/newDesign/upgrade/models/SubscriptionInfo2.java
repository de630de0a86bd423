/*
 * Wraps the "data" part of the subscription expiry response, an int has_subscriptions flag and the
 * nested SubscriptionDetails. Gson fills both fields, and setters can replace them.
 */
package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;

/** Whether the user has subscriptions (1) or not (0), with the details of the current one. */
public class SubscriptionInfo2 {
    @SerializedName("has_subscriptions")
    private int hasSubscriptions;
    /**
     * Stays null when the JSON has no subscription_details key, because Gson leaves absent fields
     * unset.
     */
    @SerializedName("subscription_details")
    private SubscriptionDetails subscriptionDetails;

    public int getHasSubscriptions() {
        return hasSubscriptions;
    }

    public void setHasSubscriptions(int hasSubscriptions) {
        this.hasSubscriptions = hasSubscriptions;
    }

    public SubscriptionDetails getSubscriptionDetails() {
        return subscriptionDetails;
    }

    public void setSubscriptionDetails(SubscriptionDetails subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }
}
