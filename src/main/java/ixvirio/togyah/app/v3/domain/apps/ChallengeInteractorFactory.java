/*
 * Dagger factory for ChallengeInteractor that holds a Provider of AppRepository. get() delegates
 * to b(), which pulls a repository from the provider on every call and wraps it in a new
 * ChallengeInteractor; nothing is cached. The static a() builds the factory around a given
 * provider.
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
public final class ChallengeInteractorFactory implements Factory {
    
    /**
     * Kept as a provider so a repository is resolved only when b() builds an interactor, not when
     * the factory is created.
     */
    private final Provider<AppRepository> appRepoProvider;

    public ChallengeInteractorFactory(Provider<AppRepository> appRepoProvider) {
        this.appRepoProvider = appRepoProvider;
    }

    @Override
    public Object get() {
        // Keyed "a" with no parameter types; the static a(Provider) is told apart by passing
        // Provider.class.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeInteractorFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Unless get() itself is patched, its result is whatever b() returns, including the result
        // of any patch on b.
        return b();
    }

    public ChallengeInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeInteractorFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A new ChallengeInteractor per call: repeated get() calls never share an instance, and
        // each gets the repository the provider supplies at that moment.
        return new ChallengeInteractor( appRepoProvider.get());
    }

    public static ChallengeInteractorFactory a(Provider<AppRepository> appRepoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeInteractorFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            // Static method, so the join point's target is the class object instead of this.
            return (ChallengeInteractorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ChallengeInteractorFactory.class).setArguments(new Object[]{appRepoProvider})
                    .toPatchJoinPoint());
        }
        return new ChallengeInteractorFactory(appRepoProvider);
    }
}
