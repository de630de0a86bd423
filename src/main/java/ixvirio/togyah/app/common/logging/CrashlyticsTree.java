/*
 * Logging tree that forwards error-level calls to CrashReporter, and info-level calls when a patch
 * widens isLoggable. Calls carrying a throwable are also written to logcat and sent as a message
 * plus a non-fatal exception. Calls without one go in as a single prioritized log line. Both
 * methods defer to a patch when one exists.
 */
package ixvirio.togyah.app.common.logging;

import android.text.TextUtils;
import android.util.Log;

import app.log.Timber;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * A tree which logs to Crashlytics
 */
@EvdezoInclude
public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Patch patch = EvdezoCrashReporter.getPatch(CrashlyticsTree.class, "a", int.class, String.class, String.class,
                Throwable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(priority), tag, message, t}).toPatchJoinPoint());
            return;
        }
        // The unpatched isLoggable here accepts WARN and higher, yet only INFO and ERROR have
        // branches below. WARN and ASSERT calls therefore end with nothing recorded, and INFO is
        // never passed by that check.
        if (isLoggable(priority)) {
            if (Log.INFO == priority) {
                if (t != null) {
                    // An empty or null message becomes "LOGGING INFO:" so the breadcrumb is never
                    // blank.
                    message = TextUtils.isEmpty(message) ? "LOGGING INFO:" : message;
                    Log.i(tag, message, t);
                    CrashReporter.log(message);
                    CrashReporter.logException(t);
                } else {
                    CrashReporter.logWithPriority(Log.INFO, tag, message);
                }
            } else if (Log.ERROR == priority) {
                // The prefix is added even when message is null, giving "LOGGING ERROR: null".
                message = "LOGGING ERROR: " + message;
                if (t != null) {
                    Log.e(tag, message, t);
                    CrashReporter.log(message);
                    CrashReporter.logException(t);
                } else {
                    CrashReporter.logWithPriority(Log.ERROR, tag, message);
                }
            }
        }
    }

    @Override
    protected boolean isLoggable(int priority) {
        Patch patch = EvdezoCrashReporter.getPatch(CrashlyticsTree.class, "a", int.class);
        // When callSuper() is true, the base Tree's isLoggable decides instead of the WARN
        // threshold.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(priority)})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.isLoggable(priority)));
        }
        //only log warnings and above
        return priority >= Log.WARN;
    }
}
