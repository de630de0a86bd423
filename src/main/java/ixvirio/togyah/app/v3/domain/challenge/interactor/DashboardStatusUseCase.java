/*
 * Reports whether the challenge repository is available, as an RxJava Single<Boolean> taken from
 * ChallengeRepository.isAvailable. The repository is passed in once and kept. execute can be
 * handed to a patch looked up under the key "a" with no parameter type.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class DashboardStatusUseCase implements SingleUseCase<Boolean> {
    /**
     * Set once in the constructor and never reassigned, so every execute call queries the same
     * repository.
     */
    private final ChallengeRepository repository;

    public DashboardStatusUseCase(ChallengeRepository dashboardRepo) {
        // A null repository is rejected here, at construction, so execute needs no null check of
        // its own.
        Intrinsics.checkParameterIsNotNull(dashboardRepo, "dashboardRepo");
        this.repository = dashboardRepo;
    }

    @Override
    public Single<Boolean> execute() {
        // A downloaded patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(DashboardStatusUseCase.class, "a", null);
        // A patch that asks for callSuper still runs the original body, so only a patch that
        // declines it takes over the result.
        if (patch == null || patch.callSuper()) {
            return this.repository.isAvailable();
        }
        // The patch result is cast to Single unchecked, so a patch that returns another type fails
        // here with ClassCastException.
        return (Single) patch.apply(

            new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                patch.getClassForPatch()).setMethod(
                patch.getMethodForPatch()).setTarget(this).setArguments(
                new Object[0]).toPatchJoinPoint());
    }
}
