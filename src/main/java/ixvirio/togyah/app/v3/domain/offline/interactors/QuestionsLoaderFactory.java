/*
 * Supplies QuestionsLoader objects to dependency injection. The interface method a() calls b(),
 * and b() builds a new loader around whatever TestsRepository the stored provider yields at that
 * moment. The static a(provider) is a constructor shortcut. Each method consults Evdezo before its
 * body, using a null parameter type for the two no-argument methods and Provider for the static one.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import javax.inject.Provider;

@EvdezoInclude
public final class QuestionsLoaderFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsLoaderFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The return type is Object to satisfy the interface. Callers needing the concrete
        // QuestionsLoader can call b() directly and skip a cast.
        return this.b();
    }

    public QuestionsLoaderFactory(Provider<TestsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public final QuestionsLoader b() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsLoaderFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (QuestionsLoader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A new QuestionsLoader and a fresh provider lookup happen on every call. Any reuse of the
        // repository depends entirely on the provider.
        return new QuestionsLoader(this.repositoryProvider.get());
    }

    public final static QuestionsLoaderFactory a(Provider<TestsRepository> repositoryProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsLoaderFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            // The target is the class itself because there is no instance to patch against.
            return (QuestionsLoaderFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(QuestionsLoaderFactory.class).setArguments(new Object[]{repositoryProvider})
                    .toPatchJoinPoint());
        }
        return new QuestionsLoaderFactory(repositoryProvider);
    }

    /**
     * Held for the factory's lifetime and read only in b().
     */
    private final Provider<TestsRepository> repositoryProvider;
}
