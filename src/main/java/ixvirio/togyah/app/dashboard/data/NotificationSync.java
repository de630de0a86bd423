/*
 * Does all of its work in the constructor and keeps no state. It reads the "notifications" array
 * under "data" and builds one ContentValues row per entry. Each row's timestamp is cut at the
 * first '+'. When the "timestamp" header is empty or absent, it first deletes every row at the
 * notification URI, so the new rows replace the old ones instead of adding to them. Both
 * content-resolver calls run on the calling thread.
 */
package ixvirio.togyah.app.dashboard.data;

import android.content.ContentValues;
import android.text.TextUtils;

import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.dashboard.uris.NotificationUris;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class to handle the Notification sync onto the local db, it clears the stored notifications when the headers
 * carry no timestamp and inserts the data obtained into the db
 */
@EvdezoInclude
public class NotificationSync {

    /**
     * Expects a "data" object in the given JSON; the "notifications" array inside it may be
     * absent.
     */
    public NotificationSync(Map<String, String> modifiedHeaders, JSONObject jsonArray) {
            JSONObject obj = jsonArray.optJSONObject("data");
            JSONArray notifictions = obj.optJSONArray("notifications");
            // An absent array gives zero rows, so the bulk insert below receives an empty array.
            int n = notifictions != null ? notifictions.length() : 0;
            ContentValues[] contentValues = new ContentValues[n];
            // A missing header key gives null, which TextUtils.isEmpty treats the same as an empty
            // value.
            if (TextUtils.isEmpty(modifiedHeaders.get("timestamp"))) {
                DrarorexApplication.appContext.getContentResolver().delete(NotificationUris.NotificationUri.uri, null, null);
            }
            for (int i = 0; i < n; i++) {
                ContentValues value = new ContentValues();
                JSONObject activity = notifictions.optJSONObject(i);
                String timestamp = activity.optString("notification_timestamp");
                if (timestamp != null) {
                    // Keeps only the text before the first '+', so "10:00:00+05:30" becomes
                    // "10:00:00". Without a '+', the value is kept whole.
                    int plusIndex = timestamp.indexOf("+");
                    String trimmedStamp = plusIndex >= 0 ? timestamp.substring(0, plusIndex) : timestamp;

                    // The map keys are column names; note that the server's activity_at is stored
                    // as activity_on.
                    value.put("notification_timestamp", trimmedStamp);
                    value.put("notification_id", activity.optString("notification_id"));
                    value.put("title", activity.optString("title"));
                    value.put("notification_type", activity.optString("notification_type"));
                    value.put("activity_on", activity.optString("activity_at"));
                    value.put("is_clicked", activity.optString("is_clicked"));
                    value.put("user_id", activity.optString("user_id"));
                    value.put("feed_id", activity.optString("feed_id"));
                    value.put("activity_id", activity.optString("activity_id"));
                    value.put("actor_id", activity.optString("actor_id"));
                    value.put("uri", activity.optString("uri"));
                    value.put("achievement_series_slug", activity.optString("achievement_series_slug"));
                    value.put("achievement_slug", activity.optString("achievement_slug"));
                    contentValues[i] = value;
                }
            }
            // Rows are inserted in one call, in the same order the server sent them.
            DrarorexApplication.appContext.getContentResolver().bulkInsert(NotificationUris.NotificationUri.uri, contentValues);
    }

}
