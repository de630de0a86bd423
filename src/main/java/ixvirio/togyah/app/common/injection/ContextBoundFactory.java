/*
 * Supplies a SharedPrefs by passing a Context to DatabaseModule.provideSharedPreferenceHelper. get
 * delegates to provideBound, which reads the Context from contextProvider on every call and hands
 * it, with the module, to the static provideBoundFrom. The static create builds the factory from
 * the same two inputs. Nothing is cached here, so each get returns whatever the module produces
 * for that call.
 */
package ixvirio.togyah.app.common.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.data.preferences.SharedPrefs;

/**
 * Dagger factory for the SharedPrefs binding from DatabaseModule. Each method first asks
 * EvdezoCrashReporter for a patch and runs it in place of the body when one is returned and
 * callSuper() is false.
 */
@EvdezoInclude
public final class ContextBoundFactory implements Factory {
    /**
     * Module whose provideSharedPreferenceHelper does the real construction; it is fixed for the
     * factory's life.
     */
    private final DatabaseModule module;
    /**
     * Read lazily, only when provideBound runs, not when the factory is built.
     */
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        // The instance method passes no parameter types and an empty argument array, so a patch
        // for it receives only this as target.
        Patch patch = EvdezoCrashReporter.getPatch(ContextBoundFactory.class, "a", null );
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            return provideBound();
        }
    }

    public ContextBoundFactory(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public SharedPrefs provideBound() {
        Patch patch = EvdezoCrashReporter.getPatch(ContextBoundFactory.class, "b", null );
        if (patch != null && !patch.callSuper()) {
            return (SharedPrefs) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // Fetching the Context here, rather than in the constructor, means each request sees
            // the provider's current value.
            return provideBoundFrom(this.module, this.contextProvider.get());
        }
    }

    public static ContextBoundFactory create(DatabaseModule module, Provider<Context> contextProvider) {
        // For a static method there is no instance, so the patch target is the class itself and
        // the arguments are the two inputs.
        Patch patch = EvdezoCrashReporter.getPatch(ContextBoundFactory.class, "a", DatabaseModule.class, Provider.class );
        if (patch != null && !patch.callSuper()) {
            return (ContextBoundFactory) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContextBoundFactory.class).setArguments(new Object[]{module, contextProvider}).toPatchJoinPoint());
        } else {
            return new ContextBoundFactory(module, contextProvider);
        }
    }

    /**
     * The patch check comes first, so a matching patch that does not call super bypasses the
     * module entirely.
     */
    public static SharedPrefs provideBoundFrom(DatabaseModule module, Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(ContextBoundFactory.class, "a", DatabaseModule.class, Context.class );
        if (patch != null && !patch.callSuper()) {
            return (SharedPrefs) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContextBoundFactory.class).setArguments(new Object[]{module, context}).toPatchJoinPoint());
        } else {
            // If the module returns null, checkNotNull throws a NullPointerException with this
            // message instead of passing null on to the injected class.
            return Preconditions.checkNotNull(module.provideSharedPreferenceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
