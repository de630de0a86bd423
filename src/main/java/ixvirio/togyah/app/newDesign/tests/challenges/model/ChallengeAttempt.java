package ixvirio.togyah.app.newDesign.tests.challenges.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

// Method names are kept short because subclasses are patched by Evdezo through these names.
@EvdezoInclude
public abstract class ChallengeAttempt {
    /** Type. */
    public abstract ChallengeType getType();

    /** Score. */
    public abstract int getScore();

    /** Whether the attempt was won. */
    public abstract Boolean isWon();

    /** Opponent. */
    public abstract Creator getOpponent();

    /** Challenge id. */
    public abstract int getChallengeId();

    /** Total score. */
    public abstract int getTotalScore();

    /** Date. */
    public abstract String getDate();
}
