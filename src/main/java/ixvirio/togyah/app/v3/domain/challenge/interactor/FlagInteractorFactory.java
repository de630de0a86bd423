/*
 * Supplies FlagInteractor instances to dependency injection from a Provider of the repository. The
 * static a wraps the Provider in a factory, get() forwards to b(), and b() creates a new
 * interactor around the repository that repoProvider.get() returns on that call. Before doing any
 * of this, each method checks EvdezoCrashReporter for a Patch. Where one exists whose callSuper()
 * is false, it returns the Patch result cast to the method's type.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;

@EvdezoInclude
public final class FlagInteractorFactory implements dagger.internal.Factory {
    /**
     * Queried on every b() call, so later calls can receive a different repository if the Provider
     * returns one.
     */
    private final javax.inject.Provider<ChallengeRepository> repoProvider;

    /**
     * Builds a new interactor on each call, with the repository fetched from repoProvider.get() at
     * that moment.
     */
    public FlagInteractor b() {

        Patch patch = EvdezoCrashReporter.getPatch(FlagInteractorFactory.class, "b", null);
        // Normal path whenever there is no Patch or the Patch defers through callSuper().
        if (patch == null || patch.callSuper()) {
            return new FlagInteractor(repoProvider.get());
        } else {
            Object value = patch.apply( new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return (FlagInteractor)value;

        }

    }
    @Override
    public Object get() {

        // Uses the key "a" with no parameter types, not the "b" key of b().
        Patch patch = EvdezoCrashReporter.getPatch(FlagInteractorFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            // Whatever b() produces, including a Patch result, is returned as it is.
            return this.b();

        }
        else{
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
     * Stores the Provider without a null check; a null only fails when b() calls get().
     */
    public FlagInteractorFactory(javax.inject.Provider<ChallengeRepository> repoProvider) {
        super();
        this.repoProvider = repoProvider;
    }

    /**
     * Static creator. The Patch target is the class object, because no instance exists yet.
     */
    public static FlagInteractorFactory a(javax.inject.Provider<ChallengeRepository> repoProvider) {

       Patch patch = EvdezoCrashReporter.getPatch(FlagInteractorFactory.class, "a", javax.inject.Provider.class);
        if (patch == null || patch.callSuper()) {
            return new FlagInteractorFactory(repoProvider);

        }
        else{
            Object value = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(FlagInteractorFactory.class)
                    .setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
            return (FlagInteractorFactory)value;
        }


    }
}
