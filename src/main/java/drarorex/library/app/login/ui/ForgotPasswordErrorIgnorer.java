/*
 * No-op error consumer for the forgot-password click stream, passed as onError so a stream failure
 * is swallowed rather than reported as unhandled, ending it quietly.
 */
package drarorex.library.app.login.ui;

import io.reactivex.functions.Consumer;

final class ForgotPasswordErrorIgnorer implements Consumer {
   public static final ForgotPasswordErrorIgnorer INSTANCE = new ForgotPasswordErrorIgnorer();

   public final void ignoreError(Throwable error) {
   }

   @Override
   public void accept(Object value) {
      this.ignoreError((Throwable)value);
   }

   ForgotPasswordErrorIgnorer() {
   }
}
