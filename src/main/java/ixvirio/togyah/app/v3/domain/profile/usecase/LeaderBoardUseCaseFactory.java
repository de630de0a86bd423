/*
 * Dagger factory that produces LeaderBoardUseCase instances. get() calls b(), which pulls a
 * ProfileRepository from the stored provider and constructs a new use case each time; nothing is
 * cached. The static a() creates a factory around a given provider. Before doing its own work,
 * each method asks EvdezoCrashReporter for a patch and returns the patch's result if callSuper()
 * is false.
 */
package ixvirio.togyah.app.v3.domain.profile.usecase;

import ixvirio.togyah.app.v3.domain.profile.ProfileRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class LeaderBoardUseCaseFactory implements dagger.internal.Factory {
    /**
     * Read on every b() call, so the repository instance each use case gets follows the provider's
     * scoping.
     */
    private final Provider<ProfileRepository> repoProvider;

    public LeaderBoardUseCaseFactory(Provider<ProfileRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public LeaderBoardUseCase b() {
        // Patch key is the name "b" with no parameter types. If a patch is found and callSuper()
        // is false, the patch supplies the instance instead.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LeaderBoardUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return new LeaderBoardUseCase(this.repoProvider.get());
    }

    /**
     * Static creator. The join point targets the class itself because there is no instance yet.
     */
    public static LeaderBoardUseCaseFactory a(Provider<ProfileRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardUseCaseFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (LeaderBoardUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(LeaderBoardUseCaseFactory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        }
        return new LeaderBoardUseCaseFactory(repoProvider);
    }

    @Override
    public Object get() {
        // This lookup is keyed by "a" with no parameter types, separate from the "b" lookup used
        // by b().
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }
}
