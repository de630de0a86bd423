/*
 * Maps a session message reply to true when it carries a doubt session and false when that is
 * null. checkSessionStatus uses the shared instance in its map step.
 */
package drarorex.doubts.library.data.doc.repository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.SessionMessage;

final class ResponseNotNullPredicate<T, R> implements Function<T, R> {
    public static final ResponseNotNullPredicate INSTANCE = new ResponseNotNullPredicate();

    @Override
    public Object apply(Object o) {
        // A value of another type throws ClassCastException.
        return hasDoubtSession((SessionMessage) o);
    }

    public final boolean hasDoubtSession(SessionMessage res) {
        Intrinsics.checkParameterIsNotNull(res, "res");
        DoubtSession doubtSession = res.getDoubtSession();
        return doubtSession != null;
    }
}
