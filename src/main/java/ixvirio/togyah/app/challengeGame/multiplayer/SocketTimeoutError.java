/*
 * Constant BLOCKER failure titled "Connection lost", a title no other failure here uses; it
 * carries no cause or timing data of its own.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "socket-timeout" (stops the game).
 */
public final class SocketTimeoutError extends GameFailure {
    public SocketTimeoutError() {
        super("socket-timeout", "Connection lost", "The game server did not answer in time.", R.drawable.ic_game_give_up, ErrorAction.BLOCKER);
    }
}
