/*
 * Gives each object a stable integer id based on identity rather than equals, so two equal but
 * distinct objects get different ids, and keeps a reverse lookup from id to object. Both maps are
 * changed only under the shared lock. The onAdded and onRemoved hooks run after that lock is
 * released, so subclass code in them does not hold it. Ids come from a counter that only
 * increases, so a released id is not handed out again by that counter.
 */
package io.evdezo.visualizer.inspector.common;

import android.util.SparseArray;

import java.util.IdentityHashMap;
import java.util.Map;

public class ObjectIdMap {
    /**
     * The lock is protected so subclasses can synchronize on the same monitor as the two maps.
     */
    protected final Object lock = new Object();
    private final Map<Object, Integer> idByObject = new IdentityHashMap();
    private SparseArray<Object> objectById = new SparseArray();
    private int nextId = 1;

    public ObjectIdMap() {
    }

    public int getOrAddId(Object obj) {
        Integer id;
        synchronized(this.lock) {
            id = this.idByObject.get(obj);
            if (id != null) {
                return id;
            }
            // Post-increment: the first new object gets 1, the next gets 2, and so on.
            id = this.nextId++;
            this.idByObject.put(obj, id);
            this.objectById.put(id, obj);
        }
        this.onAdded(obj, id);
        return id;
    }

    protected void onAdded(Object o, int id) {
    }

    public boolean contains(Object obj) {
        synchronized(this.lock) {
            return this.idByObject.containsKey(obj);
        }
    }

    public Integer getId(Object obj) {
        synchronized(this.lock) {
            return this.idByObject.get(obj);
        }
    }

    /**
     * An id that is unknown or already released returns null, and onRemoved is not called for it.
     */
    public Object release(int id) {
        Object removed;
        synchronized(this.lock) {
            removed = this.objectById.get(id);
            if (removed == null) {
                return null;
            }
            this.objectById.remove(id);
            this.idByObject.remove(removed);
        }
        this.onRemoved(removed, id);
        return removed;
    }

    protected void onRemoved(Object removed, int id) {
    }
}
