package drarorex.library.app.onboarding.ui.boardchooser;

/**
 * Runs the stored block on each timer emission. The tick value is ignored.
 */
final class TimerAction<T> implements io.c.d.g {

    @Override
    public void accept(Object value) {
        onTimerTick((Long) value);
    }

    public final void onTimerTick(Long tick) {
        block.b();
    }

    final d.g.a.a_2 block;

    TimerAction(d.g.a.a_2 block) {
        this.block = block;
    }
}
