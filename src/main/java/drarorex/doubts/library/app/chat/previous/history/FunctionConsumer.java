/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer: accept passes each value to the
 * function and drops whatever it returns.
 */
package drarorex.doubts.library.app.chat.previous.history;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    private final Function1 function;

    public final void accept(Object value) {
        function.invoke(value);
    }

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }
}
