/*
 * Dagger factory that builds a new TestEntryInteractor each time it is asked, taking the
 * repository from a Provider at that moment. The static a creates the factory, get is the untyped
 * Factory entry point and forwards to b, and b does the construction. Each of the three first
 * checks the crash reporter for a patch and returns the patch's result instead when one is
 * registered and its callSuper is false.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import dagger.internal.Factory;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import javax.inject.Provider;

@EvdezoInclude
public final class TestsInteractorFactory implements Factory {
    /**
     * Queried once per b call, so each interactor receives whatever repository the provider
     * supplies at that call.
     */
    private final Provider<TestsRepository> testsRepoProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsInteractorFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return patch.apply(joinPoint);
        }
        // Returns the concrete interactor typed as Object to satisfy the raw Factory interface.
        return b();
    }

    public TestsInteractorFactory(Provider<TestsRepository> testsRepoProvider) {
        this.testsRepoProvider = testsRepoProvider;
    }

    // Builds a new interactor from the provided repository
    public TestEntryInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsInteractorFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return (TestEntryInteractor) patch.apply(joinPoint);
        }
        // Nothing is cached, so two get calls yield two distinct interactors.
        return new TestEntryInteractor(this.testsRepoProvider.get());
    }

    public static TestsInteractorFactory a(Provider<TestsRepository> testsRepoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsInteractorFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            // The method is static, so the join point targets the class object rather than an
            // instance.
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(TestsInteractorFactory.class)
                    .setArguments(new Object[]{testsRepoProvider})
                    .toPatchJoinPoint();
            return (TestsInteractorFactory) patch.apply(joinPoint);
        }
        return new TestsInteractorFactory(testsRepoProvider);
    }
}
