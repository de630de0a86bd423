/*
 * Maps notification action kinds to their string values; compare incoming strings with value,
 * because the constant names differ from those strings.
 */
package drarorex.library.response;

public class NotificationTypes {

    public static class Actions {
        public enum ActionType{
            GAME_DECLINE("decline_game"),
                    GAME_INVITE("initiate_game"),
                    LIVE_CHALLENGE_DECLINE("decline_live_challenge"),
                    LIVE_CHALLENGE_INVITE("initiate_live_challenge"),
                    SCHOOL_REMINDER("school_reminder");
            public String value;
            ActionType(String value){
                this.value = value;
            }
        }
    }
}
