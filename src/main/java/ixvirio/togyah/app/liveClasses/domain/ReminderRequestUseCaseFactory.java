/*
 * Dagger factory producing ReminderRequestUseCase from a single repository provider. The static a
 * wraps the provider, get forwards to b, and b constructs a new use case on each call with the
 * provider's current repository. Every method first checks EvdezoCrashReporter for a Patch and
 * returns the patch's result instead when callSuper() is false.
 */
package ixvirio.togyah.app.liveClasses.domain;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ReminderRequestUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<LiveClassesRepository> repoProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(ReminderRequestUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A patch on b applies both to direct calls and to calls through get, unless get is itself
        // patched. In that case b is never reached from get.
        return b();
    }

    public ReminderRequestUseCaseFactory(javax.inject.Provider<LiveClassesRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public ReminderRequestUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(ReminderRequestUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ReminderRequestUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The use case rejects a null repository, so a provider that returns null makes this throw
        // at construction rather than at execute.
        return new ReminderRequestUseCase(this.repoProvider.get());
    }

    /**
     * Creates the factory. It is static, so its patch target is the class object rather than an
     * instance.
     */
    public static ReminderRequestUseCaseFactory a(javax.inject.Provider<LiveClassesRepository> repoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ReminderRequestUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (ReminderRequestUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ReminderRequestUseCaseFactory.class).setArguments(new Object[]{repoProvider}).toPatchJoinPoint());
        }
        return new ReminderRequestUseCaseFactory(repoProvider);
    }
}
