/*
 * Wraps the repository's course lookup as a SingleUseCase, so callers such as GetTestSeriesUseCase
 * can fetch the Course without touching the repository.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.Single;

import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public final class GetCourseUseCase implements SingleUseCase<Course> {

    private final DrarorexSearchRepository repository;
    public GetCourseUseCase(DrarorexSearchRepository drarorexSearchRepo) {
        // A null repository fails here at construction rather than later in execute.
        Intrinsics.checkParameterIsNotNull(drarorexSearchRepo, "drarorexSearchRepo");
        this.repository = drarorexSearchRepo;
    }

    @Override
    public Single<Course> execute() {
        // A registered patch whose callSuper() is false supplies the Single instead.
        Patch patch = EvdezoCrashReporter.getPatch(GetCourseUseCase.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the repository's Single as is, so each execute calls getCourse again and adds no
        // caching or scheduling of its own.
        return repository.getCourse();
    }
}
