/*
 * Supplies DrarorexSearchApiService to Dagger. get() goes through getApiService, which pulls a
 * Retrofit from retrofitProvider and passes it with the module to the static
 * provideDrarorexSearchApiService. That method calls the module's createApiService and rejects a
 * null result. create is the static way to build the factory from its two dependencies. Every
 * method first asks EvdezoCrashReporter for a patch, and if one comes back with callSuper() false,
 * it returns the patch's result instead of running its own body.
 */
package ixvirio.togyah.app.drarorexSearch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.drarorexSearch.service.DrarorexSearchApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for DrarorexSearchApiService. Nothing is cached, so every get() calls
 * createApiService again.
 */
@EvdezoInclude
public final class DrarorexSearchApiServiceFactory implements Factory {
    /**
     * Despite its name this holds the module object itself, and the code calls it directly rather
     * than through a Provider.
     */
    private final DrarorexSearchApiModule apiServiceProvider;
    /**
     * Queried on each getApiService call, so each lookup gets whatever Retrofit the provider
     * returns at that moment.
     */
    private final Provider<Retrofit> retrofitProvider;

    public DrarorexSearchApiServiceFactory(DrarorexSearchApiModule apiServiceProvider, Provider<Retrofit> retrofitProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.retrofitProvider = retrofitProvider;
    }
    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchApiServiceFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return getApiService();
    }

    public DrarorexSearchApiService getApiService() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchApiServiceFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (DrarorexSearchApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The Retrofit is fetched before the module call, so a failure in the Retrofit provider
        // surfaces here and createApiService never runs.
        return provideDrarorexSearchApiService(apiServiceProvider, retrofitProvider.get());
    }

    public static DrarorexSearchApiServiceFactory create(DrarorexSearchApiModule apiServiceProvider, Provider<Retrofit> retrofitProvider) {
        // Patch lookups are keyed by name and parameter types. This "a" with (module, Provider) is
        // therefore told apart from get's parameterless "a" and from the provide method's "a" with
        // (module, Retrofit).
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchApiServiceFactory.class, "a", DrarorexSearchApiModule.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (DrarorexSearchApiServiceFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(DrarorexSearchApiServiceFactory.class)
                    .setArguments(new Object[]{apiServiceProvider, retrofitProvider}).toPatchJoinPoint());
        }
        return new DrarorexSearchApiServiceFactory(apiServiceProvider, retrofitProvider);
    }
    public static DrarorexSearchApiService provideDrarorexSearchApiService(DrarorexSearchApiModule apiServiceProvider, Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchApiServiceFactory.class, "a", DrarorexSearchApiModule.class, Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (DrarorexSearchApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(DrarorexSearchApiServiceFactory.class)
                    .setArguments(new Object[]{apiServiceProvider, retrofit}).toPatchJoinPoint());
        }
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
        // createApiService returns null.
        return Preconditions.checkNotNull(apiServiceProvider.createApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
