/*
 * Parses the "suggestions" array under "data" into AnnouncementMessage objects exposed through the
 * public suggestions field. When followFlag is set, each suggestion is also stored as a
 * not-yet-followed row in the follow table. Unless the array is missing, it first deletes follow
 * rows whose full_time_stamp is "0", the same marker it writes, so each sync replaces the earlier
 * suggestions.
 */
package ixvirio.togyah.app.dashboard.data;

import android.content.ContentValues;

import ixvirio.togyah.app.message.AnnouncementMessage;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.dashboard.uris.ActivityFeedUris;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class to handle the follow suggestion and the sync onto the database so that it inserts them
 */
@EvdezoInclude
 public class SuggestionSync {

    public SuggestionSync(JSONObject followObjects,boolean followFlag,long currentUserId) {

            JSONArray followSuggestions = followObjects.optJSONObject("data").optJSONArray("suggestions");
            // A missing array returns early with an empty result, before any table is touched.
            if (followSuggestions == null) {
                suggestions = new AnnouncementMessage[0];
                return;
            }

        // This runs whether or not followFlag is set.
        DrarorexApplication.appContext.getContentResolver().delete(ActivityFeedUris.FollowUris.uri, "full_time_stamp=?", new String[]{"0"});
            suggestions = new AnnouncementMessage[followSuggestions.length()];
            int n = followSuggestions.length();
            ContentValues[] followContents = new ContentValues[n];
            // An empty list also removes feed rows of type "suggestions".
            if (n == 0)
                DrarorexApplication.appContext.getContentResolver().delete(ActivityFeedUris.FeedUris.uri, "type=?", new String[]{"suggestions"});
            for (int i = 0; i < n; i++) {
                JSONObject suggestion = followSuggestions.optJSONObject(i);
                ContentValues values = new ContentValues();
                // When followFlag is false, followContents stays all nulls and is never inserted.
                if(followFlag){
                    values.put("actor_id", currentUserId);
                    values.put("friend_id", suggestion.optLong("id"));
                    values.put("friend_name", suggestion.optString("name"));
                    values.put("source", "activityFeed");
                    values.put("user_id", currentUserId);
                    values.put("is_following", "false");
                    values.put("full_time_stamp", "0");
                    values.put("is_paid", suggestion.optInt("is_paid_user"));
                    followContents[i] = values;
                }
                // A message is built for every suggestion, regardless of followFlag.
                suggestions[i] = new AnnouncementMessage(followSuggestions.optJSONObject(i));
            }
            if(followFlag){
                DrarorexApplication.appContext.getContentResolver().bulkInsert(ActivityFeedUris.FollowUris.uri, followContents);
            }
    }
    /**
     * Every path through the constructor sets this field; it is empty, not null, when there are no
     * suggestions.
     */
    public AnnouncementMessage[] suggestions;
}
