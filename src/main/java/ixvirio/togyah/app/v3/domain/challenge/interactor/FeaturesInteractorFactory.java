/*
 * Produces FeaturesInteractor instances for dependency injection from a Provider of the
 * repository. The static a creates the factory, get() delegates to b(), and b() constructs a fresh
 * interactor from whatever repoProvider.get() returns at that call. Each of the three methods
 * first consults EvdezoCrashReporter for a Patch. When one is found whose callSuper() is false,
 * the Patch result, cast to the expected type, is returned instead.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;

@EvdezoInclude
public final class FeaturesInteractorFactory implements dagger.internal.Factory {
    /**
     * Kept as a Provider and queried again on every b() call, not resolved once when the factory
     * is built.
     */
    private final javax.inject.Provider<ChallengeRepository> repoProvider;

    /**
     * Every call builds a new interactor, with the repository fetched from repoProvider.get() at
     * that moment.
     */
    public FeaturesInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(FeaturesInteractorFactory.class, "b", null);
        // A missing Patch and a Patch whose callSuper() is true both take this normal construction
        // path.
        if (patch == null || patch.callSuper()) {
            return new FeaturesInteractor(repoProvider.get());
        } else {
            Object value = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return (FeaturesInteractor)value;
        }
    }

    @Override
    public Object get() {
        // The key here is "a" with no parameter types, distinct from the "b" key that b() looks
        // up, so the two can be replaced independently.
        Patch patch = EvdezoCrashReporter.getPatch(FeaturesInteractorFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            // If b() has its own Patch, that Patch's result comes back through here unchanged.
            return b();
        } else {
            Object value = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return value;
        }
    }

    /**
     * repoProvider is not null-checked here; a null value only fails later, when b() calls get()
     * on it.
     */
    public FeaturesInteractorFactory(javax.inject.Provider<ChallengeRepository> repoProvider) {
        super();
        this.repoProvider = repoProvider;
    }

    /**
     * Static creator. Its Patch is applied with the class object as target, because no instance
     * exists yet.
     */
    public static FeaturesInteractorFactory a(javax.inject.Provider<ChallengeRepository> repoProvider) {

        Patch patch = EvdezoCrashReporter.getPatch(FeaturesInteractorFactory.class, "a", javax.inject.Provider.class);
        if (patch == null || patch.callSuper()) {
            return new FeaturesInteractorFactory(repoProvider);
        } else {
            Object value = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(FeaturesInteractorFactory.class)
                    .setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
            return (FeaturesInteractorFactory)value;
        }


    }
}
