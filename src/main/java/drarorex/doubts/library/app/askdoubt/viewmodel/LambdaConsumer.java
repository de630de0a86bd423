/*
 * Adapts a Kotlin Function1 into an RxJava Consumer so a lambda returning Unit can be passed to
 * subscribe; its result is discarded.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class LambdaConsumer implements Consumer {
    private final Function1 function;

    LambdaConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p0) {
        this.function.invoke(p0);
    }
}
