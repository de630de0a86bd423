/*
 * A Dagger factory for OfflineVideoSessionDao, built the same way as OfflineVideoDaoFactory but
 * calling module.b instead of module.a. Control runs from get() to b(), which takes a
 * DrarorexDatabase from databaseProvider and hands it, with module, to the static a(module,
 * database). There, module.b's result must be non-null or Preconditions.checkNotNull throws. The
 * static a(module, provider) only constructs a factory. At each step, a registered Evdezo patch
 * whose callSuper() is false replaces the body, and its result is returned.
 */
package ixvirio.togyah.app.v3.data.offline.video.local.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.dbManager.room.DrarorexDatabase;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoSessionDao;

import javax.inject.Provider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class OfflineVideoSessionDaoFactory implements Factory {
    /**
     * The database is fetched from this provider each time the unpatched b() runs, never at
     * construction, so building the factory does not touch the database.
     */
    private final Provider<DrarorexDatabase> databaseProvider;
    private final OfflineVideoDaoModule module;

    public OfflineVideoSessionDaoFactory(OfflineVideoDaoModule offlineVideoDaoModule, Provider<DrarorexDatabase> provider) {
        this.module = offlineVideoDaoModule;
        this.databaseProvider = provider;
    }

    /**
     * Uses key "b" with no parameter types. get() falls back to b(), so a patch here also covers
     * get() unless get() has its own patch under "a".
     */
    public OfflineVideoSessionDao b() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSessionDaoFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoSessionDao) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return a(this.module, this.databaseProvider.get());
    }

    /**
     * Only wraps the two arguments in a new factory; neither is null-checked here, so a null
     * module or provider fails later, inside b().
     */
    public static OfflineVideoSessionDaoFactory a(OfflineVideoDaoModule offlineVideoDaoModule, Provider<DrarorexDatabase> provider) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSessionDaoFactory.class, "a", OfflineVideoDaoModule.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoSessionDaoFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoSessionDaoFactory.class).setArguments(new Object[]{offlineVideoDaoModule, provider}).toPatchJoinPoint());
        }
        return new OfflineVideoSessionDaoFactory(offlineVideoDaoModule, provider);
    }

    public static OfflineVideoSessionDao a(OfflineVideoDaoModule offlineVideoDaoModule, DrarorexDatabase drarorexDatabase) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSessionDaoFactory.class, "a", OfflineVideoDaoModule.class, DrarorexDatabase.class);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoSessionDao) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoSessionDaoFactory.class).setArguments(new Object[]{offlineVideoDaoModule, drarorexDatabase}).toPatchJoinPoint());
        }
        // On the unpatched path, throws NullPointerException with the message shown if module.b
        // returns null, so this path never hands a null DAO to callers.
        return Preconditions.checkNotNull(offlineVideoDaoModule.b(drarorexDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Shares the name "a" with the static overloads but passes no parameter types, which is
        // what keeps its patch separate from theirs.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSessionDaoFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }
}
