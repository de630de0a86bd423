/*
 * Records in local storage that the signed-in user liked one feed item. The caller supplies the
 * current like count and the liked-users JSON string. likeActivity writes is_liked, a count one
 * higher and the users list with this user appended. The update goes to every row whose feed_id
 * equals the activity_doc_id parameter.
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
public class ActivityLiker {

    private Map<String,String> activityParams;
    private Context context;
    private int likeCount;
    private String likedUsers;
    private ContentResolver resolver;

    public ActivityLiker(Context context, Map<String, String> activityParams, int likeCount, String likedUsers) {

        this.activityParams = activityParams;
        this.context = context;
        this.likeCount = likeCount;
        this.likedUsers = likedUsers;
        resolver = context.getContentResolver();
    }

    public Boolean likeActivity(){
        Patch patch = EvdezoCrashReporter.getPatch(ActivityLiker.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

        ContentValues values = new ContentValues();
        values.put("is_liked", "true");

        String users = likedUsers;
        // The user comes from the application object reached through the passed context.
        User user = ((DrarorexApplication)context.getApplicationContext()).getUser();

        // With no likes yet the list is built fresh as a one-element array, and likedUsers is not
        // read.
        if(likeCount == 0){
            values.put("activity_like_users",
                    "[{\"id\":"+user.getId()+",\"name\":\""+user.getName()+"\"}]");
        }
        else{
            // Appends by text: every "]" becomes "," and the new entry plus "]" is added, e.g.
            // [{"id":1,"name":"A"}] turns into [{"id":1,"name":"A"},{"id":7,"name":"B"}].
            String modifiedUsers = users.replace("]",",") + "{\"id\":"+user.getId()+",\"name\":\""+user.getName()+"\"}]";
            values.put("activity_like_users",
                    modifiedUsers);
        }
        values.put("likes", String.valueOf(likeCount + 1));
        resolver.update(ActivityFeedUris.FeedUris.uri, values, "feed_id=?", new String[]{activityParams.get("activity_doc_id")});

        // The unpatched path returns true whatever the update count.
        return true;
    }

}
