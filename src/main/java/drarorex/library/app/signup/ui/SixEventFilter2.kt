package drarorex.library.app.signup.ui

import android.view.inputmethod.EditorInfo
import com.b.b.c.g

/**
 * True only when event.a() equals IME_ACTION_DONE; other actions are rejected.
 */
internal object SixEventFilter2 : (g) -> Boolean {
    override fun invoke(event: g): Boolean {
        return isSixEvent(event)
    }

    fun isSixEvent(event: g): Boolean {
        return event.a() == EditorInfo.IME_ACTION_DONE
    }
}
