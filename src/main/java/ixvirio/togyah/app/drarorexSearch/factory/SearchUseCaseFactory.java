/*
 * Supplies SearchUseCase objects to Dagger. create() wraps a repository provider in a new factory,
 * get() delegates to createSearchUseCase(), and that method builds a new SearchUseCase from
 * whatever repository the provider returns. Each of these methods first asks EvdezoCrashReporter
 * for a patch and returns the patch's result when one applies with callSuper() false. The provider
 * field is the only shared state.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import dagger.internal.Factory;

import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class SearchUseCaseFactory implements Factory {
    /**
     * Stored only by the constructor and called only when a use case is built.
     */
    private final Provider<DrarorexSearchRepository> repoProvider;

    public SearchUseCaseFactory(Provider<DrarorexSearchRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        // A null patch, or one whose callSuper() is true, makes get() fall through to
        // createSearchUseCase().
        Patch patch = EvdezoCrashReporter.getPatch(SearchUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return createSearchUseCase();
        }
    }

    /**
     * No caching: each call yields a separate SearchUseCase and calls the provider again. A null
     * repository from the provider is rejected by the SearchUseCase constructor.
     */
    public final SearchUseCase createSearchUseCase() {
        Patch patch = EvdezoCrashReporter.getPatch(SearchUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (SearchUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return new SearchUseCase(repoProvider.get());
        }
    }

    public static SearchUseCaseFactory create(Provider<DrarorexSearchRepository> repoProvider) {
        // Same key as get(), with Provider.class given as the parameter type; the join point
        // targets the class since there is no instance yet.
        Patch patch = EvdezoCrashReporter.getPatch(SearchUseCaseFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (SearchUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(SearchUseCaseFactory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        } else {
            return new SearchUseCaseFactory(repoProvider);
        }
    }
}
