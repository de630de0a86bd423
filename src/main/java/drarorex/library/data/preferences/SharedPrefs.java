/*
 * Wraps Android SharedPreferences with typed get and put helpers. initialize creates one shared
 * instance bound to the "drarorex.library" file, and getInstance returns it, so initialize must run
 * first. The public constructors can also open the default file or a named one directly, apart
 * from that shared instance. Every put and clear opens its own editor and calls commit(), so each
 * write is persisted synchronously before the call returns.
 */
package drarorex.library.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    /**
     * Set once by initialize and never replaced or reset by this class.
     */
    private static SharedPrefs instance;
    private SharedPreferences prefs;

    public SharedPrefs(Context context) {
        this.prefs = context.getSharedPreferences("drarorex.library", Context.MODE_PRIVATE);
    }

    public SharedPrefs(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Throws instead of creating the instance lazily, because no Context is available here to open
     * the preferences file.
     */
    public static SharedPrefs getInstance() {
        if (instance == null)
            throw new IllegalStateException(
                    "SharedPrefsHelper is not initialized, call initialize(applicationContext) "
                            + "static method first");

        return instance;
    }

    /**
     * The null check under the class lock creates only one instance even if several threads call
     * this at once; later calls ignore the context they pass.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null)
            instance = new SharedPrefs(context);
    }

    private SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Removes every key in this preferences file, not only the keys written through this class.
     */
    public void clear() {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.clear();

        prefs.commit();
    }

    public boolean contains(String key) {
        return getPrefs().contains(key);
    }

    public String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    /**
     * A fresh editor per call means several puts in a row cause several separate synchronous disk
     * writes.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putString(key, value);
        prefs.commit();
    }

    public int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    /**
     * An absent key and a stored 0 both return 0; contains tells them apart.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putInt(key, value);
        prefs.commit();
    }

    public long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putLong(key, value);
        prefs.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        // An absent key reads as false, the same as a stored false.
        return getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor prefs = getPrefs().edit();
        prefs.putBoolean(key, value);
        prefs.commit();
    }

}
