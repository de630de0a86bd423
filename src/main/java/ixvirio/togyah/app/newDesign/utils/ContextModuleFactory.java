/*
 * Builds an RsaKeyManager from a Context that comes through an injected Provider, in the shape of
 * a dagger Factory. create() makes the factory, get() hands off to provide(), and provide()
 * constructs a new manager on each call. Every method first asks EvdezoCrashReporter for a patch
 * keyed by this class, a short name and the parameter types. With no patch, or when callSuper() is
 * true, the shown body runs; otherwise the patch is applied to a join point and its result is
 * returned instead.
 */
package ixvirio.togyah.app.newDesign.utils;

import android.content.Context;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class ContextModuleFactory implements Factory {
    /**
     * provide() queries this each time, so each manager is built from whatever Context the
     * provider returns at that moment.
     */
    private final Provider<Context> contextProvider;

    @Override 
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(ContextModuleFactory.class, "a", null);
        // The return type is Object because Factory is used raw here, so the value from provide()
        // or from the patch passes through without a cast.
        return (patch == null || patch.callSuper()) ? provide() : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public ContextModuleFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public RsaKeyManager provide() {
        Patch patch = EvdezoCrashReporter.getPatch(ContextModuleFactory.class, "b", null);
        return (patch == null || patch.callSuper()) ? new RsaKeyManager(this.contextProvider.get()) : (RsaKeyManager) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public static ContextModuleFactory create(Provider<Context> contextProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ContextModuleFactory.class, "a", Provider.class);
        // A static method has no instance, so the join point's target is the Class object and the
        // provider travels in the arguments array.
        return (patch == null || patch.callSuper()) ? new ContextModuleFactory(contextProvider) : (ContextModuleFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContextModuleFactory.class).setArguments(new Object[]{contextProvider}).toPatchJoinPoint());
    }
}
