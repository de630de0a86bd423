package drarorex.library.app.onboarding.di

import app.log.Timber
import io.reactivex.functions.Consumer

/**
 * Behaves the same as LogErrorConsumer: every error goes to Timber.debug.
 */
internal object LogErrorConsumerAlt : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.debug(t)
    }

}
