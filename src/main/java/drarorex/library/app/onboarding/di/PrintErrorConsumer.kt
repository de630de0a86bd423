/*
 * Error consumer that prints each Throwable's stack trace to standard error.
 */
package drarorex.library.app.onboarding.di

import io.reactivex.functions.Consumer

internal object PrintErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
