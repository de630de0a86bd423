/*
 * Maps each LoadState ordinal to a case number from 1 to 4 for switch statements over LoadState.
 * Entries are filled once in the static initializer.
 */
package ixvirio.togyah.app.v3.chapter.ui.chapterdetail;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.LoadState;

// Switch-case indices for the LoadStatus values.
@EvdezoInclude
public final class ResultStateMap {
    /**
     * Sized by LoadState.values().length so every ordinal is a valid index; any constant not
     * listed keeps 0 and matches no case.
     */
    public static final int[] $SwitchMap$drarorex$library$utils$LoadStatus = new int[LoadState.values().length];

    static {
        $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.SUCCESS.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.LOADING.ordinal()] = 2;
        $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.FAILED.ordinal()] = 3;
        $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.NETWORK_ERROR.ordinal()] = 4;
    }
}
