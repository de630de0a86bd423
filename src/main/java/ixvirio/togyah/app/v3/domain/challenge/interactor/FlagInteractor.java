/*
 * Asks the repository whether a single key is enabled and returns the answer as a Single of
 * Boolean. execute casts its generic input to String and calls a, which passes the key to the
 * repository's checkAccess. Both methods first ask EvdezoCrashReporter for a Patch and return its
 * result when the Patch exists and callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;
import kotlin.jvm.internal.Intrinsics;
import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Use case definition for checking a single flag by key using the [ChallengeRepository] aggregate.
 *
 * @param dashboardRepo repo
 * @return the boolean value for the key
 */

@EvdezoInclude
public final class FlagInteractor implements UseCase {

    /**
     * Set once in the constructor and used by every lookup.
     */
    private final ChallengeRepository repository;

    public  Single<Boolean> a(String params) {
        Patch patch = EvdezoCrashReporter.getPatch(FlagInteractor.class, "a", String.class);
        // When this branch is taken, checkAccess is never reached and a null key is not rejected.
        if(patch != null && !patch.callSuper()) {
            return (Single) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // A null key throws here before the repository is asked.
        Intrinsics.checkParameterIsNotNull(params,"params");
        ChallengeRepository repo = this.repository;
        return repo.checkAccess(params);
    }

    public FlagInteractor(ChallengeRepository dashboardRepo) {

        Intrinsics.checkParameterIsNotNull(dashboardRepo,"dashboardRepo");
        this.repository = dashboardRepo;
    }

    @Override
    public Single execute(Object input) {
        // Keyed "a" with an Object parameter, apart from the String-keyed entry in a.
        Patch patch = EvdezoCrashReporter.getPatch(FlagInteractor.class, "a", new Class[]{Object.class});
        if(patch != null && !patch.callSuper()) {
            Object value = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{input}).toPatchJoinPoint());
            return (Single)value;
        } else {
            // Input must be a String; anything else throws ClassCastException.
            return a((String)input);
        }
    }
}
