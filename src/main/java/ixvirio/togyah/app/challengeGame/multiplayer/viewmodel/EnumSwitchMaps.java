/*
 * Holds lookup arrays that map enum ordinals to small case numbers for SocketEvent, GameStatus and
 * PlayerState. The static initializer fills all three once, when the class loads. A switch reads
 * array[value.ordinal()] and branches on the stored number, so case selection follows these tables
 * rather than the enums' declaration order. A constant not written here keeps the default int 0
 * and falls to the switch's default branch.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.viewmodel;

import ixvirio.togyah.app.challengeGame.multiplayer.GameStatus;
import ixvirio.togyah.app.challengeGame.multiplayer.PlayerState;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.data.socket.SocketEvent;

// Ordinal-to-case tables used by switch statements over these enums.
@EvdezoInclude
public final class EnumSwitchMaps {
  /**
   * The array is sized from SocketEvent.values() at declaration and filled in the static block
   * below.
   */
  public static final int[] $SwitchMap$drarorex$library$data$socket$SocketEvent = new int[SocketEvent.values().length];
  /**
   * This field and the next are created and sized inside the static block, from GameStatus and
   * PlayerState respectively.
   */
  public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameState;
  public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionState;

  static {
    // Example: EVENT_CONNECT_ERROR's ordinal slot gets 1, so a switch on that constant takes the
    // first case. The seven SocketEvent entries use 1 through 7.
    $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_CONNECT_ERROR.ordinal()] = 1;
    $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_CONNECT_TIMEOUT.ordinal()] = 2;
    $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.AUTH_ERROR.ordinal()] = 3;
    $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_ERROR.ordinal()] = 4;
    $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_DISCONNECT.ordinal()] = 5;
    $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_CONNECTING.ordinal()] = 6;
    $SwitchMap$drarorex$library$data$socket$SocketEvent[SocketEvent.EVENT_CONNECT.ordinal()] = 7;
    // The length follows GameStatus.values(), so every constant has a slot; the five listed below
    // get 1 through 5.
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameState = new int[GameStatus.values().length];
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameState[GameStatus.GAME_CREATED.ordinal()] = 1;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameState[GameStatus.GAME_PREPARING.ordinal()] = 2;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameState[GameStatus.GAME_STARTED.ordinal()] = 3;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameState[GameStatus.GAME_INPROGRESS.ordinal()] = 4;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameState[GameStatus.GAME_END.ordinal()] = 5;
    // Three PlayerState constants get 1 through 3; any other state reads 0.
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionState = new int[PlayerState.values().length];
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionState[PlayerState.READING.ordinal()] = 1;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionState[PlayerState.ANSWERED.ordinal()] = 2;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionState[PlayerState.TIME_OUT.ordinal()] = 3;
  }
}
