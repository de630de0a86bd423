/*
 * Supplies StoryRatingInteractor instances for dependency injection. The static a wraps a Provider
 * of StoryRepository in a factory, and get hands off to b, which builds the interactor from a
 * freshly requested repository. Each of the three methods can be replaced by a crash-reporter
 * patch looked up by class, method name and parameter types. get and the static a share the name
 * "a" and are told apart only by their parameter lists.
 */
package ixvirio.togyah.app.v3.domain.story.usecase;

import ixvirio.togyah.app.v3.domain.story.StoryRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StoryRatingInteractorFactory implements dagger.internal.Factory {
    /**
     * This provider is not null-checked here; a null repository coming from it is rejected later
     * by the interactor constructor.
     */
    private final javax.inject.Provider<StoryRepository> provider;

    public StoryRatingInteractorFactory(javax.inject.Provider<StoryRepository> repoProvider) {
        this.provider = repoProvider;
    }

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRatingInteractorFactory.class, "a", null);
        // Returns Object as the Factory interface requires; on the patched path, whatever the
        // patch yields is returned without a cast.
        return patch != null && !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : b();
    }

    // Creates a new interactor with the provided repository.
    public StoryRatingInteractor b() {
        Patch patchNewInteractor = EvdezoCrashReporter.getPatch(StoryRatingInteractorFactory.class, "b", null);
        // Every call builds a new interactor and calls provider.get() again; the factory keeps only
        // the provider.
        return patchNewInteractor != null && !patchNewInteractor.callSuper() ? (StoryRatingInteractor) patchNewInteractor.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchNewInteractor.getClassForPatch()).setMethod(patchNewInteractor.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : new StoryRatingInteractor(this.provider.get());
    }

    // Creates a factory for the given repository provider.
    public static StoryRatingInteractorFactory a(javax.inject.Provider<StoryRepository> repoProvider) {
        Patch patchCreate = EvdezoCrashReporter.getPatch(StoryRatingInteractorFactory.class, "a", javax.inject.Provider.class);
        // The method is static, so the patch join point targets the class itself rather than an
        // instance.
        return patchCreate != null && !patchCreate.callSuper() ? (StoryRatingInteractorFactory) patchCreate.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchCreate.getClassForPatch()).setMethod(patchCreate.getMethodForPatch()).setTarget(StoryRatingInteractorFactory.class).setArguments(new Object[]{repoProvider}).toPatchJoinPoint()) : new StoryRatingInteractorFactory(repoProvider);

    }
}
