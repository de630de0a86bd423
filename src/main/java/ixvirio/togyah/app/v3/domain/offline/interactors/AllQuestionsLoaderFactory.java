/*
 * Gives dependency injection new AllQuestionsLoader instances, each wrapping a TestsRepository
 * taken from the stored provider. The interface method a() only forwards to b(), so b() holds the
 * real construction logic. The static a(provider) returns a factory around the given provider.
 * Evdezo may replace any of the three methods, and the lookups tell them apart by name and
 * parameter type.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import javax.inject.Provider;

@EvdezoInclude
public final class AllQuestionsLoaderFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(AllQuestionsLoaderFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Delegating keeps construction in one place; patching b alone is enough to change both
        // entry points.
        return this.b();
    }

    public AllQuestionsLoaderFactory(Provider<TestsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public final AllQuestionsLoader b() {
        Patch patch = EvdezoCrashReporter.getPatch(AllQuestionsLoaderFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (AllQuestionsLoader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The provider is queried on every call rather than at factory construction, so a
        // repository the provider supplies later is picked up by later loaders.
        return new AllQuestionsLoader(this.repositoryProvider.get());
    }

    public final static AllQuestionsLoaderFactory a(Provider<TestsRepository> repositoryProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(AllQuestionsLoaderFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            // For this static method the patch target is AllQuestionsLoaderFactory.class, and the
            // provider is the single argument.
            return (AllQuestionsLoaderFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(AllQuestionsLoaderFactory.class).setArguments(new Object[]{repositoryProvider})
                    .toPatchJoinPoint());
        }
        return new AllQuestionsLoaderFactory(repositoryProvider);
    }

    private final Provider<TestsRepository> repositoryProvider;
}
