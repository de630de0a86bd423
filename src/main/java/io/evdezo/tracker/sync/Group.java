/*
 * Keeps one data handler's pending entries and runs all changes to them on the group's own
 * HandlerThread. enqueue posts work that stores new entries, trims the queue and, when the policy
 * allows, asks GroupManager for a sync with message 0. trySync sets syncState to 1 and posts a
 * SyncRunnable, which copies the pending entries into syncBatch and hands them to
 * DataHandler.sendBatch. The callbacks post message 2 on success, which removes the sent entries
 * from memory and storage and then asks GroupManager for another sync with message 1. They post
 * message 3 on failure, which keeps the entries, returns the group to idle and sends -1.
 */
package io.evdezo.tracker.sync;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;

import java.util.ArrayList;

public class Group {


    //region fields
    private int syncState = 0;

    /**
     * Updated only when a non-empty batch is sent; DefaultSyncPolicy measures its interval from
     * this.
     */
    private long lastSyncTime;

    private DataHandler dataHandler;
    private ArrayList<SyncEntry> pendingItems;

    Handler handler = null;
    /**
     * The entries of the batch now being sent; cleared when the send ends.
     */
    ArrayList<SyncEntry> syncBatch = null;
    //endregion


    //region constructor
    public Group(DataHandler dataHandler) {
        this.dataHandler = dataHandler;
        this.pendingItems = new ArrayList<SyncEntry>();
        this.syncState = 0;
        HandlerThread handlerThread = new HandlerThread("GroupHandler");
        handlerThread.setPriority(3);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Success: each sent entry is removed from the pending list by equality, and
                    // cached ones are deleted from storage. Entries enqueued after the batch was
                    // copied stay pending.
                    case 2:
                        if (syncBatch != null) {
                            for (int i = 0; i < syncBatch.size(); i++) {
                                SyncEntry item = syncBatch.get(i);
                                pendingItems.remove(item);

                                if (item.getState() == SyncEntry.EntryState.CSTATE_CACHED) {
                                    try {
                                        ServiceContainer.getInstance().getStorage().delete(item.getId());
                                    } catch (Exception e) {
                                        Logger.logThrowable(e, LogLevel.all);
                                    }
                                }
                            }

                            syncState = 0;
                            syncBatch.clear();
                        }

                        // Asks the manager for another sync pass now that this group is idle
                        // again.
                        ServiceContainer.getInstance().getGroupManager().getHandler().sendEmptyMessage(1);
                        break;
                    // Failure or empty batch: entries stay pending so a later sync retries them.
                    case 3:
                        syncState = 0;
                        if (syncBatch != null) {
                            syncBatch.clear();
                        }

                        ServiceContainer.getInstance().getGroupManager().getHandler().sendEmptyMessage(-1);
                        break;
                }
            }
        };
    }
    //endregion

    private void sendBatch(boolean bypassPushto) {
        this.syncBatch = dataHandler.copyList(pendingItems, bypassPushto);
        // An empty batch ends at once through message 3, so syncState does not stay at 1.
        if (this.syncBatch.size() == 0) {
            handler.sendEmptyMessage(3);
        } else {
            lastSyncTime = System.currentTimeMillis();

            SuccessCallback successCallback = new SuccessCallback() {
                @Override
                public void onSuccess(String msg) {
                    handler.sendEmptyMessage(2);
                }
            };

            FailureCallback failureCallback = new FailureCallback() {
                @Override
                public void onFailure() {
                    handler.sendEmptyMessage(3);
                }
            };

            // An exception from the handler counts as a failed send.
            try {
                dataHandler.sendBatch(syncBatch, successCallback, failureCallback);
            } catch (Exception e) {
                Logger.logThrowable(e, LogLevel.all);
                handler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * Persists the entry under its id and the handler's name, using the handler's serialize; any
     * exception returns false so enqueue drops the entry.
     */
    private boolean storeItem(SyncEntry syncEntry) {
        try {
            ServiceContainer.getInstance().getStorage()
                    .insert(syncEntry.getId(), dataHandler.getName(), dataHandler.serialize(syncEntry.getData()),
                            syncEntry.getType(), syncEntry.getTimestamp(), syncEntry.getExtras());
            return true;
        } catch (Exception e) {
            Logger.logThrowable(e, LogLevel.all);
        }

        return false;
    }

    /**
     * Runs before a new entry is added and removes the oldest entries from index 0. Example with
     * limits 100 and 5: 101 pending leaves 96 after the trim, then 97 with the new entry. If the
     * trim count exceeds the item count, only the excess over the limit is removed.
     */
    private void trimQueue() {
        if (getItemCount() > dataHandler.getMaxQueueSize()) {
            int trimCount = dataHandler.getTrimCount();
            if (trimCount > getItemCount()) {
                trimCount = getItemCount() - dataHandler.getMaxQueueSize();
            }

            SyncEntry removedItem;
            for (int i = 0; i < trimCount; i++) {
                removedItem = pendingItems.remove(0);

                if (removedItem.getState() == SyncEntry.EntryState.CSTATE_CACHED) {
                    try {
                        ServiceContainer.getInstance().getStorage().delete(removedItem.getId());
                    } catch (Exception e) {
                        Logger.logThrowable(e, LogLevel.all);
                    }
                }
            }
        }
    }

    public DataHandler getDataHandler() {
        return dataHandler;
    }

    /**
     * A null entry is ignored. The work runs on the group thread; entries already cached skip the
     * filter, prepare and store steps and are only trimmed for and added.
     */
    public void enqueue(final SyncEntry entry) {
        if (entry == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (entry.getState() == SyncEntry.EntryState.CSTATE_NOT_CACHED) {
                    if (!dataHandler.isSendable(entry)) {
                        return;
                    }

                    SyncEntry syncEntry = dataHandler.prepareItem(entry);

                    if (syncEntry == null) {
                        return;
                    }


                    // If storing fails the entry is neither trimmed for nor queued.
                    if (storeItem(syncEntry)) {
                        trimQueue();
                        syncEntry.setState(SyncEntry.EntryState.CSTATE_CACHED);
                        pendingItems.add(syncEntry);
                    }
                } else {
                    trimQueue();

                    pendingItems.add(entry);
                }

                // Eligibility is checked after every enqueue; GroupManager merges repeated 0
                // messages.
                if (dataHandler.getSyncPolicy().isEligible(Group.this)) {
                    ServiceContainer.getInstance().getGroupManager().getHandler().sendEmptyMessage(0);
                } else {
                    Logger.info("Group", "Not elegible for syncing", LogLevel.all);
                }
            }
        });
    }

    /**
     * A forced call only needs the group to be idle, otherwise the policy decides. Setting
     * syncState to 1 here makes a second forced call, or one under DefaultSyncPolicy, return false
     * until message 2 or 3 resets it.
     */
    public synchronized boolean trySync(boolean bypassPushto) {
        if (bypassPushto ? (getSyncState() == 0)
                : dataHandler.getSyncPolicy().isEligible(this)) {
            syncState = 1;
            // The flag reaching copyList is true when forced or when the policy reports a full
            // batch.
            handler.post(new SyncRunnable(bypassPushto || dataHandler.getSyncPolicy().isBatchFull(this)));
            return true;
        }
        return false;
    }

    public int getSyncState() {
        return syncState;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public int getItemCount() {
        return this.pendingItems.size();
    }

    /**
     * Carries the flag onto the group thread so that sendBatch runs there.
     */
    private class SyncRunnable implements Runnable {
        private boolean bypassPushto = false;

        public SyncRunnable(boolean bypassPushto) {
            this.bypassPushto = bypassPushto;
        }

        @Override
        public void run() {
            sendBatch(bypassPushto);
        }
    }
}
