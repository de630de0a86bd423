/*
 * Keeps up to five cursors keyed by integer loader ids in least-recently-used order. When an entry
 * is pushed out for space, it destroys the loader with that id. LruCache calls entryRemoved on
 * each removal, and that method passes the entry to a(). Only evictions reach the LoaderManager
 * given at construction.
 */
package ixvirio.togyah.app.dashboard.cache;

import android.database.Cursor;
import android.util.LruCache;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class CursorLruCache extends LruCache {

    /**
     * The cache keys must be the ids of loaders held by this LoaderManager, because evictions
     * destroy loaders by key.
     */
    private androidx.loader.app.LoaderManager cursorStore;

    public CursorLruCache(androidx.loader.app.LoaderManager cursorStore) {
        // sizeOf is not overridden, so each entry counts as 1. For example, putting a sixth key
        // evicts the least recently used of the other five.
        super(5);
        this.cursorStore = cursorStore;
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        Patch patch = EvdezoCrashReporter.getPatch(CursorLruCache.class, "entryRemoved", boolean.class, Object.class,
                Object.class, Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Boolean(evicted), key, oldValue, newValue})
                        .toPatchJoinPoint());
                return;
            }
            super.entryRemoved(evicted, key, oldValue, newValue);
            return;
        }
        // Keys must be Integer and values Cursor; anything else throws a ClassCastException here.
        // A null newValue, which is passed on eviction or removal, casts without error.
        a(evicted, (Integer) key, (Cursor) oldValue, (Cursor) newValue);
    }

    // Only evictions are passed on to the store; replaced or removed entries are ignored.
    protected void a(boolean evicted, Integer key, Cursor oldValue, Cursor newValue) {
        Patch patch = EvdezoCrashReporter.getPatch(CursorLruCache.class, "a", boolean.class, Integer.class,
                Cursor.class, Cursor.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(evicted), key, oldValue, newValue}).toPatchJoinPoint());
            return;
        }
        if (evicted) {
            // For example, if the entry for key 3 is evicted, destroyLoader(3) is called on the
            // store.
            cursorStore.destroyLoader(key.intValue());
        }
    }
}
