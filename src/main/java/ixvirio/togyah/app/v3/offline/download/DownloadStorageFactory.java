/*
 * Builds a DownloadStorage from a Context provider whenever Dagger asks for one. get delegates to
 * createStorage, which reads the provider on every call and keeps no instance. The static create
 * method wraps a provider in a new factory. Each of the three methods can be replaced by a patch
 * found through EvdezoCrashReporter under its key and parameter types.
 */
package ixvirio.togyah.app.v3.offline.download;

import android.content.Context;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class DownloadStorageFactory implements dagger.internal.Factory {


    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStorageFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStorageFactory.this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Each call yields a new DownloadStorage, and nothing in this factory keeps one for
            // reuse.
            return this.createStorage();
        }
    }

    public DownloadStorageFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public DownloadStorage createStorage() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStorageFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (DownloadStorage) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStorageFactory.this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The context is taken from the provider at this moment, so DownloadStorage's null
            // check applies to whatever the provider returns now.
            return new DownloadStorage(this.contextProvider.get());

        }
    }

    public static DownloadStorageFactory create(javax.inject.Provider<Context> contextProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStorageFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            // Because create is static, the patch target is the class object and not an instance.
            return (DownloadStorageFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStorageFactory.class).setArguments(new Object[]{contextProvider}).toPatchJoinPoint());
        } else {
            return new DownloadStorageFactory(contextProvider);

        }
    }


}
