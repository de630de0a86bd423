/*
 * Extracts the AchievementList payload from the completed-achievements endpoint's response;
 * ProfileRepository.getUserAchievements applies it as its map step. apply receives the untyped
 * stream item, casts it and delegates to a, which null-checks the response and returns its data.
 * Each of the two methods first asks the Evdezo crash reporter for a patch. A method runs its own
 * body only when there is no patch or the patch asks for callSuper.
 */
package ixvirio.togyah.app.v3.data.profile.repo;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.profile.models.AchievementList;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.response.BaseResponse;

@EvdezoInclude
final class CompletedAchievementsMapper<T, R> implements Function<T, R> {

    /**
     * The repository passes this to Single.map. The class has no fields, so every subscription can
     * share it.
     */
    public static final CompletedAchievementsMapper INSTANCE = new CompletedAchievementsMapper<>();

    @Override
    public final R apply(Object t) {
        // A Evdezo patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(CompletedAchievementsMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (R) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{t}).toPatchJoinPoint());
        }
        return (R) a((BaseResponse<AchievementList>) t);
    }

    public final AchievementList a(BaseResponse<AchievementList> it) {
        // A Evdezo patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(CompletedAchievementsMapper.class, "a", BaseResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (AchievementList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{it}).toPatchJoinPoint());
        }
        // Throws before touching the response if it is null. The patch branch above receives the
        // argument unchecked.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The payload is returned without copying. A null data field comes back as null.
        return it.getData();
    }
}
