/*
 * A Dagger factory that hands out an OfflineVideoDao. get() calls b(), which reads a
 * DrarorexDatabase from databaseProvider on each call and passes it, together with module, to the
 * static a(module, database). That method calls module.a and rejects a null result through
 * Preconditions.checkNotNull. The static a(module, provider) only builds a new factory. Each
 * method first asks EvdezoCrashReporter for a patch and returns the patch's result when one is
 * registered whose callSuper() is false.
 */
package ixvirio.togyah.app.v3.data.offline.video.local.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.dbManager.room.DrarorexDatabase;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoDao;

import javax.inject.Provider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class OfflineVideoDaoFactory implements Factory {
    /**
     * This provider is queried on each unpatched b() call rather than at construction. The factory
     * keeps no DAO of its own, so each get() returns whatever the provider and module.a produce on
     * that call.
     */
    private final Provider<DrarorexDatabase> databaseProvider;
    private final OfflineVideoDaoModule module;

    public OfflineVideoDaoFactory(OfflineVideoDaoModule offlineVideoDaoModule, Provider<DrarorexDatabase> provider) {
        this.module = offlineVideoDaoModule;
        this.databaseProvider = provider;
    }

    public OfflineVideoDao b() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoDaoFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoDao) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return a(this.module, this.databaseProvider.get());
    }

    public static OfflineVideoDaoFactory a(OfflineVideoDaoModule offlineVideoDaoModule, Provider<DrarorexDatabase> provider) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoDaoFactory.class, "a", OfflineVideoDaoModule.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoDaoFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoDaoFactory.class).setArguments(new Object[]{offlineVideoDaoModule, provider}).toPatchJoinPoint());
        }
        return new OfflineVideoDaoFactory(offlineVideoDaoModule, provider);
    }

    /**
     * Callers that already hold a database can use this method directly. If the module returns a
     * null DAO, checkNotNull throws NullPointerException with the message shown instead of
     * returning null.
     */
    public static OfflineVideoDao a(OfflineVideoDaoModule offlineVideoDaoModule, DrarorexDatabase drarorexDatabase) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoDaoFactory.class, "a", OfflineVideoDaoModule.class, DrarorexDatabase.class);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoDao) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoDaoFactory.class).setArguments(new Object[]{offlineVideoDaoModule, drarorexDatabase}).toPatchJoinPoint());
        }
        return Preconditions.checkNotNull(offlineVideoDaoModule.a(drarorexDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // get() looks up key "a" with no parameter types. That keeps its patch apart from the two
        // static a overloads, whose lookups pass parameter classes.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoDaoFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }
}
