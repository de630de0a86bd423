/*
 * Turns WorkManager's request for a worker class name into an instance built from an injected map
 * of class to Provider. createWorker puts the run's WorkerParameters into one shared builder,
 * builds a WorkerFactoryMap and hands its map to resolveWorker. resolveWorker loads the class by
 * name and tries an exact key first. If that fails, it falls back to the first key in iteration
 * order that is a subtype of the requested class. Every failure on this path, including a missing
 * binding, reaches the caller as a RuntimeException.
 */
package ixvirio.togyah.app.common.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * WorkManager factory that builds every worker through a new WorkerFactoryMap, so worker bindings
 * can depend on that run's WorkerParameters.
 */
@EvdezoInclude
public final class InjectingWorkerFactory extends WorkerFactory {
    /**
     * One builder is shared by every createWorker call, which is why building from it is
     * synchronized.
     */
    private final WorkerFactoryMap.Builder workerSubcomponentBuilder;

    public InjectingWorkerFactory(WorkerFactoryMap.Builder workerSubcomponentBuilder) {
        super();
        // A null builder throws at construction rather than on the first worker request.
        Intrinsics.checkParameterIsNotNull(workerSubcomponentBuilder, "workerSubcomponentBuilder");
        this.workerSubcomponentBuilder = workerSubcomponentBuilder;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Patch patch = EvdezoCrashReporter.getPatch(InjectingWorkerFactory.class, "a", android.content.Context.class, java.lang.String.class, androidx.work.WorkerParameters.class );
        if (patch != null && !patch.callSuper()) {
            return (ListenableWorker) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{appContext, workerClassName, workerParameters}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(appContext, "appContext");
            Intrinsics.checkParameterIsNotNull(workerClassName, "workerClassName");
            Intrinsics.checkParameterIsNotNull(workerParameters, "workerParameters");
            WorkerFactoryMap component;
            // setWorkerParameters and build are a two-step mutation of the shared builder. Without
            // the lock, two concurrent calls could interleave, and one worker would be built with
            // the other run's parameters.
            synchronized (workerSubcomponentBuilder) {
                component = workerSubcomponentBuilder.setWorkerParameters(workerParameters).build();
            }
            // The map comes from the freshly built component, so its providers see this run's
            // WorkerParameters.
            Map map = component.getWorkerFactories();
            return resolveWorker(workerClassName, map);
        }
    }

    private final ListenableWorker resolveWorker(String workerClassName, Map<Class<? extends ListenableWorker>, ? extends Provider<ListenableWorker>> workerFactories) {
        Patch patch = EvdezoCrashReporter.getPatch(InjectingWorkerFactory.class, "a", java.lang.String.class, java.util.Map.class );
        if (patch != null && !patch.callSuper()) {
            return (ListenableWorker) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{workerClassName, workerFactories}).toPatchJoinPoint());
        } else {
            try {
                // Class.forName throws for an unknown name, and asSubclass throws
                // ClassCastException if the class is not a Worker subtype. The catch below wraps
                // both.
                Class entryWorkerType = Class.forName(workerClassName).asSubclass(Worker.class);
                // An exact match wins. For example, a request for SyncWorker uses the SyncWorker
                // key even if a subclass is also bound.
                Provider factory = (Provider) workerFactories.get(entryWorkerType);
                Iterator iterator;
                if (factory == null) {

                    // No exact binding: take the first one bound to a subclass of the requested worker
                    search: {
                        iterator = workerFactories.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            Class workerType = (Class) entry.getKey();
                            Provider workerFactory = (Provider) entry.getValue();
                            // Requested type A matches key B when B is A or extends A. If several
                            // subclasses are bound, the map's iteration order decides which one is
                            // used.
                            if (entryWorkerType.isAssignableFrom(workerType)) {
                                factory = workerFactory;
                                break search;
                            }
                        }

                        // Reached only when the loop finds no subtype; factory is already null
                        // here, so this keeps it null.
                        factory = null;
                    }
                }

                if (factory == null) {
                    // This is thrown inside the try, so the caller sees it wrapped in the
                    // RuntimeException below.
                    throw new IllegalArgumentException("Missing binding for " + workerClassName);
                } else {
                    // The provider's result is cast to ListenableWorker; a provider yielding
                    // anything else fails here and is wrapped too.
                    return (ListenableWorker) factory.get();
                }
            } catch (Exception e) {
                // Every checked and unchecked exception from lookup or construction leaves as a
                // RuntimeException carrying the original as its cause.
                throw new RuntimeException(e);
            }
        }
    }
}
