/*
 * Dagger factory that builds AppInteractor objects from a Provider of AppRepository. get() routes
 * to b(), which asks the provider for a repository on each call and wraps it in a new
 * AppInteractor, so no instance is cached here. The static a() creates the factory itself and only
 * stores the provider.
 */
package ixvirio.togyah.app.v3.domain.apps;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

// Each method first defers to a Evdezo runtime patch when one is registered for it.
@EvdezoInclude
public final class AppInteractorFactory implements Factory {
    /**
     * A provider is kept instead of a repository, so the repository is fetched only when b() runs.
     */
    private final Provider<AppRepository> appRepoProvider;

    public AppInteractorFactory(Provider<AppRepository> appRepoProvider) {
        this.appRepoProvider = appRepoProvider;
    }

    @Override
    public Object get() {
        // Keyed "a" with no parameter types, which keeps it apart from the static a(Provider)
        // lookup that passes Provider.class.
        Patch patch = EvdezoCrashReporter.getPatch(AppInteractorFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Without a replacing patch, get() returns whatever b() yields, and a patch registered on
        // b still applies there.
        return b();
    }

    public AppInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(AppInteractorFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (AppInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each call builds a new interactor, so two get() calls return two distinct AppInteractor
        // objects, each with whatever repository the provider hands out at that moment.
        return new AppInteractor( appRepoProvider.get());
    }

    public static AppInteractorFactory a(Provider<AppRepository> appRepoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(AppInteractorFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            // The method is static, so the join point targets the class object rather than an
            // instance.
            return (AppInteractorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(AppInteractorFactory.class).setArguments(new Object[]{appRepoProvider})
                    .toPatchJoinPoint());
        }
        return new AppInteractorFactory(appRepoProvider);
    }
}
