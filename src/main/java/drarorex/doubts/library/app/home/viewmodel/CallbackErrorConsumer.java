/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer by passing each accepted value to it
 * and discarding its result.
 */
package drarorex.doubts.library.app.home.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

final class CallbackErrorConsumer implements Consumer {
    private final Function1 function;

    CallbackErrorConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p1) {
        this.function.invoke(p1);
    }
}
