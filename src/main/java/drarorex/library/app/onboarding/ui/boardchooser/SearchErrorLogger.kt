/*
 * RxJava error consumer for the exam search stream; it hands any Throwable to Timber.error.
 */
package drarorex.library.app.onboarding.ui.boardchooser

import io.reactivex.functions.Consumer
import app.log.Timber

object SearchErrorLogger : Consumer<Throwable?> {
    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        Timber.error(e)
    }
}
