package ixvirio.togyah.app.subscription.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The pages of the subscription screen: upgrade to a plan, extend the current plan, or extend the
 * trial.
 */
@EvdezoInclude
public enum SubscriptionPlanType {
    UPGRADE_PLAN("Upgrade Plan"),
    EXTEND_PLAN("Extend Plan"),
    EXTEND_TRAIL("Extend Trial");

    /** The page's tab title. */
    private final String type;

    SubscriptionPlanType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
