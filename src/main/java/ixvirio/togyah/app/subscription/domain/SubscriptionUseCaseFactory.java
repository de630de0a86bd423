package ixvirio.togyah.app.subscription.domain;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Each b() call builds a new SubscriptionPlanUseCase from repoProvider. Every method returns a
 * Evdezo patch's result instead when that patch does not call super.
 */
@EvdezoInclude
public final class SubscriptionUseCaseFactory
    implements dagger.internal.Factory
{
    private final javax.inject.Provider<SubscriptionRepository> repoProvider;

    public SubscriptionUseCaseFactory(javax.inject.Provider<SubscriptionRepository> repoProvider)
    {
        this.repoProvider = repoProvider;
    }

    /**
     * A null parameter-type list ties this lookup to the no-argument a(), which keeps it apart
     * from the static a(Provider) below.
     */
    @Override
    public Object get()
    {
        // A Evdezo patch registered for this method replaces its body when present.
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionUseCaseFactory.class, "a", null);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            return (Object) patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public SubscriptionPlanUseCase b()
    {
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionUseCaseFactory.class, "b", null);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            return (SubscriptionPlanUseCase) patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // repoProvider.get() is called on every call, so no use case instance is shared between
        // calls.
        return new SubscriptionPlanUseCase(repoProvider.get());
    }

    public static SubscriptionUseCaseFactory a(javax.inject.Provider<SubscriptionRepository> repoProvider)
    {
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            // This method is static, so the class object is the patch target instead of an
            // instance.
            return (SubscriptionUseCaseFactory) patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(SubscriptionUseCaseFactory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        }
        return new SubscriptionUseCaseFactory(repoProvider);
    }
}
