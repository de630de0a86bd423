/*
 * Maps each QuestionState ordinal to a case number for switches over the question status, READING
 * 1 through TIMEUP 4. The table is built once at class initialization, and constants not listed
 * keep 0, so they match no case.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.binding;

import ixvirio.togyah.app.challengeGame.multiplayer.QuestionState;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

// Ordinal-to-case table used by switches over the question status.
@EvdezoInclude
public final class QuestionStatusSwitchMap {
    public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus = new int[QuestionState.values().length];

    static {
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionState.READING.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionState.ANSWERED.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionState.COMPLETED.ordinal()] = 3;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionState.TIMEUP.ordinal()] = 4;
    }
}
