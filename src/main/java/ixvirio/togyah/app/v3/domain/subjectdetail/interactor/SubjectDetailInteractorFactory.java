package ixvirio.togyah.app.v3.domain.subjectdetail.interactor;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;

/**
 * Builds SubjectDetailInteractor instances from the injected repoProvider.
 */
@EvdezoInclude
public final class SubjectDetailInteractorFactory implements Factory {

    private final javax.inject.Provider<AppRepository> repoProvider;

    /**
     * Delegates to b(), so a patch on b also changes what this method returns.
     */
    @Override
    public Object get() {
        // A Evdezo patch registered for this method, unless it defers to super, replaces its body.
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailInteractorFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.b();
        } else {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    /**
     * repoProvider is stored without any check.
     */
    public SubjectDetailInteractorFactory( javax.inject.Provider<AppRepository> repoProvider) {

        this.repoProvider = repoProvider;
    }

    public SubjectDetailInteractor b() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailInteractorFactory.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // Each call creates a new interactor and calls repoProvider.get() again. No instance is
            // cached here.
            return new SubjectDetailInteractor(repoProvider.get());
        } else {
            return (SubjectDetailInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    /**
     * Shares the name a with the instance method, and the patch lookup tells them apart by the
     * javax.inject.Provider parameter type. No instance exists yet, so the patch target is the class itself.
     */
    public static SubjectDetailInteractorFactory a( javax.inject.Provider<AppRepository> repoProvider) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailInteractorFactory.class, "a", javax.inject.Provider.class);
        if (patch == null || patch.callSuper()) {
            return new SubjectDetailInteractorFactory(repoProvider);
        } else {
            return (SubjectDetailInteractorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(SubjectDetailInteractorFactory.class)
                    .setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        }
    }
}
