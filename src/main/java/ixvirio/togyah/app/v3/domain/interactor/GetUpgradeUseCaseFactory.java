/*
 * Dagger factory for GetUpgradeUseCase. The no-argument get() delegates to b(), which wraps the
 * provider's current repository in a new use case, and the static a() builds a factory from a
 * provider. Before running its own body, each method fetches a patch from EvdezoCrashReporter. If
 * one exists that does not call super, the method returns what patch.apply gives back, cast to its
 * own return type.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GetUpgradeUseCaseFactory implements dagger.internal.Factory {
    /**
     * The provider is kept so the repository is resolved on each build, not once when the factory
     * is made.
     */
    private final javax.inject.Provider<AppRepository> repositoryProvider;

    public GetUpgradeUseCaseFactory(javax.inject.Provider<AppRepository> repositoryProvider2) {
        this.repositoryProvider = repositoryProvider2;
    }

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(GetUpgradeUseCaseFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return b();
        }
        // The target is this factory and the argument array is empty, matching the no-argument
        // get().
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public GetUpgradeUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(GetUpgradeUseCaseFactory.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // Each call returns a new use case; the factory caches nothing.
            return new GetUpgradeUseCase(this.repositoryProvider.get());
        }
        return (GetUpgradeUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Static creator. Its javax.inject.Provider parameter type keeps its patch lookup apart from the
     * no-argument a(), which passes null.
     */
    public static GetUpgradeUseCaseFactory a(javax.inject.Provider<AppRepository> repositoryProvider2) {
        Patch patch = EvdezoCrashReporter.getPatch(GetUpgradeUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch == null || patch.callSuper()) {
            return new GetUpgradeUseCaseFactory(repositoryProvider2);
        }
        return (GetUpgradeUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GetUpgradeUseCaseFactory.class).setArguments(new Object[]{repositoryProvider2}).toPatchJoinPoint());
    }
}
