/*
 * Error consumer that casts its input to Throwable and drops it, so the Rx subscription using it
 * raises nothing further.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import io.reactivex.functions.Consumer;

final class CloseErrorHandler<T> implements Consumer<T> {
  public static final CloseErrorHandler INSTANCE = new CloseErrorHandler();

  @Override
  public void accept(T t) {
    ignoreError((Throwable) t);
  }

  public final void ignoreError(Throwable it) {

  }
}
