/*
 * Supplies LiveConfigInteractor instances for dependency injection, given a Provider of the
 * repository. The static a creates the factory, get() forwards to b(), and b() builds a new
 * interactor from repoProvider.get() on each call. Every method first asks EvdezoCrashReporter for
 * a Patch and, if one exists and its callSuper() is false, returns that Patch's result cast to the
 * expected type.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;

@EvdezoInclude
public final class LiveConfigInteractorFactory implements dagger.internal.Factory {
    /**
     * Held as a Provider and asked once per b() call, never once for the factory's lifetime.
     */
    private final javax.inject.Provider<ChallengeRepository> repoProvider;

    /**
     * Builds a new interactor each time. The repository is taken from repoProvider.get() at that
     * moment, not at factory creation.
     */
    public LiveConfigInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveConfigInteractorFactory.class, "b", null);
        // Runs when no Patch is registered or when the Patch defers through callSuper().
        if (patch == null || patch.callSuper()) {
            return new LiveConfigInteractor(repoProvider.get());
        } else {
            Object value = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return (LiveConfigInteractor)value;
        }
    }

    @Override
    public Object get() {
        // The key is "a" with no parameter types, kept apart from the "b" key used in b().
        Patch patch = EvdezoCrashReporter.getPatch(LiveConfigInteractorFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            // The value from b(), whether a Patch result or a new interactor, is returned
            // unchanged.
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
     * Stores the Provider without a null check; a null only fails once b() calls get() on it.
     */
    public LiveConfigInteractorFactory(javax.inject.Provider<ChallengeRepository> repoProvider) {
        super();
        this.repoProvider = repoProvider;
    }

    /**
     * Static creator. Its Patch is applied to the class object, because there is no instance yet.
     */
    public static LiveConfigInteractorFactory a(javax.inject.Provider<ChallengeRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveConfigInteractorFactory.class,
                "a",
                javax.inject.Provider.class);
        if (patch == null || patch.callSuper()) {
            return new LiveConfigInteractorFactory(repoProvider);
        } else {
            Object value = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(LiveConfigInteractorFactory.class)
                    .setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
            return (LiveConfigInteractorFactory)value;
        }



    }
}
