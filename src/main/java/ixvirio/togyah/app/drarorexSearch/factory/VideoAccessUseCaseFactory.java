/*
 * Supplies VideoAccessUseCase objects to Dagger. create() wraps a repository provider in a new
 * factory, get() delegates to createVideoAccessUseCase(), and that method builds a new use case
 * from whatever repository the provider returns. Each of these methods first checks
 * EvdezoCrashReporter for a patch and returns the patch's result when one applies with callSuper()
 * false. The single provider field is all the state.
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
public final class VideoAccessUseCaseFactory implements Factory {
    /**
     * Not called at construction; it is queried once for each use case built.
     */
    private final Provider<DrarorexSearchRepository> repoProvider;

    public VideoAccessUseCaseFactory(Provider<DrarorexSearchRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {

        // With no patch, or a patch whose callSuper() is true, control reaches
        // createVideoAccessUseCase().
        Patch patch = EvdezoCrashReporter.getPatch(VideoAccessUseCaseFactory.class,"a",null);

        if (patch != null && !patch.callSuper()){
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return createVideoAccessUseCase();
        }
    }

    /**
     * Returns a new VideoAccessUseCase on every call. The provider is consulted each time, and a
     * null repository from it makes the VideoAccessUseCase constructor throw.
     */
    public final VideoAccessUseCase createVideoAccessUseCase() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoAccessUseCaseFactory.class,"b",null);

        if (patch != null && !patch.callSuper()){
            return (VideoAccessUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return new VideoAccessUseCase(repoProvider.get());
        }
    }

    public static VideoAccessUseCaseFactory create(Provider<DrarorexSearchRepository> repoProvider) {
        // Shares the key used by get(), but passes Provider.class as the parameter type and
        // targets the class because the method is static.
        Patch patch = EvdezoCrashReporter.getPatch(VideoAccessUseCaseFactory.class,"a",Provider.class);
        if (patch != null && !patch.callSuper()){
            return (VideoAccessUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(VideoAccessUseCaseFactory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        } else {
            return new VideoAccessUseCaseFactory(repoProvider);
        }
    }

}
