package drarorex.doubts.library.app.chat.live.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

// Adapts a Kotlin function to an Rx consumer.
final class CallbackConsumer implements Consumer {
    private final kotlin.jvm.functions.Function1 callback;

    CallbackConsumer(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // The callback's result goes only to Intrinsics.checkExpressionValueIsNotNull and is then discarded; accept itself returns
        // nothing.
        Object result = this.callback.invoke(obj);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
