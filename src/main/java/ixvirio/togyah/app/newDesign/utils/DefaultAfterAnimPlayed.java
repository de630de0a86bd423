package ixvirio.togyah.app.newDesign.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** ViewAnimator's end callback until one is set: does nothing. */
final class DefaultAfterAnimPlayed implements Function0<Unit> {
    static final DefaultAfterAnimPlayed INSTANCE = new DefaultAfterAnimPlayed();

    private DefaultAfterAnimPlayed() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
