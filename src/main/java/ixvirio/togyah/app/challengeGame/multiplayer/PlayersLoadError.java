/*
 * Holds no state of its own: the constructor fixes a RETRY action, the texts and the icon, so only
 * the inherited message stays mutable.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "players-load-error" (the game resumes).
 */
public final class PlayersLoadError extends GameFailure {
    public PlayersLoadError() {
        super("players-load-error", "Game interrupted", "Unable to load the players.", R.drawable.ic_game_give_up, ErrorAction.RETRY);
    }
}
