/*
 * Loads the full habit data as one Single of HabitResModel. execute fetches the question,
 * challenge, goal and progress from the repository and passes each through a, which unwraps the
 * BaseResponse via ResponseUnwrapper. It then zips the four results with HabitsCombiner. Unlike
 * GetHabits, the result carries no response wrapper: a bad status or missing data in any part
 * becomes an error of the whole Single.
 */
package ixvirio.togyah.app.newDesign.habits.usecase;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.habits.HabitRepository;
import ixvirio.togyah.app.newDesign.habits.model.HabitResModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.response.BaseResponse;

@EvdezoInclude
public final class LoadAllHabits implements SingleUseCase<HabitResModel> {
    private final HabitRepository repository;

    public LoadAllHabits(HabitRepository habitRepository) {
        Intrinsics.checkParameterIsNotNull(habitRepository, "habitRepository");
        this.repository = habitRepository;
    }

    @Override
    public Single<HabitResModel> execute() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadAllHabits.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Single.zip emits only after all four sources succeed and fails as soon as any one fails.
        // The source order must match the casts in HabitsCombiner.apply.
        Single zip = Single.zip((SingleSource) a(this.repository.fetchQuestion()), (SingleSource) a(this.repository.fetchChallenge()), (SingleSource) a(this.repository.fetchGoal()), (SingleSource) a(this.repository.fetchProgress()), (Function4) HabitsCombiner.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(zip, "Single.zip(\n            \u20263, t4)\n                })");
        return zip;
    }

    /**
     * Generic helper that turns a Single of a wrapped response into a Single of its payload, or
     * into an error when unwrapping throws.
     */
    public final <T> Single<T> a(Single<BaseResponse<T>> singleResponse) {
        // The patch key uses the raw Single.class, because generic type arguments are erased.
        Patch patch = EvdezoCrashReporter.getPatch(LoadAllHabits.class, "a", Single.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{singleResponse}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(singleResponse, "singleResponse");
        // The unwrapper's exception is raised inside map, so RxJava delivers it as onError rather
        // than throwing it to the caller of execute.
        Single mapped = singleResponse.map((Function) ResponseUnwrapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "singleResponse.map {\n   \u2026)\n            }\n        }");
        return mapped;
    }
}
