/*
 * Fetches video-access information by passing a string map of parameters to the repository's
 * getVideoAccessible and returning the resulting Single. execute() is the generic UseCase entry
 * point: it casts its argument to a Map and forwards it to fetchVideoAccessible(). Both methods
 * first check EvdezoCrashReporter for a patch and return the patch's result when one applies with
 * callSuper() false. The repository is fixed at construction.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import ixvirio.togyah.app.drarorexSearch.model.VideoAccessible;
import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class VideoAccessUseCase implements UseCase {
    private final DrarorexSearchRepository repo;

    @Override
    public Single execute(Object paramsItem) {


        // The parameter types are given here as an explicit Class array holding Object.class;
        // fetchVideoAccessible() uses the same key with Map.class.
        Patch patch = EvdezoCrashReporter.getPatch(VideoAccessUseCase.class,"a",new Class[]{Object.class});
        if (patch != null && !patch.callSuper()){
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{paramsItem}).toPatchJoinPoint());
        } else {
            // The cast is to the raw Map type, so any Map passes it whatever its key and value
            // types are; a non-Map argument throws ClassCastException, and null passes on to the
            // null check in fetchVideoAccessible().
            return fetchVideoAccessible((Map) paramsItem);
        }
    }

    public final Single<VideoAccessible> fetchVideoAccessible(Map<String, String> params) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoAccessUseCase.class,"a",new Class[]{Map.class});
        if (patch != null && !patch.callSuper()){
            return (Single<VideoAccessible>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        } else {
            // Throws on a null map, but only on the built-in path; an empty map passes and is
            // forwarded as it is.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
            return repo.getVideoAccessible(params);
        }
    }

    /**
     * A null repository is rejected here, so repo cannot be null later.
     */
    public VideoAccessUseCase(DrarorexSearchRepository drarorexSearchRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(drarorexSearchRepo, "drarorexSearchRepo");
        this.repo = drarorexSearchRepo;
    }
}
