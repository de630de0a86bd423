/*
 * Contract for reading, replacing and clearing the current search query string.
 */
package ixvirio.togyah.app.drarorexSearch.callbacks;

public interface SearchCallbacks {
    String getQuery();
    void setQuery(String value);
    void clearQuery();
}
