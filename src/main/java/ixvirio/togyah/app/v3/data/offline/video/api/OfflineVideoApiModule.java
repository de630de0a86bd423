/*
 * Builds the Retrofit-backed OfflineVideoApiService from a supplied Retrofit instance, unless the
 * crash reporter supplies a patch that takes over the method.
 */
package ixvirio.togyah.app.v3.data.offline.video.api;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

@EvdezoInclude
public final class OfflineVideoApiModule {

    public final OfflineVideoApiService provideOfflineVideoApiService(Retrofit retrofit) {
        // If a patch is found for this method and it does not defer to the original, its result
        // replaces the whole body.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoApiModule.class, "a", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoApiModule.this)
                    .setArguments(new Object[]{retrofit})
                    .toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Retrofit.create returns a proxy whose calls become HTTP requests per the service's
        // annotations; the checks around it throw on a null argument or result.
        Object o = retrofit.create(OfflineVideoApiService.class);
        Intrinsics.checkExpressionValueIsNotNull(o, "retrofit.create(OfflineV…eoApiService::class.java)");
        return (OfflineVideoApiService) o;
    }

}
