/*
 * Hands the job library a DailyJob, built with the Context stored at construction, whenever it
 * asks for the DailyJob tag. Unless a patch takes over first, every other tag gets null.
 */
package ixvirio.togyah.app.common.jobs;

import android.content.Context;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class DailyJobCreator implements JobCreator {

    private Context context;

    public DailyJobCreator(Context context) {
        this.context = context;
    }

    @Override
    public Job create(String tag) {
        Patch patch = EvdezoCrashReporter.getPatch(DailyJobCreator.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Job) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{tag}).toPatchJoinPoint());
        }
        // Null is the result for any unknown tag, so a new job type needs its own case here next
        // to its TAG constant.
        switch (tag) {
            case DailyJob.TAG:
                return new DailyJob(context);
            default:
                return null;
        }
    }
}
