/*
 * Kotlin function object given to RxTextView.editorActionEvents; it returns true only for the Done
 * action, so only those events are emitted and consumed.
 */
package drarorex.library.app.login.ui;

import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ImeDoneEventMatcher extends Lambda implements Function1 {
   public static final ImeDoneEventMatcher INSTANCE = new ImeDoneEventMatcher();

   // 6 is EditorInfo.IME_ACTION_DONE
   public final boolean matchesImeDone(TextViewEditorActionEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      return event.getActionId() == 6;
   }

   @Override
   public Object invoke(Object event) {
      return this.matchesImeDone((TextViewEditorActionEvent)event);
   }

   ImeDoneEventMatcher() {
      // The 1 passed to Lambda is the function's arity, matching the single argument of invoke.
      super(1);
   }
}
