package ixvirio.togyah.app.subscription.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The pages of the subscription screen: upgrade to a plan, extend the current plan, or extend the
 * trial.
 */
@EvdezoInclude
public enum SubscriptionPlanType {
    UPGRADE_PLAN,
    EXTEND_PLAN,
    EXTEND_TRAIL
}
