/*
 * Maps each LoadState ordinal to a switch case number, filled once when the class loads.
 */
package ixvirio.togyah.app.v3.answerkey.ui.page;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.LoadState;

@EvdezoInclude
public final class LoadStateSwitchMap {
    // Maps each Status constant to its switch case index.
    public static final int[] $SwitchMap$drarorex$library$utils$Status = new int[LoadState.values().length];

    static {
        // Only SUCCESS and LOADING get case numbers, 1 and 2; any other constant stays at the
        // array default of 0.
        $SwitchMap$drarorex$library$utils$Status[LoadState.SUCCESS.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$Status[LoadState.LOADING.ordinal()] = 2;
    }
}
