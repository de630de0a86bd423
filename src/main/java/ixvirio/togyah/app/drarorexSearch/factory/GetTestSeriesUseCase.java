/*
 * Requests test series content for the given params after stamping in the course's exam path. The
 * untyped execute casts its argument and forwards to the ArrayMap version. That version blocks on
 * GetCourseUseCase to read the Course, writes its exam path under "testSeriesPath" and then asks
 * the repository. getCourseUseCase must be assigned before either execute runs.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import androidx.collection.ArrayMap;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.home.filter.ChapterResponse;
import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.Single;

import java.util.Map;

import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public final class GetTestSeriesUseCase implements UseCase {
    /**
     * No constructor sets this public field; if it is left null, execute throws
     * UninitializedPropertyAccessException.
     */
    public GetCourseUseCase getCourseUseCase;
    private final DrarorexSearchRepository repository;

    public GetTestSeriesUseCase(DrarorexSearchRepository drarorexSearchRepo) {
        Intrinsics.checkParameterIsNotNull(drarorexSearchRepo, "drarorexSearchRepo");
        this.repository = drarorexSearchRepo;
    }
    @Override
    public Single execute(Object params) {
        Patch patch = EvdezoCrashReporter.getPatch(GetTestSeriesUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // Anything other than an ArrayMap makes this cast throw ClassCastException.
        return execute((ArrayMap) params);
    }

    // Adds the current course's exam path to the request params
    public Single<ChapterResponse> execute(ArrayMap<String, String> params) {
        Patch patch = EvdezoCrashReporter.getPatch(GetTestSeriesUseCase.class, "a", ArrayMap.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(params, "params");
        // This is the same map under a wider type, so the put below mutates the caller's map too.
        Map<String, String> params1 = (Map<String, String>) params;
        GetCourseUseCase courseUseCase = getCourseUseCase;
        if (courseUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getCourseUseCase");
        }
        // blockingGet holds the calling thread until the course Single emits, and throws if it
        // fails.
        Course course = courseUseCase.execute().blockingGet();
        params1.put("testSeriesPath", course != null ? course.getExamPath() : null);
        // The repository gets the same map, now including testSeriesPath, which overwrites any
        // value the caller put there.
        return repository.getTestSeries(params);
    }
}
