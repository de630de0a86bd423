/*
 * Builds the dashboard API service by calling create on the supplied Retrofit with
 * DashboardApiService.class. Before that, it asks EvdezoCrashReporter for a runtime patch for this
 * method.
 */
package ixvirio.togyah.app.v3.data.dashboard.di;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.dashboard.repo.DashboardApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

@EvdezoInclude
public final class DashboardApiModule {

    public final DashboardApiService provideDashboardApiService(Retrofit retrofit) {
        // If a patch is found and its callSuper() is false, the result of apply replaces the whole
        // body. In that case the retrofit null check below never runs, so the patch receives
        // whatever argument was passed.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardApiModule.class, "a", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (DashboardApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{retrofit}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Both Intrinsics checks throw, so this method returns only a non-null service or fails.
        Object object = retrofit.create(DashboardApiService.class);
        Intrinsics.checkExpressionValueIsNotNull(object, "retrofit.create(DashboardApiService::class.java)");
        return ((DashboardApiService) object);
    }

}
