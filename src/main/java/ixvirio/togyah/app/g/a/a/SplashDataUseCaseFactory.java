/*
 * A Dagger factory that creates SplashDataUseCase instances from an injected Provider of
 * OnboardingInteractor. get() only forwards to b(), which calls the provider and constructs a new
 * use case each time. The static a() builds the factory itself. An Evdezo patch can replace any of
 * the three.
 */
package ixvirio.togyah.app.g.a.a;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

@EvdezoInclude
public final class SplashDataUseCaseFactory
implements dagger.internal.Factory{

    /**
     * Never read in the constructor, so the provider is used for the first time when a use case is
     * built.
     */
    private final javax.inject.Provider<OnboardingInteractor> provider;

    public SplashDataUseCaseFactory(javax.inject.Provider<OnboardingInteractor> provider)
    {
        super();
    this.provider = provider;
    }

    @Override
    public Object get(){
        // Evdezo hot-patch hook: an active patch replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(SplashDataUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patched value goes back uncast because the Factory interface returns Object
            // here.
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
    return b();
}

    public  SplashDataUseCase b()
    {
        Patch patch = EvdezoCrashReporter.getPatch(SplashDataUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (SplashDataUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A fresh use case on every call. If provider.get() returns null, the use case constructor
        // throws.
        return new SplashDataUseCase (provider.get());}

    public static SplashDataUseCaseFactory  a(javax.inject.Provider<OnboardingInteractor> provider)
    {
        Patch patch = EvdezoCrashReporter.getPatch(SplashDataUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            // The static method has no instance, so the class object is passed as the patch
            // target.
            return (SplashDataUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(SplashDataUseCaseFactory.class).setArguments(new Object[]{provider}).toPatchJoinPoint());
        }
        return new SplashDataUseCaseFactory(provider);
    }
}
