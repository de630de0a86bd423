/*
 * Provides one shared RxJava Consumer that casts each incoming value to Long and passes it to
 * a(Long), which does nothing unless the crash reporter returns a patch for it. Both methods look
 * up a patch by their own name and parameter type on every call: a patch whose callSuper() is
 * false replaces the method body, and otherwise the plain code runs.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.activities;

import io.reactivex.functions.Consumer;

@io.evdezo.pebbletracesdk.annotations.EvdezoInclude
final class FindOpponentActivity$k$2<T> implements Consumer {
    /**
     * Holds no state, so this one instance can serve every subscription.
     */
    public static final FindOpponentActivity$k$2 INSTANCE = new FindOpponentActivity$k$2();

    @Override
    public void accept(Object l) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(FindOpponentActivity$k$2.class, "accept", Object.class);
        if (patch == null || patch.callSuper()) {
            // A value that is not a Long fails this cast with ClassCastException before a(Long) is
            // reached.
            a((Long) l);
        } else {
            patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{l}).toPatchJoinPoint());
        }
    }

    public final void a(Long l) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(FindOpponentActivity$k$2.class, "a", Long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{l}).toPatchJoinPoint());
        }
    }
}
