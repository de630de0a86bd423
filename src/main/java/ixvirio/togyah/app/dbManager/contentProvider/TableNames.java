/*
 * Resolves a content URI to a SQLite table name in two steps. The static block registers each path
 * under authority ixvirio.togyah.app with an integer code in one shared UriMatcher, and
 * getTableName matches a URI and switches on that code to return the table. The matcher looks only
 * at authority and path, so the query string and the fragment that DrarorexProvider uses to pick a
 * database make no difference here.
 */
package ixvirio.togyah.app.dbManager.contentProvider;

import android.content.UriMatcher;
import android.net.Uri;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Maps content URI paths under ixvirio.togyah.app to SQLite table names. Path names can differ from
 * table names, e.g. "subject" maps to "subjectChapters".
 */
@EvdezoInclude
public class TableNames {

    /**
     * With NO_MATCH as the root code, a URI that fits no registered path yields NO_MATCH (-1),
     * which falls to the default case in getTableName.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // A code only links a path here to its case in getTableName, so a new path needs a code no
        // other entry uses and a matching case, or it resolves to null. Each path is one segment,
        // so a URI such as profile/5 matches nothing.
        uriMatcher.addURI("ixvirio.togyah.app", "profile", 801);
        uriMatcher.addURI("ixvirio.togyah.app", "question_doubts", 816);
        // The table is picked independently of the database: this path reaches the doc database
        // only when its URI also carries the fragment "chat", and otherwise drarorex.db is asked
        // for chatMessagesDoc.
        uriMatcher.addURI("ixvirio.togyah.app", "chat_messages", 9873);
        uriMatcher.addURI("ixvirio.togyah.app", "profile_followers", 802);
        uriMatcher.addURI("ixvirio.togyah.app", "profile_following", 803);
        uriMatcher.addURI("ixvirio.togyah.app", "test_series", 804);
        uriMatcher.addURI("ixvirio.togyah.app", "live_test", 823);
        uriMatcher.addURI("ixvirio.togyah.app", "test_chapter_report", 805);
        uriMatcher.addURI("ixvirio.togyah.app", "syllabus", 807);
        uriMatcher.addURI("ixvirio.togyah.app", "test_mini_score", 808);
        uriMatcher.addURI("ixvirio.togyah.app", "subject", 809);
        uriMatcher.addURI("ixvirio.togyah.app", "subject_leaderboard", 810);
        uriMatcher.addURI("ixvirio.togyah.app", "chapter_goals", 811);
        uriMatcher.addURI("ixvirio.togyah.app", "chapter_stats", 812);
        uriMatcher.addURI("ixvirio.togyah.app", "chapter_concepts", 813);
        uriMatcher.addURI("ixvirio.togyah.app", "chapter_report", 806);
        uriMatcher.addURI("ixvirio.togyah.app", "video_lecture", 814);
        uriMatcher.addURI("ixvirio.togyah.app", "activity_feed", 817);
        uriMatcher.addURI("ixvirio.togyah.app", "activity_feed_follow", 818);
        uriMatcher.addURI("ixvirio.togyah.app", "activity_feed_comment", 819);
        uriMatcher.addURI("ixvirio.togyah.app", "notification", 820);
        uriMatcher.addURI("ixvirio.togyah.app", "onboarding_phone_contact_list", 821);
        uriMatcher.addURI("ixvirio.togyah.app", "questions_sets", 822);
    }

    /**
     * As a static synchronized method it locks on TableNames.class, so calls from any provider
     * instance or thread run one at a time.
     */
    public synchronized static String getTableName(Uri uri) {
        Patch patch = EvdezoCrashReporter.getPatch(TableNames.class, "a", Uri.class);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(TableNames.class).setArguments(new Object[]{uri}).toPatchJoinPoint());
        }
        switch (uriMatcher.match(uri)) {
            case 801:
                return "profileInfo";
            case 816:
                return "questionDoubts";
            case 9873:
                return "chatMessagesDoc";
            case 802:
                return "profileFollowers";
            case 803:
                return "profileFollowing";
            case 804:
                return "testSeries";
            case 823:
                return "liveTest";
            case 805:
                return "testChapterReport";
            case 807:
                return "syllabus";
            case 808:
                return "testMiniScore";
            case 809:
                return "subjectChapters";
            case 810:
                return "subjectLeaderboard";
            case 811:
                return "chapterGoals";
            case 812:
                return "chapterStats";
            case 813:
                return "chapterConcepts";
            case 806:
                return "chapterReport";
            case 814:
                return "videoLecture";
            case 817:
                return "activityFeed";
            case 818:
                return "activityFeedFollow";
            case 819:
                return "activityFeedComments";
            case 820:
                return "notifications";
            case 821:
                return "phoneContacts";
            case 822:
                return "questionSets";
            default:
                // The provider passes this null straight to the helper without checking it.
                return null;
        }
    }
}
