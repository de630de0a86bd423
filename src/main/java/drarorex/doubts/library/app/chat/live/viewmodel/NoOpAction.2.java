package drarorex.doubts.library.app.chat.live.viewmodel;

/**
 * Has no state and does nothing when run, so share INSTANCE rather than creating new ones.
 */
final class NoOpAction implements io.reactivex.functions.Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
    }

    @Override
    public final void run() {
    }
}
