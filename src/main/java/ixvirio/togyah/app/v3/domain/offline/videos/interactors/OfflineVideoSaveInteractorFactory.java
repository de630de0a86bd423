/*
 * Dependency-injection factory that produces OfflineVideoSaveInteractor objects. The factory is
 * built through the static a() with a VideosRepository provider. Later get() calls reach b(),
 * which asks the provider for a repository and passes it to the interactor's constructor. All
 * three methods check for a registered patch first and return the patch's result in place of their
 * body when it does not call through.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Creates a new OfflineVideoSaveInteractor on every request. repoProvider.get() is called once per
 * created interactor, and the factory keeps no reference to the result.
 */
@EvdezoInclude
public final class OfflineVideoSaveInteractorFactory implements dagger.internal.Factory {

    /**
     * Only read by b(). It has no null check, so a missing provider fails on the first get().
     */
    private final javax.inject.Provider<VideosRepository> repoProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSaveInteractorFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Typed as Object because the raw Factory interface is implemented.
        return this.b();
    }

    public OfflineVideoSaveInteractorFactory(javax.inject.Provider<VideosRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public OfflineVideoSaveInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSaveInteractorFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoSaveInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A null repository from the provider throws here, through the Kotlin check in the
        // interactor's constructor.
        return new OfflineVideoSaveInteractor(
                this.repoProvider.get()
        );
    }

    public static OfflineVideoSaveInteractorFactory a(javax.inject.Provider<VideosRepository> repoProvider) {
        // The Provider parameter type separates this lookup from the no-argument "a" lookup in
        // get().
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSaveInteractorFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            // A static method has no instance, so the target is the class object.
            return (OfflineVideoSaveInteractorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoSaveInteractorFactory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        }
        return new OfflineVideoSaveInteractorFactory(repoProvider);
    }
}
