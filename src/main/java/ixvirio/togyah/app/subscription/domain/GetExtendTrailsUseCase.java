/*
 * Single-result use case that returns SubscriptionRepository.getExtendTrailsResult() as a Single
 * of BaseResponse<ExtendTrailsData>. execute() checks for a patch keyed as a with no parameter
 * types before delegating.
 */
package ixvirio.togyah.app.subscription.domain;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.MyPlan.trails.ExtendTrailsData;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.response.BaseResponse;

@EvdezoInclude
public final class GetExtendTrailsUseCase
        implements SingleUseCase<BaseResponse<ExtendTrailsData>> {

    private final SubscriptionRepository subscriptionRepo;

    public GetExtendTrailsUseCase(SubscriptionRepository subscriptionRepo) {
        // Rejects a null repository when the object is built rather than on the first execute.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subscriptionRepo, "subscriptionRepo");
        this.subscriptionRepo = subscriptionRepo;
    }

    @Override
    public Single<BaseResponse<ExtendTrailsData>> execute() {
        // A registered Evdezo patch replaces this method's body at runtime.
        Patch patch = EvdezoCrashReporter.getPatch(GetExtendTrailsUseCase.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Unlike ExtendTrailsUseCase, this passes no type; it calls getExtendTrailsResult, which
        // returns the same response type, and the Single comes back unchanged.
        return this.subscriptionRepo.getExtendTrailsResult();
    }
}
