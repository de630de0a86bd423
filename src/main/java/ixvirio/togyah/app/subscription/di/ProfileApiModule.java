/*
 * Supplies the MyPlanApiService that Retrofit creates, through the single method a, which
 * ProvideMyPlanApiServiceFactory calls. A runtime patch, looked up by the name a and the Retrofit
 * parameter type, can take over the whole body.
 */
package ixvirio.togyah.app.subscription.di;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.profile.data.MyPlanApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ProfileApiModule {

    public final MyPlanApiService a(Retrofit retrofit) {
        // A registered Evdezo patch replaces this method's body at runtime.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileApiModule.class, "a", Retrofit.class);
        // If a patch is found and callSuper is false, the patch's own result is returned. If
        // callSuper is true, or no patch is found, the body below runs.
        if (patch != null && !patch.callSuper()) {
            return (MyPlanApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{retrofit}).toPatchJoinPoint());
        }

        // Throws before create is reached when retrofit is null.
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(MyPlanApiService.class);
        // Checks that the created proxy is not null, which keeps the non-null result that the
        // Dagger factory checks again.
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(MyPlanApiService::class.java)");
        return (MyPlanApiService)service;
    }
}
