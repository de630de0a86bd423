/*
 * Creates the two Retrofit service interfaces by calling Retrofit.create on the instance it is
 * given: a() builds APIServices and b() builds AnswerKeyServiceProvider. Each method checks for an
 * EvdezoCrashReporter patch first, and the class keeps no state of its own.
 */
package ixvirio.togyah.app.v3.data.di.network;

import ixvirio.togyah.app.v3.data.answerkey.AnswerKeyServiceProvider;
import ixvirio.togyah.app.v3.data.services.APIServices;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ServicesModule {
    public final APIServices a(Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(ServicesModule.class, "a", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (APIServices) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{retrofit})
                    .toPatchJoinPoint());
        }
        // Retrofit.create returns a new proxy implementing the interface on every call, so any
        // reuse depends on how callers scope the result.
        return retrofit.create(APIServices.class);
    }

    public final AnswerKeyServiceProvider b(Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(ServicesModule.class, "b", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (AnswerKeyServiceProvider) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{retrofit})
                    .toPatchJoinPoint());
        }
        // Builds from the same Retrofit passed in, so this service shares that instance's base
        // URL, converters and HTTP client with any other service created from it.
        return retrofit.create(AnswerKeyServiceProvider.class);
    }
}
