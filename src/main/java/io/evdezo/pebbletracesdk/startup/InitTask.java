/*
 * A task whose execute builds a StartupJob from the task's context and trace record and hands it
 * to the task's executor, rather than running that job directly.
 */
package io.evdezo.pebbletracesdk.startup;

import android.content.Context;

import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.core.task.Task;
import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;

public class InitTask extends Task {
    private static final String TAG = "c";

    public InitTask(Context context, TraceRecord traceRecord, TaskExecutor taskExecutor) {
        super(context, traceRecord, taskExecutor);
    }

    private void scheduleInit() {
        StartupJob startupJob = new StartupJob(getContext(), getTraceRecord());
        getExecutor().execute(startupJob);
    }

    @Override
    public void execute() {
        scheduleInit();
    }
}
