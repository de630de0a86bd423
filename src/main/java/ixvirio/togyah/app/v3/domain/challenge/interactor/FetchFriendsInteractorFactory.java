/*
 * Supplies FetchFriendsInteractor instances to dependency injection, given a Provider of the
 * repository. The static a wraps the Provider in a new factory, get() forwards to b(), and b()
 * builds a fresh interactor around repoProvider.get() each time it is called. Every method checks
 * EvdezoCrashReporter for a Patch first and, when one exists whose callSuper() is false, returns
 * that Patch's result cast to the method's type.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;

@EvdezoInclude
public final class FetchFriendsInteractorFactory implements dagger.internal.Factory {
    /**
     * Kept as a Provider so each b() call can receive a repository current at that moment.
     */
    private final javax.inject.Provider<ChallengeRepository> repoProvider;

    /**
     * Builds a new interactor on every call and never caches it. The repository comes from
     * repoProvider.get() at that moment.
     */
    public FetchFriendsInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(FetchFriendsInteractorFactory.class, "b", null);
        // Taken when there is no Patch or the Patch asks for the normal behaviour through
        // callSuper().
        if (patch == null || patch.callSuper()) {
            return new FetchFriendsInteractor(repoProvider.get());
        } else {
            Object value = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return (FetchFriendsInteractor)value;
        }
    }

    @Override
    public Object get() {
        // get() uses the key "a" with no parameter types, separate from the "b" key of b().
        Patch patch = EvdezoCrashReporter.getPatch(FetchFriendsInteractorFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            // Whatever b() returns, Patch result or new interactor, is handed back without further
            // checks.
            return this.b();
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
     * No null check on the Provider; a null only surfaces when b() calls get() on it.
     */
    public FetchFriendsInteractorFactory(javax.inject.Provider<ChallengeRepository> repoProvider) {
        super();
        this.repoProvider = repoProvider;
    }

    /**
     * Static creator used instead of calling the constructor directly. Its Patch targets the class
     * object because no instance exists at this point.
     */
    public static FetchFriendsInteractorFactory a(javax.inject.Provider<ChallengeRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(FetchFriendsInteractorFactory.class, "a", javax.inject.Provider.class);
        if (patch == null || patch.callSuper()) {
            return new FetchFriendsInteractorFactory(repoProvider);
        } else {
            Object value = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(FetchFriendsInteractorFactory.class)
                    .setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
            return (FetchFriendsInteractorFactory)value;
        }
    }
}
