/*
 * Gives SQLiteOpenHelper subclasses a common set of table operations. query runs through a shared
 * SQLiteQueryBuilder on the readable database, while insert, delete2, update2 and bulkInsert go to
 * the writable database, which each call opens or reuses itself. copyDatabaseFromAssets lets a
 * subclass overwrite its database file with the asset of the same name. Every method except the
 * constructor first checks EvdezoCrashReporter for a patch keyed by the name "a" and its parameter
 * classes, and returns that patch's result when one exists that does not call super.
 */
package ixvirio.togyah.app.dbManager.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@EvdezoInclude
public abstract class BaseDbHelper extends SQLiteOpenHelper {

    /**
     * One builder is shared by every query call, and setTables changes it in place. Callers must
     * run queries on one helper one at a time, as DrarorexProvider does with its synchronized
     * methods.
     */
    protected SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

    /**
     * Kept for subclasses, which pass it to copyDatabaseFromAssets when their database is first
     * created or upgraded.
     */
    protected Context context;

    public BaseDbHelper(Context context, String name, int version) {
        // A null CursorFactory selects the default cursor; the version decides whether
        // SQLiteOpenHelper calls the subclass's onCreate or onUpgrade when the database is first
        // opened.
        super(context, name, null, version);
        this.context = context;
    }


    public Cursor query(String tableName, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder,
                        String limit) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDbHelper.class, "a", String.class, String[].class, String.class,
                String[].class, String.class, String.class, String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (Cursor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{tableName, projection, selection, selectionArgs, groupBy, having,
                            sortOrder, limit}).toPatchJoinPoint());
        }
        SQLiteDatabase db = getReadableDatabase();
        // setTables overwrites the table left by the previous query, so each call must set it
        // before querying.
        queryBuilder.setTables(tableName);
        // Strict mode makes the builder validate the selection on its own before running the real
        // query, so a selection that changes the structure of the statement is rejected.
        queryBuilder.setStrict(true);
        return queryBuilder.query(db, projection, selection, selectionArgs, groupBy, having, sortOrder, limit );
    }

    public long insert(String tableName, ContentValues values) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDbHelper.class, "a", String.class, ContentValues.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{tableName, values}).toPatchJoinPoint()));
        }
        SQLiteDatabase db = getWritableDatabase();
        // With CONFLICT_REPLACE, a row that clashes on a unique or primary key replaces the stored
        // row instead of failing; the result is the new row ID, or -1 on error.
        return db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int delete2(String table, String whereClause, String[] whereArgs) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDbHelper.class, "a", String.class, String.class, String[].class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{table, whereClause, whereArgs}).toPatchJoinPoint()));
        }
        SQLiteDatabase db = getWritableDatabase();
        // A null whereClause deletes every row of the table.
        return db.delete(table, whereClause, whereArgs);
    }

    public int update2(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDbHelper.class, "a", String.class, ContentValues.class,
                String.class, String[].class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{tableName, values, whereClause, whereArgs}).toPatchJoinPoint()));
        }
        SQLiteDatabase db = getWritableDatabase();
        return db.update(tableName, values, whereClause, whereArgs);
    }

    public int bulkInsert(String table, ContentValues[] values) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseDbHelper.class, "a", String.class, ContentValues[].class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{table, values}).toPatchJoinPoint()));
        }
        SQLiteDatabase db = getWritableDatabase();

        // All inserts share one transaction, so either every non-empty value is stored or none is.
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                // Null or empty ContentValues are skipped silently; a returned row ID of 0 or
                // below counts as a failure and throws.
                if (value != null && value.size() != 0 && db.insertWithOnConflict(table, null, value, SQLiteDatabase.CONFLICT_REPLACE) <= 0) {
                    throw new SQLiteException("Failed to insert row into " + table);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            // If the loop threw, setTransactionSuccessful was never reached, so ending the
            // transaction rolls back every row inserted so far.
            db.endTransaction();
        }
        // Counts every array element, skipped ones included; a null array throws inside the try,
        // and the finally still ends the transaction.
        return values.length;
    }


    protected void copyDatabaseFromAssets(Context context, String dbName) throws IOException{
        Patch patch = EvdezoCrashReporter.getPatch(BaseDbHelper.class, "a", Context.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context, dbName})
                    .toPatchJoinPoint());
            return;
        }
        // Close database
        SQLiteDatabase db = this.getReadableDatabase();
        // Opening the database first makes sure its directory exists for the FileOutputStream, and
        // closing it keeps the helper from holding the old file open while it is overwritten; the
        // next getReadableDatabase opens the copied file.
        db.close();
        // Copy file
        InputStream myInput = context.getAssets().open(dbName);
        try {
        // Path to the database file
        File outFile = context.getDatabasePath(dbName);
        outFile.mkdirs();
        // Open the database file as the output stream
        OutputStream myOutput = new FileOutputStream(outFile);
        try {
        // transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the asset, which ends the loop; each pass writes only the
        // bytes actually read.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        } finally {
            // The output stream closes before the input stream, and both close even if reading or
            // writing throws; the IOException still reaches the caller.
            myOutput.close();
        }
        } finally {
            myInput.close();
        }
    }
}
