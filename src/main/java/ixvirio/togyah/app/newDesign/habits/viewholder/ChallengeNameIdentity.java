/*
 * Maps each element to itself for a string join. invoke casts the element to String and hands it
 * to identity, which checks it is not null and returns it. Both methods first ask
 * EvdezoCrashReporter.getPatch, and when a patch is found with callSuper false they return the
 * result of patch.apply instead.
 */
package ixvirio.togyah.app.newDesign.habits.viewholder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Stateless per-element mapper. ChallengeHabitViewHolder passes the single INSTANCE to CollectionsKt.joinToString with
 * the challenge's chapter list. It returns each chapter name unchanged.
 */
@EvdezoInclude
final class ChallengeNameIdentity extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final ChallengeNameIdentity INSTANCE = new ChallengeNameIdentity();

    @Override
    public Object invoke(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeNameIdentity.class, "b", Object.class);
        // Evdezo hot-patch hook
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[]{object}).toPatchJoinPoint());
        }
        //Normal code execution flow
        String string = (String)object;
        return this.identity(string);
    }

    public final String identity(String string) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeNameIdentity.class, "a", String.class);
        // Evdezo hot-patch hook
        if (patch != null && !patch.callSuper()) {
            return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[]{string}).toPatchJoinPoint());
        }
        //Normal code execution flow
        Intrinsics.checkExpressionValueIsNotNull((Object)string, "it");
        return string;
    }

    ChallengeNameIdentity() {
        // Arity 1 matches the single-argument Function1 contract this object fulfils.
        super(1);
    }
}
