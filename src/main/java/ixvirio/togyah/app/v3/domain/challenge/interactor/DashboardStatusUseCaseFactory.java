/*
 * Dagger factory that turns a provider of ChallengeRepository into DashboardStatusUseCase
 * instances. The static a wraps a provider in a new factory, get passes the work to b, and b
 * builds a fresh use case. Each of the three methods first asks EvdezoCrashReporter for a patch by
 * class, key and parameter type, and runs it instead when one declines callSuper.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class DashboardStatusUseCaseFactory implements dagger.internal.Factory {
    /**
     * Asked once per use case built by b, so the provider alone decides whether use cases share a
     * repository.
     */
    private final javax.inject.Provider<ChallengeRepository> repoProvider;

    @Override
    public Object get() {
        // A downloaded patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(DashboardStatusUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returned as Object because Factory is implemented here without a type argument.
        return b();
    }

    public DashboardStatusUseCaseFactory(javax.inject.Provider<ChallengeRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public DashboardStatusUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardStatusUseCaseFactory.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // No instance is cached, so two get calls yield two distinct use cases.
            return new DashboardStatusUseCase(this.repoProvider.get());
        }
        return (DashboardStatusUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public static DashboardStatusUseCaseFactory a(javax.inject.Provider<ChallengeRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardStatusUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            // Being static, the join point's target is the class object rather than an instance,
            // and the provider is its only argument.
            return (DashboardStatusUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DashboardStatusUseCaseFactory.class).setArguments(new Object[]{repoProvider}).toPatchJoinPoint());
        }
        return new DashboardStatusUseCaseFactory(repoProvider);
    }
}
