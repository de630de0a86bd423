/*
 * Shared completion callback for saveAccessToken's Completable; run() does nothing when it
 * completes.
 */
package drarorex.library.app.signup.viewmodel;

import io.reactivex.functions.Action;

final class RevokeAccessTokenAction implements Action {
   public static final RevokeAccessTokenAction INSTANCE = new RevokeAccessTokenAction();

   @Override
   public final void run() {
   }
}
