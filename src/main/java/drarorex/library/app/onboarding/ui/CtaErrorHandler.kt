/*
 * Error consumer for the call-to-action button's click subscription; accept passes each error to
 * onError.
 */
package drarorex.library.app.onboarding.ui

import io.reactivex.functions.Consumer

internal object CtaErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }

    private fun onError(e: Throwable) {

    }

}
