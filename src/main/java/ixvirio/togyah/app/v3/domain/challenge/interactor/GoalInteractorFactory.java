/*
 * Dagger factory that builds a StatusInteractor from a ChallengeRepository provider on every get
 * call, through b. The static a only wraps a provider in a new factory. Each of the three methods
 * first looks up a patch in EvdezoCrashReporter by class, key and parameter type, and defers to it
 * when one is found that does not ask for callSuper.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GoalInteractorFactory implements dagger.internal.Factory {
    /**
     * Read on each b call, not at construction, so a provider that fails or returns null only
     * surfaces when an interactor is built.
     */
    private final javax.inject.Provider<ChallengeRepository> repoProvider;

    public GoalInteractorFactory(javax.inject.Provider<ChallengeRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }


    public StatusInteractor b() {
        // A downloaded patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(GoalInteractorFactory.class, "b", null);
        // Same test as the sibling classes, written the other way round: no patch, or a callSuper
        // patch, falls through to the body below.
        if (patch != null && !patch.callSuper()) {
            return (StatusInteractor) patch
                .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(
                        new Object[]{}).toPatchJoinPoint());
        }
        // Nothing is cached, so each call yields a new StatusInteractor with whatever repository
        // the provider hands out.
        return new StatusInteractor(repoProvider.get());
    }



    @Override
    public Object get() {
        // Key "a" with a null parameter type, not Provider.class, keeps this lookup apart from the
        // one in the static a.
        Patch patch = EvdezoCrashReporter.getPatch(GoalInteractorFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }
    public static GoalInteractorFactory a(javax.inject.Provider<ChallengeRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalInteractorFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            // The static method passes the class object as the join point target and the provider
            // as its single argument.
            return (GoalInteractorFactory) patch

                    .apply(
                            new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GoalInteractorFactory.class).setArguments(
                    new Object[]{repoProvider}).toPatchJoinPoint());

        }


        return new GoalInteractorFactory(repoProvider);
    }

}
