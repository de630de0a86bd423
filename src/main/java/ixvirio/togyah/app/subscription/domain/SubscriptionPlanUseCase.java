package ixvirio.togyah.app.subscription.domain;

import kotlin.Pair;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.MyPlan.UpgradeModelsResponse;
import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Exposes SubscriptionRepository through the UseCase contract. Its only work is to pass the two
 * strings of a pair to getCoupon.
 */
@EvdezoInclude
public final class SubscriptionPlanUseCase
    implements UseCase
{
    private final SubscriptionRepository subscriptionRepo;

    public SubscriptionPlanUseCase(SubscriptionRepository subscriptionrepository)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subscriptionrepository, "subscriptionRepo");
        subscriptionRepo = subscriptionrepository;
    }

    /**
     * obj must be a Pair, or the cast below throws ClassCastException. The cast is unchecked, so
     * the String element types are not verified at that point.
     */
    @Override
    public Single execute(Object obj)
    {
        // A Evdezo patch registered for this method replaces its body when present.
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionPlanUseCase.class, "a", Object.class);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            return (Single) patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
        return executeWithParams((Pair) obj);
    }

    public Single<UpgradeModelsResponse> executeWithParams(Pair<String, String> pair)
    {
        // Looking up with Pair.class rather than Object.class lets a patch target this overload
        // separately from execute(Object).
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionPlanUseCase.class, "a", Pair.class);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            return (Single) patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{pair}).toPatchJoinPoint());
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pair, "params");
        // The repository's result is returned unchanged, and the pair's first value goes first.
        return subscriptionRepo.getCoupon(pair.getFirst(), pair.getSecond());
    }
}
