/*
 * Produces TestDeleter instances for dependency injection from a stored provider of
 * TestsRepository. a() satisfies the injection interface by returning b(), and b() builds a new
 * deleter each time with a repository freshly obtained from the provider. The static a(provider)
 * just constructs the factory. All three methods check Evdezo for a patch before their body runs.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import javax.inject.Provider;

@EvdezoInclude
public final class TestDeleterFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(TestDeleterFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Since a() forwards to b(), the two stay consistent unless one of them is patched
        // separately.
        return this.b();
    }

    public TestDeleterFactory(Provider<TestsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public final TestDeleter b() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDeleterFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (TestDeleter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each call yields a distinct TestDeleter; the factory keeps no reference to the deleters
        // it builds.
        return new TestDeleter(this.repositoryProvider.get());
    }

    public final static TestDeleterFactory a(Provider<TestsRepository> repositoryProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDeleterFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            // There is no instance in a static call, so the patch receives the class as its
            // target.
            return (TestDeleterFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(TestDeleterFactory.class).setArguments(new Object[]{repositoryProvider})
                    .toPatchJoinPoint());
        }
        return new TestDeleterFactory(repositoryProvider);
    }

    private final Provider<TestsRepository> repositoryProvider;
}
