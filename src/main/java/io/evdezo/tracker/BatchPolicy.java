/*
 * Sync policy whose batch size is fixed per instance (default 50) and whose interval is whatever
 * the trackers last set.
 */
package io.evdezo.tracker;

import io.evdezo.tracker.sync.DefaultSyncPolicy;
import io.evdezo.tracker.sync.Group;

public class BatchPolicy extends DefaultSyncPolicy {

    private long delayMillis = 0;
    private int batchSize = 50;

    public BatchPolicy() {
        super();
    }

    public BatchPolicy(int batchSize) {
        super();
        this.batchSize = batchSize;
    }

    @Override
    public int getMinCount(Group group) {
        return batchSize;
    }

    /**
     * Callers pass seconds here, and getIntervalSeconds returns the value unchanged; default 0.
     */
    public void setDelayMillis(long delayInSeconds) {
        this.delayMillis = delayInSeconds;
    }

    @Override
    public long getIntervalSeconds(Group group) {
        return delayMillis;
    }
}
