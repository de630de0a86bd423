/*
 * Reports through a Single whether a feature is enabled, by returning the repository's
 * isFeatureEnabled() result. execute takes no input. When EvdezoCrashReporter returns a Patch
 * whose callSuper() is false, the Patch result is returned and the repository is not called.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;
import kotlin.jvm.internal.Intrinsics;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class StatusInteractor implements SingleUseCase<Boolean> {

    /**
     * Set once in the constructor after a null check and read on each execute call.
     */
    private final ChallengeRepository repository;

    @Override
    public Single<Boolean> execute() {
        Patch patch = EvdezoCrashReporter.getPatch(StatusInteractor.class, "a", null);
        // Looked up under the name "a" with no parameter types, even though the method is execute.
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        ChallengeRepository repo = this.repository;
        return repo.isFeatureEnabled();

    }

    /**
     * A null repository throws here, so execute never sees a null field.
     */
    public StatusInteractor(ChallengeRepository dashboardRepo) {
        super();
        Intrinsics.checkParameterIsNotNull(dashboardRepo, "dashboardRepo");
        this.repository = dashboardRepo;
    }
}
