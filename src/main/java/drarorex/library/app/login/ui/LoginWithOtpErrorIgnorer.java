/*
 * No-op error consumer for the login-with-OTP click stream, passed as onError so a stream failure
 * is swallowed rather than reported as unhandled.
 */
package drarorex.library.app.login.ui;

import io.reactivex.functions.Consumer;

final class LoginWithOtpErrorIgnorer implements Consumer {
   public static final LoginWithOtpErrorIgnorer INSTANCE = new LoginWithOtpErrorIgnorer();

   public final void ignoreError(Throwable error) {
   }

   @Override
   public void accept(Object value) {
      this.ignoreError((Throwable)value);
   }

   LoginWithOtpErrorIgnorer() {
   }
}
