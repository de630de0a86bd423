/*
 * No-op error consumer for the password text-event stream, passed as onError so a stream failure
 * is swallowed rather than reported as unhandled, ending it quietly.
 */
package drarorex.library.app.login.ui;

import io.reactivex.functions.Consumer;

final class PasswordChangeErrorIgnorer implements Consumer {
   public static final PasswordChangeErrorIgnorer INSTANCE = new PasswordChangeErrorIgnorer();

   public final void ignoreError(Throwable error) {
   }

   @Override
   public void accept(Object value) {
      this.ignoreError((Throwable)value);
   }

   PasswordChangeErrorIgnorer() {
   }
}
