/*
 * Takes an error from an Rx subscription and discards it; the shared INSTANCE is the onError
 * handler for the crop screen's rotate clicks.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumerThree implements Consumer {

  public static final NoOpErrorConsumerThree INSTANCE = new NoOpErrorConsumerThree();

  @Override
  public void accept(Object error) {
    this.ignoreError((Throwable) error);
  }

  private final void ignoreError(Throwable it) {
  }
}
