package drarorex.library.app.onboarding.di

import app.log.Timber
import io.reactivex.functions.Consumer

/**
 * Stateless singleton that passes every error to a_2.b unchanged.
 */
internal object LogErrorConsumer : Consumer<Throwable>   {
    override fun accept(t: Throwable) {
        Timber.debug(t)
    }
}
