package drarorex.doubts.library.app.chat.live.viewmodel;

/**
 * Has no state and does nothing when run, so share INSTANCE rather than creating new ones.
 */
final class NoOpAction implements io.c.d.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
    }

    @Override
    public final void a() {
    }
}
