/*
 * Produces VideoDetailUseCase objects for dagger from a Provider of VideosRepository. The static
 * a() creates the factory, get() returns the result of b(), and b() takes a repository from the
 * provider and wraps it in a new use case. Every one of these three methods first asks
 * EvdezoCrashReporter for a Patch and returns its apply result, skipping the body, when its
 * callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoDetailUseCaseFactory implements dagger.internal.Factory {

    /**
     * Stored unchanged and consulted only inside b(); constructing the factory does not call the
     * provider.
     */
    private final javax.inject.Provider<VideosRepository> repositoryProvider;


    public static VideoDetailUseCaseFactory a(javax.inject.Provider<VideosRepository> repositoryProvider) {
        // The static lookup names the class object as target, since there is no instance yet, and
        // passes the provider as the one argument.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDetailUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoDetailUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(VideoDetailUseCaseFactory.class).setArguments(new Object[]{repositoryProvider})
                    .toPatchJoinPoint());
        }
        return new VideoDetailUseCaseFactory(repositoryProvider);
    }


    public VideoDetailUseCaseFactory(javax.inject.Provider<VideosRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    @Override
    public Object get() {
        // Shares the key "a" with the static a(); the lookups differ only in the parameter type,
        // null here and Provider.class there.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDetailUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Forwarding keeps one construction path, so get() and a direct b() call yield the same
        // kind of use case unless a patch on get() intervenes.
        return b();
    }


    public VideoDetailUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDetailUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoDetailUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // This is read on every b() call, so each use case gets whatever repositoryProvider.get()
        // yields at that moment.
        VideosRepository videosRepository = repositoryProvider.get();
        return new VideoDetailUseCase(videosRepository);
    }
}
