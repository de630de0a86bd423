/*
 * Persists patch request filters as JSON text and the selected patch ids as a string set, both in
 * one private SharedPreferences file. Writes use apply, and a stored filter text that cannot be
 * parsed reads back as null, just like an absent one.
 */
package io.evdezo.pebbletracesdk.codepatch;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;

import java.util.HashSet;
import java.util.Set;

public class PatchStorage {
    private static final String KEY_SAVED_FILTERS = "_req_filters";
    private static final String KEY_SELECTED_PATCHES = "_sel";

    public static void clearAll(Context context) {
        // This clears every key in the file, not only the two keys used below.
        getPreferences(context).edit().clear().apply();
    }

    public static void saveFilters(Context context, EvdezoJsonArray filtersArray) {
        SharedPreferences.Editor editor;
        // A null array removes the key, so loadFilters then returns null.
        if (filtersArray != null) {
            editor = getPreferences(context).edit().putString(KEY_SAVED_FILTERS, filtersArray.toString());
        } else {
            editor = getPreferences(context).edit().remove(KEY_SAVED_FILTERS);
        }
        editor.apply();
    }

    public static EvdezoJsonArray loadFilters(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String filtersText = preferences.getString(KEY_SAVED_FILTERS, null);
        EvdezoJsonArray result = null;

        if (filtersText != null) {
            try {
                result = new EvdezoJsonArray(filtersText);
            } catch (JsonException e) {
            }
        }

        return result;
    }

    public static void saveSelectedPatches(Context context, EvdezoJsonArray selectedList) {
        // Duplicate ids collapse into one entry and order is lost. A null list stores an empty set
        // instead of removing the key.
        Set<String> newList = new HashSet<>();
        if(selectedList != null){
            for(int i=0; i<selectedList.length(); i++) {
                newList.add(selectedList.getString(i));
            }
        }
        getPreferences(context).edit().putStringSet(KEY_SELECTED_PATCHES, newList).apply();
    }

    public static Set<String> getSelectedPatches(Context context) {
        Set<String> list =  getPreferences(context).getStringSet(KEY_SELECTED_PATCHES, null);
        if(list == null)
            list = new HashSet<>();
        else
            list = new HashSet<>(list);
        return  list;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("_EVDEZO_STABILIZATION", Context.MODE_PRIVATE);
    }
}
