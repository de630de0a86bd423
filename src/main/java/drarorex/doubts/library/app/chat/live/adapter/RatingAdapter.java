package drarorex.doubts.library.app.chat.live.adapter;

/**
 * Rating choices of a finished session; a rating value is matched by its ordinal (0 = bad).
 */
public final class RatingAdapter {

    private RatingAdapter() {
    }

    public enum RatingType {
        BAD, OK, GOOD
    }
}
