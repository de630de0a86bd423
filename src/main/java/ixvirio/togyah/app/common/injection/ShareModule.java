/*
 * Supplies the ShareApiService by having the given Retrofit generate an implementation of that
 * interface. A patch registered under the name "a" with a Retrofit parameter replaces the whole
 * result.
 */
package ixvirio.togyah.app.common.injection;

import ixvirio.togyah.app.newDesign.common.services.ShareApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ShareModule {
    public ShareModule() {
    }

    public final ShareApiService a(Retrofit retrofit) {
        // A remotely delivered patch, when registered, replaces this body.
        Patch patch = EvdezoCrashReporter.getPatch(ShareModule.class, "a", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (ShareApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{retrofit}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Retrofit.create returns a proxy whose calls become HTTP requests described by the
        // interface's annotations. It throws if ShareApiService is not a valid service interface.
        ShareApiService service = retrofit.create(ShareApiService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(ShareApiService::class.java)");
        return service;
    }
}
