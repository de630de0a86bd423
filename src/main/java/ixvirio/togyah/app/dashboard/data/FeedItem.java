/*
 * Turns one activity-feed JSON object into a flat record of public fields for display. The JSON
 * constructor reads "type" and hands off to one parser per known type. The test-series, assessment
 * and lecture-video parsers first call parseCommon for the shared document, actor, timestamp and
 * like/comment fields. The social-connection parser reads those itself and takes its actor from
 * the first element of an "actors" array. The parsers read the current user's id and the course,
 * so both must be stored before the dispatch. An unknown type leaves every field except type,
 * currentUser and course at its default.
 */
package ixvirio.togyah.app.dashboard.data;

import android.text.TextUtils;

import ixvirio.togyah.app.dashboard.feedsync.ActivityFeedSyncer;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class FeedItem {
    /**
     * Kept only so the parsers can tell when the actor is the signed-in user.
     */
    private User currentUser;
    public Course course;
    public String type, docId, examPath;
    public String actorId, actorName, timestamp;
    public int likeCount, commentCount;
    public boolean isLiked, isAttempted;

    // Test series + assessment
    public String subject, subjectSlug, board;
    public String title, chapterSlug;
    public String testId, timeTaken, maxScore, totalQs, timeLimit, goalAccuracy, goalAttemptedQs;
    public String activeDay, activeMonth, testYear, testActiveTill;
    public String seriesName;
    /**
     * Kept as raw JSON arrays, not copied into Java lists, so readers must handle null when a key
     * is absent.
     */
    public JSONArray activityLikeUsers, achievements;

    // Connection
    public String studyMaterialVideoId, studyMaterialVideoUrl;

    public String dataSource;
    public String videoThumbUrl;
    public String signedUrl;

    public String contentId, description, author, authorThumbUrl, chapterName;
    /**
     * Set only by the boolean constructor; the JSON constructor leaves it false.
     */
    public boolean enabled;

    /**
     * Builds an item with no parsed content; every field except enabled keeps its default.
     */
    public FeedItem(boolean enabled) {
        this.enabled = enabled;
    }

    public FeedItem(JSONObject feedItemJson, User user, Course course) {
        // optString gives an empty string for a missing key, so the switch below never sees null
        // and simply matches no case.
        type = feedItemJson.optString("type");
        // User and course are stored before the switch because every parser reads
        // currentUser.getId() or course.
        currentUser = user;
        this.course = course;

        switch (type) {
            case "test_series":
                parseTestSeries(feedItemJson);
                break;
            case "assessment":
                parseTestSubject(feedItemJson);
                break;
            case "sm_connection":
                parseSocialConnection(feedItemJson);
                break;
            case "lec_video":
                parseLecVideo(feedItemJson);
                break;
        }
    }

    /**
     * Fills the fields shared by three types. Missing counts come back as 0 and a missing is_liked
     * as false. The actor name becomes "You" when the actor id matches the user's id ignoring
     * case, so "AB12" and "ab12" count as the same person.
     */
    private void parseCommon(JSONObject feedItemJson) {
        docId = feedItemJson.optString("doc_id");
        examPath = course.getExamPath();
        actorId = feedItemJson.optString("actor_id");
        if (actorId.equalsIgnoreCase(currentUser.getId()))
            actorName = "You";
        else
            actorName = feedItemJson.optString("actor_name");

        timestamp = feedItemJson.optString("timestamp");
        likeCount = feedItemJson.optInt("n_likes");
        isLiked = feedItemJson.optBoolean("is_liked", false);
        commentCount = feedItemJson.optInt("n_comments");
    }

    private void parseTestSubject(JSONObject feedItemJson) {
        parseCommon(feedItemJson);
        subject = feedItemJson.optString("test_subject");
        title = feedItemJson.optString("test_chapter");
        // The goal count is read as an int and turned into text, so a missing key gives "0", not
        // an empty string.
        goalAttemptedQs = String.valueOf(feedItemJson.optInt("n_goal_attempted_qs"));
        timeTaken = feedItemJson.optString("time_taken_str");
        goalAccuracy = feedItemJson.optString("goal_accuracy");
        chapterSlug = feedItemJson.optString("test_chapter_slug");
        // The board comes from the course, not from the JSON.
        board = course.getBoard();
        subjectSlug = feedItemJson.optString("test_subject_slug");
        activityLikeUsers = feedItemJson.optJSONArray("activity_like_users");
        achievements = feedItemJson.optJSONArray("achievements");

    }

    private void parseTestSeries(JSONObject feedItemJson) {
        parseCommon(feedItemJson);

        // TODO Remove hand coding the subject here
        subject = "Test Series";
        title = feedItemJson.optString("test_name");
        // The suffix is appended even when the key is missing: "60" becomes "60m", and an absent
        // value becomes just "m".
        timeLimit = feedItemJson.optString("test_time_limit") + "m";
        totalQs = feedItemJson.optString("test_total_qs");
        maxScore = feedItemJson.optString("test_max_score");
        testId = feedItemJson.optString("test_id");
        seriesName = feedItemJson.optString("test_series_name");
        testYear = feedItemJson.optString("test_year");
        testActiveTill = feedItemJson.optString("test_active_till");
        // Only the exact text "1" marks the test as attempted; any other value, including "true",
        // gives false.
        isAttempted = "1".equals(feedItemJson.optString("is_attempted"));

        // The source pattern expects a numeric zone offset after the seconds. The two output
        // patterns give a two-digit day and a short English month name.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        SimpleDateFormat daf = new SimpleDateFormat("dd", Locale.ENGLISH);
        SimpleDateFormat maf = new SimpleDateFormat("MMM", Locale.ENGLISH);

        String unformattedDate = feedItemJson.optString("test_active_from");
        // Both parts are derived from the same source string; if either comes back empty, the
        // fallback below is used for both.
        String month = ActivityFeedSyncer.reformatDate(unformattedDate, format, maf);
        String day = ActivityFeedSyncer.reformatDate(unformattedDate, format, daf);

        if (TextUtils.isEmpty(month) || TextUtils.isEmpty(day)) {
            // Safety net
            String act = feedItemJson.optString("test_active_from_month_date");
            // The fallback text is split on single spaces: the first token becomes the month, and
            // the second, if present, the day. Text with no space becomes the month with an empty
            // day.
            String[] split = act.split(" ");
            activeMonth = split[0];
            activeDay = split.length > 1 ? split[1] : "";
        } else {
            activeMonth = month;
            activeDay = day;
        }

        activityLikeUsers = feedItemJson.optJSONArray("activity_like_users");
    }

    /**
     * Does not call parseCommon, because this type carries its actor inside an "actors" array
     * rather than at the top level; only the first actor is used.
     */
    private void parseSocialConnection(JSONObject feedItemJson) {
        docId = feedItemJson.optString("doc_id");
        examPath = course.getExamPath();
        JSONObject actor = feedItemJson.optJSONArray("actors").optJSONObject(0);
        actorId = actor.optString("actor_id");
        if (actorId.equalsIgnoreCase(currentUser.getId()))
            actorName = "You";
        else
            actorName = actor.optString("actor_name");
        timestamp = feedItemJson.optString("timestamp");

        subject = feedItemJson.optString("study_material_subject");
        title = feedItemJson.optString("study_material_title");
        studyMaterialVideoId = feedItemJson.optString("study_material_video_id");
        studyMaterialVideoUrl = feedItemJson.optString("study_material_video_url");

        likeCount = feedItemJson.optInt("n_likes");
        // Without an explicit fallback, optBoolean still returns false for a missing key, matching
        // parseCommon.
        isLiked = feedItemJson.optBoolean("is_liked");
        commentCount = feedItemJson.optInt("n_comments");
    }

    /**
     * After parseCommon, reads the lecture fields; the item's id is stored as contentId, while
     * docId comes from doc_id.
     */
    private void parseLecVideo(JSONObject feedItemJson) {
        parseCommon(feedItemJson);
        examPath = course.getExamPath();
        contentId = feedItemJson.optString("id");
        author = feedItemJson.optString("author");
        authorThumbUrl = feedItemJson.optString("author_thumb_url");
        description = feedItemJson.optString("desc");
        chapterName = feedItemJson.optString("chapter_name");
        chapterSlug = feedItemJson.optString("chapter_slug");
        subjectSlug = feedItemJson.optString("subject_slug");
        subject = feedItemJson.optString("subject_name");
        title = feedItemJson.optString("title");
        videoThumbUrl = feedItemJson.optString("video_thumb_url");
        signedUrl = feedItemJson.optString("signed_url");
        activityLikeUsers = feedItemJson.optJSONArray("activity_like_users");
    }
}
