/*
 * Shared completion callback for setApplyVerifying's Completable; run() does nothing on
 * completion.
 */
package drarorex.library.app.signup.viewmodel;

import io.reactivex.functions.Action;

final class MarketingOptInAction implements Action {
   public static final MarketingOptInAction INSTANCE = new MarketingOptInAction();

   @Override
   public final void run() {
   }
}
