/*
 * Dagger factory that produces GetProfileUseCase objects from an AppRepository provider. Calls
 * flow from get() to b() to the use case constructor, and the static a() is the entry point that
 * builds the factory. At each step, a patch registered for that class, name and parameter types
 * can replace the body.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GetProfileUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<AppRepository> repositoryProvider;

    public GetProfileUseCaseFactory(javax.inject.Provider<AppRepository> repositoryProvider2) {
        this.repositoryProvider = repositoryProvider2;
    }

    @Override
    public Object get() {
        // get() and the static a(Provider) share the name "a". A null parameter type versus the
        // Provider class keeps their lookups separate.
        Patch patch = EvdezoCrashReporter.getPatch(GetProfileUseCaseFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return b();
        }
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public GetProfileUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(GetProfileUseCaseFactory.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // If the provider returns null, the use case constructor throws, because it rejects a
            // null repository.
            return new GetProfileUseCase(this.repositoryProvider.get());
        }
        return (GetProfileUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public static GetProfileUseCaseFactory a(javax.inject.Provider<AppRepository> repositoryProvider2) {
        Patch patch = EvdezoCrashReporter.getPatch(GetProfileUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch == null || patch.callSuper()) {
            return new GetProfileUseCaseFactory(repositoryProvider2);
        }
        // The method is static and has no instance, so the join point targets the class object.
        return (GetProfileUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GetProfileUseCaseFactory.class).setArguments(new Object[]{repositoryProvider2}).toPatchJoinPoint());
    }
}
