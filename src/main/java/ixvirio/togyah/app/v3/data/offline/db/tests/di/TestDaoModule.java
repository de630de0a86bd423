package ixvirio.togyah.app.v3.data.offline.db.tests.di;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.dbManager.room.DrarorexDatabase;
import ixvirio.togyah.app.v3.data.offline.tests.dao.AnswerDao;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Supplies the AnswerDao from the Room database; each method first defers to a Evdezo patch if one is active.
@EvdezoInclude
public final class TestDaoModule {

    /**
     * The Evdezo lookup is keyed on class, method name and parameter types. An active patch that
     * does not call super replaces the whole body, including the Intrinsics.checkParameterIsNotNull call.
     */
    public final AnswerDao a(DrarorexDatabase drarorexDatabase) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDaoModule.class, "a", DrarorexDatabase.class);
        if (patch != null && !patch.callSuper()) {
            return (AnswerDao) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[] {drarorexDatabase}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(drarorexDatabase, "drarorexDatabase");
            return drarorexDatabase.downloadDao();
        }
    }
}
