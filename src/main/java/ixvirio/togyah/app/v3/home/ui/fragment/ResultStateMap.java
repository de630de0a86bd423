package ixvirio.togyah.app.v3.home.ui.fragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.ResultState;

// Maps each ResultState constant to the case index used when switching on it.
@EvdezoInclude
public final class ResultStateMap {
    /**
     * Sized at class load, so any constant not assigned below keeps 0, which matches no case.
     */
    public static final int[] $SwitchMap$drarorex$library$utils$ResultState = new int[ResultState.values().length];

    static {
        // Indexed by ordinal, so reordering ResultState does not shift these case numbers.
        $SwitchMap$drarorex$library$utils$ResultState[ResultState.LOADING.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$ResultState[ResultState.SUCCESS.ordinal()] = 2;
        $SwitchMap$drarorex$library$utils$ResultState[ResultState.FAILED.ordinal()] = 3;
    }
}
