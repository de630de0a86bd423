/*
 * Turns a Chapter into a Single of GoalDetailsModels by asking the injected AppRepository. It
 * exposes this both as the untyped UseCase execute and as the typed loadLanding. execute casts its
 * argument and forwards it, so unless a patch is found, both entry points end in
 * repo.getGoalDetails.
 */
package ixvirio.togyah.app.v3.domain.landing.interactor;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.v3.domain.chapterdata.Chapter;
import ixvirio.togyah.app.v3.domain.goal.model.GoalDetailsModels;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class LandingInteractor implements UseCase {

    private final AppRepository repo;

    public LandingInteractor(AppRepository appRepo) {
        // Throws for a null repository, so repo is non-null for the instance's lifetime.
        Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
        this.repo = appRepo;
    }

    // Untyped use-case entry point; delegates to the typed overload.
    @Override
    public Single execute(Object o) {
        // Uses the same key "a" as loadLanding. The Object.class parameter type keeps the two
        // lookups apart.
        Patch patch = EvdezoCrashReporter.getPatch(LandingInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // A non-Chapter argument fails here with ClassCastException. A null passes the cast and
        // reaches loadLanding.
        return loadLanding((Chapter) o);
    }

    public Single<GoalDetailsModels> loadLanding(Chapter params) {
        Patch patch = EvdezoCrashReporter.getPatch(LandingInteractor.class, "a", Chapter.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // The null check comes after the patch lookup, so a patch receives params even when it is
        // null.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return repo.getGoalDetails(params);
    }
}
