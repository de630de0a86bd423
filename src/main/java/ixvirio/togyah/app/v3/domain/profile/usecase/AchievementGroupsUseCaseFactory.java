/*
 * Dagger factory that supplies AchievementGroupsUseCase instances from a provider of
 * ProfileRepository. get() delegates to b(), which asks the provider for a repository and builds a
 * new use case on every call, so this class does not cache instances. The static a() wraps a
 * provider in a new factory. Each method first checks EvdezoCrashReporter for a patch and returns
 * the patch result when its callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.profile.usecase;

import ixvirio.togyah.app.v3.domain.profile.ProfileRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class AchievementGroupsUseCaseFactory implements dagger.internal.Factory {
    /**
     * The provider is queried on each b() call, not once here, so whether use cases share a
     * repository depends on how the provider is scoped.
     */
    private final Provider<ProfileRepository> repoProvider;

    public AchievementGroupsUseCaseFactory(Provider<ProfileRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public AchievementGroupsUseCase b() {
        // Keyed by the name "b" with no parameter types. A found patch whose callSuper() is false
        // supplies the instance instead.
        Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupsUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (AchievementGroupsUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return new AchievementGroupsUseCase(this.repoProvider.get());
    }

    /**
     * Static creator. Its patch join point targets the class object because no instance exists
     * yet.
     */
    public static AchievementGroupsUseCaseFactory a(Provider<ProfileRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupsUseCaseFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (AchievementGroupsUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(AchievementGroupsUseCaseFactory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        }
        return new AchievementGroupsUseCaseFactory(repoProvider);
    }

    @Override
    public Object get() {
        // This lookup uses the name "a" with no parameter types, so it is separate from the lookup
        // in b().
        Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupsUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }
}
