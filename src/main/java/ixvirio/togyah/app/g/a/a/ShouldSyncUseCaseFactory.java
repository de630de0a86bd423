/*
 * A Dagger factory that builds a ShouldSyncUseCase, taking its OnboardingInteractor from the
 * injected Provider at build time. get() forwards to b(), and the static a() wraps a provider in a
 * new factory. Each of the three methods can be answered by an Evdezo patch. No instance is
 * cached, so each unpatched get() or b() call creates a new use case.
 */
package ixvirio.togyah.app.g.a.a;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

@EvdezoInclude
public final class ShouldSyncUseCaseFactory implements dagger.internal.Factory
{

    /**
     * Resolved only inside b(), so the interactor is not created until a use case is built.
     */
    private final javax.inject.Provider<OnboardingInteractor> provider;

    public ShouldSyncUseCaseFactory(javax.inject.Provider<OnboardingInteractor> provider)
    {
        super();
        this.provider = provider;
    }

    @Override
    public Object get(){
    // Evdezo hot-patch hook: an active patch replaces this method's body
    Patch patch = EvdezoCrashReporter.getPatch(ShouldSyncUseCaseFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
        // get() returns Object, so the patch result goes back without a cast.
        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return b();
}

    public ShouldSyncUseCase b()
    {
        Patch patch = EvdezoCrashReporter.getPatch(ShouldSyncUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ShouldSyncUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // provider.get() is called on every build. Whether the interactor is shared depends on the
        // provider's scope. A null interactor fails the constructor's non-null check.
        return new ShouldSyncUseCase (provider.get());
    }

    public static ShouldSyncUseCaseFactory  a(javax.inject.Provider<OnboardingInteractor>  provider)
    {
        Patch patch = EvdezoCrashReporter.getPatch(ShouldSyncUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            // a() is static, so the patch target is the class object rather than an instance.
            return (ShouldSyncUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ShouldSyncUseCaseFactory.class).setArguments(new Object[]{provider})
                    .toPatchJoinPoint());
        }
        return new ShouldSyncUseCaseFactory(provider);
    }

}
