/*
 * Routes content-provider calls to one of two SQLite helpers. Each query or write resolves its
 * table with TableNames.getTableName and its helper with selectDatabase, forwards the call to
 * BaseDbHelper's query, insert, delete2, update2 or bulkInsert, and then signals change observers.
 * onCreate must run first, because it builds both helpers and stores the context that every other
 * method uses. Each method first asks EvdezoCrashReporter for a patch under its own key, and if
 * one exists and does not ask for super, it returns the patch's result instead of running its own
 * body.
 */
package ixvirio.togyah.app.dbManager.contentProvider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import ixvirio.togyah.app.dbManager.database.BaseDbHelper;
import ixvirio.togyah.app.dbManager.database.DrarorexDbHelper;
import ixvirio.togyah.app.dbManager.uri.AppUris;
import ixvirio.togyah.app.doc.storage.DocDatabaseHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Serves authority ixvirio.togyah.app. TableNames picks the table from the URI path, and the URI
 * fragment picks one of two databases. Query and write methods are synchronized, so calls on one
 * provider run one at a time.
 */
@EvdezoInclude
public class DrarorexProvider extends ContentProvider {
    private static final String tag = "DrarorexProvider";
    private DrarorexDbHelper drarorexDb;
    /**
     * resetDocDatabase replaces this helper, so the object that selectDatabase returns for "chat"
     * can change between calls; the shared lock keeps a swap from happening in the middle of an
     * operation.
     */
    private DocDatabaseHelper docDb;
    /**
     * Set in onCreate and null before it; query, notifyUriChanged and resetDocDatabase all rely on
     * it.
     */
    private Context context;

    /**
     * The fragment "chat" selects the doc database, and any other fragment selects drarorex.db. A URI
     * without a fragment yields null, and switching on a null String throws NullPointerException,
     * so callers must always add one.
     */
    private synchronized BaseDbHelper selectDatabase(Uri uri) {
        // The patch key is the name "a" plus the parameter classes, and several methods here share
        // the name "a", so only the parameter types tell their patches apart.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "a", Uri.class);
        if (patch != null && !patch.callSuper()) {
            return (BaseDbHelper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{uri}).toPatchJoinPoint());
        }
        String type = uri.getFragment();
        switch (type) {
            case "chat"://chatMessagesDoc
                return docDb;
            case "app":
            default:
                return drarorexDb;
        }
    }

    private synchronized DrarorexDbHelper getDefaultDatabase() {
        // Passing null as the parameter types gives this no-argument method its own key, distinct
        // from every "a" key that has parameters.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (DrarorexDbHelper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return drarorexDb;
    }

    @Override
    public boolean onCreate() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "onCreate", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        context = getContext();
        // Constructing DrarorexDbHelper opens drarorex.db right away, including any asset copy.
        drarorexDb = new DrarorexDbHelper(context);
        // Unlike drarorex.db, the doc database is handed only a file name here; nothing in this
        // class copies an asset for it.
        docDb = new DocDatabaseHelper(context, "doc.db");
        // Returning true reports a loaded provider; if the drarorex helper fails to copy its
        // asset, it throws out of this method instead of making it return false.
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "query", Uri.class, String[].class,
                String.class, String[].class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (Cursor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{uri, projection, selection, selectionArgs, sortOrder})
                    .toPatchJoinPoint());
        }
        BaseDbHelper db = selectDatabase(uri);
        // GROUP BY and LIMIT travel as URI query parameters because the ContentProvider query
        // signature has no slots for them; a missing parameter gives null, which means no grouping
        // or no limit.
        String groupBy = uri.getQueryParameter("GROUP BY");
        String limit = uri.getQueryParameter("LIMIT");
        String notifyUri = uri.getQueryParameter("NOTIFY_URI");

        // The having clause is always null, so a grouped query cannot filter its groups.
        Cursor c = db.query(TableNames.getTableName(uri), projection, selection, selectionArgs, groupBy, null, sortOrder, limit);
        ContentResolver cr = context.getContentResolver();
        // Registering the cursor on the request URI lets the notifyChange calls that writes make
        // on that same URI reach it.
        c.setNotificationUri(cr, uri);

        // A NOTIFY_URI parameter makes this read fire a change on another URI once the cursor
        // exists, so observers of that URI re-query; a null observer excludes no one.
        if (!TextUtils.isEmpty(notifyUri)) {
            cr.notifyChange(Uri.parse(notifyUri), null);
        }

        return c;
    }

    @Override
    public String getType(Uri uri) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "getType", Uri.class);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{uri}).toPatchJoinPoint());
        }
        return null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "insert", Uri.class, ContentValues.class);
        if (patch != null && !patch.callSuper()) {
            return (Uri) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{uri, values}).toPatchJoinPoint());
        }
        BaseDbHelper db = selectDatabase(uri);
        // The row ID is passed on unchecked, so a -1 from the helper still triggers a notification
        // and yields an item URI ending in -1.
        long rowId = db.insert(TableNames.getTableName(uri), values);

        notifyUriChanged(uri);

        return AppUris.buildItemUri(rowId);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "delete", Uri.class, String.class,
                String[].class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{uri, selection, selectionArgs}).toPatchJoinPoint()));
        }
        BaseDbHelper db = selectDatabase(uri);
        // The notification below is sent even when no row matched and retVal is 0.
        int retVal = db.delete2(TableNames.getTableName(uri), selection, selectionArgs);

        notifyUriChanged(uri);

        return retVal;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection,
                                   String[] selectionArgs) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "update", Uri.class, ContentValues.class,
                String.class, String[].class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{uri, values, selection, selectionArgs}).toPatchJoinPoint()));
        }
        BaseDbHelper db = selectDatabase(uri);
        int retVal = db.update2(TableNames.getTableName(uri), values, selection, selectionArgs);

        notifyUriChanged(uri);

        return retVal;
    }

    @Override
    public synchronized int bulkInsert(Uri uri, ContentValues[] bulkValues) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "bulkInsert", Uri.class, ContentValues[].class);
        // Unlike the other methods, a patch that asks for super does not fall through to the code
        // below: it runs ContentProvider's default bulkInsert, which inserts each value through
        // this class's insert.
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{uri, bulkValues}).toPatchJoinPoint()));
            }
            return Conversions.intValue(super.bulkInsert(uri, bulkValues));
        }
        String table = TableNames.getTableName(uri);
        BaseDbHelper db = selectDatabase(uri);
        // The result is the array length and counts skipped null or empty entries; for example,
        // three values with one null insert two rows and return 3.
        int retVal = db.bulkInsert(table, bulkValues);
        notifyUriChanged(uri);
        return retVal;
    }

    /**
     * Because this method holds the provider lock, no query or write can run between the close and
     * the replacement and see a closed helper; the len argument is not read.
     */
    public synchronized void resetDocDatabase(long len) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{len})
                    .toPatchJoinPoint());
            return;
        }
        docDb.close();
        docDb = new DocDatabaseHelper(context, "doc.db");
    }

    /**
     * This method is not synchronized itself, but every caller shown holds the provider lock.
     */
    private void notifyUriChanged(Uri uri) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "b", Uri.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{uri})
                    .toPatchJoinPoint());
            return;
        }
        // Writes that carry NOTIFY_URI send no notification here; that parameter fires only from
        // query, and there on the named URI.
        String notifyUri = uri.getQueryParameter("NOTIFY_URI");
        if (TextUtils.isEmpty(notifyUri)) {
            context.getContentResolver().notifyChange(uri, null);
        }
    }

    public synchronized boolean tableExists(String tableName) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexProvider.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{tableName}).toPatchJoinPoint()));
        }
        // Only drarorex.db is searched, not the doc database. String.valueOf turns a null name into
        // the text "null".
        Cursor cursor = getDefaultDatabase().getReadableDatabase().rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                new String[]{String.valueOf(tableName)});
        // A null cursor or an empty result both give false; true needs at least one sqlite_master
        // row with that name.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

}
