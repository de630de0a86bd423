/*
 * Lets markMessagesDelivered skip the status lookup when no stored message is sent or delivered. A
 * null list would throw on isEmpty.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Predicate;

import java.util.List;

final class NonEmptyPredicate<T> implements Predicate<List<Long>> {

    public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

    @Override
    public boolean test(List<Long> it) {
        return (isNonEmpty(it));
    }

    public final boolean isNonEmpty(List<Long> it) {

        return (!it.isEmpty());
    }
}
