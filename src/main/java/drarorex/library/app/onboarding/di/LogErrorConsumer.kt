package drarorex.library.app.onboarding.di

import app.log.Timber
import io.reactivex.functions.Consumer

/**
 * Stateless singleton that passes every error to Timber.debug unchanged.
 */
internal object LogErrorConsumer : Consumer<Throwable>   {
    override fun accept(t: Throwable) {
        Timber.debug(t)
    }
}
