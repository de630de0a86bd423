/*
 * Named constants for the doubt-chat feature, grouped as nested enums. Most enums carry a string
 * in `value` that `getValue()` returns, so callers compare and send that string rather than the
 * constant's name. `SessionStatus` also holds a `Companion` helper that classifies raw status
 * strings against those values. There is no shared mutable state; every member is fixed when the
 * class loads.
 */
package drarorex.doubts.library.data.constants;

public final class DoubtConstants {

    /**
     * The one shared instance; the private constructor below keeps any other from being created.
     */
    public static final DoubtConstants instance = new DoubtConstants();

    private DoubtConstants() {
    }

    /**
     * Unlike the other enums, these actions carry no string value, so only the constant itself or
     * its `name()` identifies them.
     */
    public enum DoubtAction {
        UPGRADE,
        FEEDBACK,
        CHAT,
        SYNC_CHAT,
        INVITE_AND_EARN,
        CHANGE_SYLLABUS,
        DRAROREX_APP,
        LOGOUT
    }

    /**
     * Each value is spelled exactly like its constant, so `getValue()` and `name()` give the same
     * text here.
     */
    public enum UserStatus {
        NEW_USER("NEW_USER"),
        TRIAL_EXPIRED("TRIAL_EXPIRED"),
        SUBSCRIPTION_EXPIRED("SUBSCRIPTION_EXPIRED"),
        TRIAL_ACTIVE("TRIAL_ACTIVE"),
        SUBSCRIPTION_ACTIVE("SUBSCRIPTION_ACTIVE");

        private final String value;

        UserStatus(String s) {
            value = s;
        }

        public final String getValue() {
            return value;
        }

    }

    /**
     * As with `UserStatus`, each value equals its constant name, for example `DUPLICATE_MESSAGE`
     * gives "DUPLICATE_MESSAGE".
     */
    public enum DoubtError {
        DOUBTS_EXHAUSTED("DOUBTS_EXHAUSTED"),
        SESSION_ALREADY_CLOSED("SESSION_ALREADY_CLOSED"),
        DUPLICATE_MESSAGE("DUPLICATE_MESSAGE");

        private final String value;

        DoubtError(String s) {
            value = s;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * These values are capitalised labels that differ from the constant names: `ALL` gives "All"
     * and `BOOKMARKES` gives "Bookmarks".
     */
    public enum DoubtFilter {

        ALL("All"),
        BOOKMARKES("Bookmarks");

        private final String value;

        DoubtFilter(String s) {
            value = s;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Values are lower snake-case strings, and some differ from the constant name:
     * `DOUBT_SENT_TO_SAME_PREV_TUTOR` maps to "doubt_for_same_tutor" and `SUGGESTION_SHOWN` to
     * "suggestions_shown". Status strings must therefore be matched against `getValue()`, not
     * `name()`.
     */
    public enum SessionStatus {

        DOUBT_BROADCASTED("doubt_broadcasted"),
        DOUBT_SENT_TO_SAME_PREV_TUTOR("doubt_for_same_tutor"),
        SESSION_CLOSED_BY_SUGGESTION("session_closed_by_suggestion"),
        TUTOR_ASSIGNED("tutor_assigned"),
        SESSION_IN_PROGRESS("session_in_progress"),
        TUTOR_ASKED_IF_DOUBT_SOLVED("tutor_asked_if_doubt_solved"),
        STUDENT_RATED("student_rated"),
        STUDENT_EXITED("student_exited"),
        SESSION_ENDED_STUDENT_IDLE_ON_SUGGESTION("session_ended_student_idle_on_suggestions"),
        STUDENT_RATING_PENDING("waiting_for_student_rating"),
        SESSION_CLOSED_TUTOR_IDLE("session_closed_tutor_idle"),
        SESSION_CLOSED_STUDENT_IDLE("session_closed_student_idle"),
        TUTOR_SOLVING_DOUBT("tutor_solving_doubt"),
        TUTOR_GIVES_UP("tutor_gives_up"),
        DRAROREX_ASKED_CONNECT_TO_NEW_TUTOR("drarorex_asked_connect_to_new_tutor"),
        SESSION_CLOSED_DOUBT_BROADCASTED("session_closed_doubt_broadcasted"),
        SUGGESTION_SHOWN("suggestions_shown");

        /**
         * Static helper for checking status strings, reached as `SessionStatus.Companion`.
         */
        public static final SessionStatusUtil Companion = new SessionStatusUtil();
        private final String value;

        SessionStatus(String s) {
            value = s;
        }

        public final String getValue() {
            return value;
        }

        public static final class SessionStatusUtil {

            private SessionStatusUtil() {
            }

            // A null status is treated as closing.
            public final boolean isClosingStatus(String status) {
                // Eight of the seventeen statuses count as closing. `STUDENT_RATING_PENDING`,
                // `TUTOR_ASKED_IF_DOUBT_SOLVED` and `SUGGESTION_SHOWN` are not among them, so they
                // return false.
                SessionStatus[] closingStatuses = new SessionStatus[]{
                        SessionStatus.STUDENT_EXITED,
                        SessionStatus.SESSION_CLOSED_BY_SUGGESTION,
                        SessionStatus.STUDENT_RATED,
                        SessionStatus.SESSION_CLOSED_STUDENT_IDLE,
                        SessionStatus.SESSION_CLOSED_TUTOR_IDLE,
                        SessionStatus.SESSION_CLOSED_DOUBT_BROADCASTED,
                        SessionStatus.TUTOR_GIVES_UP,
                        SessionStatus.SESSION_ENDED_STUDENT_IDLE_ON_SUGGESTION};
                for (SessionStatus closingStatus : closingStatuses) {
                    // The null check sits inside the loop, so a null status returns true on the
                    // first pass. A value matches only when the string is equal and
                    // case-sensitive: "student_rated" gives true, while "STUDENT_RATED" or
                    // "tutor_assigned" give false.
                    if (status == null || closingStatus.getValue().equals(status)) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Returns true only when the string equals some constant's `getValue()` exactly. For
             * example, "tutor_assigned" gives true, while "TUTOR_ASSIGNED" gives false because the
             * constant name is not a value. Null gives false, since `equals(null)` is never true.
             */
            public final boolean isValidSessionState(String status) {
                SessionStatus[] statuses = SessionStatus.values();
                boolean has = false;
                for(SessionStatus s : statuses) {
                    if(s.getValue().equals(status)) {
                        has = true;
                        break;
                    }
                }
                return has;
            }
        }
    }

    public enum MessageType {
        TEXT("text"),
        IMAGE("image"),
        /**
         * The only value here containing spaces, so a split on whitespace would break it apart.
         */
        TEXT_AND_IMAGE("text and image"),
        QUESTION("question"),
        RATING("rating");

        private final String value;

        MessageType(String s) {
            value = s;
        }

        public final String getValue() {
            return value;
        }
    }
}
