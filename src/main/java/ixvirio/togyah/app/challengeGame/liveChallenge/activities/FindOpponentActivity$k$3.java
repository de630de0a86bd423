/*
 * Provides one shared RxJava Consumer that casts each value it receives to Throwable and hands it
 * to a(Throwable). That method takes no action unless the crash reporter returns a patch for it
 * whose callSuper() is false. The patch is looked up again on every call, so a patch returned
 * later is used from the next invocation on.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.activities;

import io.reactivex.functions.Consumer;

@io.evdezo.pebbletracesdk.annotations.EvdezoInclude
final class FindOpponentActivity$k$3<T> implements Consumer {
    /**
     * Has no fields, so sharing this single instance across subscriptions cannot leak state
     * between them.
     */
    public static final FindOpponentActivity$k$3 INSTANCE = new FindOpponentActivity$k$3();

    @Override
    public void accept(Object throwable) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(FindOpponentActivity$k$3.class, "accept", Object.class);
        if (patch == null || patch.callSuper()) {
            // A non-Throwable argument fails here with ClassCastException; with no overriding
            // patch, the cast error object is then simply dropped by a.
            a((Throwable) throwable);
        } else {
            patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
        }
    }

    public final void a(Throwable th) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(FindOpponentActivity$k$3.class, "a", Throwable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th}).toPatchJoinPoint());
        }
    }
}
