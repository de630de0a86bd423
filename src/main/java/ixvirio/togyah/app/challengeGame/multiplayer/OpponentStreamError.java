/*
 * Every instance starts out identical, with a RETRY action, the "Game interrupted" title and the
 * give-up icon; only the message can later be replaced through setMessage.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "opponent-stream-error" (the game resumes).
 */
public final class OpponentStreamError extends GameFailure {
    public OpponentStreamError() {
        super("opponent-stream-error", "Game interrupted", "Unable to get the other players' answers.", R.drawable.ic_game_give_up, ErrorAction.RETRY);
    }
}
