/*
 * Dependency-injection factory for OfflineVideoListUseCase. The static a() creates the factory
 * around a VideosRepository provider, and get() delegates to b(). b() constructs the use case with
 * whatever the provider returns at that moment. Every method checks for a registered patch first
 * and returns the patch's result when the patch does not call through.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Builds a new OfflineVideoListUseCase each time it is asked. It holds the provider, not a
 * repository, and repoProvider.get() is called once per created use case.
 */
@EvdezoInclude
public final class OfflineVideoListUseCaseFactory implements dagger.internal.Factory {

    /**
     * Stored without a null check, so a null value surfaces only when b() runs.
     */
    private final javax.inject.Provider<VideosRepository> repoProvider;

    @Override
    public Object get() {
        // The patch key is the name "a" with no parameters. It shares the name with the static a()
        // but is separated from it by the parameter list.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns b()'s result typed as Object, as the raw Factory interface requires.
        return this.b();
    }

    public OfflineVideoListUseCaseFactory(javax.inject.Provider<VideosRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public OfflineVideoListUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoListUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A null repository from the provider makes the use case constructor throw.
        return new OfflineVideoListUseCase(
                this.repoProvider.get()
        );
    }

    public static OfflineVideoListUseCaseFactory a(javax.inject.Provider<VideosRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            // The target is the class itself because a static call has no instance.
            return (OfflineVideoListUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoListUseCaseFactory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        }
        return new OfflineVideoListUseCaseFactory(repoProvider);
    }
}
