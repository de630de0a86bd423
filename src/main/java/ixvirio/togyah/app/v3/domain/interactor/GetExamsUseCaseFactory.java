/*
 * Dagger factory that builds a new GetExamsUseCase on each request, taking the repository from an
 * injected provider. The no-argument get() hands off to b(), which does the construction, and the
 * static a() wraps a provider in a new factory. Each of these three methods first asks
 * EvdezoCrashReporter for a patch. It runs its own body only when none is found or the patch calls
 * super.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GetExamsUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<AppRepository> repositoryProvider;

    public GetExamsUseCaseFactory(javax.inject.Provider<AppRepository> repositoryProvider2) {
        this.repositoryProvider = repositoryProvider2;
    }

    @Override
    public Object get() {
        // The lookup uses name "a" with a null parameter type, which keeps it apart from the
        // lookup for the static a(Provider) below.
        Patch patch = EvdezoCrashReporter.getPatch(GetExamsUseCaseFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return b();
        }
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public GetExamsUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(GetExamsUseCaseFactory.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // The provider is asked on every call, so each use case gets the repository the
            // provider hands out at that moment.
            return new GetExamsUseCase(this.repositoryProvider.get());
        }
        return (GetExamsUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public static GetExamsUseCaseFactory a(javax.inject.Provider<AppRepository> repositoryProvider2) {
        Patch patch = EvdezoCrashReporter.getPatch(GetExamsUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch == null || patch.callSuper()) {
            return new GetExamsUseCaseFactory(repositoryProvider2);
        }
        // The method is static, so the class object is the join point target and the provider is
        // its one argument.
        return (GetExamsUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GetExamsUseCaseFactory.class).setArguments(new Object[]{repositoryProvider2}).toPatchJoinPoint());
    }
}
