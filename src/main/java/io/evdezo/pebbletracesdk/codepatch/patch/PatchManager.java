/*
 * Stores patch JSON in two SharedPreferences files, primary and secondary. In each file a key is a
 * fully qualified class name and its value is a JSON array of that class's patches. updatePatches
 * rewrites one file from a given array. It then publishes the class names stored across both files
 * and registers them later on the main thread. registerAll and registerClasses turn the stored
 * JSON into per-class Patch lists through PatchFactory and pass them to PatchRegistry. Secondary
 * patches are always added before primary ones.
 */
package io.evdezo.pebbletracesdk.codepatch.patch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.codepatch.PatchRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PatchManager
{
    private static final String TAG = "a";

    private Context context;
    private PatchFactory factory;
    private Handler handler;
    private PatchListener listener;

    /**
     * Returns an empty array when the class has no entry or its text does not parse.
     */
    private static EvdezoJsonArray loadPatches(Context context, String prefName, String pid)
    {
        try {
            SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            String patchesStr = prefs.getString(pid, null);
            if (patchesStr != null) {
                return new EvdezoJsonArray(patchesStr);
            }
        } catch (JsonException e) {
        }
        return new EvdezoJsonArray();
    }

    public static void clearAllPrefs(Context context)
    {
        clearPrefs(context, "PREFERENCE_NAME_EVDEZO_CODE_PATCH_PRIMARY");
        clearPrefs(context, "PREFERENCE_NAME_EVDEZO_CODE_PATCH_SECONDARY");
    }

    private static void clearPrefs(Context context, String prefName)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * A null array is ignored. apply() updates the in-memory preferences at once, so the key
     * collection later in updatePatches already sees the new keys.
     */
    private static void savePatchList(Context context, String prefName, String className, EvdezoJsonArray patches)
    {
        if (patches != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            editor.putString(className, patches.toString());
            editor.apply();
        }
    }

    /**
     * Adds every key in the file to keyHolder. Failures reading the file are skipped.
     */
    private static void collectKeys(Context context, Set<String> keyHolder, String prefName)
    {
        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Map<String, ?> map = null;
        try {
            map = prefs.getAll();
        } catch(Exception e) {
        }
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                try {
                    keyHolder.add(entry.getKey());
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Builds each element with the factory. Elements that yield null or throw are skipped, and the
     * rest are appended to the caller's list.
     */
    private void addPatches(ArrayList<Patch> list, EvdezoJsonArray patches)
    {
        int size = patches.length();
        if (list == null) {
            list = new ArrayList<Patch>(size);
        }
        for (int i = 0; i < size; i++) {
            try {
                Patch p2 = factory.createPatch(context, patches.getJsonObject(i));
                if (p2 != null) {
                    addPatch(list, p2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A method id of -1 always gets its own list entry. Otherwise patches for the same method form
     * one chain through innerPatch. For example, if P with id 5 is in the list, adding Q with id 5
     * sets P.innerPatch = Q, and then adding R with id 5 sets Q.innerPatch = R.
     */
    private void addPatch(ArrayList<Patch> list, Patch p1)
    {
        int pid = p1.getMethodIDForPatch();
        if (pid == -1) {
            list.add(p1);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Patch p2 = list.get(i);
            if (p2.getMethodIDForPatch() == pid) {
                // append to the end of the chain of patches for the same method
                while (p2.innerPatch != null) {
                    p2 = p2.innerPatch;
                }
                p2.innerPatch = p1;
                return;
            }
        }
        list.add(p1);
    }

    /**
     * Every key is loaded as a class, and its patches are added to that Class's list in holder.
     * Calling this for both files therefore merges their patches for the same class into one list.
     * Classes that cannot be loaded are skipped.
     */
    private void addPatchesByClass(HashMap<Class, ArrayList<Patch>> holder, HashMap<String, EvdezoJsonArray> patchMap)
    {
        ArrayList<Map.Entry<String, EvdezoJsonArray>> list =
                new ArrayList<Map.Entry<String, EvdezoJsonArray>>(patchMap.entrySet());
        for (int i = 0; i < list.size(); i++) {
            Map.Entry<String, EvdezoJsonArray> entry = list.get(i);
            try {
                Class clazz = Class.forName(entry.getKey());
                ArrayList<Patch> pList = holder.get(clazz);
                if (pList == null) {
                    pList = new ArrayList<Patch>();
                    holder.put(clazz, pList);
                }
                addPatches(pList, entry.getValue());
            } catch (Throwable e) {
                // class load fail.... ignore
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses each stored value as a JSON array. Entries that fail to parse are left out of the
     * map.
     */
    private static HashMap<String, EvdezoJsonArray> loadPatchMap(Context context, String prefName)
    {
        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        HashMap<String, EvdezoJsonArray> patchMap = new HashMap<String, EvdezoJsonArray>();
        Map<String, ?> map = null;
        try {
            map = prefs.getAll();
        } catch(Exception e) {
        }
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                try {
                    patchMap.put(entry.getKey(), new EvdezoJsonArray(entry.getValue().toString()));
                } catch (Exception e) {
                }
            }
        }
        return patchMap;
    }

    /**
     * Secondary patches come first. A primary patch for a method that already has a secondary one
     * therefore ends up further down that method's chain.
     */
    public ArrayList<Patch> getPatches(String className)
    {
        ArrayList<Patch> patchList = new ArrayList<Patch>();
        addPatches(patchList, loadPatches(context, "PREFERENCE_NAME_EVDEZO_CODE_PATCH_SECONDARY", className));
        addPatches(patchList, loadPatches(context, "PREFERENCE_NAME_EVDEZO_CODE_PATCH_PRIMARY", className));
        return patchList;
    }

    public PatchManager(Context context, PatchListener listener)
    {
        this.context = context;
        this.listener = listener;
        // Registration in updatePatches is posted through this handler, so it runs on the
        // context's main thread.
        this.handler = new Handler(context.getMainLooper());
        this.factory = new PatchFactory(listener);
    }

    /**
     * Registers the contents of both files in a single PatchRegistry.initialize call, with patches
     * for the same class merged across the files.
     */
    public void registerAll()
    {
        HashMap<Class, ArrayList<Patch>> map = new HashMap<Class, ArrayList<Patch>>();

        HashMap<String, EvdezoJsonArray> secondaryPatchMap = loadPatchMap(context, "PREFERENCE_NAME_EVDEZO_CODE_PATCH_SECONDARY");
        addPatchesByClass(map, secondaryPatchMap);
        HashMap<String, EvdezoJsonArray> primaryPatchMap = loadPatchMap(context, "PREFERENCE_NAME_EVDEZO_CODE_PATCH_PRIMARY");
        addPatchesByClass(map, primaryPatchMap);

        PatchRegistry.initialize(this, map);
    }

    public void updatePatches(EvdezoJsonArray patches, boolean isPrimary)
    {
        String prefName = isPrimary ? "PREFERENCE_NAME_EVDEZO_CODE_PATCH_PRIMARY" :
                "PREFERENCE_NAME_EVDEZO_CODE_PATCH_SECONDARY";

        // Clearing first drops every class that is missing from the new array, but only in this
        // file; the other file is left as it is.
        clearPrefs(context, prefName);

        HashMap<String, EvdezoJsonArray> map = new HashMap<String, EvdezoJsonArray>();

        if (patches != null) {
            // The set passed to onPatchIdsReceived holds class names. The listener is only
            // notified when patches is non-null.
            HashSet<String> ids = new HashSet<String>();
            int length = patches.length();
            for (int i = 0; i<length; i++) {
                try {
                    EvdezoJsonObject patch = patches.getJsonObject(i);
                    String packageName = PatchFactory.getClassName(patch);
                    if (packageName != null) {
                        EvdezoJsonArray patchList = map.get(packageName);
                        if (patchList == null) {
                            patchList = new EvdezoJsonArray();
                            map.put(packageName, patchList);
                        }
                        patchList.put(patch);
                        ids.add(packageName);
                    }
                } catch(JsonException e) {
                    e.printStackTrace();
                }
            }
            PatchListener listenerCopy = listener;
            if (listenerCopy != null) {
                listenerCopy.onPatchIdsReceived(ids);
            }
        }

        ArrayList<Map.Entry<String, EvdezoJsonArray>> list = new ArrayList<Map.Entry<String, EvdezoJsonArray>>(map.entrySet());
        for (int i=0; i<list.size(); i++) {
            Map.Entry<String, EvdezoJsonArray> entry = list.get(i);
            String pName = entry.getKey();
            EvdezoJsonArray patchesForName = entry.getValue();
            savePatchList(context, prefName, pName, patchesForName);
        }

        // Both files are collected, so the published names and the later registration cover every
        // stored class. This still holds when patches was null and this file has just been
        // emptied.
        final HashSet<String> keys = new HashSet<String>();

        collectKeys(context, keys, "PREFERENCE_NAME_EVDEZO_CODE_PATCH_PRIMARY");
        collectKeys(context, keys, "PREFERENCE_NAME_EVDEZO_CODE_PATCH_SECONDARY");

        // The class names are published synchronously. Building and registering the Patch objects
        // happens later on the main thread, and any Throwable from that step is swallowed.
        PatchRegistry.setPatchedClassNames(this, keys);

        // do the actual registration
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                try {
                    registerClasses(keys);
                } catch (Throwable t) {
                    // ignored
                }
            }
        });
    }

    /**
     * Builds a list from both files for each name and keys it by the class of the first patch.
     * Names that yield no patch are skipped, and the resulting map goes to
     * PatchRegistry.initialize.
     */
    public void registerClasses(HashSet<String> classNames)
    {
        HashMap<Class, ArrayList<Patch>> map = new HashMap<Class, ArrayList<Patch>>();
        ArrayList<String> classList = new ArrayList<String>(classNames);
        for (int i = 0; i<classList.size(); i++) {
            ArrayList<Patch> pList = getPatches(classList.get(i));
            if (pList != null && pList.size() > 0) {
                Patch p = pList.get(0);
                if (p != null) {
                    map.put(p.getClassForPatch(), pList);
                }
            }
        }
        PatchRegistry.initialize(this, map);
    }
}
