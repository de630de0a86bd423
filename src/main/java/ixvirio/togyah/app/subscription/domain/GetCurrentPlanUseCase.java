/*
 * Single-result use case that returns SubscriptionRepository.getCurrentPlan() as a Single of
 * UpgradeClassValidationOption, adding nothing between the caller and the repository. execute()
 * looks up a patch under the name a with no parameter types before delegating.
 */
package ixvirio.togyah.app.subscription.domain;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class GetCurrentPlanUseCase
        implements SingleUseCase<UpgradeClassValidationOption> {
    private final SubscriptionRepository subscriptionRepo;

    public GetCurrentPlanUseCase(SubscriptionRepository subscriptionRepo) {
        // A null repository throws here, so execute needs no null check of its own.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subscriptionRepo, "subscriptionRepo");
        this.subscriptionRepo = subscriptionRepo;
    }

    @Override
    public Single<UpgradeClassValidationOption> execute() {
        // A registered Evdezo patch replaces this method's body at runtime.
        Patch patch = EvdezoCrashReporter.getPatch(GetCurrentPlanUseCase.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the repository's Single as it is, without subscribing to it, scheduling it or
        // mapping it.
        return this.subscriptionRepo.getCurrentPlan();
    }
}
