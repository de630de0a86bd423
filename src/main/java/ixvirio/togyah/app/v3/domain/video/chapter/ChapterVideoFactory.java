/*
 * Builds GetChapterVideoUseCase instances for dependency injection: create wraps an AppRepository
 * provider in a factory, get forwards to createUseCase, and createUseCase resolves the provider
 * and passes the repository to a new use case. Each of the three methods first asks
 * EvdezoCrashReporter for a patch, and when one is returned that does not request the normal body,
 * the method returns the patch's result instead.
 */
package ixvirio.togyah.app.v3.domain.video.chapter;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class ChapterVideoFactory implements Factory {

    /**
     * Resolved only inside createUseCase, so nothing is fetched from it when the factory is built.
     */
    private final Provider<AppRepository> repoProvider;


    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterVideoFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return createUseCase();
    }

    public ChapterVideoFactory(Provider<AppRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }


    public GetChapterVideoUseCase createUseCase() {
       Patch patch = EvdezoCrashReporter.getPatch(ChapterVideoFactory.class, "b", null);
       if (patch != null && !patch.callSuper()) {
           return (GetChapterVideoUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                   .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                   .setArguments(new Object[0]).toPatchJoinPoint());
       }
       // A new use case is built on every call; no instance is cached here.
       return new GetChapterVideoUseCase(repoProvider.get());
    }

    public static ChapterVideoFactory create(Provider<AppRepository> repoProvider) {
       Patch patch = EvdezoCrashReporter.getPatch(ChapterVideoFactory.class, "a", Provider.class);
       if (patch != null && !patch.callSuper()) {
           return (ChapterVideoFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                   .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                   .setTarget(ChapterVideoFactory.class).setArguments(new Object[]{repoProvider}).toPatchJoinPoint());
       }
       // The provider is stored as given and is not resolved until a use case is requested.
       return new ChapterVideoFactory(repoProvider);
    }

}
