/*
 * Predicate that lets only the keyboard's done action pass, via isSixEvent.
 */
package drarorex.library.app.signup.ui

import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent

/**
 * True only when event.actionId equals IME_ACTION_DONE; other actions are rejected.
 */
internal object SixEventFilter2 : (TextViewEditorActionEvent) -> Boolean {
    /**
     * Makes the object usable wherever a plain function predicate is expected.
     */
    override fun invoke(event: TextViewEditorActionEvent): Boolean {
        return isSixEvent(event)
    }

    fun isSixEvent(event: TextViewEditorActionEvent): Boolean {
        return event.actionId == EditorInfo.IME_ACTION_DONE
    }
}
