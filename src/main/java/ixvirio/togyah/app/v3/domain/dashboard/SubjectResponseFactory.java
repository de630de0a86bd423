/*
 * Dagger factory for GetSubjectResponse, built the same way as the NPS trigger factory. get()
 * returns b() unless a crash-reporter patch under this class and "a" with no parameter types
 * replaces it. b(), under key "b", creates a new GetSubjectResponse around whatever
 * repoProvider.get() returns at that moment. The static creator a(Provider) is looked up with
 * Provider.class, which keeps its patch apart from the one for get().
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
public final class SubjectResponseFactory implements Factory {
    /**
     * Held as a provider so the repository is fetched at each b() call, not when the factory is
     * made.
     */
    private final Provider<ChallengeRepository> repoProvider;

    @Override
    public Object get() {
        // A Evdezo patch, when present, replaces this method; otherwise it defers to b().
        Patch patch = EvdezoCrashReporter.getPatch(SubjectResponseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public SubjectResponseFactory(Provider<ChallengeRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public GetSubjectResponse b() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectResponseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (GetSubjectResponse) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // No caching: two get() calls give two distinct use case objects, which may share one
        // repository if the provider returns the same instance.
        return new GetSubjectResponse(this.repoProvider.get());
    }

    public static SubjectResponseFactory a(Provider<ChallengeRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectResponseFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (SubjectResponseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(SubjectResponseFactory.class).setArguments(new Object[]{repoProvider}).toPatchJoinPoint());
        }
        return new SubjectResponseFactory(repoProvider);
    }
}
