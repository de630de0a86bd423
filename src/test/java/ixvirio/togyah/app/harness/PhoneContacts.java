/*
 * Answers every query on the device's contacts authority with a fixed list of contacts during
 * Robolectric tests. install keeps name and number pairs in a static array and registers this
 * provider, and query turns each pair into one row. Inserts, updates and deletes change nothing
 * and report nothing changed.
 */
package ixvirio.togyah.app.harness;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/** The phone's contacts, as the device's contacts provider gives them (name, number, no photo). */
public final class PhoneContacts extends ContentProvider {
    /**
     * Static, so the instance Robolectric builds reads what install set; each install replaces the
     * whole list.
     */
    private static String[] namesAndNumbers = {};

    /** Puts these contacts on the phone: a name, then its number, for each. */
    public static void install(String... nameThenNumber) {
        namesAndNumbers = nameThenNumber;
        // Registers under ContactsContract.AUTHORITY, so content-resolver queries for contacts
        // reach this class.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(columns);
        // Pairs are read two at a time, so an unpaired last name is dropped: three strings give
        // one row.
        for (int i = 0; i + 1 < namesAndNumbers.length; i += 2) {
            // MatrixCursor needs as many values as columns, so a caller must ask for exactly three
            // columns, in name, number, photo order.
            cursor.addRow(new Object[]{namesAndNumbers[i], namesAndNumbers[i + 1], null});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String where, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] args) {
        return 0;
    }
}
