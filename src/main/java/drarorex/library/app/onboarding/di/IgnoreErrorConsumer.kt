/*
 * Error consumer that discards every Throwable it receives, doing nothing.
 */
package drarorex.library.app.onboarding.di

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
