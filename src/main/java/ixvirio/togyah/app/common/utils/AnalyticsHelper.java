/*
 * Records analytics events for screens, taps, views, searches and errors along two paths. The
 * fixed-argument methods hand the screen, element and context to UiEventTracker. The varargs
 * methods build a Segment Properties keyed by "ui_screen_name" (plus "ui_element_name" for taps),
 * fold in extra key/value pairs through the private pair helper, and send the result to
 * EventTracker under a fixed event name. Every method first asks EvdezoCrashReporter.getPatch for
 * a replacement selected by a short key plus the exact parameter types; when none is returned, or
 * it asks to call super, the built-in body runs, otherwise patch.apply does the work. All tracking
 * paths read the static DrarorexApplication.appContext.
 */
package ixvirio.togyah.app.common.utils;

import com.segment.analytics.Properties;

import ixvirio.togyah.app.analytics.EventTracker;
import ixvirio.togyah.app.common.application.DrarorexApplication;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import drarorex.library.analytics.UiEventTracker;

@EvdezoInclude
public class AnalyticsHelper {

    // Adds the varargs as key/value pairs; ignored when the count is odd
    private static void a(Properties properties, String... keyValues) {
        // The type array must match this method's signature exactly, (Properties, String[]),
        // because getPatch selects by key plus types and several methods here share the key "a".
        Class<AnalyticsHelper> cls = AnalyticsHelper.class;
        Class[] paramTypes = new Class[2];
        int i = 0;
        paramTypes[0] = Properties.class;
        paramTypes[1] = String[].class;
        Patch patch = EvdezoCrashReporter.getPatch(cls, "a", paramTypes);
        if (patch == null || patch.callSuper()) {
            // Pairs are read as keyValues[i] and keyValues[i + 1] with i = 0, 2, 4 and so on; the
            // even-length check keeps i + 1 inside the array, so ("source", "home", "tab") adds
            // nothing at all, not even its first pair.
            if (keyValues.length % 2 == 0) {
                while (i < keyValues.length) {
                    properties.put(keyValues[i], keyValues[i + 1]);
                    i += 2;
                }
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(cls).setArguments(new Object[]{properties, keyValues}).toPatchJoinPoint());
    }

    /**
     * Returns a new Properties for callers that send it themselves; for example,
     * buildProperties("home", "tab", "news") gives {ui_screen_name=home, tab=news}, while an odd
     * pair count leaves only the screen name.
     */
    public static Properties buildProperties(String screenName, String... keyValues) {
        Patch patch = EvdezoCrashReporter.getPatch(AnalyticsHelper.class, "c", String.class, String[].class);
        if (patch == null || patch.callSuper()) {
            Properties properties = new Properties();
            properties.put("ui_screen_name", screenName);
            a(properties, keyValues);
            return properties;
        }
        return (Properties) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnalyticsHelper.class).setArguments(new Object[]{screenName, keyValues}).toPatchJoinPoint());
    }

    /**
     * Works like trackInteraction with "search_term" added. On a tap the element name goes to
     * trackTapWithMap as its own argument; on a view it is put into the map under
     * "ui_element_name", because trackViewWithMap takes no element argument.
     */
    public static void trackSearch(String screenName, String elementName, String uiContext, boolean isTap, String searchTerm) {
        Patch patch = EvdezoCrashReporter.getPatch(AnalyticsHelper.class, "a", String.class, String.class, String.class, Boolean.TYPE, String.class);
        if (patch == null || patch.callSuper()) {
            HashMap hashMap = new HashMap();
            hashMap.put("ui_context", uiContext);
            hashMap.put("search_term", searchTerm);
            if (isTap) {
                UiEventTracker.trackTapWithMap(DrarorexApplication.appContext, screenName, elementName, hashMap);
            } else {
                hashMap.put("ui_element_name", elementName);
                UiEventTracker.trackViewWithMap(DrarorexApplication.appContext, screenName, hashMap);
            }
        } else {
            // isTap is boxed with Boolean.valueOf because the join point carries its arguments as
            // an Object array.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnalyticsHelper.class).setArguments(new Object[]{screenName, elementName, uiContext, Boolean.valueOf(isTap), searchTerm}).toPatchJoinPoint());
        }
    }

    /**
     * Sends one tap or one view through UiEventTracker with "ui_context" in the map, chosen by
     * isTap in the same way as trackSearch.
     */
    public static void trackInteraction(String screenName, String elementName, String uiContext, boolean isTap) {
        Patch patch = EvdezoCrashReporter.getPatch(AnalyticsHelper.class, "a", String.class, String.class, String.class, Boolean.TYPE);
        if (patch == null || patch.callSuper()) {
            HashMap hashMap = new HashMap();
            hashMap.put("ui_context", uiContext);
            if (isTap) {
                UiEventTracker.trackTapWithMap(DrarorexApplication.appContext, screenName, elementName, hashMap);
            } else {
                hashMap.put("ui_element_name", elementName);
                UiEventTracker.trackViewWithMap(DrarorexApplication.appContext, screenName, hashMap);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnalyticsHelper.class).setArguments(new Object[]{screenName, elementName, uiContext, Boolean.valueOf(isTap)}).toPatchJoinPoint());
        }
    }

    /**
     * Java tries fixed-arity methods before varargs ones, so a call with exactly three strings
     * resolves here; it goes to UiEventTracker and never produces a "ui.tapped" EventTracker
     * event.
     */
    public static void trackTap(String screenName, String elementName, String uiContext) {
        Patch patch = EvdezoCrashReporter.getPatch(AnalyticsHelper.class, "a", String.class, String.class, String.class);
        if (patch == null || patch.callSuper()) {
            UiEventTracker.trackTapWithDetails(DrarorexApplication.appContext, screenName, elementName, uiContext);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnalyticsHelper.class).setArguments(new Object[]{screenName, elementName, uiContext}).toPatchJoinPoint());
        }
    }

    /**
     * This overload also wins for exactly three strings, so trackView("home", "banner", "top")
     * goes to trackViewWithDetails, while one, two, or four or more strings reach the varargs
     * trackView below.
     */
    public static void trackView(String screenName, String elementName, String uiContext) {
        Patch patch = EvdezoCrashReporter.getPatch(AnalyticsHelper.class, "b", String.class, String.class, String.class);
        if (patch == null || patch.callSuper()) {
            UiEventTracker.trackViewWithDetails(DrarorexApplication.appContext, screenName, elementName, uiContext);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnalyticsHelper.class).setArguments(new Object[]{screenName, elementName, uiContext}).toPatchJoinPoint());
        }
    }

    /**
     * Builds the same properties as buildProperties, but sends them straight to EventTracker as an error event.
     */
    public static void trackError(String screenName, String... keyValues) {
        // Uses key "b" with (String, String[]), which keeps it apart from buildProperties ("c")
        // and the varargs trackView ("a") with the same types, so each of the three can be
        // replaced on its own.
        Patch patch = EvdezoCrashReporter.getPatch(AnalyticsHelper.class, "b", String.class, String[].class);
        if (patch == null || patch.callSuper()) {
            Properties properties = new Properties();
            properties.put("ui_screen_name", screenName);
            a(properties, keyValues);
            EventTracker.trackEvent(DrarorexApplication.appContext, "ui.error", properties);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnalyticsHelper.class).setArguments(new Object[]{screenName, keyValues}).toPatchJoinPoint());
    }

    /**
     * Like trackError, but records a view instead of an error.
     */
    public static void trackView(String screenName, String... keyValues) {
        Patch patch = EvdezoCrashReporter.getPatch(AnalyticsHelper.class, "a", String.class, String[].class);
        if (patch == null || patch.callSuper()) {
            Properties properties = new Properties();
            properties.put("ui_screen_name", screenName);
            a(properties, keyValues);
            EventTracker.trackEvent(DrarorexApplication.appContext, "ui.viewed", properties);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnalyticsHelper.class).setArguments(new Object[]{screenName, keyValues}).toPatchJoinPoint());
    }

    /**
     * Properties is a Map, so an extra pair keyed "ui_element_name" or "ui_screen_name" replaces
     * the value stored just before it.
     */
    public static void trackTap(String screenName, String elementName, String... keyValues) {
        Patch patch = EvdezoCrashReporter.getPatch(AnalyticsHelper.class, "a", String.class, String.class, String[].class);
        if (patch == null || patch.callSuper()) {
            Properties properties = new Properties();
            properties.put("ui_screen_name", screenName);
            properties.put("ui_element_name", elementName);
            a(properties, keyValues);
            EventTracker.trackEvent(DrarorexApplication.appContext, "ui.tapped", properties);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnalyticsHelper.class).setArguments(new Object[]{screenName, elementName, keyValues}).toPatchJoinPoint());
    }
}
