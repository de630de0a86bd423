/*
 * Sends a named analytics event through Segment after stamping the caller's Properties with fixed
 * platform labels and device details from Utils. When the crash reporter supplies a patch for key
 * "a" whose callSuper() is false, the patch runs instead, receiving the same three arguments.
 */
package ixvirio.togyah.app.analytics;

import android.content.Context;
import android.os.Build;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class EventTracker {
    private static final String tag = "a";

    public static void trackEvent(Context context, String eventName, Properties properties) {
        Patch methodCrashPatch = EvdezoCrashReporter.getPatch(EventTracker.class, "a", new Class[]{Context.class, String.class, Properties.class});
        // put replaces existing entries, so any of these keys the caller already set are
        // overwritten. The caller's object is changed in place, and a null properties throws
        // before anything is sent.
        if (methodCrashPatch == null || methodCrashPatch.callSuper()) {
            properties.put("agent_platform", "app");
            properties.put("client_os", "android");
            properties.put("user_agent", Utils.getUserAgent());
            properties.put("client_version", Utils.getAppVersion());
            properties.put("context_device_info_platform", "android");
            properties.put("context_device_info_form_factor", Utils.isTablet(context) ? "tablet" : "phone");
            properties.put("context_device_info_os_family", "android");
            properties.put("context_device_info_os_version", Build.VERSION.RELEASE);
            properties.put("context_device_info_device_family", Utils.getDeviceFamily());
            properties.put("context_ip", Utils.getIpAddress(context));
            Analytics.with(context).track(eventName, properties);
            return;
        }
        methodCrashPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(methodCrashPatch.getClassForPatch()).setMethod(methodCrashPatch.getMethodForPatch()).setTarget(EventTracker.class).setArguments(new Object[]{context, eventName, properties}).toPatchJoinPoint());
    }
}
