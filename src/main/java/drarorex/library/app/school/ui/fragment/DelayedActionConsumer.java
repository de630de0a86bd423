/*
 * Adapts a Function0 to an Rx consumer for runDelayed: the timer value is ignored, and block runs
 * once per emission with its result discarded.
 */
package drarorex.library.app.school.ui.fragment;

import kotlin.jvm.functions.Function0;
import io.reactivex.functions.Consumer;

final class DelayedActionConsumer<T> implements Consumer<Long> {
    final Function0 block;

    @Override
    public final void accept(Long it) {
        onTimerFired(it);
    }

    public final void onTimerFired(Long it) {
        block.invoke();
    }

    DelayedActionConsumer(Function0 block) {
        super();
        this.block = block;
    }
}
