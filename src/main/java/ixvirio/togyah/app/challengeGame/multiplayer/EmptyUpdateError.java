package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "empty-update" (the game goes on).
 */
public final class EmptyUpdateError extends GameFailure {
    public EmptyUpdateError() {
        super("empty-update", "Game update missing", "The game sent an empty update.", R.drawable.ic_game_give_up, ErrorAction.IGNORE);
    }
}
