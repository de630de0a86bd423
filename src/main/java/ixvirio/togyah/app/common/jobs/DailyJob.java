/*
 * Schedules a periodic job, run roughly daily and only on a connected network, that starts a
 * server-ping service and an expired-video cleanup service. scheduleDailyJob files the request
 * under TAG, and the job library later builds the job by that tag and calls onRunJob. Each method
 * first looks up a patch, and when one exists and callSuper() is false, its result replaces the
 * method body.
 */
package ixvirio.togyah.app.common.jobs;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import ixvirio.togyah.app.common.service.ServerPingBackgroundService;
import ixvirio.togyah.app.v3.offline.videos.services.CleanExpiredVideosService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Random;

@EvdezoInclude
public class DailyJob extends Job {

    /**
     * Must match the case in the creator's switch, or the scheduled job is never built.
     */
    public static final String TAG = "DailyJob";

    private final Context context;

    public DailyJob(Context context) {
        this.context = context;
    }

    @Override
    protected Result onRunJob(Params params) {
        Patch patch = EvdezoCrashReporter.getPatch(DailyJob.class, "a", Params.class);
        if (patch != null && !patch.callSuper()) {
            return (Result) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // Both services are only started, not awaited, so SUCCESS is returned however they later
        // end.
        Intent pingIntent = new Intent(context, ServerPingBackgroundService.class);
        context.startService(pingIntent);

        Intent cleanIntent = new Intent(context, CleanExpiredVideosService.class);
        context.startService(cleanIntent);

        return Result.SUCCESS;
    }

    public static void scheduleDailyJob() {
        Patch patch = EvdezoCrashReporter.getPatch(DailyJob.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(DailyJob.class).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // Random delay between 20 and 24 hours
        long minDurationMillis = (20 * 3600 + new Random().nextInt(4 * 3600 + 1)) * DateUtils.SECOND_IN_MILLIS;
        // The interval is 72,000 seconds plus 0 to 14,400 more, times 1,000, giving 72,000,000 to
        // 86,400,000 ms. This value is 15 times 60,000, which is 900,000 ms, and it goes in as
        // setPeriodic's second argument.
        long minIntervalMinutes = DateUtils.MINUTE_IN_MILLIS * 15L;

        // setUpdateCurrent(true) lets each call replace the pending request with this tag rather
        // than add another.
        new JobRequest.Builder(TAG)
                .setPeriodic(minDurationMillis, minIntervalMinutes)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

}
