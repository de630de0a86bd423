/*
 * Turns a Retrofit instance into the DrarorexSearchApiService implementation that Retrofit
 * generates from the interface; DrarorexSearchApiServiceFactory calls it on every lookup.
 */
package ixvirio.togyah.app.drarorexSearch.di;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.drarorexSearch.service.DrarorexSearchApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

@EvdezoInclude
public final class DrarorexSearchApiModule {
    public final DrarorexSearchApiService createApiService(Retrofit retrofit) {
        // When a patch is registered for key "a" with a Retrofit parameter and its callSuper() is
        // false, the patch's apply result replaces the whole body.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchApiModule.class, "a", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (DrarorexSearchApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{retrofit}).toPatchJoinPoint());
        }
        // Throws before create when retrofit is null, and the check after create throws if
        // Retrofit returns null.
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object create = retrofit.create(DrarorexSearchApiService.class);
        Intrinsics.checkExpressionValueIsNotNull(create, "retrofit.create(DrarorexSearchApiService::class.java)");
        return (DrarorexSearchApiService) create;
    }
}
