package io.evdezo.tracker.sync;

import android.content.Context;

import io.evdezo.pebbletracesdk.callbacks.HttpResponse;
import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;

import java.util.UUID;

/**
 * Holds the tracker's sync groups, their storage and what their requests need: the context, the
 * app's record and the executor the requests run on.
 */
public class ServiceContainer {

    /**
     * The groups that events go to.
     */
    public enum SyncTarget {
        experiments,
        eventtracker
    }

    private static ServiceContainer instance = new ServiceContainer();

    private final GroupManager groupManager = new GroupManager();
    private Context context;
    private TraceRecord record;
    private TaskExecutor executor;
    private EntryStorage storage;

    public static ServiceContainer getInstance() {
        return instance;
    }

    public void init(Context context, TraceRecord record, TaskExecutor executor) {
        this.context = context;
        this.record = record;
        this.executor = executor;
        this.storage = new EntryStorage(context);
    }

    /**
     * Adds the handler's group, with the entries stored for it from an earlier run.
     */
    public void addEntry(DataHandler handler) {
        Group group = new Group(handler);
        if (groupManager.addGroup(group, handler.getName())) {
            try {
                for (SyncEntry entry : storage.load(handler)) {
                    group.enqueue(entry);
                }
            } catch (Exception e) {
                Logger.logThrowable(e, LogLevel.all);
            }
        }
    }

    public void enqueue(Object data, String type, long timestamp, String groupName) {
        Group group = groupManager.getGroup(groupName);
        if (group != null) {
            group.enqueue(new SyncEntry(UUID.randomUUID().toString(), data, type, timestamp, null, SyncEntry.EntryState.CSTATE_NOT_CACHED));
        }
    }

    /**
     * Asks the groups to send; a forced sync sends every idle group's queue now.
     */
    public void sync(boolean forced) {
        groupManager.getHandler().sendEmptyMessage(forced ? -2 : 0);
    }

    public void submit(HttpResponse request) {
        executor.execute(request);
    }

    public GroupManager getGroupManager() {
        return groupManager;
    }

    public EntryStorage getStorage() {
        return storage;
    }

    public Context getContext() {
        return context;
    }

    public Context getRequestContext() {
        return context;
    }

    public TraceRecord getRequestConfig() {
        return record;
    }
}
