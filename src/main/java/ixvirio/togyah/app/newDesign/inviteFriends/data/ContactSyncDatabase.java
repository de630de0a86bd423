/*
 * Keeps a local SQLite table of phone contacts, each with flags such as classroom, follow,
 * invited, attempted, same syllabus and app user, plus an optional challenge id. One shared
 * instance comes from getInstance. Rows are written by unique phone number through insert, or by
 * user id through updateByUserId. Readers turn rows into Contact objects, phone-number lists or
 * counts, optionally limited to rows that have a user id and to a single challenge. markInvited
 * sets the invited flag for one phone number, and any schema version change drops and recreates
 * the table.
 */
package ixvirio.togyah.app.newDesign.inviteFriends.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import ixvirio.togyah.app.dbManager.database.BaseDbHelper;
import ixvirio.togyah.app.user.Contact;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

@EvdezoInclude
public class ContactSyncDatabase extends BaseDbHelper {

    /**
     * Set lazily by getInstance and then reused for the life of the process.
     */
    public static ContactSyncDatabase instance;
    public Context context2;
    /**
     * Only getInstance calls this, and it passes the application context, so context2 never holds
     * an Activity.
     */
    private ContactSyncDatabase(Context context) {
        super(context,"topprinternal.db",2);
        context2=context;
    }

    /**
     * synchronized, so two threads calling at once cannot each build their own helper over the
     * same file.
     */
    public static synchronized ContactSyncDatabase getInstance(Context context) {
        if(instance==null)
            instance = new ContactSyncDatabase(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.e("onCreate","database");
        // The updated_at default is evaluated by SQLite at insert time, in milliseconds, so each
        // row gets its own insert time.
        String CONTACT_SYNC_TABLE_QUERY = "CREATE TABLE contact_sync (" +
                "user_id TEXT, " +
                "is_in_classroom INTEGER DEFAULT 0," +
                "phone_number TEXT UNIQUE, " +
                "photo_url TEXT, " +
                "is_verified INTEGER DEFAULT 0, " +
                "name TEXT, " +
                "follow_user INTEGER DEFAULT 0, " +
                "same_syllabus INTEGER DEFAULT 0, " +
                "invited INTEGER DEFAULT 0, " +
                "attempted INTEGER DEFAULT 0, " +
                "challange_id INTEGER, " +
                "is_drarorex_user INTEGER DEFAULT 0, " +
                "updated_at TEXT DEFAULT (strftime('%s','now') * 1000) )";

        // A failed CREATE is only printed, so later queries may then fail with their own
        // SQLiteException.
        try {
            sqLiteDatabase.execSQL(CONTACT_SYNC_TABLE_QUERY);
        } catch (SQLiteException s) {
            s.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.e("onUpgrade","database");
        try {
            // Every synced row is discarded on upgrade, not migrated; contacts must be synced
            // again.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS contact_sync");
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        onCreate(sqLiteDatabase);
    }

    @Override
    public long insert(String table, ContentValues values) {
        long insert;
        // phone_number is UNIQUE, so inserting a number that already exists deletes the old row
        // and inserts the new one. Columns missing from values fall back to their defaults:
        // re-inserting a row without "invited" resets invited to 0.
        insert = getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return insert;
    }

    public long updateByUserId(String table, ContentValues values, String user_id) {
        long update;
        // With CONFLICT_REPLACE, an update that would duplicate an existing phone_number deletes
        // the conflicting row instead of failing.
        update = getWritableDatabase().updateWithOnConflict(table, values, "user_id=?", new String[]{user_id}, SQLiteDatabase.CONFLICT_REPLACE);
        return update;
    }

    /**
     * challengeId 0 and answers true: no filter at all, so every row is returned.
     */
    public ArrayList<Contact> getContacts() {
        return queryContacts(0, true);
    }

    // When answers is false, only contacts with a user id are returned
    public ArrayList<Contact> queryContacts(int challengeId, boolean answers) {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<Contact> arrayList = new ArrayList<>();
        Cursor c = null;
        // The filter is built in steps. For example, challengeId 5 with answers false gives
        // "user_id IS NOT NULL AND challange_id=?" with args {"5"}. With answers true it gives
        // just "challange_id=?".
        String whereClause = answers? null : "user_id IS NOT NULL";
        String[] whereArgs = null;
        if (challengeId != 0) {
            whereClause = (whereClause == null ? "" : whereClause + " AND ") + "challange_id=?";
            whereArgs = new String[]{String.valueOf(challengeId)};
        }

        try {
            c = db.query("contact_sync", null, whereClause, whereArgs, null, null, null);
            // moveToFirst is false on an empty result, so an empty table yields an empty list.
            if (c != null && c.moveToFirst()) {
                do {
                    String phone = c.getString(c.getColumnIndex("phone_number"));
                    Long user_id = c.getLong(c.getColumnIndex("user_id"));
                    String photo_url = c.getString(c.getColumnIndex("photo_url"));
                    boolean is_in_classroom = (c.getInt(c.getColumnIndex("is_in_classroom")) == 1);
                    boolean follow_user = (c.getInt(c.getColumnIndex("follow_user")) == 1);
                    String name = c.getString(c.getColumnIndex("name"));
                    boolean isAppUser = (c.getInt(c.getColumnIndex("is_drarorex_user")) == 1);
                    Contact contact = new Contact(name, phone, photo_url);
                    contact.setFollowUser(follow_user);
                    contact.setInClassroom(is_in_classroom);
                    contact.setUserId(user_id);
                    contact.setInvited(c.getInt(c.getColumnIndex("invited")) == 1);
                    contact.setAttempted(c.getInt(c.getColumnIndex("attempted")) == 1);
                    contact.setSameSyllabus(c.getInt(c.getColumnIndex("same_syllabus")) == 1);
                    contact.setAppUser(isAppUser);

                    arrayList.add(contact);
                } while (c.moveToNext());
            }
        } catch (SQLiteException ex) {
            timber.log.Timber.e(ex, "Getting Contact Error " + getClass().getCanonicalName());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return arrayList;
    }

    public ArrayList<String> getPhoneNumbers(boolean answers) {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<String> arrayList = new ArrayList<>();
        Cursor c = null;
        String whereClause = answers ? null : "user_id IS NOT NULL";
        try {
            c = db.query("contact_sync", null, whereClause, null, null, null, null);

            if (c != null && c.moveToFirst()) {
                do {
                    String phone = c.getString(c.getColumnIndex("phone_number"));
                    // UNIQUE still allows several NULL phone numbers in SQLite, so these are
                    // skipped here.
                    if (phone != null) {
                        arrayList.add(phone);
                    }
                } while (c.moveToNext());
            }
        } catch (SQLiteException ex) {
            timber.log.Timber.e(ex, "Getting Contact Error " + getClass().getCanonicalName());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return arrayList;
    }

    public int countByChallenge(int challengeId) {
        SQLiteDatabase db = getReadableDatabase();
        int count = 0;
        Cursor c = null;
        // For example, challengeId 7 gives "challange_id=7 and user_id IS NOT NULL". challengeId 0
        // applies no filter, so it counts every row, including those without a user id.
        String whereClause = challengeId != 0 ?
                "challange_id=" + challengeId + " and user_id IS NOT NULL" : null;

        try {
            c = db.query("contact_sync", null, whereClause, null, null, null, null);
            // Without a first row the count stays 0, and it also stays 0 after an exception.
            if (c != null && c.moveToFirst()) {
                count = c.getCount();
            }
        } catch (SQLiteException ex) {
            Log.e("dbHelper Error", ex.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }

    public boolean markInvited(String phoneNumber, int challengeId) {
        SQLiteDatabase db = getWritableDatabase();
        boolean flag = false;
        Cursor c = null;
        String whereClause, whereArgs[];
        // A zero or negative challenge id matches the phone number in any challenge.
        if (challengeId <= 0) {
            whereClause = "phone_number=?";
            whereArgs = new String[]{phoneNumber};
        } else {
            whereClause = "phone_number=? AND challange_id=?";
            whereArgs = new String[]{phoneNumber, challengeId + ""};
        }
        try {
            // The rows are checked first, so a number that is not stored returns false without
            // running an update.
            c = db.query("contact_sync", null, whereClause, whereArgs, null, null, null);
            if (c != null && c.moveToFirst()) {
                ContentValues values = new ContentValues();
                // The boolean is stored as 1, which queryContacts reads back as invited.
                values.put("invited", true);
                int count = db.update("contact_sync", values, whereClause, whereArgs);
                // The whole clause is reused, so every row matching the phone and challenge is
                // marked.
                flag = (count > 0);
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return flag;
    }
}
