/*
 * Dependency-injection factory for VideoDownloadInfoInteractor. The static a() wraps a
 * VideosRepository provider in a new factory. get() forwards to b(), which obtains a repository
 * from the provider and constructs the interactor with it. Every method first asks for a
 * registered patch, and when one exists that does not call through, returns its result without
 * running the body.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Creates a new VideoDownloadInfoInteractor on every request. repoProvider.get() is called each
 * time, so no interactor is cached or shared by this factory.
 */
@EvdezoInclude
public final class VideoDownloadInfoInteractorFactory implements dagger.internal.Factory {

    /**
     * Never reassigned and not null-checked, so a null provider fails only when b() runs.
     */
    private final javax.inject.Provider<VideosRepository> repoProvider;

    @Override
    public Object get() {
        // Uses the same name "a" as the static creator, told apart by the empty parameter list
        // versus Provider.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfoInteractorFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returned as Object to satisfy the raw Factory interface.
        return this.b();
    }

    public VideoDownloadInfoInteractorFactory(javax.inject.Provider<VideosRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public VideoDownloadInfoInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfoInteractorFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoDownloadInfoInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A null repository from the provider is rejected by the Kotlin check in the interactor's
        // constructor.
        return new VideoDownloadInfoInteractor(
                this.repoProvider.get()
        );
    }

    public static VideoDownloadInfoInteractorFactory a(javax.inject.Provider<VideosRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInfoInteractorFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            // A static method has no instance, so the join point targets the class object.
            return (VideoDownloadInfoInteractorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(VideoDownloadInfoInteractorFactory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        }
        return new VideoDownloadInfoInteractorFactory(repoProvider);
    }
}
