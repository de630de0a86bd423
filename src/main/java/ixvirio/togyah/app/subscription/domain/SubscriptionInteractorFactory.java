package ixvirio.togyah.app.subscription.domain;

import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Each b() call builds a new GetPlanDetailsUseCase from repoProvider. Every method checks for a
 * Evdezo patch first and, when that patch does not call super, returns the patch's result instead.
 */
@EvdezoInclude
public final class SubscriptionInteractorFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<SubscriptionRepository> repoProvider;

    public SubscriptionInteractorFactory(javax.inject.Provider<SubscriptionRepository> repoProvider)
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
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionInteractorFactory.class, "a", null);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            return (Object) patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public GetPlanDetailsUseCase b()
    {
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionInteractorFactory.class, "b", null);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            return (GetPlanDetailsUseCase) patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // repoProvider.get() is called on every call, so each use case gets whatever repoProvider
        // yields at that moment.
        return new GetPlanDetailsUseCase(repoProvider.get());
    }

    public static SubscriptionInteractorFactory a(javax.inject.Provider<SubscriptionRepository> repoProvider)
    {
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionInteractorFactory.class, "a", javax.inject.Provider.class);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            // This method is static, so the class object is the patch target instead of an
            // instance.
            return (SubscriptionInteractorFactory) patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(SubscriptionInteractorFactory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        }
        return new SubscriptionInteractorFactory(repoProvider);
    }
}
