/*
 * Dagger factory for ExtendTrailsUseCase. get() defers to b(), which builds the use case from the
 * current repository, and the static a builds the factory from a repository provider. Each of
 * these three methods checks EvdezoCrashReporter for a patch first; get and the static creator
 * share the name a and differ only in parameter types. Nothing is cached, so two get() calls
 * return two distinct use cases.
 */
package ixvirio.togyah.app.subscription.domain;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Builds a new ExtendTrailsUseCase on every b() call, handing it the repository that
 * subscriptionRepoProvider.get() returns at that moment.
 */
@EvdezoInclude
public final class ExtendTrailsUseCaseFactory implements dagger.internal.Factory {
    /**
     * Set once in the constructor and read on every b() call.
     */
    private final javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider;

    /**
     * Returns Object to match the raw Factory interface; callers that need the typed result can
     * call b().
     */
    @Override
    public Object get() {
        // A registered Evdezo patch replaces this method's body at runtime.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrailsUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public ExtendTrailsUseCaseFactory(javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider) {
        this.subscriptionRepoProvider = subscriptionRepoProvider;
    }

    public ExtendTrailsUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrailsUseCaseFactory.class, "b", null);
        // Keyed under the name b with no parameter types. Whatever a patch returns is cast to
        // ExtendTrailsUseCase, so a different type fails here with ClassCastException.
        if (patch != null && !patch.callSuper()) {
            return (ExtendTrailsUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A null repository from the provider makes the ExtendTrailsUseCase constructor throw
        // here, not at execute time.
        return new ExtendTrailsUseCase(this.subscriptionRepoProvider.get());
    }

    /**
     * Static creator. Its patch lookup uses javax.inject.Provider.class as the parameter type and the class,
     * not an instance, as target.
     */
    public static ExtendTrailsUseCaseFactory a(javax.inject.Provider<SubscriptionRepository> subscriptionRepoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrailsUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (ExtendTrailsUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ExtendTrailsUseCaseFactory.class).setArguments(new Object[]{subscriptionRepoProvider}).toPatchJoinPoint());
        }
        return new ExtendTrailsUseCaseFactory(subscriptionRepoProvider);
    }
}
