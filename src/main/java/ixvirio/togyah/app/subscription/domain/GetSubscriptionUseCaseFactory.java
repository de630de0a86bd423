/*
 * Dagger factory for GetSubscriptionUseCase. get() delegates to b(), which creates a use case from
 * the repository the provider returns right then, and the static a builds the factory from a
 * provider. Each of these three methods first queries EvdezoCrashReporter for a patch; get and the
 * static creator are both keyed as a and differ by parameter types. Each get() call produces a
 * separate instance.
 */
package ixvirio.togyah.app.subscription.domain;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Creates a new GetSubscriptionUseCase on each b() call, using the repository
 * subscriptionRepoProvider.get() returns at that time.
 */
@EvdezoInclude
public final class GetSubscriptionUseCaseFactory
        implements dagger.internal.Factory {
    /**
     * Fixed by the constructor; get() on it is called anew for every b().
     */
    private final javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider;

    /**
     * The Object return type follows the raw Factory interface; b() returns the concrete type.
     */
    @Override
    public Object get() {
        // A registered Evdezo patch replaces this method's body at runtime.
        Patch patch = EvdezoCrashReporter.getPatch(GetSubscriptionUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public GetSubscriptionUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(GetSubscriptionUseCaseFactory.class, "b", null);
        // A patch under the key b replaces construction, and its result is cast to
        // GetSubscriptionUseCase.
        if (patch != null && !patch.callSuper()) {
            return (GetSubscriptionUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A null repository makes the use case constructor throw here.
        return new GetSubscriptionUseCase(this.subscriptionRepoProvider.get());
    }

    /**
     * The class is the patch target because this method is static. javax.inject.Provider.class distinguishes
     * it from the no-argument a().
     */
    public static GetSubscriptionUseCaseFactory a(javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(GetSubscriptionUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (GetSubscriptionUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(GetSubscriptionUseCaseFactory.class).setArguments(new Object[]{subscriptionRepoProvider}).toPatchJoinPoint());
        }
        return new GetSubscriptionUseCaseFactory(subscriptionRepoProvider);
    }

    /**
     * The static a calls this constructor when no patch takes over; where it sits in the class has
     * no effect.
     */
    public GetSubscriptionUseCaseFactory(javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider) {
        this.subscriptionRepoProvider = subscriptionRepoProvider;
    }
}
