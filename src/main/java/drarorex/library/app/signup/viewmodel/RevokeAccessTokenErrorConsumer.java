/*
 * Shared error handler for saveAccessToken's Completable; accept() passes each Throwable to
 * ignoreError(), which discards it without logging.
 */
package drarorex.library.app.signup.viewmodel;

import io.reactivex.functions.Consumer;

final class RevokeAccessTokenErrorConsumer<T> implements Consumer<Throwable> {
   public static final RevokeAccessTokenErrorConsumer INSTANCE = new RevokeAccessTokenErrorConsumer();

   @Override
   public void accept(Throwable it) {
      this.ignoreError(it);
   }

   public final void ignoreError(Throwable it) {
   }
}
