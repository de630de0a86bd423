/*
 * No-op error consumer for the back-arrow click stream, passed as onError so a stream failure is
 * swallowed rather than reported as unhandled.
 */
package drarorex.library.app.login.ui;

import io.reactivex.functions.Consumer;

final class BackArrowErrorIgnorer implements Consumer {
   public static final BackArrowErrorIgnorer INSTANCE = new BackArrowErrorIgnorer();

   public final void ignoreError(Throwable error) {
   }

   @Override
   public void accept(Object value) {
      this.ignoreError((Throwable)value);
   }

   BackArrowErrorIgnorer() {
   }
}
