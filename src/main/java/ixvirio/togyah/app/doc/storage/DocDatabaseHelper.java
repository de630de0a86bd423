/*
 * SQLite helper for one table, chatMessagesDoc, at schema version 1. onCreate creates the table.
 * onUpgrade drops it and calls onCreate again, so any version change discards all stored rows.
 * query passes straight through to BaseDbHelper. Each override first checks EvdezoCrashReporter
 * for a patch that may replace its body.
 */
package ixvirio.togyah.app.doc.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ixvirio.togyah.app.dbManager.database.BaseDbHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class DocDatabaseHelper extends BaseDbHelper {
	private static final String TAG = "a";


	public DocDatabaseHelper(Context context, String dbName) {
		// Schema version is fixed at 1. Raising it runs onUpgrade, which wipes the table whatever
		// the old version was.
		super(context, dbName, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		Patch patch = EvdezoCrashReporter.getPatch(DocDatabaseHelper.class, "onCreate", SQLiteDatabase.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{db})
					.toPatchJoinPoint());
			return;
		}

		// Only _id and message_id are INTEGER. Every other column, including sent_on,
		// last_updated_on and is_hidden, is stored as TEXT. Callers must therefore convert those
		// values themselves.
		db.execSQL( "CREATE TABLE chatMessagesDoc" +
				" (" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"message_id INTEGER, " +
				"user_id TEXT, "+
				"doc_api_version TEXT, "+
				"platform TEXT, "+
				"channel_id TEXT, "+
				"topic_id TEXT, "+
				"media_type TEXT, "+
				"body TEXT, "+
				"media_link TEXT, "+
				"tag TEXT, "+
				"sent_by_id TEXT, "+
				"sent_on TEXT, "+
				"last_updated_on TEXT, "+
				"user_type TEXT, "+
				"session_id TEXT, "+
				"ui_class TEXT, "+
				"is_hidden TEXT, "+
				"message_status TEXT" +
				");" );

	}

	@Override
	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
		Patch patch = EvdezoCrashReporter.getPatch(DocDatabaseHelper.class, "a", String.class, String[].class,
				String.class, String[].class, String.class, String.class, String.class, String.class);
		if (patch != null) {
			// With callSuper() true, the patch is skipped and the base query runs instead.
			if (!patch.callSuper()) {
				return (Cursor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
						.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
						.setArguments(new Object[]{table, columns, selection, selectionArgs, groupBy, having, orderBy, limit})
						.toPatchJoinPoint());
			}
			return super.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		}
		// The base cursor is returned unchanged, and the caller is responsible for closing it.
		Cursor cursor = super.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		return cursor;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Patch patch = EvdezoCrashReporter.getPatch(DocDatabaseHelper.class, "onUpgrade", SQLiteDatabase.class,
				int.class, int.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{db, Integer.valueOf(oldVersion), Integer.valueOf(newVersion)})
					.toPatchJoinPoint());
			return;
		}

		// The drop must come first, because the CREATE TABLE in onCreate has no IF NOT EXISTS and
		// would fail on an existing table. oldVersion and newVersion are never consulted.
		db.execSQL("DROP TABLE IF EXISTS chatMessagesDoc");
		// This calls this class's own onCreate, so its patch check applies on upgrade too.
		onCreate(db);
	}
}
