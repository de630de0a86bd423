package ixvirio.togyah.app.challengeGame.multiplayer;

import ixvirio.togyah.app.R;

/**
 * Multiplayer game failure "question-null" (the game goes on).
 */
public final class QuestionNullError extends GameFailure {
    public QuestionNullError() {
        super("question-null", "Question not found", "The game update has no question.", R.drawable.ic_game_give_up, ErrorAction.IGNORE);
    }
}
