/*
 * Use case that sends a map of string parameters to the repository's postParams call and returns
 * its Single. The untyped execute entry point casts its argument to a Map and delegates to a(), so
 * callers must pass a Map; any other type fails with ClassCastException before the repository is
 * reached.
 */
package ixvirio.togyah.app.v3.domain.apps;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.response.BaseResponse;

// Each method first defers to a Evdezo runtime patch when one is registered for it.
@EvdezoInclude
public final class AppInteractor implements UseCase {

    public AppInteractor( AppRepository appRepo) {
        this.appRepo = appRepo;
    }

    /**
     * Set once in the constructor and read only by a().
     */
    private final AppRepository appRepo;

    @Override
    public Single execute(Object o) {
        // Looked up under name "a" with Object.class; only the parameter type separates this
        // lookup from the one in a(Map).
        Patch patch = EvdezoCrashReporter.getPatch(AppInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // The generic types are not checked at runtime, so a raw Map with non-String values passes
        // this cast unchanged.
        return a((Map) o);
    }

   public Single<BaseResponse<Object>> a(Map<String, String> paramMap) {
       Patch patch = EvdezoCrashReporter.getPatch(AppInteractor.class, "a", Map.class);
       if (patch != null && !patch.callSuper()) {
           return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                   .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                   .setArguments(new Object[]{paramMap}).toPatchJoinPoint());
       }
       // The repository's Single is passed through as is, with no scheduling, mapping or error
       // handling added here.
       return appRepo.postParams(paramMap);
   }
}
