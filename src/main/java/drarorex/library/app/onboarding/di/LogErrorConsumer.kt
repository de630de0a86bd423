package drarorex.library.app.onboarding.di

import app.log.a_2
import io.reactivex.functions.Consumer

/**
 * Stateless singleton that passes every error to a_2.b unchanged.
 */
internal object LogErrorConsumer : Consumer<Throwable>   {
    override fun accept(t: Throwable) {
        a_2.b(t)
    }
}
