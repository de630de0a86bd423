/*
 * Supplies ImageLoader instances for dagger-style injection. create() wraps a Context provider,
 * get() forwards to provide(), and provide() builds a new ImageLoader from the provider's current
 * Context on each call, without caching. Each method first looks up an EvdezoCrashReporter patch
 * by class, short name and parameter types. With no patch, or when callSuper() is true, the plain
 * body runs; otherwise the patch's result is returned instead.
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
public final class ImageLoaderFactory implements Factory {
    private final Provider<Context> contextProvider;

    @Override 
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoaderFactory.class, "a", null);
        // Returns whatever provide() or the patch produces; because the raw Factory declares
        // Object, no cast is applied here.
        return (patch == null || patch.callSuper()) ? provide() : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public ImageLoaderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public ImageLoader provide() {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoaderFactory.class, "b", null);
        // Two calls give two distinct loaders, so any CircleTransform one of them creates is not
        // shared with the other.
        return (patch == null || patch.callSuper()) ? new ImageLoader(this.contextProvider.get()) : (ImageLoader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public static ImageLoaderFactory create(Provider<Context> contextProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoaderFactory.class, "a", Provider.class);
        // Static, so the join point's target is the Class object rather than an instance.
        return (patch == null || patch.callSuper()) ? new ImageLoaderFactory(contextProvider) : (ImageLoaderFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ImageLoaderFactory.class).setArguments(new Object[]{contextProvider}).toPatchJoinPoint());
    }
}
