/*
 * Constant RETRY failure whose type string is always tracked by report(), and which
 * getErrorMessage returns in place of the message if setMessage sets it to null.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "question-timeout" (the game resumes).
 */
public final class QuestionTimeoutError extends GameFailure {
    public QuestionTimeoutError() {
        super("question-timeout", "Game interrupted", "The next question did not arrive in time.", R.drawable.ic_game_give_up, ErrorAction.RETRY);
    }
}
