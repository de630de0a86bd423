/*
 * Stateless RxJava Function that TestsRepository.getParentTest uses to turn a loaded OfflineTest
 * into the id of the test whose data should then be loaded. apply casts the value and forwards it
 * to a, and each has its own patch key.
 */
package ixvirio.togyah.app.v3.data.tests.repository;

import ixvirio.togyah.app.v3.data.offline.model.OfflineTest;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
final class RootTestIdMapper<T, R> implements Function<T, R> {
    public static final RootTestIdMapper INSTANCE = new RootTestIdMapper<>();

    @Override
    public Object apply(Object value) {
        Patch patch = EvdezoCrashReporter.getPatch(RootTestIdMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
        }
        // A value that is not an OfflineTest fails here with ClassCastException.
        return a((OfflineTest) value);
    }

    // A sub-test resolves to its parent test, any other test to itself.
    public final Long a(OfflineTest test) {
        Patch patch = EvdezoCrashReporter.getPatch(RootTestIdMapper.class, "a", OfflineTest.class);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{test}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(test, "it");
        // For example, a sub-test with id 42 and parent 40 yields 40, and test 40 itself yields
        // its own id, 40. A sub-test whose parent id is null yields null, and the map step in
        // getParentTest does not accept that.
        return test.isSubTest() ? test.getParentTestId() : Long.valueOf(test.getTestId());
    }
}
