package drarorex.doubts.library.data.doc.repository;

import d.g.b.k;

import io.c.d.h;

import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.SessionMessage;

/**
 * Maps a SessionMessage to true when it carries a doubt session and to false otherwise. Used by
 * checkSessionStatus.
 */
final class ResponseNotNullPredicate<T, R> implements h<T, R> {
    public static final ResponseNotNullPredicate INSTANCE = new ResponseNotNullPredicate();

    @Override
    public Object apply(Object o) {
        return hasDoubtSession((SessionMessage) o);
    }

    public final boolean hasDoubtSession(SessionMessage res) {
        k.b(res, "res");
        DoubtSession doubtSession = res.getDoubtSession();
        return doubtSession != null;
    }
}
