package drarorex.library.app.onboarding.ui

import io.reactivex.functions.Consumer

/**
 * Error consumer for the single-section next button's click subscription; accept passes each error
 * to onError.
 */
internal object SingleSectionErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }

    private fun onError(e: Throwable) {

    }

}
