package ixvirio.togyah.app.newDesign.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** ViewAnimator's start callback until one is set: does nothing. */
final class DefaultOnAnimPlayed implements Function0<Unit> {
    static final DefaultOnAnimPlayed INSTANCE = new DefaultOnAnimPlayed();

    private DefaultOnAnimPlayed() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
