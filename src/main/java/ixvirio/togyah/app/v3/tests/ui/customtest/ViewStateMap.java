/*
 * Maps each LoadState constant's ordinal to a fixed case number so code can branch on a load state
 * by that number.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.LoadState;

@EvdezoInclude()
public final class ViewStateMap {
    /**
     * Sized from LoadState.values(), so any ordinal indexes it directly: LOADING gives 1, FAILED
     * 2, EMPTY 3, SUCCESS 4, and any constant not set below stays 0.
     */
    public static final int[] $SwitchMap$drarorex$library$utils$ViewState = new int[LoadState.values().length];

    static {
        $SwitchMap$drarorex$library$utils$ViewState[LoadState.LOADING.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$ViewState[LoadState.FAILED.ordinal()] = 2;
        $SwitchMap$drarorex$library$utils$ViewState[LoadState.EMPTY.ordinal()] = 3;
        $SwitchMap$drarorex$library$utils$ViewState[LoadState.SUCCESS.ordinal()] = 4;
    }
}
