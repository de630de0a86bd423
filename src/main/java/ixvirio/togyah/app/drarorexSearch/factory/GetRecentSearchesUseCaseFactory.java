/*
 * Dagger factory that makes a new GetRecentSearchesUseCase on each get(), taking the repository
 * and the SearchResultMapper from their Providers at that moment. create is the static way to
 * build the factory, and get() only forwards to the typed getUseCase. Every method first asks
 * EvdezoCrashReporter for a patch, and if one is found whose callSuper() is false, it returns that
 * result instead.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import dagger.internal.Factory;

import ixvirio.togyah.app.drarorexSearch.mapper.SearchResultMapper;
import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class GetRecentSearchesUseCaseFactory implements Factory {

    /**
     * Both providers are read on every getUseCase call, never at construction.
     */
    private final Provider<DrarorexSearchRepository> repositoryProvider;
    /**
     * Supplies the mapper that turns repository results into adapter items.
     */
    private final Provider<SearchResultMapper> mapperProvider;

    public GetRecentSearchesUseCaseFactory(Provider<DrarorexSearchRepository> repositoryProvider, Provider<SearchResultMapper> mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(GetRecentSearchesUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns Object only because the raw Factory interface demands it.
        return getUseCase();
    }

    public GetRecentSearchesUseCase getUseCase() {
        Patch patch = EvdezoCrashReporter.getPatch(GetRecentSearchesUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (GetRecentSearchesUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The repository provider is called before the mapper provider, and the use case's
        // constructor throws if either returns null.
        return new GetRecentSearchesUseCase(repositoryProvider.get(), mapperProvider.get());
    }

    public static GetRecentSearchesUseCaseFactory create(Provider<DrarorexSearchRepository> repositoryProvider, Provider<SearchResultMapper> mapperProvider) {
        // Keyed "a" with two Provider parameters, so it does not collide with get's parameterless
        // "a"; getUseCase uses "b".
        Patch patch = EvdezoCrashReporter.getPatch(GetRecentSearchesUseCaseFactory.class, "a", Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (GetRecentSearchesUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(GetRecentSearchesUseCaseFactory.class)
                    .setArguments(new Object[]{repositoryProvider, mapperProvider}).toPatchJoinPoint());
        }
        return new GetRecentSearchesUseCaseFactory(repositoryProvider, mapperProvider);
    }
}
