/*
 * Holds three lookup tables that turn the ordinal of a SocketEvent, GameStatus or ErrorAction
 * constant into a small case number starting at 1, so a switch can branch on that number. Each
 * array is sized by its enum's values().length and filled once during class initialization. Any
 * constant not listed keeps the default 0, which matches no case and falls through to a switch's
 * default branch.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.activities;

import ixvirio.togyah.app.challengeGame.multiplayer.ErrorAction;
import ixvirio.togyah.app.challengeGame.multiplayer.GameStatus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.data.socket.SocketEvent;

// Ordinal-to-case tables used by switches over socket events, game phases and error actions.
@EvdezoInclude
public final class ActivityEnumSwitchMaps {
    /**
     * Created at its declaration, so it already exists when the static block writes into it. The
     * other two arrays are created inside the block just before they are filled.
     */
    public static final int[] $SwitchMap$drarorex$library$data$socket$SocketEvent = new int[SocketEvent.values().length];
    /**
     * Despite its name, this table is sized and indexed by GameStatus ordinals.
     */
    public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase;
    public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$ErrorAction;

    static {
        // Case numbers follow the order listed here, not the enum's ordinals. Reordering the
        // SocketEvent constants moves only which slot each number lands in, not the numbers
        // themselves.
        $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_CONNECTING.ordinal()] = 1;
        $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_CONNECT.ordinal()] = 2;
        $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_DISCONNECT.ordinal()] = 3;
        $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_ERROR.ordinal()] = 4;
        $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.AUTH_ERROR.ordinal()] = 5;
        $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_CONNECT_TIMEOUT.ordinal()] = 6;
        $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_CONNECT_ERROR.ordinal()] = 7;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase = new int[GameStatus.values().length];
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase[GameStatus.GAME_CREATED.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase[GameStatus.GAME_PREPARING.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase[GameStatus.GAME_STARTED.ordinal()] = 3;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase[GameStatus.GAME_INPROGRESS.ordinal()] = 4;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GamePhase[GameStatus.GAME_END.ordinal()] = 5;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$ErrorAction = new int[ErrorAction.values().length];
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$ErrorAction[ErrorAction.BLOCKER.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$ErrorAction[ErrorAction.IGNORE.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$ErrorAction[ErrorAction.RETRY.ordinal()] = 3;
    }
}
