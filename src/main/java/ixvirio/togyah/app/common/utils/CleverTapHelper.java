/*
 * Sends analytics data to CleverTap through two static calls: one pushes a page_viewed event and
 * the other pushes a profile map. Each first asks the Evdezo crash reporter for a patch keyed by a
 * short name and its parameter types. A patch that does not ask for the original takes over the
 * call; otherwise the CleverTap instance for the context receives the map.
 */
package ixvirio.togyah.app.common.utils;

import android.content.Context;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

@EvdezoInclude
public class CleverTapHelper {

    // Records a "page_viewed" event with the given properties.
    public static void trackPageView(Context context, HashMap<String,Object> eventMap) {
        // The lookup key is "a" with Context and HashMap, not the method name, so renaming this
        // method leaves the key a patch must use unchanged.
        Patch patch = EvdezoCrashReporter.getPatch(CleverTapHelper.class, "a", Context.class, HashMap.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CleverTapHelper.class).setArguments(new Object[]{context, eventMap}).toPatchJoinPoint());
            return;
        }
        try {
            // Missing metadata or unmet permissions raise the two caught types, which end here, so
            // the event is dropped and the caller sees a normal return.
            com.clevertap.android.sdk.CleverTapAPI.getInstance(context).event.push("page_viewed", eventMap);
        } catch (com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException | com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied e) {

        }
    }

    // Hands the given properties map to the CleverTap instance.
    public static void pushProfile(Context context, HashMap<String, Object> map) {
        // Keyed "b", so it stays apart from trackPageView's "a" even though both take the same
        // parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(CleverTapHelper.class, "b", Context.class, HashMap.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CleverTapHelper.class).setArguments(new Object[]{context, map}).toPatchJoinPoint());
            return;
        }
        // As in trackPageView, the two caught types are swallowed and the call returns normally.
        try {
            com.clevertap.android.sdk.CleverTapAPI.getInstance(context).pushProfile(map);
        } catch (com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException | com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied e) {
        }
    }
}
