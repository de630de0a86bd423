/*
 * Shared error handler for the referral-code request; accept() passes each Throwable to
 * ignoreError(), which discards it without logging.
 */
package drarorex.library.app.signup.viewmodel;

import io.reactivex.functions.Consumer;

final class ApplyReferralCodeErrorConsumer<T> implements Consumer<Throwable> {
   public static final ApplyReferralCodeErrorConsumer INSTANCE = new ApplyReferralCodeErrorConsumer();

   @Override
   public void accept(Throwable it) {
      this.ignoreError(it);
   }

   public final void ignoreError(Throwable it) {
   }
}
