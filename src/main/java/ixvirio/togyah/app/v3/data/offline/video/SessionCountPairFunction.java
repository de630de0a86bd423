/*
 * A stateless BiFunction singleton that turns a session id and its event count into a Pair for the
 * combineLatest call in OfflineVideoRepositoryImpl; both of its steps first defer to a registered
 * Evdezo patch.
 */
package ixvirio.togyah.app.v3.data.offline.video;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
final class SessionCountPairFunction<T1, T2, R> implements BiFunction {
    public static final SessionCountPairFunction INSTANCE = new SessionCountPairFunction<>();

    @Override
    public Object apply(Object t1, Object t2) {
        Patch patch = EvdezoCrashReporter.getPatch(SessionCountPairFunction.class, "a", Object.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t1, t2}).toPatchJoinPoint());
        } else {
            // The untyped entry point casts its arguments to String and Integer. Arguments of any
            // other type throw ClassCastException before a pair is built.
            return this.a((String) t1, (Integer) t2);
        }
    }

       public final Pair<String, Integer> a(String first, Integer second) {
           Patch patch = EvdezoCrashReporter.getPatch(SessionCountPairFunction.class, "a", String.class, Integer.class);
           if (patch != null && !patch.callSuper()) {
               return (Pair) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{first, second}).toPatchJoinPoint());
           } else {
               Intrinsics.checkParameterIsNotNull(first, "first");
               Intrinsics.checkParameterIsNotNull(second, "second");
               // Argument order is kept: ("s1", 3) becomes Pair(s1, 3).
               return new Pair<>(first, second);
           }

       }
}
