/*
 * RxJava error consumer for the clear-search click stream; it hands any Throwable to Timber.error.
 */
package drarorex.library.app.onboarding.ui.boardchooser

import io.reactivex.functions.Consumer
import app.log.Timber

object ClearErrorLogger : Consumer<Throwable?> {
    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        Timber.error(e)
    }
}
