/*
 * No-op error consumer for the Done-action stream of the password field, passed as onError so a
 * stream failure is swallowed rather than reported as unhandled.
 */
package drarorex.library.app.login.ui;

import io.reactivex.functions.Consumer;

final class PasswordEditorErrorIgnorer implements Consumer {
   public static final PasswordEditorErrorIgnorer INSTANCE = new PasswordEditorErrorIgnorer();

   public final void ignoreError(Throwable error) {
   }

   @Override
   public void accept(Object value) {
      this.ignoreError((Throwable)value);
   }

   PasswordEditorErrorIgnorer() {
   }
}
