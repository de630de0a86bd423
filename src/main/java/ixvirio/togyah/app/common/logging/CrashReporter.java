/*
 * Static wrapper that starts the Crashlytics and Answers kits through Fabric and forwards user
 * identity, breadcrumb messages and non-fatal exceptions to Crashlytics. Every method first looks
 * up a patch by a short key and its parameter types. When one exists and callSuper() is false, the
 * patch runs in place of the method's own body.
 */
package ixvirio.togyah.app.common.logging;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class CrashReporter {

    public static void initCrashReporting(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(CrashReporter.class, "a", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(CrashReporter.class).setArguments(new Object[]{context})
                    .toPatchJoinPoint());
            return;
        }
        Fabric.with(context, new Crashlytics());
        Fabric.with(context, new Answers());
    }

    /**
     * A false isLogin skips the identifier but still writes the build key.
     */
    public static void setUser(boolean isLogin, long userId, String phone) {
        // Several methods share the key "a"; the parameter types passed with it are what set this
        // lookup apart from log, logWithPriority and logException.
        Patch patch = EvdezoCrashReporter.getPatch(CrashReporter.class, "a", boolean.class, long.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(CrashReporter.class)
                    .setArguments(new Object[]{new Boolean(isLogin), new Long(userId), phone}).toPatchJoinPoint());
            return;
        }
        if (isLogin) {
            // userId 42 and phone "555" become the identifier "UserId = 42 Phone = 555"; a null
            // phone appears as the text "null".
            setUserId("UserId = " + userId + " Phone = " + phone);
        }
        Crashlytics.setString("git_sha", "9b58e2b4eb");//set git sha to link build to git commit
    }

    /**
     * Only reached from setUser, which builds the combined text first.
     */
    private static void setUserId(String userId) {
        Patch patch = EvdezoCrashReporter.getPatch(CrashReporter.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(CrashReporter.class).setArguments(new Object[]{userId})
                    .toPatchJoinPoint());
            return;
        }
        Crashlytics.setUserIdentifier(userId);
    }

    /**
     * Adds message to the custom log that Crashlytics attaches to its reports.
     */
    public static void log(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(CrashReporter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(CrashReporter.class).setArguments(new Object[]{message})
                    .toPatchJoinPoint());
            return;
        }
        Crashlytics.log(message);
    }

    /**
     * Takes an android.util.Log priority constant such as Log.ERROR, the kind CrashlyticsTree
     * passes.
     */
    public static void logWithPriority(int priority, String tag, String message) {
        Patch patch = EvdezoCrashReporter.getPatch(CrashReporter.class, "a", int.class, String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(CrashReporter.class)
                    .setArguments(new Object[]{new Integer(priority), tag, message}).toPatchJoinPoint());
            return;
        }
        Crashlytics.log(priority, tag, message);
    }

    /**
     * Records throwable as a non-fatal event rather than a crash. CrashlyticsTree calls log just
     * before this, so the message sits next to the exception.
     */
    public static void logException(Throwable throwable) {
        Patch patch = EvdezoCrashReporter.getPatch(CrashReporter.class, "a", Throwable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(CrashReporter.class).setArguments(new Object[]{throwable})
                    .toPatchJoinPoint());
            return;
        }
        Crashlytics.logException(throwable);
    }
}
