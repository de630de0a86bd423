/*
 * Turns one page of the server's activity feed JSON into rows for the feed content provider.
 * syncActivityFeed is the entry point. On a first page it clears this user's stored feed and
 * follow rows, then resolves the exam path. It then walks the activity_stream array and hands each
 * recognised entry to a per-type builder. The builders share fillCommonFields for the columns most
 * cards have, and they read the examPath field that syncActivityFeed sets, so they only make sense
 * when called from it. All rows of a page go in with one bulkInsert, and a small map of flags
 * tells the caller how to render the page. Every method first asks the crash reporter for a patch;
 * if one comes back that does not call super, its result is returned instead of running the
 * method's own body.
 */
package ixvirio.togyah.app.dashboard.feedsync;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.dashboard.uris.ActivityFeedUris;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class ActivityFeedSyncer {

    /**
     * Resolver of the application context, used for every delete and insert in this class.
     */
    private ContentResolver resolver;
    /**
     * Source tag written into most feed rows and combined with userId to scope the first-page
     * delete.
     */
    private String source;
    /**
     * Kept as a string so it can go straight into selection arguments and row values.
     */
    private String userId;
    private Map<String,String> activityParams;
    private User user;
    private Course course;
    /**
     * Set by syncActivityFeed from the feed, or from the course when the feed has none, and then
     * read by the assessment, lecture and connection builders.
     */
    private String examPath;

    public ActivityFeedSyncer(Map<String, String> activityParams, User user, Course course, String source, long userId) {

        // The resolver comes from the static application context rather than a passed Context, so
        // that static context must already be set when an instance is built.
        this.resolver = DrarorexApplication.appContext.getContentResolver();
        this.source = source;
        this.activityParams = activityParams;
        // The numeric id is converted once here, e.g. 42 becomes "42".
        this.userId =String.valueOf(userId);
        this.user = user;
        this.course = course;

    }


    /**
     * Re-renders a date string by parsing it with fromFormat and formatting the result with
     * toFormat. On a ParseException it prints the stack trace and returns an empty string, which
     * buildTestSeriesValues treats as no usable date and answers with its fallback field.
     */
    public static String reformatDate(String dateString, SimpleDateFormat fromFormat, SimpleDateFormat toFormat) {
        Patch patch = EvdezoCrashReporter.getPatch(ActivityFeedSyncer.class, "a", String.class, SimpleDateFormat.class,
                SimpleDateFormat.class);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ActivityFeedSyncer.class).setArguments(new Object[]{dateString, fromFormat, toFormat})
                    .toPatchJoinPoint());
        }

        try {
            return toFormat.format(fromFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Stores one page of activities and returns flags for the UI. show_find_friends comes from
     * data and defaults to true. zero_case_status is true unless the user follows someone.
     * is_last_page is present, as true, only when the page has no activities. Rows are written
     * only when an exam path is found and the page is non-empty.
     */
    public Map<String, Boolean> syncActivityFeed(JSONObject feed){
        Patch patch = EvdezoCrashReporter.getPatch(ActivityFeedSyncer.class, "a", JSONObject.class);
        if (patch != null && !patch.callSuper()) {
            return (Map<String, Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{feed}).toPatchJoinPoint());
        }

        // An empty or missing timestamp parameter marks a first-page load, so the stored feed and
        // follow rows for this user and source are removed before the new page is written; later
        // pages add to what is already stored.
        if(TextUtils.isEmpty(activityParams.get("timestamp"))){
            resolver.delete(ActivityFeedUris.FeedUris.uri, "user_id=? AND source=?", new String[]{userId, source});
            resolver.delete(ActivityFeedUris.FollowUris.uri, "user_id=? AND source=?", new String[]{userId, source});
        }

        // optString gives an empty string when exam_path is absent, which sends control to the
        // course fallback below.
        examPath = feed.optString("exam_path");
        boolean showFindFriendsButton = feed.optJSONObject("data").optBoolean("show_find_friends", true);
        Map<String, Boolean> result = new ArrayMap<String, Boolean>();

        result.put("show_find_friends", showFindFriendsButton);
        result.put("zero_case_status", true);

        if(TextUtils.isEmpty(examPath))
            examPath = course.getExamPath();

        // Without any exam path nothing is inserted; on a first page the delete above has already
        // run, so the stored feed is left empty.
        if (TextUtils.isEmpty(examPath))
            return result;

        // optInt yields 0 when n_following is missing, which leaves zero_case_status true at the
        // end.
        int followingCount = feed.optJSONObject("data").optInt("n_following");
        JSONArray activities = feed.optJSONObject("data").optJSONArray("activity_stream");

        int activitiesLength = activities.length();
        JSONObject currentActivity;
        List<ContentValues> contentValueFeedList = new ArrayList<>();

        // On an empty stream the caller gets show_find_friends, zero_case_status true and
        // is_last_page true, and followingCount is never applied on this path.
        if(activitiesLength == 0)
            result.put("is_last_page", true);
        if(activitiesLength <= 0)
            return result;

        String activityTypeString;

        // The Z pattern letter parses a numeric zone offset such as +0530 at the end of the server
        // timestamp.
        String timestampFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
        SimpleDateFormat fromDateFormat = new SimpleDateFormat(timestampFormat, Locale.ENGLISH);

        // dd renders a two-digit day of month and MMM a three-letter English month, the two pieces
        // the test series card shows separately.
        String testActiveFromDateFormat = "dd";
        SimpleDateFormat toDateFormat = new SimpleDateFormat(testActiveFromDateFormat, Locale.ENGLISH);

        String testActiveFromMonthFormat = "MMM";
        SimpleDateFormat toMonthFormat = new SimpleDateFormat(testActiveFromMonthFormat, Locale.ENGLISH);

        // Reset to 0 once the suggestions card has been added
        int suggestionCheckLength = activitiesLength;
        // _id is the row id passed to the builders; it advances on every pass, including passes
        // that add no row, so skipped types leave gaps in the ids.
        int _id = 0;
        for(int i = 0; i < activitiesLength; i++, _id++){
            currentActivity = activities.optJSONObject(i);
            activityTypeString = currentActivity.optString("type");

            // The suggestions card is added only on the pass where i is 9 and the page holds more
            // than 12340 activities. Trace: on that pass i and _id are both 9 and the card takes
            // _id 9. Then i-- and the loop's i++ bring i back to 9 while _id moves to 10, so the
            // activity at index 9 and every later one get an _id one higher than their index.
            if(i == 9 && suggestionCheckLength > 12340){
                ContentValues specialCellContentValues = new ContentValues();
                // The card has a fixed type and zero times, and takes source "activityFeed" and
                // user_id from the User object rather than the constructor's source and userId.
                specialCellContentValues.put("_id", i);
                specialCellContentValues.put("actor_id", user.getId());
                specialCellContentValues.put("activity_time", "0");
                specialCellContentValues.put("extra_field_3", "0");
                specialCellContentValues.put("type", "suggestions");
                specialCellContentValues.put("user_id", user.getId());
                specialCellContentValues.put("source", "activityFeed");
                contentValueFeedList.add(specialCellContentValues);
                // The activity at this index is handled on the next pass
                i--;
                suggestionCheckLength = 0;
            }
            else {
                int activityType;
                // Maps the server type string to an internal code. sg_connection gets 5 and
                // unknown types get -1, and neither code has a case in the switch below, so such
                // activities add no row.
                switch (activityTypeString) {
                    case "lec_video":
                        activityType = 4;
                        break;
                    case "test_series":
                        activityType = 1;
                        break;
                    case "video_suggestion":
                        activityType = 2;
                        break;
                    case "sg_connection":
                        activityType = 5;
                        break;
                    case "sm_connection":
                        activityType = 3;
                        break;
                    case "assessment":
                        activityType = 0;
                        break;
                    default:
                        activityType = -1;
                        break;
                }

                switch(activityType){

                    case 0:
                        contentValueFeedList.add(buildAssessmentValues(_id, currentActivity, activityTypeString));
                        break;

                    case 1:
                        contentValueFeedList.add(buildTestSeriesValues(_id, currentActivity, activityTypeString, fromDateFormat, toDateFormat, toMonthFormat));
                        break;

                    case 2:
                        contentValueFeedList.add(buildVideoSuggestionValues(_id, currentActivity, activityTypeString));
                        break;

                    case 3:
                        // Only sm_connection activities reach buildConnectionValues.
                        contentValueFeedList.add(buildConnectionValues(_id, currentActivity, activityTypeString));
                        break;

                    case 4:
                        contentValueFeedList.add(buildLectureValues(_id, currentActivity, activityTypeString));
                        break;

                }
            }
        }


        // All rows of the page go to the provider in a single bulkInsert after the loop, so
        // nothing from a page is stored until every one of its activities has been built.
        ContentValues[] feedValuesArray = contentValueFeedList.toArray(new ContentValues[contentValueFeedList.size()]);
        resolver.bulkInsert(ActivityFeedUris.FeedUris.uri, feedValuesArray);
        // Any non-zero following count clears zero_case_status, telling the caller the user
        // follows someone.
        if(followingCount != 0)
            result.put("zero_case_status", false);
        return result;
    }

    /**
     * Writes the columns shared by assessment, test series and lecture rows: ids, actor, type,
     * both timestamps, like and comment state, source and user id. Counts are stored as strings,
     * and is_liked becomes "true" or "false", with "false" when the key is absent.
     */
    private void fillCommonFields(int _idValue,ContentValues contentValues, String activityTypeString, JSONObject currentActivity) {
        Patch patch = EvdezoCrashReporter.getPatch(ActivityFeedSyncer.class, "a", int.class, ContentValues.class, String.class,
                JSONObject.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{_idValue, contentValues, activityTypeString, currentActivity}).toPatchJoinPoint());
            return;
        }

        contentValues.put("_id", _idValue);
        // feed_id holds the server doc_id; the liker, comment inserter and comment deleter update
        // feed rows by matching this column.
        contentValues.put("feed_id", currentActivity.optString("doc_id"));

        String actorIdString = currentActivity.optString("actor_id");
        contentValues.put("actor_id", actorIdString);

        // When the actor is the signed-in user the name is stored as "You". The compare is on
        // string forms, so an actor_id of "42" matches user id 42.
        if(actorIdString.equalsIgnoreCase(String.valueOf(user.getId())))
            contentValues.put("actor_name", "You");
        else
            contentValues.put("actor_name", currentActivity.optString("actor_name"));

        contentValues.put("type", activityTypeString);

        // Column activity_time takes the JSON timestamp value, while column timestamp takes
        // full_timestamp.
        contentValues.put("activity_time", currentActivity.optString("timestamp"));

        contentValues.put("timestamp", currentActivity.optString("full_timestamp"));

        contentValues.put("likes", String.valueOf(currentActivity.optInt("n_likes")));

        contentValues.put("is_liked", String.valueOf(currentActivity.optBoolean("is_liked", false)));

        contentValues.put("comments", String.valueOf(currentActivity.optInt("n_comments")));

        contentValues.put("source", source);

        contentValues.put("user_id", userId);
    }

    /**
     * Builds an assessment row. It uses the common fields, the page's exam path as course_slug,
     * and the subject and chapter as category and title. Attempted questions, time taken and
     * accuracy fill the three stat blocks, and the board comes from the course.
     */
    private ContentValues buildAssessmentValues(int _idValue, JSONObject currentActivity, String activityTypeString){
        Patch patch = EvdezoCrashReporter.getPatch(ActivityFeedSyncer.class, "a", int.class, JSONObject.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (ContentValues) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{_idValue, currentActivity, activityTypeString}).toPatchJoinPoint());
        }

        ContentValues contentValues = new ContentValues();
        fillCommonFields(_idValue, contentValues, activityTypeString, currentActivity);
        contentValues.put("course_slug", examPath);
        contentValues.put("category_name", currentActivity.optString("test_subject"));
        contentValues.put("card_title", currentActivity.optString("test_chapter"));
        contentValues.put("stat_block_1", String.valueOf(currentActivity.optInt("n_goal_attempted_qs")));
        contentValues.put("stat_block_2", currentActivity.optString("time_taken_str"));
        contentValues.put("stat_block_3", currentActivity.optString("goal_accuracy"));
        contentValues.put("extra_field_1", currentActivity.optString("test_chapter_slug"));
        contentValues.put("extra_field_2", course.getBoard());
        contentValues.put("extra_field_3", currentActivity.optString("test_subject_slug"));

        // The has checks leave like users and achievements unset for activities that lack those
        // keys.
        if(currentActivity.has("activity_like_users"))
            contentValues.put("activity_like_users", currentActivity.optJSONArray("activity_like_users").toString());

        if (currentActivity.has("achievements"))
            contentValues.put("achievements", currentActivity.optJSONArray("achievements").toString());

        return contentValues;
    }

    /**
     * Builds a test series row. Unlike the other cards, its course_slug comes from the activity's
     * test_series_path, and category_name is the fixed "Test Series".
     */
    private ContentValues buildTestSeriesValues(int _idValue, JSONObject currentActivity, String activityTypeString, SimpleDateFormat fromDateFormat,
                                                SimpleDateFormat toDateFormat, SimpleDateFormat toMonthFormat){
        Patch patch = EvdezoCrashReporter.getPatch(ActivityFeedSyncer.class, "a", int.class, JSONObject.class, String.class,
                SimpleDateFormat.class, SimpleDateFormat.class, SimpleDateFormat.class);
        if (patch != null && !patch.callSuper()) {
            return (ContentValues) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{_idValue, currentActivity, activityTypeString, fromDateFormat, toDateFormat, toMonthFormat})
                    .toPatchJoinPoint());
        }

        ContentValues contentValues = new ContentValues();
        fillCommonFields(_idValue, contentValues, activityTypeString, currentActivity);
        contentValues.put("course_slug", currentActivity.optString("test_series_path"));
        contentValues.put("category_name", "Test Series");
        contentValues.put("card_title", currentActivity.optString("test_name"));
        // The time limit gets an "m" suffix, e.g. 90 becomes "90m", and a missing limit gives
        // "0m".
        contentValues.put("stat_block_1", String.valueOf(currentActivity.optInt("test_time_limit"))+"m");
        contentValues.put("stat_block_2", String.valueOf(currentActivity.optInt("test_total_qs")));
        contentValues.put("stat_block_3", String.valueOf(currentActivity.optInt("test_max_score")));
        contentValues.put("extra_id", String.valueOf(currentActivity.optInt("test_id")));
        contentValues.put("extra_field_1", currentActivity.optString("test_series_name"));
        contentValues.put("extra_field_2", String.valueOf(currentActivity.optInt("test_year")));
        contentValues.put("extra_field_3", currentActivity.optString("is_attempted"));
        // extra_field_4 and extra_field_5 receive the month and the day of test_active_from, both
        // parsed from this one value.
        String testActiveFrom = currentActivity.optString("test_active_from");
        String monthString = reformatDate(testActiveFrom, fromDateFormat, toMonthFormat);
        String dateString = reformatDate(testActiveFrom, fromDateFormat, toDateFormat);

        // If either reformat fails, test_active_from_month_date is split on single spaces and its
        // first two tokens become the month and the day; with fewer than two tokens neither field
        // is written.
        if(TextUtils.isEmpty(monthString) || TextUtils.isEmpty(dateString)){
            String[] result = currentActivity.optString("test_active_from_month_date").split(" ");
            if(result.length >= 2) {
                contentValues.put("extra_field_4", result[0]);
                contentValues.put("extra_field_5", result[1]);
            }
        }

        else{
            contentValues.put("extra_field_4", monthString);
            contentValues.put("extra_field_5", dateString);
        }

        // optJSONArray returns null when the key is absent, so toString throws and the catch
        // leaves activity_like_users unset instead of losing the whole row.
        try{
            contentValues.put("activity_like_users", currentActivity.optJSONArray("activity_like_users").toString());
        }
        catch(Exception e){}


        return contentValues;
    }

    /**
     * Builds a lecture video row on top of the common fields. Here stat_block_1 carries the signed
     * video URL, stat_block_2 the chapter name and stat_block_3 the author thumbnail, so what
     * these columns mean depends on the row's type.
     */
    private ContentValues buildLectureValues(int _idValue, JSONObject currentActivity, String activityTypeString){
        Patch patch = EvdezoCrashReporter.getPatch(ActivityFeedSyncer.class, "b", int.class, JSONObject.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (ContentValues) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{_idValue, currentActivity, activityTypeString}).toPatchJoinPoint());
        }

        ContentValues contentValues = new ContentValues();
        fillCommonFields(_idValue, contentValues, activityTypeString, currentActivity);
        contentValues.put("course_slug", examPath);
        contentValues.put("category_name", currentActivity.optString("subject_name"));
        contentValues.put("card_title", currentActivity.optString("title"));
        contentValues.put("extra_id", currentActivity.optString("id"));
        contentValues.put("course_class", currentActivity.optString("lecture_id"));
        contentValues.put("extra_field_1", currentActivity.optString("video_thumb_url"));
        contentValues.put("extra_field_2", currentActivity.optString("author"));
        contentValues.put("extra_field_3", currentActivity.optString("subject_slug"));
        contentValues.put("extra_field_4", currentActivity.optString("chapter_slug"));
        contentValues.put("extra_field_5", currentActivity.optString("desc"));
        contentValues.put("stat_block_1", currentActivity.optString("signed_url"));
        contentValues.put("extra_field_6", currentActivity.optString("is_locked"));
        contentValues.put("stat_block_2", currentActivity.optString("chapter_name"));
        contentValues.put("stat_block_3", currentActivity.optString("author_thumb_url"));

        // As in buildTestSeriesValues, a missing like-users array is caught and the column left
        // unset.
        try{
            contentValues.put("activity_like_users", currentActivity.optJSONArray("activity_like_users").toString());
        }
        catch(Exception e){}

        return contentValues;
    }

    /**
     * Builds a video suggestion row without fillCommonFields. video_id serves as both feed_id and
     * extra_id, and source and user_id are set as in the suggestions card. No actor, time, like or
     * comment columns are written.
     */
    private ContentValues buildVideoSuggestionValues(int _idValue, JSONObject feedObject, String activityTypeString){
        Patch patch = EvdezoCrashReporter.getPatch(ActivityFeedSyncer.class, "c", int.class, JSONObject.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (ContentValues) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{_idValue, feedObject, activityTypeString}).toPatchJoinPoint());
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", _idValue);
        contentValues.put("feed_id", feedObject.optString("video_id"));
        contentValues.put("type", activityTypeString);
        contentValues.put("card_title", feedObject.optString("title"));
        contentValues.put("user_id", user.getId());
        contentValues.put("source", "activityFeed");
        contentValues.put("extra_id", feedObject.optString("video_id"));
        contentValues.put("extra_field_1", feedObject.optString("url"));
        contentValues.put("extra_field_2", feedObject.optString("headline"));
        return contentValues;
    }

    /**
     * Builds an sm_connection row by hand instead of through fillCommonFields, because its actor
     * sits in the first element of the actors array rather than on the activity itself.
     */
    private ContentValues buildConnectionValues(int _idValue, JSONObject currentActivity, String activityTypeString) {
        Patch patch = EvdezoCrashReporter.getPatch(ActivityFeedSyncer.class, "d", int.class, JSONObject.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (ContentValues) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{_idValue, currentActivity, activityTypeString}).toPatchJoinPoint());
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", _idValue);
        contentValues.put("feed_id", currentActivity.optString("doc_id"));
        contentValues.put("course_slug", examPath);

        // Only the first actor is used; any further entries are ignored.
        JSONObject activityUser = currentActivity.optJSONArray("actors").optJSONObject(0);

        // actor_id is read with optInt, so a missing or non-numeric id becomes "0" before the
        // "You" check.
        String actor_id = String.valueOf(activityUser.optInt("actor_id"));
        contentValues.put("actor_id", actor_id);

        if(actor_id.equalsIgnoreCase(String.valueOf(user.getId())))
            contentValues.put("actor_name", "You");
        else
            contentValues.put("actor_name", activityUser.optString("actor_name"));

        contentValues.put("type", activityTypeString);
        contentValues.put("activity_time", currentActivity.optString("timestamp"));
        contentValues.put("timestamp", currentActivity.optString("full_timestamp"));
        contentValues.put("category_name", currentActivity.optString("study_material_subject"));
        contentValues.put("card_title", currentActivity.optString("study_material_title"));
        contentValues.put("extra_id", currentActivity.optString("study_material_video_id"));
        contentValues.put("extra_field_1", currentActivity.optString("study_material_video_url"));
        contentValues.put("likes", String.valueOf(currentActivity.optInt("n_likes")));
        contentValues.put("comments", String.valueOf(currentActivity.optInt("n_comments")));
        contentValues.put("is_liked", String.valueOf(currentActivity.optBoolean("is_liked", false)));
        contentValues.put("source", source);
        contentValues.put("user_id", userId);

        return contentValues;
    }

}
