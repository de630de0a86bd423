// Stand-in for Room's EmptyResultSetException (androidx.room:room-rxjava2, not served at a fitting version).
package androidx.room;

/** Thrown by a Single query that found no row. */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
