package drarorex.doubts.library.app.askdoubt.ui;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that swallows every error it receives.
 */
final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {

  /**
   * Shared stateless instance, used where errors from a subscription should be dropped.
   */
  public static final ErrorIgnoringConsumer NO_OP = new ErrorIgnoringConsumer<>();

  @Override
  public void accept(Throwable t) {
    ignoreError(t);
  }

  public final void ignoreError(Throwable t) {
    // Errors are deliberately ignored.
  }
}
