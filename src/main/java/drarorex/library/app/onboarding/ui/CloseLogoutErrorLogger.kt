/*
 * Error consumer for the close/logout icon's click subscription; each error is logged at debug
 * level through Timber.
 */
package drarorex.library.app.onboarding.ui

import io.reactivex.functions.Consumer

internal object CloseLogoutErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }

    private fun logError(e: Throwable) {
        timber.log.Timber.d(e)
    }

}
