/*
 * Single-result use case that returns SubscriptionRepository.getPlanDetails() typed as
 * FriendsListResponse. execute() first looks for a patch keyed as a with no parameter types, and
 * otherwise delegates directly.
 */
package ixvirio.togyah.app.subscription.domain;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.MyPlan.c.FriendsListResponse;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class GetPlanDetailsUseCase implements SingleUseCase<FriendsListResponse> {
    private final SubscriptionRepository subscriptionRepo;

    public GetPlanDetailsUseCase(SubscriptionRepository subscriptionRepo) {
        // Construction fails on a null repository, which keeps execute free of null checks.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subscriptionRepo, "subscriptionRepo");
        this.subscriptionRepo = subscriptionRepo;
    }

    @Override
    public Single<FriendsListResponse> execute() {
        // A registered Evdezo patch replaces this method's body at runtime.
        Patch patch = EvdezoCrashReporter.getPatch(GetPlanDetailsUseCase.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Hands the repository's Single back without mapping it or subscribing to it.
        return this.subscriptionRepo.getPlanDetails();
    }
}
