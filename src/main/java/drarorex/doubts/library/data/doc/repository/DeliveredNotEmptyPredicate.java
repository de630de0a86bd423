package drarorex.doubts.library.data.doc.repository;

import d.g.b.k;

import io.c.d.h;

import java.util.Collection;
import java.util.List;

import drarorex.doubts.library.domain.socket.models.Message2;
import drarorex.doubts.library.domain.socket.models.ReadDeliveryMessageResponse;

/**
 * Used by leaveSession to turn a delivery reply into a boolean.
 */
final class DeliveredNotEmptyPredicate<T, R> implements h<T, R> {
    public static final DeliveredNotEmptyPredicate INSTANCE = new DeliveredNotEmptyPredicate();

    @Override
    public Object apply(Object o) {
        return hasDeliveredMessages((ReadDeliveryMessageResponse) o);
    }

    public final boolean hasDeliveredMessages(ReadDeliveryMessageResponse deliveredMessages) {
        k.b(deliveredMessages, "deliveredMessages");
        List<Message2> messages = deliveredMessages.getMessages();
        // A null message list counts as empty and gives false. Only a list with at least one entry
        // gives true.
        return messages != null ? !((Collection) messages).isEmpty() : false;
    }
}
