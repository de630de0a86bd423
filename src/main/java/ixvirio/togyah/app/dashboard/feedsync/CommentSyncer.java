/*
 * Replaces the stored comments of one feed item with those in a server reply and returns the
 * refreshed item. syncComments clears the item's comments when the reply has a data object and
 * builds a FeedItem from data.activity. It then bulk-inserts each entry of data.comments, tagged
 * with the constructor's feed id, source and user id. In the unpatched path the map holds
 * feed_item, which may be null, and comments_status, a FeedItem built with true only once comments
 * were inserted.
 */
package ixvirio.togyah.app.dashboard.feedsync;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import androidx.collection.ArrayMap;

import ixvirio.togyah.app.dashboard.data.FeedItem;
import ixvirio.togyah.app.dashboard.uris.ActivityFeedUris;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class CommentSyncer {

    private ContentResolver resolver;
    private String feedDocId;
    private String userId;
    private String source;
    private User user;
    private Course course;

    public CommentSyncer(Context context, Map<String, String> activityParams, User user, Course course, String userId, String source) {

        this.resolver = context.getContentResolver();
        // Only the activity_doc_id entry of the parameters is kept; it is the feed_id used for the
        // delete and for every inserted comment.
        this.feedDocId = activityParams.get("activity_doc_id");
        this.userId = userId;
        this.source = source;
        this.user = user;
        this.course = course;
    }

    public ArrayMap<String, FeedItem> syncComments(JSONObject response){
        Patch patch = EvdezoCrashReporter.getPatch(CommentSyncer.class, "a", JSONObject.class);
        if (patch != null && !patch.callSuper()) {
            return (ArrayMap<String, FeedItem>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{response}).toPatchJoinPoint());
        }

        //Delete
        JSONObject data = response.optJSONObject("data");
        // A reply without data deletes nothing, so previously stored comments stay.
        if (data != null)
            resolver.delete(ActivityFeedUris.CommentUris.uri, "feed_id=?", new String[]{feedDocId});

        //Feed items
        JSONObject activityItem = data == null ? null : data.optJSONObject("activity");
        ArrayMap<String, FeedItem> map = new ArrayMap<String, FeedItem>();
        if(activityItem != null )
            map.put("feed_item", new FeedItem(activityItem, user, course));
        else
            map.put("feed_item", null);
        // Starts as false and is replaced with true only after the bulk insert below.
        map.put("comments_status", new FeedItem(false));

        //Comments
        JSONArray commentList = data == null ? null : data.optJSONArray("comments");
        // When a data object was present the delete has already run, so a missing or empty list
        // leaves no comments stored for this item.
        if(commentList == null)
            return map;
        int commentCount = commentList.length();
        if(commentCount <= 0)
            return map;
        // One ContentValues per comment, so a single bulkInsert stores them all.
        ContentValues[] contentValues = new ContentValues[commentCount];
        for(int i = 0; i < commentCount; i++){
            ContentValues comment = new ContentValues();
            JSONObject commentObject = commentList.optJSONObject(i);
            // comment_id becomes the row _id as text. commented_by_id is read as a long, so ids
            // beyond the int range keep their value, and a missing one gives "0".
            comment.put("_id", String.valueOf(commentObject.optInt("comment_id")));
            comment.put("feed_id", feedDocId);
            comment.put("actor_id", String.valueOf(commentObject.optLong("commented_by_id")));
            comment.put("actor_name", commentObject.optString("commented_by_name"));
            comment.put("comment", commentObject.optString("comment"));
            comment.put("time", commentObject.optString("commented_on"));
            comment.put("source", source);
            comment.put("user_id", userId);
            contentValues[i] = comment;
        }
        resolver.bulkInsert(ActivityFeedUris.CommentUris.uri, contentValues);
        map.put("comments_status", new FeedItem(true));
        return map;
    }
}
