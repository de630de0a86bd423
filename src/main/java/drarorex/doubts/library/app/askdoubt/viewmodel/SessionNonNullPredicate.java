/*
 * Stateless filter, shared through INSTANCE, that passes only SessionMessages whose DoubtSession
 * is non-null, so SessionExtractor can map them without reaching its null check.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import io.reactivex.functions.Predicate;

import drarorex.doubts.library.domain.socket.models.SessionMessage;

final class SessionNonNullPredicate<T> implements Predicate<SessionMessage> {
    public static final SessionNonNullPredicate INSTANCE = new SessionNonNullPredicate();

    SessionNonNullPredicate() {
    }

    @Override
    public final boolean test(SessionMessage it) {
        return it.getDoubtSession() != null;
    }
}
