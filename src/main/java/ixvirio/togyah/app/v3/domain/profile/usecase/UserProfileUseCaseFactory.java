/*
 * Dagger factory for UserProfileUseCase. get() forwards to b(), which takes a ProfileRepository
 * from the held provider and returns a newly constructed use case on every call, with no caching
 * in this class. The static a() builds a factory around the supplied provider. Every method checks
 * EvdezoCrashReporter for a patch first and uses the patch's return value when callSuper() is
 * false.
 */
package ixvirio.togyah.app.v3.domain.profile.usecase;

import ixvirio.togyah.app.v3.domain.profile.ProfileRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class UserProfileUseCaseFactory implements dagger.internal.Factory {
    /**
     * Queried on each b() call, so repository sharing between use cases depends on the provider.
     */
    private final Provider<ProfileRepository> repoProvider;

    public UserProfileUseCaseFactory(Provider<ProfileRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public UserProfileUseCase b() {
        // Patch key is "b" with no parameter types. A patch with callSuper() false replaces the
        // construction below.
        Patch patch = EvdezoCrashReporter.getPatch(UserProfileUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (UserProfileUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return new UserProfileUseCase(this.repoProvider.get());
    }

    /**
     * Static creator. Its patch join point targets the class object, since no instance exists yet.
     */
    public static UserProfileUseCaseFactory a(Provider<ProfileRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(UserProfileUseCaseFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (UserProfileUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(UserProfileUseCaseFactory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        }
        return new UserProfileUseCaseFactory(repoProvider);
    }

    @Override
    public Object get() {
        // Keyed by "a" with no parameter types, a different lookup from the one in b().
        Patch patch = EvdezoCrashReporter.getPatch(UserProfileUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }
}
