/*
 * Turns any Throwable into ReactionResultCode.FAILURE. StoryRepositoryImpl.loadStoryDetail
 * installs the shared INSTANCE through onErrorReturn, so a failed reaction post ends the Single
 * with a result code instead of an error. apply casts its argument to Throwable and delegates to
 * a, and each of the two looks up its own Patch first.
 */
package ixvirio.togyah.app.v3.data.story.repository;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.story2.ReactionResultCode;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ReactionErrorMapper<T, R> implements Function {
    public static final ReactionErrorMapper INSTANCE = new ReactionErrorMapper();

    @Override
    public Object apply(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(ReactionErrorMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // A non-Throwable argument fails here with ClassCastException.
        return a((Throwable) o);
    }

    public final ReactionResultCode a(Throwable throwable) {
        Patch patch = EvdezoCrashReporter.getPatch(ReactionErrorMapper.class, "a", Throwable.class);
        if (patch != null && !patch.callSuper()) {
            return (ReactionResultCode) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(throwable, "it");
        // The error's type and message are not inspected: every non-null Throwable maps to the
        // same code.
        return ReactionResultCode.FAILURE;
    }
}
