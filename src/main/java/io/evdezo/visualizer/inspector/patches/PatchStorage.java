/*
 * Static helpers over private SharedPreferences files chosen by scope. saveChanges appends page
 * changes and records their keys, getChanges reads them back, and clearList removes the recorded
 * keys. The remaining methods read and write plain strings, including one stored patches response.
 * Writes use apply(), so later reads through the same preferences see them at once while the disk
 * write finishes in the background.
 */
package io.evdezo.visualizer.inspector.patches;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;

import java.util.HashSet;

/**
 * Backed by two SharedPreferences files, one per scope. Page changes are JSON arrays under
 * "EVDEZO_V_" + page id, and each such key is listed in the EVDEZO_V_LIST string set.
 */
public class PatchStorage
{
	public enum StorageScope {init, experiments}

	public static String getValueOrNull(Context context, String key, StorageScope scope)
	{
		return getValue(context, key, null, scope);
	}

	private static SharedPreferences getPrefs(Context context, StorageScope scope)
	{
		return context.getSharedPreferences(prefsName(scope), Context.MODE_PRIVATE);
	}

	/**
	 * Removes every key recorded in the list; the list entry itself is left in place.
	 */
	public static void clearList(Context context, StorageScope scope)
	{
		HashSet<String> keys = (HashSet<String>) getPrefs(context, scope).getStringSet("EVDEZO_V_LIST", null);
		if (keys != null)
			keys = new HashSet<String>(keys);
		if (keys != null)
		{
			SharedPreferences.Editor editor = getPrefs(context, scope).edit();
			for (String key : keys)
			{
				editor.remove(key);
			}
			editor.apply();
		}
	}

	/**
	 * Returns null both when nothing is stored for the page and when the stored text does not
	 * parse as a JSON array.
	 */
	public static EvdezoJsonArray getChanges(Context context, String pageId, StorageScope scope)
	{
		EvdezoJsonArray array;
		String json = getPrefs(context, scope).getString(prefixKey(pageId), null);
		if (json != null)
		{
			try
			{
				array = new EvdezoJsonArray(json);
			}
			catch (JsonException e)
			{
				array = null;
			}
			return array;
		}
		else
			return null;
	}

	/**
	 * pageId is the raw id and the prefix is added here; a null id or patch stores nothing.
	 */
	public static void saveChanges(Context context, String pageId, EvdezoJsonObject patch, StorageScope scope)
	{
		if (pageId == null || patch == null)
			return;

		SharedPreferences preferences = getPrefs(context, scope);
		pageId = prefixKey(pageId);
		HashSet<String> keys = (HashSet<String>) preferences.getStringSet("EVDEZO_V_LIST", null);
		HashSet<String> keyCopy;
		// The stored set is copied, not changed in place, and the key is recorded in the list
		// before the value itself is written.
		if (keys == null)
			keyCopy = new HashSet<String>();
		else
			keyCopy = new HashSet<String>(keys);
		if (!keyCopy.contains(pageId))
		{
			keyCopy.add(pageId);
			preferences.edit().putStringSet("EVDEZO_V_LIST", keyCopy).apply();
		}

		String json = preferences.getString(pageId, null);
		EvdezoJsonArray array = new EvdezoJsonArray();
		if (json != null)
		{
			try
			{
				array = new EvdezoJsonArray(json);
			}
			catch (JsonException e)
			{
				// if previous saved data is corrupt, current data will suffice
			}
		}

		// Every save appends, with no deduplication. Example: two saves for page "Home" leave a
		// two-element array under "EVDEZO_V_Home".
		array.put(patch);
		preferences.edit().putString(pageId, array.toString()).apply();
	}

	public static void putValue(Context context, String key, String value, StorageScope scope)
	{
		getPrefs(context, scope).edit().putString(key, value).apply();
	}

	public static String getValue(Context context, String key, String defaultValue, StorageScope scope)
	{
		return getPrefs(context, scope).getString(key, defaultValue);
	}

	public static String getResponse(Context context, StorageScope scope)
	{
		return getValueOrNull(context, "EVDEZO_V_PATCHES_RESPONSE", scope);
	}

	public static void removeValue(Context context, String key, StorageScope scope)
	{
		getPrefs(context, scope).edit().remove(key).apply();
	}

	/**
	 * The response is kept as the array's JSON text under one fixed key per scope.
	 */
	public static void saveResponse(Context context, EvdezoJsonArray array, StorageScope scope)
	{
		putValue(context, "EVDEZO_V_PATCHES_RESPONSE", array.toString(), scope);
	}

	public static void clearResponse(Context context, StorageScope scope)
	{
		removeValue(context, "EVDEZO_V_PATCHES_RESPONSE", scope);
	}

	private static String prefixKey(String key)
	{
		return "EVDEZO_V_" + key;
	}

	private static int sequence = 0;

	/**
	 * scope must not be null, since switching on a null enum throws NullPointerException; neither
	 * enum value reaches the default branch.
	 */
	private static String prefsName(StorageScope scope)
	{
		switch (scope)
		{
			case init:
				return "_EVDEZO_SP";
			case experiments:
				return "_EVDEZO_SEC_SP";
			default:
				return "_EVDEZO_SP";
		}
	}
}
