package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "forfeit" (the game goes on).
 */
public final class ForfeitEvent extends GameFailure {
    public ForfeitEvent() {
        super("forfeit", "Game left", "You left the game.", R.drawable.ic_game_give_up, ErrorAction.IGNORE);
    }
}
