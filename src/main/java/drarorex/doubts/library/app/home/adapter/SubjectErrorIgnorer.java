/*
 * Holds one shared error handler that casts the received object to Throwable and discards it, so
 * the subject tap stream drops errors silently.
 */
package drarorex.doubts.library.app.home.adapter;

import io.reactivex.functions.Consumer;

/**
 * Error ignorer
 */
final class SubjectErrorIgnorer<T> implements Consumer {
    public final static SubjectErrorIgnorer INSTANCE;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        ignoreError(error);
    }


    public final void ignoreError(Throwable it) {}

    static {
        SubjectErrorIgnorer instance = new SubjectErrorIgnorer();
        INSTANCE = instance;
    }
}
