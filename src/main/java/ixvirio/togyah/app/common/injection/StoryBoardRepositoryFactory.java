/*
 * Turns StoryBoardModule.a(StoryBoardApiService, Context) into a Dagger Factory that yields a
 * StorySessionTracker. get() calls b(), which pulls an API service and then a Context from their
 * providers. b() hands them, with the module, to the static a(StoryBoardModule,
 * StoryBoardApiService, Context), which calls the module and rejects a null result. The static a
 * that takes two providers builds the factory itself. Every one of these methods can be replaced
 * by a registered patch keyed by its name and parameter types.
 */
package ixvirio.togyah.app.common.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.newDesign.storyBoard.session.StorySessionTracker;
import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class StoryBoardRepositoryFactory implements Factory {
    /**
     * Holds the module whose service-and-Context overload of a builds the tracker.
     */
    private final StoryBoardModule module;

    /**
     * Queried on every b() call, so each tracker gets whatever service the provider returns at
     * that moment.
     */
    private final Provider<StoryBoardApiService> storyBoardApiServiceProvider;

    /**
     * Supplies the Context that the tracker is built with; in b() it is read after the service
     * provider.
     */
    private final Provider<Context> contextProvider;

    public StoryBoardRepositoryFactory(StoryBoardModule module,
                                       Provider<StoryBoardApiService> storyBoardApiServiceProvider,
                                       Provider<Context> contextProvider) {
        this.module = module;
        this.storyBoardApiServiceProvider = storyBoardApiServiceProvider;
        this.contextProvider = contextProvider;
    }

    public StorySessionTracker b() {
        // A remotely delivered patch, when registered, replaces this body.
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardRepositoryFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (StorySessionTracker) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Java evaluates arguments left to right, so the service provider is asked first; if it
        // throws, the context provider is never queried.
        return a(module, storyBoardApiServiceProvider.get(), contextProvider.get());
    }

    public static StoryBoardRepositoryFactory a(StoryBoardModule module,
                                                Provider<StoryBoardApiService> storyBoardApiServiceProvider,
                                                Provider<Context> contextProvider) {
        // Both providers are listed as Provider.class, because the lookup uses erased types and
        // cannot tell their generic parameters apart.
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardRepositoryFactory.class, "a", StoryBoardModule.class, Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryBoardRepositoryFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(StoryBoardRepositoryFactory.class)
                    .setArguments(new Object[]{module, storyBoardApiServiceProvider, contextProvider}).toPatchJoinPoint());
        }
        return new StoryBoardRepositoryFactory(module, storyBoardApiServiceProvider, contextProvider);
    }

    public static StorySessionTracker a(StoryBoardModule instance,
                                        StoryBoardApiService apiService,
                                        Context context) {
        // Three parameter types make this key differ from the two-provider overload and from the
        // no-argument get lookup, although all of them are named "a".
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardRepositoryFactory.class, "a", StoryBoardModule.class, StoryBoardApiService.class, Context.class);
        if (patch != null && !patch.callSuper()) {
            return (StorySessionTracker) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(StoryBoardRepositoryFactory.class)
                    .setArguments(new Object[]{instance, apiService, context}).toPatchJoinPoint());
        }
        // Throws a NullPointerException with this message if the module returns null, so the graph
        // never receives a null tracker from this path.
        return Preconditions.checkNotNull(instance.a(apiService, context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // The null type list keeps this lookup apart from the static a overloads, which carry
        // parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(StoryBoardRepositoryFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the tracker as a plain Object, matching the raw Factory signature.
        return b();
    }
}
