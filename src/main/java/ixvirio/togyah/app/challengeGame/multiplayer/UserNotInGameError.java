/*
 * Constant BLOCKER failure which, like the other failures here, passes the give-up drawable, so
 * the prompt icon is the same for each of them.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "user-not-in-game" (stops the game).
 */
public final class UserNotInGameError extends GameFailure {
    public UserNotInGameError() {
        super("user-not-in-game", "Not in this game", "You are not a player of this game.", R.drawable.ic_game_give_up, ErrorAction.BLOCKER);
    }
}
