/*
 * Fetches one habit enrollment for a string argument and returns the repository's Single of a
 * wrapped response. execute is the generic use-case entry: it casts its argument and forwards to
 * fetchHabit. Each method first asks the crash reporter for a patch registered under this class,
 * the name "a" and its parameter types. When a patch exists and does not ask to call through, its
 * result is returned in place of the body.
 */
package ixvirio.togyah.app.newDesign.habits.usecase;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.habits.HabitRepository;
import ixvirio.togyah.app.newDesign.habits.model.HabitEnrollmentModel;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.response.BaseResponse;

@EvdezoInclude
public final class FetchHabit implements UseCase {

    private final HabitRepository repository;

    public FetchHabit(HabitRepository habitRepository) {
        Intrinsics.checkParameterIsNotNull(habitRepository, "habitRepository");
        this.repository = habitRepository;
    }

    /**
     * The String-typed lookup keeps this patch key apart from execute's, which shares the name "a"
     * but is keyed by Object.
     */
    public Single<BaseResponse<HabitEnrollmentModel>> fetchHabit(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(FetchHabit.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{str}).toPatchJoinPoint());
        }
        return this.repository.fetchHabit(str);
    }

    @Override
    public Single execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(FetchHabit.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
        // A non-String argument fails here with ClassCastException; a null passes the cast and is
        // handed to the repository.
        return fetchHabit((String) obj);
    }
}
