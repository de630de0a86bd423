/*
 * Keeps tracker settings in the app's "_EVDEZO_TRACKER_SP" shared preferences: the two upload
 * URLs, keyed by the bus event names, plus batch and time limits with fixed defaults.
 */
package io.evdezo.tracker;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.events.BaseEventHandler;

public class TrackerPrefs {
    static final String experimentsUrlKey = BaseEventHandler.EventNames.EXPERIMENTS_URL;
    static final String eventsUrlKey = BaseEventHandler.EventNames.EVENTS_URL;

    static int getExpTrackTimecap(Context context) {
        return getPrefs(context).getInt("evdezo_exp_track_timecap", 15);
    }

    /**
     * A null or empty URL removes the key, so the getter returns null and TrackerUrls falls back
     * to its default; apply writes asynchronously.
     */
    static void setExperimentsUrl(Context context, String url) {
        (!StringUtils.isEmpty(url) ? getPrefs(context).edit().putString(experimentsUrlKey, url) : getPrefs(context).edit().remove(experimentsUrlKey)).apply();
    }

    static int getExpSyncTimecap(Context context) {
        return getPrefs(context).getInt("evdezo_exp_sync_timecap", 3600);
    }

    static void setEventsUrl(Context context, String url) {
        (!StringUtils.isEmpty(url) ? getPrefs(context).edit().putString(eventsUrlKey, url) : getPrefs(context).edit().remove(eventsUrlKey)).apply();
    }

    /**
     * Read by TrackerManager.init for the experiments queue batch size; 50 when nothing is stored.
     */
    static int getExpTrackBatchSize(Context context) {
        return getPrefs(context).getInt("evdezo_exp_track_batchsize", 50);
    }

    static String getExperimentsUrl(Context context) {
        return getPrefs(context).getString(experimentsUrlKey, null);
    }

    static String getEventsUrl(Context context) {
        return getPrefs(context).getString(eventsUrlKey, null);
    }

    private static SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("_EVDEZO_TRACKER_SP", 0);
    }
}
