/*
 * Builds InjectingWorkerFactory for Dagger. get delegates to createFactory, which asks the
 * provider for a WorkerFactoryMap.Builder at call time and passes it to the constructor. The
 * static create only wraps a provider in a new instance of this factory. Each get therefore
 * constructs a new InjectingWorkerFactory.
 */
package ixvirio.togyah.app.common.injection;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

/**
 * Dagger factory for InjectingWorkerFactory, with the same Evdezo patch check at the top of each
 * method.
 */
@EvdezoInclude
public final class InjectingWorkerFactory_Factory implements Factory {
    /**
     * Read only inside createFactory, so building this factory does not build the worker
     * subcomponent builder.
     */
    private final Provider<WorkerFactoryMap.Builder> workerSubcomponentBuilderProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(InjectingWorkerFactory_Factory.class, "a", null );
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // A patch keyed "b" still applies here when get itself is unpatched, because
            // createFactory does its own lookup.
            return createFactory();
        }
    }

    public InjectingWorkerFactory_Factory(Provider<WorkerFactoryMap.Builder> workerSubcomponentBuilderProvider) {
        this.workerSubcomponentBuilderProvider = workerSubcomponentBuilderProvider;
    }

    public InjectingWorkerFactory createFactory() {
        Patch patch = EvdezoCrashReporter.getPatch(InjectingWorkerFactory_Factory.class, "b", null );
        if (patch != null && !patch.callSuper()) {
            return (InjectingWorkerFactory) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // Whatever builder the provider returns is shared by every worker that this
            // InjectingWorkerFactory later creates.
            return new InjectingWorkerFactory(this.workerSubcomponentBuilderProvider.get());
        }
    }

    public static InjectingWorkerFactory_Factory create(Provider<WorkerFactoryMap.Builder> workerSubcomponentBuilderProvider) {
        // Key "a" with Provider as the parameter type keeps this lookup apart from get's lookup,
        // which passes no types.
        Patch patch = EvdezoCrashReporter.getPatch(InjectingWorkerFactory_Factory.class, "a", Provider.class );
        if (patch != null && !patch.callSuper()) {
            return (InjectingWorkerFactory_Factory) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(InjectingWorkerFactory_Factory.class).setArguments(new Object[]{workerSubcomponentBuilderProvider}).toPatchJoinPoint());
        } else {
            return new InjectingWorkerFactory_Factory(workerSubcomponentBuilderProvider);
        }
    }
}
