/*
 * Single-result use case that returns SubscriptionRepository.getSubscription() as a Single of
 * MyPlanResponse. execute() checks for a patch keyed as a with no parameter types, and otherwise
 * delegates.
 */
package ixvirio.togyah.app.subscription.domain;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.MyPlan.MyPlanResponse;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class GetSubscriptionUseCase implements SingleUseCase<MyPlanResponse> {
    private final SubscriptionRepository subscriptionRepo;

    public GetSubscriptionUseCase(SubscriptionRepository subscriptionRepo) {
        // Throws on a null repository at construction time.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subscriptionRepo, "subscriptionRepo");
        this.subscriptionRepo = subscriptionRepo;
    }

    @Override
    public Single<MyPlanResponse> execute() {
        // A registered Evdezo patch replaces this method's body at runtime.
        Patch patch = EvdezoCrashReporter.getPatch(GetSubscriptionUseCase.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The repository's Single is returned unchanged, with no subscription, threading or
        // mapping added here.
        return this.subscriptionRepo.getSubscription();
    }
}
