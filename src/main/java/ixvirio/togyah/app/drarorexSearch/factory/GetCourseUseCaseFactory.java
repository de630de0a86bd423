/*
 * Dagger factory that builds a new GetCourseUseCase on every get(), taking the repository from its
 * Provider at that moment. The static create wraps a Provider in a factory, and get() defers to
 * the typed getUseCase. Each method first checks EvdezoCrashReporter for a patch and returns the
 * patch's result when callSuper() is false.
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
public final class GetCourseUseCaseFactory implements Factory {

    /**
     * Read on each getUseCase call, so which repository instance is used depends on that
     * provider's own scoping.
     */
    private final Provider<DrarorexSearchRepository> repositoryProvider;

    public GetCourseUseCaseFactory(Provider<DrarorexSearchRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(GetCourseUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // get() returns Object to satisfy the raw Factory interface, while getUseCase gives
        // callers the typed result.
        return getUseCase();
    }

    public GetCourseUseCase getUseCase() {
        Patch patch = EvdezoCrashReporter.getPatch(GetCourseUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (GetCourseUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // No instance is kept, so two get() calls yield two distinct use cases. They may still
        // share a repository if the provider returns the same one.
        return new GetCourseUseCase(repositoryProvider.get());
    }

    public static GetCourseUseCaseFactory create(Provider<DrarorexSearchRepository> repositoryProvider) {
        // Keyed "a" with a Provider parameter, which keeps it distinct from get's parameterless
        // "a".
        Patch patch = EvdezoCrashReporter.getPatch(GetCourseUseCaseFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (GetCourseUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(GetCourseUseCaseFactory.class).setArguments(new Object[]{repositoryProvider})
                    .toPatchJoinPoint());
        }
        return new GetCourseUseCaseFactory(repositoryProvider);
    }
}
