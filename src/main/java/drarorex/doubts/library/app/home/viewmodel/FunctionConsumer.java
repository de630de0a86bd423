/*
 * Lets the Kotlin function references built in DoubtSessionsViewModel serve as Rx callbacks;
 * accept discards whatever the function returns.
 */
package drarorex.doubts.library.app.home.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer
final class FunctionConsumer implements Consumer {

    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p) {
        function.invoke(p);
    }
}
