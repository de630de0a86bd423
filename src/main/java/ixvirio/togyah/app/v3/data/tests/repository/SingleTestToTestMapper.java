/*
 * Stateless RxJava Function that TestsRepository.getParentTest applies after loading
 * SingleTestData. It keeps only the Test and drops the exam and series parts. apply casts its
 * input and forwards to a, which can be patched separately.
 */
package ixvirio.togyah.app.v3.data.tests.repository;

import ixvirio.togyah.app.v3.data.tests.models.SingleTestData;
import ixvirio.togyah.app.v3.data.tests.models.Test;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
final class SingleTestToTestMapper<T, R> implements Function<T, R> {
    /**
     * One shared instance serves every stream, since the class has no fields to carry state.
     */
    public static final SingleTestToTestMapper INSTANCE = new SingleTestToTestMapper<>();

    @Override
    public Object apply(Object value) {
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestToTestMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
        }
        // A value that is not a SingleTestData fails with ClassCastException.
        return a((SingleTestData) value);
    }

    public final Test a(SingleTestData data) {
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestToTestMapper.class, "a", SingleTestData.class);
        if (patch != null && !patch.callSuper()) {
            return (Test) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
        }
        // A null SingleTestData throws here, before getTest is called.
        Intrinsics.checkParameterIsNotNull(data, "it");
        return data.getTest();
    }
}
