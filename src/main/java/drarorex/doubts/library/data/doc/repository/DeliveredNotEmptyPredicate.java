/*
 * Maps a read-delivery reply to a boolean for an RxJava map step. The result is true only when the
 * reply's message list is present and holds at least one message. One shared instance serves every
 * caller, since the mapper keeps no state.
 */
package drarorex.doubts.library.data.doc.repository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.List;

import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.models.ReadDeliveryMessageResponse;

final class DeliveredNotEmptyPredicate<T, R> implements Function<T, R> {
    public static final DeliveredNotEmptyPredicate INSTANCE = new DeliveredNotEmptyPredicate();

    @Override
    public Object apply(Object o) {
        // A value of any other type throws ClassCastException here.
        return hasDeliveredMessages((ReadDeliveryMessageResponse) o);
    }

    public final boolean hasDeliveredMessages(ReadDeliveryMessageResponse deliveredMessages) {
        Intrinsics.checkParameterIsNotNull(deliveredMessages, "deliveredMessages");
        List<ChatMessage> messages = deliveredMessages.getMessages();
        // A null list gives false, the same as an empty one.
        return messages != null ? !((Collection) messages).isEmpty() : false;
    }
}
