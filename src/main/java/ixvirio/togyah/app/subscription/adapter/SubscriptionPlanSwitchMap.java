/*
 * Holds a static table, filled once when the class initializes, that turns a SubscriptionPlanType
 * constant into a small case number through its ordinal.
 */
package ixvirio.togyah.app.subscription.adapter;

import ixvirio.togyah.app.subscription.model.SubscriptionPlanType;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

// Maps SubscriptionPlanType ordinals to switch case indices.
@EvdezoInclude
public final class SubscriptionPlanSwitchMap {
    /**
     * Sized to the enum's constant count, so every ordinal is a valid index; constants not set
     * below keep 0.
     */
    public static final int[] $SwitchMap$ixvirio$togyah$app$subscription$model$SubscriptionPlanType = new int[SubscriptionPlanType.values().length];

    static {
        // Example: reading the table at EXTEND_PLAN.ordinal() gives 1, UPGRADE_PLAN gives 2 and
        // EXTEND_TRAIL gives 3, whatever their declared order.
        $SwitchMap$ixvirio$togyah$app$subscription$model$SubscriptionPlanType[SubscriptionPlanType.EXTEND_PLAN.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$subscription$model$SubscriptionPlanType[SubscriptionPlanType.UPGRADE_PLAN.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$subscription$model$SubscriptionPlanType[SubscriptionPlanType.EXTEND_TRAIL.ordinal()] = 3;
    }
}
