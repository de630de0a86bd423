package ixvirio.togyah.app.newDesign.tests.challenges.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

// Method names are kept short because subclasses are patched by Evdezo through these names.
@EvdezoInclude
public abstract class ChallengeAttempt {
    /** Type. */
    public abstract ChallengeType a();

    /** Score. */
    public abstract int b();

    /** Whether the attempt was won. */
    public abstract Boolean d();

    /** Opponent. */
    public abstract Creator f();

    /** Challenge id. */
    public abstract int g();

    /** Total score. */
    public abstract int h();

    /** Date. */
    public abstract String j();
}
