/*
 * Shared completion callback for the referral-code request; its run() does nothing on completion.
 */
package drarorex.library.app.signup.viewmodel;

import io.reactivex.functions.Action;

final class ApplyReferralCodeAction implements Action {
   public static final ApplyReferralCodeAction INSTANCE = new ApplyReferralCodeAction();

   @Override
   public final void run() {
   }
}
