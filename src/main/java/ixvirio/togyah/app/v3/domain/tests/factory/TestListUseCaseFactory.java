/*
 * Builds TestListUseCase2 instances for dagger from a provider of TestsRepository. Dagger's get
 * calls b, which takes a repository from the provider and wraps it in a new TestListUseCase2,
 * while the static a builds the factory itself. Each method looks up its own patch first, so a
 * patch on get means b and its patch are never reached.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Each method hands over to a registered Evdezo code patch, if there is one.
@EvdezoInclude
public final class TestListUseCaseFactory implements dagger.internal.Factory {
    /**
     * Kept without a null check; it is read only in b, and only when b runs unpatched.
     */
    private final javax.inject.Provider<TestsRepository> apiRepoProvider;

    public TestListUseCaseFactory(javax.inject.Provider<TestsRepository> provider) {
        this.apiRepoProvider = provider;
    }

    @Override
    public Object get() {
        // The null parameter-type key denotes this no-argument method, which the static a, keyed
        // by Provider.class, does not collide with.
        Patch patch = EvdezoCrashReporter.getPatch(TestListUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Delegating to b lets a patch on b apply even when get itself is unpatched.
        return b();
    }

    public TestListUseCase2 b() {
        Patch patch = EvdezoCrashReporter.getPatch(TestListUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (TestListUseCase2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each unpatched call gets a repository from the provider anew and builds a new
        // TestListUseCase2; its constructor throws if that repository is null.
        return new TestListUseCase2(this.apiRepoProvider.get());
    }

    public static TestListUseCaseFactory a(javax.inject.Provider<TestsRepository> provider) {
        // Keyed by javax.inject.Provider.class, which keeps it apart from the no-argument a(). The target is
        // the class because no instance exists yet.
        Patch patch = EvdezoCrashReporter.getPatch(TestListUseCaseFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (TestListUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(TestListUseCaseFactory.class).setArguments(new Object[]{provider})
                    .toPatchJoinPoint());
        }
        // Unpatched, this just wraps the given provider in a new factory; no instance is reused.
        return new TestListUseCaseFactory(provider);
    }
}
