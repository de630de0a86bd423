/*
 * Keeps a process-wide static table that maps a class, method name and parameter types to the
 * first applicable Patch. findPatch returns null whenever the SDK is disabled or the registry is
 * not enabled. A thread can mark a method with enterMethod or enterMethodWithReceiver, and the
 * next matching findPatch on that thread consumes the mark instead of searching. The consumed
 * lookup yields NoOpPatch when a receiver mark was set, and null otherwise. Other lookups go to
 * findPatchForClass, which loads patches for pending class names from PatchManager on their first
 * lookup.
 */
package io.evdezo.pebbletracesdk.codepatch;

import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.pebbletracesdk.codepatch.patch.NoOpPatch;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.evdezo.pebbletracesdk.codepatch.patch.PatchManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PatchRegistry {

    private static final String LOG_TAG = "c";

    private static PatchManager patchManager;

    /**
     * Patches are kept in list order, and the first one applicable to the method wins.
     */
    private static HashMap<Class, ArrayList<Patch>> patchesByClass = new HashMap<>();

    public static ThreadLocal<Class> currentClass = new ThreadLocal<>();

    public static ThreadLocal<Method> currentMethod = new ThreadLocal<>();

    /**
     * Only whether this is null matters; the Object itself is never read.
     */
    public static ThreadLocal<Object> currentReceiver = new ThreadLocal<>();

    private static boolean enabled = false;

    /**
     * A name is removed after its first lookup, even when PatchManager returned nothing for it.
     */
    private static Set<String> pendingClassNames = new HashSet<>();

    public static Patch findPatch(Class cls, String methodName, Class[] args) {
        if (EvdezoCore.disabled || !enabled) {
            return null;
        }
        // A null argument array is treated as a method with no parameters, so the length
        // comparison below works.
        Class[] params = args != null ? args : new Class[0];
        Class currentClass = PatchRegistry.currentClass.get();
        // A call to the method marked on this thread consumes the mark instead of being looked up
        if (currentClass != null && currentClass == cls) {
            Method method = currentMethod.get();
            if (method.getName().equals(methodName)) {
                Class[] methodParams = method.getParameterTypes();
                boolean isMatch = true;
                // For example, a mark on foo(int) does not match a lookup of foo(int, String); the
                // lookup falls through to the normal search.
                if (methodParams.length != params.length) {
                    isMatch = false;
                }
                if (isMatch && methodParams.length != 0) {
                    for (int i = 0; i < methodParams.length; i++) {
                        if (!methodParams[i].equals(params[i])) {
                            isMatch = false;
                            break;
                        }
                    }
                }
                if (isMatch) {
                    // Clearing the mark first means only the first matching call is consumed, and
                    // later or nested calls use the normal search.
                    PatchRegistry.currentClass.set(null);
                    PatchRegistry.currentMethod.set(null);
                    Object receiver = PatchRegistry.currentReceiver.get();
                    // A mark from enterMethodWithReceiver yields NoOpPatch, while one from
                    // enterMethod yields null.
                    if (receiver != null) {
                        PatchRegistry.currentReceiver.set(null);
                        return new NoOpPatch();
                    } else {
                        return null;
                    }
                }
            }
        }
        return findPatchForClass(cls, methodName, params);
    }

    public static void initialize(PatchManager patchManager, HashMap<Class, ArrayList<Patch>> patchesHash) {
        PatchRegistry.patchManager = patchManager;
        // A null map becomes an empty one so later get and put calls work.
        PatchRegistry.patchesByClass = patchesHash == null ? new HashMap<Class, ArrayList<Patch>>() : patchesHash;
        // This drops any pending names, so setPatchedClassNames has to be called after initialize
        // for those names to survive.
        pendingClassNames = new HashSet<>();
        enabled = patchesByClass.size() > 0 || pendingClassNames.size() > 0;
    }

    public static void setPatchedClassNames(PatchManager patchManager, HashSet<String> pendingProjectClasses) {
        PatchRegistry.patchManager = patchManager;
        pendingClassNames = pendingProjectClasses == null ? new HashSet<String>() : pendingProjectClasses;
        // Only already loaded patches enable the registry here; pending names alone do not.
        enabled = patchesByClass.size() > 0;
    }

    public static void enterMethod(Class cls, Method method) {
        currentClass.set(cls);
        currentMethod.set(method);
        currentReceiver.set(null);
    }

    public static void enterMethodWithReceiver(Class cls, Method method) {
        currentClass.set(cls);
        currentMethod.set(method);
        currentReceiver.set(new Object());
    }

    /**
     * Synchronized so the lazy load and the map update for a pending class never interleave across
     * threads. patchManager must be set while any name is pending.
     */
    private static synchronized Patch findPatchForClass(Class cls, String methodName, Class[] args) {
        String clsName = cls.getName();
        boolean isClsNamePendingMoveAsPatch = pendingClassNames.contains(clsName);
        // Patches of a pending class are loaded on first lookup
        if (isClsNamePendingMoveAsPatch){
            ArrayList<Patch> classPatch = patchManager.getPatches(clsName);
            if(classPatch != null) {
                // When getPatches returns null, any existing entry for the class stays as it is.
                patchesByClass.put(cls, classPatch);
            }
            pendingClassNames.remove(clsName);
        }
        ArrayList<Patch> patches = patchesByClass.get(cls);
        if (patches != null) {
            for (int i = 0; i < patches.size(); i++) {
                Patch patch = patches.get(i);
                if (patch.isApplicableForMethod(methodName, args)) {
                    return patch;
                }
            }
        }
        return null;
    }
}
