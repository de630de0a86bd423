/*
 * a() returns the database's offlineVideoDao(), and b() returns its testDao() typed as
 * OfflineVideoSessionDao. OfflineVideoDaoFactory and OfflineVideoSessionDaoFactory in this package
 * call them.
 */
package ixvirio.togyah.app.v3.data.offline.video.local.di;

import ixvirio.togyah.app.dbManager.room.DrarorexDatabase;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoDao;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoSessionDao;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Supplies both offline video DAOs from one DrarorexDatabase. Each method first hands off to a Evdezo
 * patch, if one is registered and does not ask for the original body.
 */
@EvdezoInclude
public final class OfflineVideoDaoModule {
    public final OfflineVideoDao a(DrarorexDatabase drarorexDatabase) {
        // The patch lookup comes before the null check, so a replacing patch receives the argument
        // even when it is null. Only the unpatched path throws on a null database.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoDaoModule.class, "a", DrarorexDatabase.class);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoDao) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{drarorexDatabase}).toPatchJoinPoint());
        }
        Intrinsics.checkNotNullParameter(drarorexDatabase, "drarorexDatabase");
        return drarorexDatabase.offlineVideoDao();
    }

    /**
     * The session DAO comes from the database's testDao() accessor. OfflineVideoSessionDaoFactory
     * applies its non-null check to whatever that accessor returns.
     */
    public final OfflineVideoSessionDao b(DrarorexDatabase drarorexDatabase) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoDaoModule.class, "b", DrarorexDatabase.class);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoSessionDao) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{drarorexDatabase}).toPatchJoinPoint());
        }
        // This check runs only after the patch lookup, as in a(), so a null database reaches a
        // replacing patch unchecked.
        Intrinsics.checkNotNullParameter(drarorexDatabase, "drarorexDatabase");
        return drarorexDatabase.testDao();
    }
}
