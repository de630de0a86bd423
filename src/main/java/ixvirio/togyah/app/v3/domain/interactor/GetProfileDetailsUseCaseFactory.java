/*
 * Dagger factory for GetProfileDetailsUseCase. The no-argument get() returns b(), and b()
 * constructs a fresh use case around the repository the provider supplies at that moment. The
 * static a() creates the factory itself from a provider. Each method consults EvdezoCrashReporter
 * before doing its own work and passes control to the patch when one exists that does not call
 * super.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GetProfileDetailsUseCaseFactory implements dagger.internal.Factory {
    /**
     * The provider is stored, not resolved in the constructor, so the repository is fetched only
     * when a use case is built.
     */
    private final javax.inject.Provider<AppRepository> repositoryProvider;

    public GetProfileDetailsUseCaseFactory(javax.inject.Provider<AppRepository> repositoryProvider2) {
        this.repositoryProvider = repositoryProvider2;
    }

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(GetProfileDetailsUseCaseFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return b();
        }
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public GetProfileDetailsUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(GetProfileDetailsUseCaseFactory.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // Nothing is cached. Two calls to b() give two distinct use case objects, though they
            // share one repository if the provider returns the same instance.
            return new GetProfileDetailsUseCase(this.repositoryProvider.get());
        }
        return (GetProfileDetailsUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Static creator. The javax.inject.Provider parameter type keeps its lookup separate from the
     * no-argument a(), which passes null.
     */
    public static GetProfileDetailsUseCaseFactory a(javax.inject.Provider<AppRepository> repositoryProvider2) {
        Patch patch = EvdezoCrashReporter.getPatch(GetProfileDetailsUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch == null || patch.callSuper()) {
            return new GetProfileDetailsUseCaseFactory(repositoryProvider2);
        }
        return (GetProfileDetailsUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GetProfileDetailsUseCaseFactory.class).setArguments(new Object[]{repositoryProvider2}).toPatchJoinPoint());
    }
}
