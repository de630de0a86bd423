/*
 * Constant-built RETRY failure that shares its "Game interrupted" title and give-up icon with the
 * other RETRY failures in this package.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "game-update-error" (the game resumes).
 */
public final class GameUpdateError extends GameFailure {
    public GameUpdateError() {
        super("game-update-error", "Game interrupted", "Unable to get the game updates.", R.drawable.ic_game_give_up, ErrorAction.RETRY);
    }
}
