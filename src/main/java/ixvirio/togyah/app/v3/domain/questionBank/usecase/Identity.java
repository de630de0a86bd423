/*
 * Provides one shared RxJava Function that hands a RecordAnswer back as given, for the map step of
 * the answer-recording chain. apply casts its input and calls a. Either method can be replaced by
 * a patch looked up through EvdezoCrashReporter when that patch does not ask for the super call.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswer;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Passes the recorded answer through unchanged
@EvdezoInclude
final class Identity<T, R> implements Function<T, R> {
    public static final Identity INSTANCE;

    @Override
    public Object apply(Object it) {
        Patch patch = EvdezoCrashReporter.getPatch(Identity.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { it }).toPatchJoinPoint());
        }
        // The cast throws ClassCastException if the stream carries anything other than a
        // RecordAnswer.
        return a((RecordAnswer) it);
    }

    public final RecordAnswer a(RecordAnswer it) {
        Patch patch = EvdezoCrashReporter.getPatch(Identity.class, "a", RecordAnswer.class);
        if (patch != null && !patch.callSuper()) {
            return (RecordAnswer)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { it }).toPatchJoinPoint());
        }
        return it;
    }

    static {
        // This one stateless instance is shared by every caller.
        INSTANCE = new Identity();
    }
}
