/*
 * Use case that fetches challenge concepts for a ConceptsReqModel request and returns them as a
 * Single of ChallengeResult. execute is the untyped entry point: it casts its argument and
 * delegates to a(), which makes the single repository call.
 */
package ixvirio.togyah.app.v3.domain.apps;

import ixvirio.togyah.app.newDesign.concepts.model.ChallengeResult;
import ixvirio.togyah.app.v3.domain.model.ConceptsReqModel;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

// Each method first defers to a Evdezo runtime patch when one is registered for it.
@EvdezoInclude
public final class ChallengeInteractor implements UseCase {

    /**
     * Only dependency, set in the constructor and read by a().
     */
    private final AppRepository appRepo;

    public ChallengeInteractor(AppRepository appRepo) {
        this.appRepo = appRepo;
    }

    @Override
    public Single execute(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // Callers of execute must pass a ConceptsReqModel: any other type throws
        // ClassCastException, while null passes the cast and reaches the repository as null.
        return a((ConceptsReqModel) o);
    }

    public Single<ChallengeResult> a(ConceptsReqModel params) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeInteractor.class, "a", ConceptsReqModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // The Single from getConcepts is returned unchanged, so subscription, threading and error
        // handling are left to the caller.
        return appRepo.getConcepts( params);
    }
}
