package drarorex.library.app.onboarding.di

import app.log.a_2
import io.c.d.g

/**
 * Stateless singleton that passes every error to a_2.b unchanged.
 */
internal object LogErrorConsumer : g<Throwable>   {
    override fun accept(t: Throwable) {
        a_2.b(t)
    }
}
