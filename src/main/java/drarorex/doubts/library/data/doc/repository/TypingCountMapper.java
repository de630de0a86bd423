/*
 * Reduces each typing event to its session id, so observeTutorIsTyping emits ints. One stateless
 * shared instance serves every stream.
 */
package drarorex.doubts.library.data.doc.repository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import drarorex.doubts.library.domain.socket.models.TypingModel;

final class TypingCountMapper<T, R> implements Function<T, R> {
    public static final TypingCountMapper INSTANCE =
            new TypingCountMapper();

    @Override
    public Object apply(Object o1) {
        return toSessionId((TypingModel) o1);
    }

    public final int toSessionId(TypingModel typingModel) {
        Intrinsics.checkParameterIsNotNull(typingModel, "typingModel");
        // A null model throws before the id is read.
        return typingModel.getSessionId();
    }
}
