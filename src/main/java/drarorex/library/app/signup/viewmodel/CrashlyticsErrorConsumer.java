/*
 * Shared error handler that reports failures: accept() passes each Throwable to logError(), which
 * records it as a non-fatal report through Crashlytics.logException.
 */
package drarorex.library.app.signup.viewmodel;

import com.crashlytics.android.Crashlytics;

import io.reactivex.functions.Consumer;

final class CrashlyticsErrorConsumer<T> implements Consumer<Throwable> {
   public static final CrashlyticsErrorConsumer INSTANCE = new CrashlyticsErrorConsumer();

   @Override
   public void accept(Throwable it) {
      this.logError(it);
   }

   public final void logError(Throwable it) {
      Crashlytics.logException(it);
   }
}
