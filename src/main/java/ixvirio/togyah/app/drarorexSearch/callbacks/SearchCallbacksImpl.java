package ixvirio.togyah.app.drarorexSearch.callbacks;

/**
 * The search's session, as the search screen's view model keeps it: the session id that a search's
 * answer carries (setQuery), sent with each result the user picks (getQuery), and forgotten when
 * the screen's view model is cleared (clearQuery). Null until a search answers with one.
 */
public final class SearchCallbacksImpl implements SearchCallbacks {
    private String query;

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public void setQuery(String value) {
        query = value;
    }

    @Override
    public void clearQuery() {
        query = null;
    }
}
