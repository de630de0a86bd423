package drarorex.doubts.library.app.chat.live.viewmodel;

import d.g.b.k;

import io.c.d.g;

// Adapts a Kotlin function to an Rx consumer.
final class CallbackConsumer implements g {
    private final d.g.a.b_2 callback;

    CallbackConsumer(d.g.a.b_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // The callback's result goes only to k.a and is then discarded; accept itself returns
        // nothing.
        Object result = this.callback.b(obj);
        k.a(result, "invoke(...)");
    }
}
