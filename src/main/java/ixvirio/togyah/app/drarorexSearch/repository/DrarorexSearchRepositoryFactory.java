/*
 * Dagger factory producing a SearchRepositoryImpl on each get(), built from a
 * DrarorexSearchApiService and a PreferenceDataHelper taken from their Providers at call time.
 * get() forwards to the typed getRepository, and the static create builds the factory from the two
 * providers. Each method first checks EvdezoCrashReporter for a patch and returns the patch's
 * result instead when callSuper() is false.
 */
package ixvirio.togyah.app.drarorexSearch.repository;

import dagger.internal.Factory;

import ixvirio.togyah.app.drarorexSearch.service.DrarorexSearchApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public final class DrarorexSearchRepositoryFactory implements Factory {
    /**
     * Read on every getRepository call; the provider decides whether the service instance is
     * shared.
     */
    private final Provider<DrarorexSearchApiService> apiServiceProvider;

    /**
     * Supplies the preference helper passed as the implementation's second constructor argument.
     */
    private final Provider<PreferenceDataHelper> dataSourceProvider;

    public DrarorexSearchRepositoryFactory(Provider<DrarorexSearchApiService> apiServiceProvider, Provider<PreferenceDataHelper> dataSourceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchRepositoryFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // get() returns Object for the raw Factory interface, while getRepository keeps the
        // concrete type.
        return getRepository();
    }

    public SearchRepositoryImpl getRepository() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchRepositoryFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (SearchRepositoryImpl) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // No instance is cached, so each get() call constructs a new SearchRepositoryImpl.
        return new SearchRepositoryImpl(apiServiceProvider.get(), dataSourceProvider.get());
    }

    public static DrarorexSearchRepositoryFactory create(Provider<DrarorexSearchApiService> apiServiceProvider, Provider<PreferenceDataHelper> dataSourceProvider) {
        // Keyed "a" with two Provider parameter types, which keeps it distinct from get's
        // parameterless "a" lookup.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchRepositoryFactory.class, "a", Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (DrarorexSearchRepositoryFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(DrarorexSearchRepositoryFactory.class)
                    .setArguments(new Object[]{apiServiceProvider, dataSourceProvider}).toPatchJoinPoint());
        }
        return new DrarorexSearchRepositoryFactory(apiServiceProvider, dataSourceProvider);
    }
}
