/*
 * Provides two story-board objects: the Retrofit-generated StoryBoardApiService, and a
 * StorySessionTracker built around such a service and a Context. Both methods are named a and are
 * told apart by their parameter types. The same types go into each patch lookup key, so a patch
 * targets exactly one of them. Passing the first method's result into the second gives a tracker
 * that uses that service.
 */
package ixvirio.togyah.app.common.injection;

import android.content.Context;

import ixvirio.togyah.app.newDesign.storyBoard.session.StorySessionTracker;
import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

@EvdezoInclude
public final class StoryBoardModule {
    public StoryBoardModule() {
    }

    public final StoryBoardApiService a(Retrofit retrofit) {
        // A remotely delivered patch, when registered, replaces this body.
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardModule.class, "a", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryBoardApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{retrofit}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Retrofit.create returns a proxy that turns interface calls into HTTP requests. It throws
        // if StoryBoardApiService is not a valid service interface.
        StoryBoardApiService service = retrofit.create(StoryBoardApiService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(StoryBoardApiService::class.java)");
        return service;
    }

    public final StorySessionTracker a(StoryBoardApiService apiService, Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardModule.class, "a", StoryBoardApiService.class, Context.class);
        if (patch != null && !patch.callSuper()) {
            return (StorySessionTracker) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{apiService, context}).toPatchJoinPoint());
        }
        // Both arguments are checked before construction, so a null service or context throws here
        // and no tracker is built.
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A new tracker is built on each call; the module holds no state of its own.
        return new StorySessionTracker(apiService, context);
    }
}
