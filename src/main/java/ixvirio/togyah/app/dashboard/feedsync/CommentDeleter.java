/*
 * Removes one comment from local storage and lowers the stored comment count of its feed item.
 * removeComment deletes the comment row by _id, then writes commentCount minus one to every feed
 * row with the given feed_id.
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

@EvdezoInclude
public class CommentDeleter {

    private ContentResolver resolver;
    private String commentId;
    private int commentCount;
    private String feedId;

    public CommentDeleter(Context context, String commentId, int commentCount, String feedId) {

        this.commentId = commentId;
        resolver = context.getContentResolver();
        this.commentCount = commentCount;
        this.feedId = feedId;
    }

    public Boolean removeComment(){
        Patch patch = EvdezoCrashReporter.getPatch(CommentDeleter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

        resolver.delete(ActivityFeedUris.CommentUris.uri, "_id=?", new String[]{commentId});
        ContentValues values = new ContentValues();
        // The new count comes from the caller's value, not from the stored row, e.g. 3 gives "2"
        // and 0 gives "-1".
        values.put("comments", String.valueOf(commentCount - 1));
        resolver.update(ActivityFeedUris.FeedUris.uri, values, "feed_id=?", new String[]{feedId});
        // Returns true whatever the delete and update counts.
        return true;
    }
}
