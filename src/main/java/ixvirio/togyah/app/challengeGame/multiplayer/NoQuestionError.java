package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "no-question" (stops the game).
 */
public final class NoQuestionError extends GameFailure {
    public NoQuestionError() {
        super("no-question", "Question not found", "There is no question to answer.", R.drawable.ic_game_give_up, ErrorAction.BLOCKER);
    }
}
