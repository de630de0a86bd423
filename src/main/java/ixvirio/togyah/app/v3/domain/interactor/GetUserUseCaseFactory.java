/*
 * Dagger factory that creates GetUserUseCase instances on demand. The no-argument get() forwards
 * to b(), b() builds the use case from the provider's repository, and the static a() makes the
 * factory from a provider. Each method checks EvdezoCrashReporter for a patch and runs its own
 * code only when there is none or the patch calls super.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GetUserUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<AppRepository> repositoryProvider;

    public GetUserUseCaseFactory(javax.inject.Provider<AppRepository> repositoryProvider2) {
        this.repositoryProvider = repositoryProvider2;
    }

    @Override
    public Object get() {
        // The lookup uses name "a" with a null parameter type, which keeps it distinct from the
        // static a(Provider) entry.
        Patch patch = EvdezoCrashReporter.getPatch(GetUserUseCaseFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return b();
        }
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public GetUserUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(GetUserUseCaseFactory.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // The provider is asked on every build, and a null result makes the use case
            // constructor throw.
            return new GetUserUseCase(this.repositoryProvider.get());
        }
        return (GetUserUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public static GetUserUseCaseFactory a(javax.inject.Provider<AppRepository> repositoryProvider2) {
        Patch patch = EvdezoCrashReporter.getPatch(GetUserUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch == null || patch.callSuper()) {
            return new GetUserUseCaseFactory(repositoryProvider2);
        }
        // No instance exists here, so the class object is the join point target and the provider
        // is the one argument.
        return (GetUserUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GetUserUseCaseFactory.class).setArguments(new Object[]{repositoryProvider2}).toPatchJoinPoint());
    }
}
