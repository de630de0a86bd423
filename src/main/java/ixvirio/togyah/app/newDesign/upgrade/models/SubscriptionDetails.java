/*
 * Holds the user's subscription info object, an int flag for upgrade packages and a boolean active
 * flag, which Gson reads from "subscription_info", "show_upgrade_packages" and "is_active". The
 * class is Serializable, so a non-null subscriptionInfo must itself be serializable when the whole
 * object is serialized.
 */
package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import drarorex.library.onboarding.models.SubscriptionInfo;

/** The user's plan and expiry, and whether upgrade packages are offered (1) or not (0). */
public class SubscriptionDetails implements Serializable {
    @SerializedName("subscription_info")
    private SubscriptionInfo subscriptionInfo;
    @SerializedName("show_upgrade_packages")
    private int showUpgradePackages;
    /**
     * active has no setter, so only deserialization sets it; the other two fields can also be
     * changed later through their setters.
     */
    @SerializedName("is_active")
    private boolean active;

    public SubscriptionInfo getSubscriptionInfo() {
        return subscriptionInfo;
    }

    public void setSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
        this.subscriptionInfo = subscriptionInfo;
    }

    public int getShowUpgradePackages() {
        return showUpgradePackages;
    }

    public void setShowUpgradePackages(int showUpgradePackages) {
        this.showUpgradePackages = showUpgradePackages;
    }

    /** Whether the user's subscription is running. */
    public boolean isActive() {
        return active;
    }
}
