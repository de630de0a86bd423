/*
 * Supplies TestStatusUseCase objects through the dagger.internal.Factory interface: the static a()
 * wraps a TestsRepository provider in a new factory, get() hands off to b(), and b() builds a
 * fresh use case from whatever repository the provider yields. Before running its own body, each
 * method asks EvdezoCrashReporter for a patch keyed by this class, a lookup name and argument
 * types, and returns the patch's result when the patch does not call super.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestsFactory implements dagger.internal.Factory {
    /**
     * Queried afresh on each b() call; no repository is stored in the factory itself.
     */
    private final javax.inject.Provider<TestsRepository> provider;

    @Override
    public Object get() {
        // A Evdezo patch, when present and not deferring to super, replaces the method body
        Patch patch = EvdezoCrashReporter.getPatch(TestsFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Because an unpatched get() goes through b(), any patch registered under the name b still
        // applies to calls made through get().
        return b();
    }

    public TestsFactory(javax.inject.Provider<TestsRepository> provider) {
        this.provider = provider;
    }

    public TestStatusUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (TestStatusUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Nothing is cached, so two get() calls give two separate use cases, each built from its
        // own provider.get() call.
        return new TestStatusUseCase(this.provider.get());
    }

    /**
     * This static a() and the instance a() share a name. The patch lookups tell them apart only by
     * argument type: javax.inject.Provider.class here, null there.
     */
    public static TestsFactory a(javax.inject.Provider<TestsRepository> provider) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            // The target is the class object because a static call has no instance to pass.
            return (TestsFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsFactory.class).setArguments(new Object[]{provider}).toPatchJoinPoint());
        }
        return new TestsFactory(provider);
    }
}
