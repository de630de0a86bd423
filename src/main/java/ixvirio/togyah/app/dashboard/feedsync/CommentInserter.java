/*
 * Stores a comment the user just posted and raises its feed item's comment count. insertComment
 * uses the server reply only for the new comment id; author, text and feed id come from the
 * constructor. After inserting the comment row, it writes commentCount plus one to feed rows whose
 * feed_id is the activity_doc_id parameter.
 */
package ixvirio.togyah.app.dashboard.feedsync;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import ixvirio.togyah.app.dashboard.uris.ActivityFeedUris;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

import org.json.JSONObject;

@EvdezoInclude
public class CommentInserter {

    private Map<String,String> activityParams;
    private String userId;
    private String userName;
    private String commentText;
    private int commentCount;
    private ContentResolver resolver;

    public CommentInserter(Context context, Map<String, String> activityParams, long userId, String userName, String commentText, int commentCount) {

        this.activityParams = activityParams;
        this.userId = String.valueOf(userId);
        this.userName = userName;
        this.commentText = commentText;
        this.commentCount = commentCount;
        this.resolver = context.getContentResolver();


    }

    public Boolean insertComment(JSONObject response){
        Patch patch = EvdezoCrashReporter.getPatch(CommentInserter.class, "a", JSONObject.class);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{response}).toPatchJoinPoint());
        }

        String feedId = activityParams.get("activity_doc_id");

        ContentValues contentValues = new ContentValues();
        // data.comment_id becomes the row _id as text, and optInt gives 0 when it is missing.
        contentValues.put("_id", String.valueOf(response.optJSONObject("data").optInt("comment_id")));
        contentValues.put("feed_id", activityParams.get("activity_doc_id"));
        contentValues.put("actor_id", userId);
        contentValues.put("actor_name", userName);
        contentValues.put("comment", commentText);
        // The time column is the literal "today" rather than a server time, and this row sets no
        // source or user_id, unlike rows written by CommentSyncer.
        contentValues.put("time", "today");

        resolver.insert(ActivityFeedUris.CommentUris.uri, contentValues);

        ContentValues values = new ContentValues();
        // The count is the caller's value plus one, e.g. 4 is stored as "5".
        values.put("comments", String.valueOf(commentCount + 1));
        resolver.update(ActivityFeedUris.FeedUris.uri, values, "feed_id=?", new String[]{feedId});
        // The unpatched path returns null rather than a Boolean flag.
        return null;
    }
}
