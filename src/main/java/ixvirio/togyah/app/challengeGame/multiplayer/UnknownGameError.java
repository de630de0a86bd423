/*
 * Generic BLOCKER failure with constant texts; its broad message can be swapped for a more
 * specific cause's message through setMessage.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "unknown-game-error" (stops the game).
 */
public final class UnknownGameError extends GameFailure {
    public UnknownGameError() {
        super("unknown-game-error", "Something went wrong", "Unable to continue the game.", R.drawable.ic_game_give_up, ErrorAction.BLOCKER);
    }
}
