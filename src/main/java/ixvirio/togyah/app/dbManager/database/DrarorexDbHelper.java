package ixvirio.togyah.app.dbManager.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.IOException;

/**
 * Helper for drarorex.db at schema version 25. A new or older database file is replaced wholesale by
 * the bundled asset rather than migrated step by step.
 */
@EvdezoInclude
public class DrarorexDbHelper extends BaseDbHelper {

    boolean created;

    public DrarorexDbHelper(Context context) {
        super(context, "drarorex.db", 25);
        // Opening here runs onCreate or onUpgrade at once, which sets created before the check
        // below.
        getReadableDatabase();
        if(created) { // create case
            try {
                copyDatabaseFromAssets(this.context, "drarorex.db");
            } catch (IOException e) {
                // The file without tables is removed, so the next start creates it again and
                // copies the asset, and the failure is raised rather than kept as a database.
                this.context.deleteDatabase("drarorex.db");
                throw new IllegalStateException("Could not copy drarorex.db from assets", e);
            }
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexDbHelper.class, "onCreate", SQLiteDatabase.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{db})
                    .toPatchJoinPoint());
            return;
        }
        // No tables are created here. The flag only tells the constructor to copy the asset over
        // the new file.
        created = true;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexDbHelper.class, "onUpgrade", SQLiteDatabase.class, int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{db, oldVersion, newVersion}).toPatchJoinPoint());
            return;
        }
        // Any version change triggers the full asset copy, discarding the rows already stored.
        created = true;
    }

}
