/*
 * Dagger factory for GetCurrentPlanUseCase. get() forwards to b(), which wraps whatever repository
 * the provider currently gives, while the static a constructs the factory. Before running its own
 * body, each of these three methods consults EvdezoCrashReporter; get and the static creator are
 * both keyed as a, and the Provider parameter class keeps them apart. Every get() yields a new use
 * case.
 */
package ixvirio.togyah.app.subscription.domain;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Each b() call creates a fresh GetCurrentPlanUseCase around whatever repository
 * subscriptionRepoProvider.get() returns then.
 */
@EvdezoInclude
public final class GetCurrentPlanUseCaseFactory
        implements dagger.internal.Factory {
    /**
     * Stored by the constructor and queried afresh on each b() call.
     */
    private final javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider;

    /**
     * The Object return type comes from the raw dagger.internal.Factory; b() gives the same result
     * with its concrete type.
     */
    @Override
    public Object get() {
        // A registered Evdezo patch replaces this method's body at runtime.
        Patch patch = EvdezoCrashReporter.getPatch(GetCurrentPlanUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public GetCurrentPlanUseCaseFactory(javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider) {
        this.subscriptionRepoProvider = subscriptionRepoProvider;
    }

    public GetCurrentPlanUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(GetCurrentPlanUseCaseFactory.class, "b", null);
        // A patch keyed as b with no parameters replaces construction, and its result is cast to
        // GetCurrentPlanUseCase.
        if (patch != null && !patch.callSuper()) {
            return (GetCurrentPlanUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // If the provider returns null, the use case constructor throws at this point.
        return new GetCurrentPlanUseCase(this.subscriptionRepoProvider.get());
    }

    /**
     * Static creator patched with the class as target. The Provider class argument keeps it apart from
     * the no-argument a().
     */
    public static GetCurrentPlanUseCaseFactory a(javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(GetCurrentPlanUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (GetCurrentPlanUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(GetCurrentPlanUseCaseFactory.class).setArguments(new Object[]{subscriptionRepoProvider}).toPatchJoinPoint());
        }
        // Reached only when no patch takes over or the patch calls through.
        return new GetCurrentPlanUseCaseFactory(subscriptionRepoProvider);
    }
}
