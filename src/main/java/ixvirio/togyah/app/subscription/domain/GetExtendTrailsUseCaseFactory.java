/*
 * Dagger factory for GetExtendTrailsUseCase. get() hands off to b(), which builds a use case from
 * the repository the provider supplies at that moment, and the static a builds the factory. All
 * three methods look for an EvdezoCrashReporter patch first, and get shares the key name a with
 * the static creator, distinguished only by parameter types. No result is kept between calls.
 */
package ixvirio.togyah.app.subscription.domain;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Each b() call builds a new GetExtendTrailsUseCase with the repository returned by
 * subscriptionRepoProvider.get() at that time.
 */
@EvdezoInclude
public final class GetExtendTrailsUseCaseFactory implements dagger.internal.Factory {

    /**
     * Assigned once in the constructor and read each time b() runs.
     */
    private final javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider;

    /**
     * Satisfies the raw Factory contract with an Object result; the typed equivalent is b().
     */
    @Override
    public Object get() {
        // A registered Evdezo patch replaces this method's body at runtime.
        Patch patch = EvdezoCrashReporter.getPatch(GetExtendTrailsUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.b();
    }

    public GetExtendTrailsUseCaseFactory(
            javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider) {
        this.subscriptionRepoProvider = subscriptionRepoProvider;
    }

    public GetExtendTrailsUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(GetExtendTrailsUseCaseFactory.class, "b", null);
        // The patch is keyed as b with no parameters; its result must be a GetExtendTrailsUseCase,
        // or the cast throws.
        if (patch != null && !patch.callSuper()) {
            return (GetExtendTrailsUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The use case constructor throws here when the provider gives null.
        return new GetExtendTrailsUseCase(this.subscriptionRepoProvider.get());
    }

    /**
     * Static, so the patch target is the class. The Provider parameter class separates this a from the
     * instance a().
     */
    public static GetExtendTrailsUseCaseFactory a(
            javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(GetExtendTrailsUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (GetExtendTrailsUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(GetExtendTrailsUseCaseFactory.class).setArguments(new Object[]{subscriptionRepoProvider})
                    .toPatchJoinPoint());
        }
        // Runs only when no patch is registered or the patch calls through.
        return new GetExtendTrailsUseCaseFactory(subscriptionRepoProvider);
    }
}
