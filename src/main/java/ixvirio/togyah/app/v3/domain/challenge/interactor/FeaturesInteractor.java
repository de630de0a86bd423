/*
 * Asks the repository for the values of several keys at once and returns them as a Single of a
 * key-to-boolean map. The typed method a and the generic execute entry both first ask
 * EvdezoCrashReporter for a Patch. When a Patch exists and its callSuper() is false, its result is
 * returned in place of the normal path. Otherwise execute casts its input and hands it to a, which
 * passes the list to the repository's checkAll.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Use case definition for checking a list of flags using
 * the [ChallengeRepository] aggregate.
 *
 * @param dashboardRepo repo
 * @return a map from each requested key to its boolean value
 */

@EvdezoInclude
public final class FeaturesInteractor implements UseCase {

    /**
     * Set once in the constructor and never reassigned, so every query from this instance reaches
     * the same repository.
     */
    private final ChallengeRepository repository;

    public  Single<Map<String,Boolean>> a(List<String> params) {
        Patch patch = EvdezoCrashReporter.getPatch(FeaturesInteractor.class, "a", List.class);
        // A Patch whose callSuper() returns false takes over the whole method: the repository is
        // not called and the null check below does not run.
        if(patch != null && !patch.callSuper()) {
            return (Single) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // Throws when params is null, before the repository ever sees it.
        Intrinsics.checkParameterIsNotNull(params,"params");
        ChallengeRepository  repo = this.repository;
        return repo.checkAll(params);
    }


    public FeaturesInteractor(ChallengeRepository dashboardRepo) {
        Intrinsics.checkParameterIsNotNull(dashboardRepo,"dashboardRepo");
        this.repository = dashboardRepo;
    }

    @Override
    public Single execute(Object input) {
        // The lookup key is the name "a" with an Object parameter, which is a separate entry from
        // the one keyed to the List parameter inside a.
        Patch patch = EvdezoCrashReporter.getPatch(FeaturesInteractor.class, "a", new Class[]{Object.class});
        if(patch != null && !patch.callSuper()) {
            Object value = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{input}).toPatchJoinPoint());
            return (Single)value;
        } else {
            // Input must be a List; any other type throws ClassCastException here, before a runs.
            return this.a((List)input);
        }
    }
}
