package ixvirio.togyah.app.v3.domain.model;

/**
 * Outcome of a bookmark request: the item's id, the bookmark state that was requested (true =
 * add, false = remove) and whether the server accepted it.
 */
public final class BookmarkResult {
    private final String questionId;
    private final boolean bookmarked;
    private final boolean success;

    public BookmarkResult(String questionId, boolean bookmarked, boolean success) {
        this.questionId = questionId;
        this.bookmarked = bookmarked;
        this.success = success;
    }

    public String getQuestionId() {
        return questionId;
    }

    public boolean getBookmarked() {
        return bookmarked;
    }

    public boolean getSuccess() {
        return success;
    }
}
