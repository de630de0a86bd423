/*
 * Holds a static table, filled once at class initialization, that gives each listed CardStatusType
 * constant a case number by ordinal.
 */
package ixvirio.togyah.app.subscription.adapter;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.MyPlan.trails.CardStatusType;

// Maps CardStatusType ordinals to switch case indices.
@EvdezoInclude
public final class TrailStatusSwitchMap {
    /**
     * Sized by CardStatusType.values(), so any ordinal indexes safely; unlisted constants read 0.
     */
    public static final int[] $SwitchMap$drarorex$library$MyPlan$trails$TrailStatus = new int[CardStatusType.values().length];

    static {
        // CLAIMED reads 1, UNLOCKED 2 and LOCKED 3, independent of their declared order.
        $SwitchMap$drarorex$library$MyPlan$trails$TrailStatus[CardStatusType.CLAIMED.ordinal()] = 1;
        $SwitchMap$drarorex$library$MyPlan$trails$TrailStatus[CardStatusType.UNLOCKED.ordinal()] = 2;
        $SwitchMap$drarorex$library$MyPlan$trails$TrailStatus[CardStatusType.LOCKED.ordinal()] = 3;
    }
}
