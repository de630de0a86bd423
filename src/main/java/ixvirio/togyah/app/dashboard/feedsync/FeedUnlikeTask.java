/*
 * Marks a feed item as no longer liked by the current user by updating that item's row through a
 * ContentResolver. The constructor captures the item's current like count and liked-users JSON
 * text, and execute() derives the new column values from them. execute() first defers to a
 * registered runtime patch if there is one. Otherwise it writes is_liked, a decremented likes
 * count and, when the user is in the list, the list without that user's entry.
 */
package ixvirio.togyah.app.dashboard.feedsync;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.dashboard.uris.ActivityFeedUris;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class FeedUnlikeTask{
    private Context context;
    private Map<String, String> params;
    private ContentResolver resolver;
    private int likeCount;
    private String likeUsers;

    public FeedUnlikeTask(Context context, Map<String, String> params, int likeCount, String likeUsers){
        this.params = params;
        this.context = context;
        this.likeCount = likeCount;
        this.likeUsers = likeUsers;
        // The resolver is taken once here, so context must be non-null; execute() later reads the
        // application user through the same context.
        this.resolver = this.context.getContentResolver();
    }

    public Boolean execute() {
        // Runtime code patch, if one is registered for this method
        Patch patch = EvdezoCrashReporter.getPatch(FeedUnlikeTask.class, "a", null);
        // When a patch is found and callSuper() is false, the patch's return value becomes this
        // method's whole result.
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }

        ContentValues values = new ContentValues();
        values.put("is_liked", "false");
        // Counts are stored as strings, so a like count of 3 is written as "2".
        values.put("likes", String.valueOf(likeCount - 1));

        String likeUsers = this.likeUsers;
        User user = ((DrarorexApplication)context.getApplicationContext()).getUser();

        if (likeUsers.contains(user.getId())) {
            // Remove the current user's entry from the liked-users JSON and repair the separators left behind
            String str = "{\"id\":" + user.getId() + ",\"name\":\"" + user.getName() + "\"}";
            // Only an exact text match is removed: the id unquoted and no spaces. Removing B from
            // [{"id":5,"name":"A"},{"id":7,"name":"B"}] leaves [{"id":5,"name":"A"},], which the
            // "},]" branch turns back into [{"id":5,"name":"A"}].
            String likeUserValue = likeUsers.replace(str, "");

            String likeUsersValue = "";
            // Only the first matching separator pattern is repaired. When the last entry was
            // removed, the text is [], no branch assigns a value, and the column is written as an
            // empty string.
            if(likeUserValue.contains("},]")) {
                likeUsersValue = likeUserValue.replace("},]","}]");
            } else if (likeUserValue.contains("[,{")){
                likeUsersValue = likeUserValue.replace("[,{", "[{");
            } else if (likeUserValue.contains(",,")){
                likeUsersValue = likeUserValue.replace(",,", ",");
            } else if (!likeUserValue.contains("[]")){
                likeUsersValue = likeUserValue;
            }
            values.put("activity_like_users", likeUsersValue);
        }

        // Updates the row whose feed_id equals the activity_doc_id entry of params; the unpatched
        // path returns true however many rows change.
        resolver.update(ActivityFeedUris.FeedUris.uri, values, "feed_id=?", new String[]{params.get("activity_doc_id")});

        return true;
    }
}
