package drarorex.library.app.onboarding.di

import app.log.a_2
import io.reactivex.functions.Consumer

/**
 * Behaves the same as LogErrorConsumer: every error goes to a_2.b.
 */
internal object LogErrorConsumerAlt : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        a_2.b(t)
    }

}
