/*
 * Provides one shared error handler whose accept casts the received object to Throwable and
 * discards it, so subscriptions given INSTANCE drop errors silently.
 */
package drarorex.doubts.library.app.home.adapter;

import io.reactivex.functions.Consumer;

/**
 * Error ignorer
 */
final class FilterOptionErrorIgnorer<T> implements Consumer {
    public final static FilterOptionErrorIgnorer INSTANCE;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        ignoreError(error);
    }


    public final void ignoreError(Throwable it) {}

    static {
        FilterOptionErrorIgnorer instance = new FilterOptionErrorIgnorer();
        INSTANCE = instance;
    }
}
