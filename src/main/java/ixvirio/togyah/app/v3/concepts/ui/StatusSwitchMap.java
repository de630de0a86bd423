/*
 * Maps each LoadState ordinal to a small case number, so a switch can branch on LoadState through
 * a plain int table.
 */
package ixvirio.togyah.app.v3.concepts.ui;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.LoadState;

@EvdezoInclude
public final class StatusSwitchMap {
    // Case number in a switch over Status, indexed by ordinal
    public static final int[] $SwitchMap$drarorex$library$utils$Status = new int[LoadState.values().length];

    static {
        // Constants not set here keep 0, which matches none of cases 1 to 3.
        $SwitchMap$drarorex$library$utils$Status[LoadState.FAILED.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$Status[LoadState.NETWORK_ERROR.ordinal()] = 2;
        $SwitchMap$drarorex$library$utils$Status[LoadState.LOADING.ordinal()] = 3;
    }
}
