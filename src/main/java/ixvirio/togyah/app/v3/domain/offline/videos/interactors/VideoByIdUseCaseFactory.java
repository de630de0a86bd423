/*
 * Creates VideoByIdUseCase instances for dagger. The static a() turns a Provider of
 * VideosRepository into a factory, get() forwards to b(), and b() pulls a repository from the
 * provider and builds a fresh use case around it. In each of the three methods, a Patch from
 * EvdezoCrashReporter whose callSuper() is false short-circuits the body and its apply result is
 * returned.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoByIdUseCaseFactory implements dagger.internal.Factory {

    /**
     * Kept as passed to the constructor; only b() reads it, once per use case built.
     */
    private final javax.inject.Provider<VideosRepository> repositoryProvider;


    public static VideoByIdUseCaseFactory a(javax.inject.Provider<VideosRepository> repositoryProvider) {
        // No instance exists yet in this static method, so the class object serves as the patch
        // target and the provider is the single argument.
        Patch patch = EvdezoCrashReporter.getPatch(VideoByIdUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoByIdUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(VideoByIdUseCaseFactory.class).setArguments(new Object[]{repositoryProvider})
                    .toPatchJoinPoint());
        }
        return new VideoByIdUseCaseFactory(repositoryProvider);
    }


    public VideoByIdUseCaseFactory(javax.inject.Provider<VideosRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    @Override
    public Object get() {
        // get() and the static a() both use the key "a", told apart only by the parameter type
        // given, null here and Provider.class in a().
        Patch patch = EvdezoCrashReporter.getPatch(VideoByIdUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The raw Object return satisfies the Factory interface; the value is the VideoByIdUseCase
        // that b() builds.
        return b();
    }


    public VideoByIdUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoByIdUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoByIdUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // This is read on every b() call, so each use case gets whatever repositoryProvider.get()
        // yields at that moment.
        VideosRepository videosRepository = repositoryProvider.get();
        return new VideoByIdUseCase(videosRepository);
    }
}
