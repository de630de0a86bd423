/*
 * Kotlin function object handed to RxTextView.editorActionEvents as its handled predicate; invoke
 * casts the event and reports true only for action id 6, so only that action is consumed and
 * passed on.
 */
package drarorex.library.app.login.ui;

import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ImeActionPredicate extends Lambda implements Function1 {
    public static final ImeActionPredicate INSTANCE = new ImeActionPredicate();

    ImeActionPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return isImeDoneEvent((TextViewEditorActionEvent) o);
    }

    // 6 is EditorInfo.IME_ACTION_DONE
    public final boolean isImeDoneEvent(TextViewEditorActionEvent textViewEditorActionEvent) {
        return textViewEditorActionEvent.getActionId() == 6;
    }
}
