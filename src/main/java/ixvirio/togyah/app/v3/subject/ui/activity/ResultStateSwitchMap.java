/*
 * Holds a lookup table indexed by ResultState ordinal that gives SUCCESS, LOADING, FAILED and
 * NETWORK_ERROR the case numbers 1 to 4, so a ResultState can be switched on through this table.
 */
package ixvirio.togyah.app.v3.subject.ui.activity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.ResultState;

@EvdezoInclude
public final class ResultStateSwitchMap {
    // Maps each ResultState ordinal to its switch case index
    public static final int[] $SwitchMap$drarorex$library$utils$ResultState = new int[ResultState.values().length];

    static {
        // Any ResultState constant not assigned below keeps the array default of 0.
        $SwitchMap$drarorex$library$utils$ResultState[ResultState.SUCCESS.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$ResultState[ResultState.LOADING.ordinal()] = 2;
        $SwitchMap$drarorex$library$utils$ResultState[ResultState.FAILED.ordinal()] = 3;
        $SwitchMap$drarorex$library$utils$ResultState[ResultState.NETWORK_ERROR.ordinal()] = 4;
    }
}
