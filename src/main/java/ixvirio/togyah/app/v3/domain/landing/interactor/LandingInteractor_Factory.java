/*
 * Supplies LandingInteractor instances for dependency injection from a Provider of AppRepository.
 * The static a(Provider) builds the factory, get() forwards to b(), and b() builds an interactor
 * from the repository the provider returns at that moment. Each method first checks
 * EvdezoCrashReporter for a patch and returns the patch's result when its callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.landing.interactor;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import javax.inject.Provider;

@EvdezoInclude
public final class LandingInteractor_Factory implements Factory {

    /**
     * Held as a Provider rather than a repository, so the repository is fetched when b() runs, not
     * when the factory is built.
     */
    private final Provider<AppRepository> repoProvider;

    public LandingInteractor_Factory(Provider<AppRepository> repoProvider) {
        // Not null-checked. A null provider fails with NullPointerException only when b() calls
        // get() on it.
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        // The null parameter types select the no-argument overload, which is separate from the
        // static a(Provider) lookup.
        Patch patch = EvdezoCrashReporter.getPatch(LandingInteractor_Factory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Unless get() itself is patched, it goes through b(), so a patch on b() also changes what
        // get() returns.
        return b();
    }

    public static LandingInteractor_Factory a(Provider<AppRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(LandingInteractor_Factory.class, "a", Provider.class);
        // For this static method, the patch target is the class object, because there is no
        // instance.
        if (patch != null && !patch.callSuper()) {
            return (LandingInteractor_Factory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(LandingInteractor_Factory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        }
        // Each call builds a new factory around the given provider.
        return new LandingInteractor_Factory(repoProvider);
    }

    public LandingInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(LandingInteractor_Factory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // A patched result is cast to LandingInteractor. Unpatched, a null repository from the
            // provider is rejected by the LandingInteractor constructor.
            return (LandingInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A new LandingInteractor is built on every call, and repoProvider.get() is called each
        // time. Nothing is cached here.
        return new LandingInteractor(this.repoProvider.get());
    }
}
