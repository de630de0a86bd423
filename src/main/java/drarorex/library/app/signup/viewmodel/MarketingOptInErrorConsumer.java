/*
 * Shared error handler for setApplyVerifying's Completable; accept() passes each Throwable to
 * ignoreError(), which discards it.
 */
package drarorex.library.app.signup.viewmodel;

import io.reactivex.functions.Consumer;

final class MarketingOptInErrorConsumer<T> implements Consumer<Throwable> {
   public static final MarketingOptInErrorConsumer INSTANCE = new MarketingOptInErrorConsumer();

   @Override
   public void accept(Throwable it) {
      this.ignoreError(it);
   }

   public final void ignoreError(Throwable it) {
   }
}
