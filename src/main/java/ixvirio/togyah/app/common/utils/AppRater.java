/*
 * Keeps app launch statistics in the private SharedPreferences file apprater. recordLaunch reads
 * through getPreferences, adds one to launch_count and stores the time of the first launch once,
 * then writes both in a single synchronous commit.
 */
package ixvirio.togyah.app.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class AppRater {

    private static SharedPreferences getPreferences(final Context mContext) {

        Patch evdezoPatch = EvdezoCrashReporter.getPatch(AppRater.class, "b", Context.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            return (SharedPreferences) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(AppRater.class).setArguments(new Object[]{mContext}).toPatchJoinPoint());
        } else {
            // MODE_PRIVATE keeps the file readable only by this app.
            return mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        }
    }

    public static void recordLaunch(Context mContext) {

        Patch evdezoPatch = EvdezoCrashReporter.getPatch(AppRater.class, "a", Context.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(AppRater.class).setArguments(new Object[]{mContext}).toPatchJoinPoint());
        } else {
            SharedPreferences prefs = getPreferences(mContext);
            SharedPreferences.Editor editor = prefs.edit();
            // A missing count reads as 0, so the first call stores 1.
            editor.putLong("launch_count", prefs.getLong("launch_count", 0) + 1);
            Long date_firstLaunch = prefs.getLong("date_first_launch", 0);
            // 0 marks that no first launch has been saved; after the first call the stored time in
            // milliseconds is never replaced.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_first_launch", date_firstLaunch);
            }
            // commit writes on the calling thread and blocks until the file is written, unlike
            // apply.
            editor.commit();
        }
    }
}
