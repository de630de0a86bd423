/*
 * No-op error consumer for the submit-button click stream, passed as onError so a stream failure
 * is swallowed rather than reported as unhandled.
 */
package drarorex.library.app.login.ui;

import io.reactivex.functions.Consumer;

final class SubmitClickErrorIgnorer implements Consumer {
   public static final SubmitClickErrorIgnorer INSTANCE = new SubmitClickErrorIgnorer();

   public final void ignoreError(Throwable error) {
   }

   @Override
   public void accept(Object value) {
      this.ignoreError((Throwable)value);
   }

   SubmitClickErrorIgnorer() {
   }
}
