/*
 * Four int arrays, each indexed by a ResultState ordinal and giving a small fixed number. Entries
 * never assigned stay 0. They are filled once when the class loads, so code can map a state to a
 * number with array[state.ordinal()].
 */
package drarorex.library.referAndEarn;

import drarorex.library.utils.ResultState;

public final class ResultStateSwitchMap {

    public static final int[] $SwitchMap$drarorex$library$utils$ResultState = new int[ResultState.values().length];
    public static final int[] $SwitchMap$drarorex$library$utils$ResultState$;
    public static final int[] $SwitchMap$drarorex$library$utils$ResultState$$;
    public static final int[] $SwitchMap$drarorex$library$utils$ResultState$$$;

    static {
        // Here LOADING, FAILED and SUCCESS map to 1, 2 and 3; the third and fourth arrays repeat
        // this mapping.
        $SwitchMap$drarorex$library$utils$ResultState[ResultState.LOADING.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$ResultState[ResultState.FAILED.ordinal()] = 2;
        $SwitchMap$drarorex$library$utils$ResultState[ResultState.SUCCESS.ordinal()] = 3;
        // This array sets only SUCCESS, to 1, so LOADING and FAILED give 0.
        $SwitchMap$drarorex$library$utils$ResultState$ = new int[ResultState.values().length];
        $SwitchMap$drarorex$library$utils$ResultState$[ResultState.SUCCESS.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$ResultState$$ = new int[ResultState.values().length];
        $SwitchMap$drarorex$library$utils$ResultState$$[ResultState.LOADING.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$ResultState$$[ResultState.FAILED.ordinal()] = 2;
        $SwitchMap$drarorex$library$utils$ResultState$$[ResultState.SUCCESS.ordinal()] = 3;
        $SwitchMap$drarorex$library$utils$ResultState$$$ = new int[ResultState.values().length];
        $SwitchMap$drarorex$library$utils$ResultState$$$[ResultState.LOADING.ordinal()] = 1;
        $SwitchMap$drarorex$library$utils$ResultState$$$[ResultState.FAILED.ordinal()] = 2;
        $SwitchMap$drarorex$library$utils$ResultState$$$[ResultState.SUCCESS.ordinal()] = 3;
    }

}
