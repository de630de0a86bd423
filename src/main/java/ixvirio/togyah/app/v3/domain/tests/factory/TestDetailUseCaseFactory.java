/*
 * Builds TestDetailUseCase instances for dagger from a provider of TestsRepository. Dagger's get
 * calls b, which takes a repository from the provider and wraps it in a new use case; the static a
 * creates the factory around a given provider. Every method first checks for its own patch, so a
 * patch on get keeps b and b's patch from running.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Each method hands over to a registered Evdezo code patch, if there is one.
@EvdezoInclude
public final class TestDetailUseCaseFactory implements dagger.internal.Factory {
    /**
     * Stored without a null check; it is read only in b, on the path where no patch took over.
     */
    private final javax.inject.Provider<TestsRepository> apiRepoProvider;

    public TestDetailUseCaseFactory(javax.inject.Provider<TestsRepository> provider) {
        this.apiRepoProvider = provider;
    }

    @Override
    public Object get() {
        // A null parameter-type key stands for this no-argument method; the static a shares the
        // name but is keyed by Provider.class.
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Delegating to b keeps b's own patch in force whenever get is not patched.
        return b();
    }

    public TestDetailUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (TestDetailUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A new use case comes from each unpatched call, and the provider is asked again each
        // time, so sharing of the repository rests with the provider. A null repository makes the
        // use case constructor throw.
        return new TestDetailUseCase(this.apiRepoProvider.get());
    }

    public static TestDetailUseCaseFactory a(javax.inject.Provider<TestsRepository> provider) {
        // Keyed by javax.inject.Provider.class, which keeps it apart from the no-argument a(). The target is
        // the class because no instance exists yet.
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (TestDetailUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(TestDetailUseCaseFactory.class).setArguments(new Object[]{provider})
                    .toPatchJoinPoint());
        }
        // Without a patch this only wraps the given provider in a new factory; no instance is
        // cached.
        return new TestDetailUseCaseFactory(provider);
    }
}
