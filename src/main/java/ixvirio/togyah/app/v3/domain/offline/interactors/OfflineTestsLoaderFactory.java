/*
 * Builds OfflineTestsLoader instances for dependency injection from a provider of TestsRepository.
 * The interface method a() delegates to b(), which pulls a repository from the provider and
 * constructs a fresh loader on each call, so the factory caches nothing. The static a(provider)
 * only wraps the constructor. Every method checks Evdezo first, and the no-argument methods are
 * looked up with a null parameter type.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import javax.inject.Provider;

@EvdezoInclude
public final class OfflineTestsLoaderFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsLoaderFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Because a() routes through b(), a patch on b also changes what a() returns, unless a()
        // itself is patched.
        return this.b();
    }

    /**
     * The provider is stored but not called yet, so building the factory never touches the
     * repository.
     */
    public OfflineTestsLoaderFactory(Provider<TestsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public final OfflineTestsLoader b() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsLoaderFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (OfflineTestsLoader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The provider is asked again on every call. Two calls give two loaders, and they share a
        // repository only if the provider hands back the same one.
        return new OfflineTestsLoader(this.repositoryProvider.get());
    }

    public final static OfflineTestsLoaderFactory a(Provider<TestsRepository> repositoryProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsLoaderFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            // A static method has no instance, so the class object is passed as the patch target.
            return (OfflineTestsLoaderFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineTestsLoaderFactory.class).setArguments(new Object[]{repositoryProvider})
                    .toPatchJoinPoint());
        }
        return new OfflineTestsLoaderFactory(repositoryProvider);
    }

    private final Provider<TestsRepository> repositoryProvider;
}
