/*
 * Exposes StoryBoardModule.a(Retrofit) as a Dagger Factory for StoryBoardApiService. get() calls
 * b(), which takes a Retrofit from the provider and passes it, with the module, to the static
 * a(StoryBoardModule, Retrofit). That method calls the module and rejects a null service. The
 * static a(StoryBoardModule, Provider) builds the factory. Every method checks first for a
 * registered patch and uses its result when the patch does not call through.
 */
package ixvirio.togyah.app.common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

@EvdezoInclude
public final class StoryBoardApiServiceFactory implements Factory {
    /**
     * StoryBoardModule has two overloads named a; passing a Retrofit here selects the one that
     * creates the API service.
     */
    private final StoryBoardModule module;

    /**
     * Queried on every b() call, never at construction, so the Retrofit is resolved lazily.
     */
    private final Provider<Retrofit> retrofitProvider;

    public StoryBoardApiServiceFactory(StoryBoardModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public StoryBoardApiService b() {
        // A remotely delivered patch, when registered, replaces this body.
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardApiServiceFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (StoryBoardApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The Retrofit is fetched first; if the provider throws, the module is never called.
        return a(module, retrofitProvider.get());
    }

    public static StoryBoardApiServiceFactory a(StoryBoardModule module, Provider<Retrofit> retrofitProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardApiServiceFactory.class, "a", StoryBoardModule.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryBoardApiServiceFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(StoryBoardApiServiceFactory.class)
                    .setArguments(new Object[]{module, retrofitProvider}).toPatchJoinPoint());
        }
        return new StoryBoardApiServiceFactory(module, retrofitProvider);
    }

    public static StoryBoardApiService a(StoryBoardModule instance,
                                         Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardApiServiceFactory.class, "a", StoryBoardModule.class, Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryBoardApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(StoryBoardApiServiceFactory.class)
                    .setArguments(new Object[]{instance, retrofit}).toPatchJoinPoint());
        }
        // Throws a NullPointerException with this message when the module returns null, so the
        // unpatched path never yields null.
        return Preconditions.checkNotNull(instance.a(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // The key "a" with no types is kept apart from the static a overloads only by their
        // parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardApiServiceFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the service as a plain Object, as the raw Factory interface requires.
        return b();
    }
}
