package drarorex.library.app.onboarding.di

import io.c.d.g

/**
 * Discards every value and holds no state, so it is shared.
 */
internal object NoOpConsumer : g<Any> {
    override fun accept(ping: Any) {}

}
