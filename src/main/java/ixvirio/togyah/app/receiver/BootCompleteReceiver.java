/*
 * Reacts to a delivered broadcast by scheduling the daily job through DailyJob.scheduleDailyJob. A
 * patch from EvdezoCrashReporter, registered for onReceive with Context and Intent parameters,
 * takes over the call when it exists and does not call super.
 */
package ixvirio.togyah.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ixvirio.togyah.app.common.jobs.DailyJob;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Patch evdezoPatch = EvdezoCrashReporter.getPatch(BootCompleteReceiver.class, "onReceive", new Class[] {android.content.Context.class, android.content.Intent.class});
		if (evdezoPatch != null && !evdezoPatch.callSuper()) {
			evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {context, intent}).toPatchJoinPoint());
			return;
		};

		// The intent's action is not checked, so every broadcast that reaches this receiver
		// schedules the job.
		DailyJob.scheduleDailyJob();

	}

}
