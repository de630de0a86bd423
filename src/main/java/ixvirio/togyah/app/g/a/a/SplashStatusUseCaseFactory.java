/*
 * A Dagger factory for SplashStatusUseCase. get() forwards to b(), and b() asks the Provider for
 * an OnboardingInteractor and wraps it in a new use case. The static a() wraps a given provider in
 * a new factory. Each method first looks up its own Evdezo patch and returns that patch's result
 * when one is active.
 */
package ixvirio.togyah.app.g.a.a;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

@EvdezoInclude
public final class SplashStatusUseCaseFactory implements dagger.internal.Factory {

    /**
     * Kept as a Provider rather than an interactor, so each build asks it again.
     */
    private final javax.inject.Provider<OnboardingInteractor> provider;

    public SplashStatusUseCaseFactory(javax.inject.Provider<OnboardingInteractor> provider)
    {
        super();
        this.provider = provider;
    }

    @Override
    public Object get(){
        // Evdezo hot-patch hook: an active patch replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(SplashStatusUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // Because get() is typed Object, any patch result is passed on unchecked.
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public SplashStatusUseCase b()
    {
        Patch patch = EvdezoCrashReporter.getPatch(SplashStatusUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (SplashStatusUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // No caching: two calls give two use case objects. They may share one interactor if the
        // provider is scoped.
        return new SplashStatusUseCase(provider.get());
    }

    public static SplashStatusUseCaseFactory a(javax.inject.Provider<OnboardingInteractor>  provider){
        Patch patch = EvdezoCrashReporter.getPatch(SplashStatusUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            // The patch target is the class object, since a() runs without an instance.
            return (SplashStatusUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(SplashStatusUseCaseFactory.class).setArguments(new Object[]{provider}).toPatchJoinPoint());
        }
        return new SplashStatusUseCaseFactory(provider);
    }
}
