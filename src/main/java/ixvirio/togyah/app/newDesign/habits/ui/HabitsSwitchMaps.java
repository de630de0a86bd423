/*
 * Builds two lookup tables that turn an enum constant's ordinal into a small case number, for
 * switching over HabitState and LoadState values.
 */
package ixvirio.togyah.app.newDesign.habits.ui;

import ixvirio.togyah.app.newDesign.habits.model.HabitState;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.LoadState;

// Maps enum ordinals to switch case indices.
@EvdezoInclude
public final class HabitsSwitchMaps {
    /**
     * Sized by HabitState.values().length. INACTIVE, ACTIVE and LATER get 1 to 3, and any other
     * constant keeps the default 0, which matches no case.
     */
    public static final int[] $SwitchMap$ixvirio$togyah$app$newDesign$habits$model$HabitState = new int[HabitState.values().length];
    public static final int[] $SwitchMap$drarorex$library$utils$Status;

    static {
        $SwitchMap$ixvirio$togyah$app$newDesign$habits$model$HabitState[HabitState.INACTIVE.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$newDesign$habits$model$HabitState[HabitState.ACTIVE.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$newDesign$habits$model$HabitState[HabitState.LATER.ordinal()] = 3;
        // Indexed by LoadState ordinals: LOADING maps to 1, SUCCESS to 2, and every other constant
        // to 0.
        $SwitchMap$drarorex$library$utils$Status = new int[LoadState.values().length];
        $SwitchMap$drarorex$library$utils$Status[LoadState.LOADING.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$Status[LoadState.SUCCESS.ordinal()] = 2;
    }
}
