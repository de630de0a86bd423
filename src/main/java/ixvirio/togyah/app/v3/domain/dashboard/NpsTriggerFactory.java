/*
 * Dagger factory that hands out GetNpsTrigger use cases bound to a ChallengeRepository. Each
 * public method first checks for a crash-reporter patch under its own key. get() and the static
 * creator share the name "a" but differ by parameter types (none versus Provider), while b() uses
 * "b". Without a replacing patch, get() defers to b(), which builds a fresh GetNpsTrigger from
 * repoProvider on every call, so no instance is reused.
 */
package ixvirio.togyah.app.v3.domain.dashboard;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class NpsTriggerFactory implements Factory {
    /**
     * Queried once per b() call, not at construction, so the repository is resolved only when a
     * use case is built.
     */
    private final Provider<ChallengeRepository> repoProvider;

    @Override
    public Object get() {
        // A Evdezo patch, when present, replaces this method; otherwise it defers to b().
        Patch patch = EvdezoCrashReporter.getPatch(NpsTriggerFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public NpsTriggerFactory(Provider<ChallengeRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public GetNpsTrigger b() {
        Patch patch = EvdezoCrashReporter.getPatch(NpsTriggerFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (GetNpsTrigger) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return new GetNpsTrigger(this.repoProvider.get());
    }

    public static NpsTriggerFactory a(Provider<ChallengeRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(NpsTriggerFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            // The static creator has no instance, so the join point's target is the class object
            // and the provider travels as the single argument.
            return (NpsTriggerFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(NpsTriggerFactory.class).setArguments(new Object[]{repoProvider}).toPatchJoinPoint());
        }
        return new NpsTriggerFactory(repoProvider);
    }
}
