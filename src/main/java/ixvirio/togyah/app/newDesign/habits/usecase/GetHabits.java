/*
 * Returns the repository's habits as a Single of a wrapped response and takes no input. execute
 * first looks up a patch keyed by this class and "a" with no parameter types. When that patch is
 * present and does not call through, its result is returned instead.
 */
package ixvirio.togyah.app.newDesign.habits.usecase;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.habits.HabitRepository;
import ixvirio.togyah.app.newDesign.habits.model.HabitResModel;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.response.BaseResponse;

@EvdezoInclude
public final class GetHabits implements SingleUseCase<BaseResponse<HabitResModel>> {

    private final HabitRepository repository;

    public GetHabits(HabitRepository habitRepository) {
        Intrinsics.checkParameterIsNotNull(habitRepository, "habitRepository");
        this.repository = habitRepository;
    }

    @Override
    public Single<BaseResponse<HabitResModel>> execute() {
        Patch patch = EvdezoCrashReporter.getPatch(GetHabits.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The response wrapper is passed on untouched, so status and data checks are left to
        // whoever subscribes.
        return this.repository.getHabits();
    }
}
