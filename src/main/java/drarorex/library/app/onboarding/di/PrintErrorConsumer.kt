package drarorex.library.app.onboarding.di

import io.c.d.g

internal object PrintErrorConsumer : g<Throwable> {
    override fun accept(t: Throwable) {
        // printStackTrace writes the trace to standard error, and nothing more.
        t.printStackTrace()
    }
}
