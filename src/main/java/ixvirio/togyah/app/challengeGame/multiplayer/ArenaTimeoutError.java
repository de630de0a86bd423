/*
 * Fixed BLOCKER failure built from constant texts and the shared give-up icon; only GameFailure's
 * settable message can change afterwards.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "arena-timeout" (stops the game).
 */
public final class ArenaTimeoutError extends GameFailure {
    public ArenaTimeoutError() {
        super("arena-timeout", "No players found", "Not enough players joined the arena in time.", R.drawable.ic_game_give_up, ErrorAction.BLOCKER);
    }
}
