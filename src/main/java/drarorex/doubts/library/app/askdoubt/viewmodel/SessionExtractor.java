/*
 * Stateless RxJava mapper, shared through INSTANCE, that pulls the DoubtSession out of a
 * SessionMessage.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import io.reactivex.functions.Function;

import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.SessionMessage;

final class SessionExtractor<T, R> implements Function<T, R> {
    public static final SessionExtractor INSTANCE = new SessionExtractor();

    SessionExtractor() {
    }

    /**
     * Throws NullPointerException when the message has no session; observeSessionState filters
     * with SessionNonNullPredicate first, so such messages are dropped before they get here.
     */
    public final DoubtSession extract(SessionMessage it) {
        DoubtSession doubtSession = it.getDoubtSession();
        if (doubtSession == null) {
            throw new NullPointerException();
        }
        return doubtSession;
    }

    @Override
    public Object apply(Object message) {
        // Casts the raw input, so anything other than a SessionMessage fails with
        // ClassCastException.
        return extract((SessionMessage) message);
    }
}
