/*
 * A consumer that ignores the emitted timer value and runs the stored block; runDelayed subscribes
 * it to a one-shot timer.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

final class TimerAction<T> implements io.reactivex.functions.Consumer {

    @Override
    public void accept(Object value) {
        onTimerTick((Long) value);
    }

    public final void onTimerTick(Long tick) {
        block.invoke();
    }

    final kotlin.jvm.functions.Function0 block;

    TimerAction(kotlin.jvm.functions.Function0 block) {
        this.block = block;
    }
}
