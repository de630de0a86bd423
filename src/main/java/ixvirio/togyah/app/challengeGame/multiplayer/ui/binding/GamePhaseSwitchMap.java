/*
 * Maps each GameStatus ordinal to a case number from 1 to 5 for switches over the game phase. The
 * array is sized from values().length, so any constant added later stays 0 and lands in a switch's
 * default branch.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.binding;

import ixvirio.togyah.app.challengeGame.multiplayer.GameStatus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

// Ordinal-to-case table used by switches over the game phase.
@EvdezoInclude
public final class GamePhaseSwitchMap {
    public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase = new int[GameStatus.values().length];

    static {
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase[GameStatus.GAME_CREATED.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase[GameStatus.GAME_PREPARING.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase[GameStatus.GAME_STARTED.ordinal()] = 3;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase[GameStatus.GAME_INPROGRESS.ordinal()] = 4;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase[GameStatus.GAME_END.ordinal()] = 5;
    }
}
