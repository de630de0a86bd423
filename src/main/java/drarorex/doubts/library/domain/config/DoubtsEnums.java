/*
 * Groups the module's enum types as nested members. SortOrder and FilterType each carry a string
 * returned by getValue, and the other enums are plain tags with no data.
 */
package drarorex.doubts.library.domain.config;

public final class DoubtsEnums {

    public enum SortOrder {
        ASC("asc"),
        DESC("desc");

        private final String value;

        SortOrder(String s) {
            value = s;
        }

        public String getValue() {
            return value;
        }

    }

    public enum FilterType {
        ALL("All"),
        /**
         * The constant name BOOKMARKES and its value Bookmarks are spelled differently, so name()
         * and getValue() give different text for this constant.
         */
        BOOKMARKES("Bookmarks");

        private final String value;

        FilterType(String s) {
            value = s;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ConnectionState {
        NO_INTERNET,
        CONNECTING,
        SOCKET_ERROR
    }

    public enum ChatEventType {
        START_CHAT,
        No_SUGGESTION,
        PREDICTED_QUESTIONS,
        ERROR
    }


    public enum RatingEvent {
        RATING_ITEM,
        DOUBT_SOLVED
    }

    public enum UpdateType {
        NORMAL_UPDATE,
        FORCE_UPDATE
    }

    /**
     * The private constructor means INSTANCE is the only object of this class, and the class has
     * no instance state to hold.
     */
    public static final DoubtsEnums INSTANCE = new DoubtsEnums();

    private DoubtsEnums() {
    }

}
