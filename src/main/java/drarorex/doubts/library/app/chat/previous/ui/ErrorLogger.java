/*
 * Serves as an RxJava error consumer: it casts each value it receives to Throwable and logs that
 * value's localized message under the tag "previous chat".
 */
package drarorex.doubts.library.app.chat.previous.ui;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer<T> {
  public final static ErrorLogger INSTANCE = new ErrorLogger();

  ErrorLogger() {
  }

  public final void logError(Throwable it) {
    Log.e("previous chat", it.getLocalizedMessage());
  }

  @Override
  public void accept(T t) {
    logError((Throwable) t);
  }
}
