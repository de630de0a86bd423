/*
 * Success handler for fetchSessionRequest. The shared stateless instance discards the room id
 * string returned by getRoomId.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import io.reactivex.functions.Consumer;

final class IgnoreStringConsumer<T> implements Consumer<String> {

    public static final IgnoreStringConsumer INSTANCE = new IgnoreStringConsumer();

    public final void accept(String it) {
        ignoreString(it);
    }

    public final void ignoreString(String it) {
    }
}
