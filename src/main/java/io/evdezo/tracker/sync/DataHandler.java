/*
 * Abstract base for one kind of tracked data, holding its name, endpoint URL, sync policy, queue
 * limits and a size that GroupManager uses to order groups. A Group drives it through enqueue and
 * send: isSendable and prepareItem filter each new entry, serialize turns its data into bytes for
 * storage, and copyList and sendBatch build and send a batch. Subclasses supply the byte format
 * and the sending.
 */
package io.evdezo.tracker.sync;

import io.evdezo.ast.json.JsonException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public abstract class DataHandler {
    //region fields
    private String name;
    private String url;

    private SyncPolicy syncPolicy;
    private int maxQueueSize;
    private int trimCount;
    private boolean gzipEnabled = false;

    public final int intMax = Integer.MAX_VALUE;
    /**
     * Integer.MAX_VALUE / 2 = 1073741823, which becomes the max size of every handler built
     * through the public constructor.
     */
    public final int defaultMaxSize = intMax / 2;
    public final int intMin = Integer.MIN_VALUE;
    private int maxSize;

    //endregion

    public DataHandler(String name, String url, SyncPolicy syncPolicy) {
        setup(name, url, false, syncPolicy, defaultMaxSize);
    }

    private void setup(String name, String url, boolean gzipEnabled, SyncPolicy syncPolicy, int size) {
        this.name = name;
        this.url = url;
        this.gzipEnabled = gzipEnabled;


        this.syncPolicy = syncPolicy;

        // A null policy is replaced with DefaultSyncPolicy, so getSyncPolicy never returns null
        // after construction.
        if (this.syncPolicy == null) {
            this.syncPolicy = new DefaultSyncPolicy();
        }

        this.maxSize = size;
        // Group.trimQueue starts dropping the oldest entries once more than 100 are pending, up to
        // 5 at a time.
        this.maxQueueSize = 100;
        this.trimCount = 5;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Returning null here makes Group.enqueue drop the entry before it is stored.
     */
    public SyncEntry prepareItem(SyncEntry item) {
        return item;
    }

    public abstract Object deserialize(byte[] bArr) throws JsonException, UnsupportedEncodingException;

    /**
     * Builds a new list holding the same entries, so the batch does not change when the Group
     * later adds to or removes from its pending list.
     */
    protected ArrayList<SyncEntry> copyList(ArrayList<SyncEntry> srcList, boolean bypassPushto) {
        ArrayList<SyncEntry> dstList = new ArrayList<SyncEntry>();
        int size = srcList.size();
        for (int i = 0; i < size; i++) {
            dstList.add(srcList.get(i));
        }

        return dstList;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Group leaves its syncing state only when one of the callbacks fires or this method throws.
     */
    protected void sendBatch(ArrayList<SyncEntry> batch, SuccessCallback successCallback,
                             FailureCallback failureCallback) {
    }

    public abstract byte[] serialize(Object obj) throws UnsupportedEncodingException;

    public String getName() {
        return name;
    }

    /**
     * Returning false makes Group.enqueue drop an entry that is not yet cached.
     */
    public boolean isSendable(SyncEntry item) {
        return true;
    }

    public String getUrl() {
        return url;
    }

    public SyncPolicy getSyncPolicy() {
        return syncPolicy;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    public int getTrimCount() {
        return trimCount;
    }
}
