package drarorex.library.app.onboarding.di

import io.c.d.g

/**
 * Drops every error; nothing is logged or rethrown.
 */
internal object IgnoreErrorConsumer : g<Throwable> {
    override fun accept(t: Throwable) {

    }
}
