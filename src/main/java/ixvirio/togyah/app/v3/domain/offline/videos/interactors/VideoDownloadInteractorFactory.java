/*
 * A Dagger factory that builds a fresh VideoDownloadInteractor on each request from a Provider of
 * VideosRepository. get() defers to b(), which calls repoProvider.get() and passes the result to
 * the interactor constructor, and the static a creates the factory itself. get() and the static a
 * share the lookup name "a" and are separated by their parameter types (none versus Provider),
 * while b() has its own name.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import dagger.internal.Factory;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import javax.inject.Provider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoDownloadInteractorFactory implements Factory {
    /**
     * Stored without a null check; a null provider fails only when b() calls get() on it.
     */
    private final Provider<VideosRepository> repoProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInteractorFactory.class, "a", null);
        return (patch == null || patch.callSuper()) ? b() : patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public VideoDownloadInteractorFactory(Provider<VideosRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    /**
     * Nothing is cached: each call asks the provider again and constructs a new interactor, whose
     * constructor throws if the provider yields null.
     */
    public VideoDownloadInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInteractorFactory.class, "b", null);
        return (patch == null || patch.callSuper()) ? new VideoDownloadInteractor(this.repoProvider.get()) : (VideoDownloadInteractor) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * This is a static creation point, so setTarget gets the class rather than an instance.
     */
    public static VideoDownloadInteractorFactory a(Provider<VideosRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadInteractorFactory.class, "a", Provider.class);
        return (patch == null || patch.callSuper()) ? new VideoDownloadInteractorFactory(repoProvider) : (VideoDownloadInteractorFactory) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideoDownloadInteractorFactory.class).setArguments(new Object[]{repoProvider}).toPatchJoinPoint());
    }
}
