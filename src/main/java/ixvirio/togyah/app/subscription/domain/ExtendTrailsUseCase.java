/*
 * Use case that asks SubscriptionRepository to extend trails for an integer type and returns the
 * repository's Single unchanged. The untyped execute(Object) narrows its argument to an int and
 * delegates to getExtendTrails, which calls the repository. Both methods look up a patch under the
 * name a and are told apart only by the Object.class and int.class parameter types.
 */
package ixvirio.togyah.app.subscription.domain;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.MyPlan.trails.ExtendTrailsData;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.response.BaseResponse;

@EvdezoInclude
public final class ExtendTrailsUseCase implements UseCase {
    private final SubscriptionRepository subscriptionRepo;

    public ExtendTrailsUseCase(SubscriptionRepository subscriptionRepo) {
        // Fails at construction when the repository is null, so later calls can use it without a
        // check.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subscriptionRepo, "subscriptionRepo");
        this.subscriptionRepo = subscriptionRepo;
    }

    @Override
    public Single execute(Object o) {
        // A registered Evdezo patch replaces this method's body at runtime.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrailsUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // Any Number is accepted and narrowed by intValue: Long 7 becomes 7, Double 2.9 becomes 2,
        // and Long 4294967297 wraps to 1. A non-Number throws ClassCastException, and null throws
        // NullPointerException.
        return getExtendTrails(((Number) o).intValue());
    }

    public Single<BaseResponse<ExtendTrailsData>> getExtendTrails(int type) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrailsUseCase.class, "a", int.class);
        // The patch receives type boxed as an Integer in its argument array.
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(type)}).toPatchJoinPoint());
        }
        // Passes type through untouched; any range or meaning of the value is left to the
        // repository.
        return this.subscriptionRepo.getExtendTrails(type);
    }
}
