package drarorex.doubts.library.data.doc.repository;

import d.g.b.k;

import io.c.d.h;

import drarorex.doubts.library.domain.socket.models.TypingModel;

/**
 * Reduces a typing event to its session id, so observers learn which session the event belongs to.
 */
final class TypingCountMapper<T, R> implements h<T, R> {
    public static final TypingCountMapper INSTANCE =
            new TypingCountMapper();

    @Override
    public Object apply(Object o1) {
        return toSessionId((TypingModel) o1);
    }

    public final int toSessionId(TypingModel typingModel) {
        k.b(typingModel, "typingModel");
        return typingModel.getSessionId();
    }
}
