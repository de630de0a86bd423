package ixvirio.togyah.app.v3.answerkey.ui.page;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.Status;

/**
 * Any Status other than SUCCESS and LOADING keeps 0 here, which matches neither case index.
 */
@EvdezoInclude
public final class LoadStateSwitchMap {
    // Maps each Status constant to its switch case index.
    public static final int[] $SwitchMap$drarorex$library$utils$Status = new int[Status.values().length];

    static {
        $SwitchMap$drarorex$library$utils$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$Status[Status.LOADING.ordinal()] = 2;
    }
}
