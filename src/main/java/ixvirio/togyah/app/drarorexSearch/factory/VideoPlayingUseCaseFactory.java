/*
 * Supplies VideoPlayingUseCase objects to Dagger. create() stores a repository provider and a
 * course-use-case provider. get() delegates to createVideoPlayingUseCase(), which constructs the
 * use case with the repository and then sets its course use case through
 * VideoPlayingUseCaseInjector. Each of these methods first checks EvdezoCrashReporter for a patch
 * and returns the patch's result when one applies with callSuper() false. Doing the injection
 * inside the factory means callers never receive a use case whose courseUseCase is still null,
 * unless the provider itself returns null.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import dagger.internal.Factory;

import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class VideoPlayingUseCaseFactory implements Factory {
    private final Provider<DrarorexSearchRepository> repoProvider;
    /**
     * Its value is set after construction, not passed to the constructor, because
     * VideoPlayingUseCase takes only the repository there.
     */
    private final Provider<GetCourseUseCase> useCaseProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return createVideoPlayingUseCase();
        }
    }

    /**
     * A new use case is built on each call, and both providers are queried each time.
     */
    public final VideoPlayingUseCase createVideoPlayingUseCase() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoPlayingUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Construction must come before injection, and injection before the return. Skipping
            // the injector call would make buildVideoPlayingModel() throw on the first details
            // item.
            VideoPlayingUseCase videoPlayingUseCase = new VideoPlayingUseCase(this.repoProvider.get());
            VideoPlayingUseCaseInjector.injectCourseUseCase(videoPlayingUseCase, this.useCaseProvider.get());
            return videoPlayingUseCase;
        }
    }

    public VideoPlayingUseCaseFactory(Provider<DrarorexSearchRepository> repoProvider, Provider<GetCourseUseCase> useCaseProvider) {
        this.repoProvider = repoProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static VideoPlayingUseCaseFactory create(Provider<DrarorexSearchRepository> repoProvider, Provider<GetCourseUseCase> useCaseProvider) {
        // Same key as get(), but with two Provider.class parameter types; the join point targets
        // the class because the method is static.
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingUseCaseFactory.class, "a", Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoPlayingUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(VideoPlayingUseCaseFactory.class).setArguments(new Object[]{repoProvider, useCaseProvider})
                    .toPatchJoinPoint());
        } else {
            return new VideoPlayingUseCaseFactory(repoProvider, useCaseProvider);
        }
    }
}
