/*
 * Wraps DatabaseModule.c in Dagger's Factory contract, so the graph can get a
 * FirebaseJobDispatcher on demand. get() hands off to b(), which takes an Application from the
 * provider. b() passes it, with the module, to the static a(DatabaseModule, Application), which
 * calls module.c and rejects a null result. The static a(DatabaseModule, Provider) builds the
 * factory itself. Each method can be replaced by a registered patch looked up under its own name
 * and parameter types.
 */
package ixvirio.togyah.app.common.injection;

import android.app.Application;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class FirebaseJobDispatcherFactory implements Factory {
    /**
     * The module whose c method builds the dispatcher; every get() call on this factory uses it.
     */
    private final DatabaseModule module;

    /**
     * Only stored at construction and queried on each b() call, so the Application is resolved
     * lazily.
     */
    private final Provider<Application> applicationProvider;

    public FirebaseJobDispatcherFactory(DatabaseModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public FirebaseJobDispatcher b() {
        // A remotely delivered patch, when registered, replaces this body.
        Patch patch = EvdezoCrashReporter.getPatch(FirebaseJobDispatcherFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (FirebaseJobDispatcher) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // This class caches nothing, and DatabaseModule.c constructs a new dispatcher per call, so
        // each unpatched get() yields a fresh dispatcher.
        return a(module, applicationProvider.get());
    }

    public static FirebaseJobDispatcherFactory a(DatabaseModule module,
                                                 Provider<Application> applicationProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(FirebaseJobDispatcherFactory.class, "a", DatabaseModule.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (FirebaseJobDispatcherFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(FirebaseJobDispatcherFactory.class)
                    .setArguments(new Object[]{module, applicationProvider}).toPatchJoinPoint());
        }
        return new FirebaseJobDispatcherFactory(module, applicationProvider);
    }

    public static FirebaseJobDispatcher a(DatabaseModule instance,
                                          Application application) {
        Patch patch = EvdezoCrashReporter.getPatch(FirebaseJobDispatcherFactory.class, "a", DatabaseModule.class, Application.class);
        if (patch != null && !patch.callSuper()) {
            return (FirebaseJobDispatcher) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(FirebaseJobDispatcherFactory.class)
                    .setArguments(new Object[]{instance, application}).toPatchJoinPoint());
        }
        // Preconditions.checkNotNull throws a NullPointerException with this message if c returns
        // null, so this path never hands null to the graph.
        return Preconditions.checkNotNull(instance.c(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Uses the key "a" with no types. The static a overloads carry parameter types, so their
        // lookups stay separate from this one.
        Patch patch = EvdezoCrashReporter.getPatch(FirebaseJobDispatcherFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the dispatcher as a plain Object, as the raw Factory interface requires.
        return b();
    }
}
