package io.evdezo.pebbletracesdk.core.task;

import android.content.Context;

import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;

/**
 * A piece of the SDK's work with what it needs: the context, the app's record and the executor
 * to run on.
 */
public abstract class Task {

    private final Context context;
    private final TraceRecord traceRecord;
    private final TaskExecutor executor;

    public Task(Context context, TraceRecord traceRecord, TaskExecutor executor) {
        this.context = context;
        this.traceRecord = traceRecord;
        this.executor = executor;
    }

    public Context getContext() {
        return context;
    }

    public TraceRecord getTraceRecord() {
        return traceRecord;
    }

    public TaskExecutor getExecutor() {
        return executor;
    }

    public abstract void execute();
}
