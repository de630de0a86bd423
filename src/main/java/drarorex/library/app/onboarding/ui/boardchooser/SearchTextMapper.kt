/*
 * Turns each search text change event into its text with leading and trailing whitespace trimmed,
 * so "  math " filters as "math".
 */
package drarorex.library.app.onboarding.ui.boardchooser

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import io.reactivex.functions.Function

object SearchTextMapper : Function<TextViewTextChangeEvent, String> {
    @Throws(Exception::class)
    override fun apply(it: TextViewTextChangeEvent): String {
        return it.text.toString().trim()
    }
}
