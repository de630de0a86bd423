/*
 * Maps each LoadState constant's ordinal to a fixed number: LOADING to 1, SUCCESS to 2 and FAILED
 * to 3. The array has one slot per constant, and any constant not set here maps to 0.
 */
package ixvirio.togyah.app.v3.profile.ui.activities;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.LoadState;

@EvdezoInclude
public final class LoadStateMapping {
    public static final int[] $SwitchMap$drarorex$library$utils$LoadState = new int[LoadState.values().length];

    static {
        $SwitchMap$drarorex$library$utils$LoadState[LoadState.LOADING.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$LoadState[LoadState.SUCCESS.ordinal()] = 2;
        $SwitchMap$drarorex$library$utils$LoadState[LoadState.FAILED.ordinal()] = 3;
    }
}
