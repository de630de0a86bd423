/*
 * Consumer that accepts any value of any type and ignores it.
 */
package drarorex.library.app.onboarding.di

import io.reactivex.functions.Consumer

internal object NoOpConsumer : Consumer<Any> {
    override fun accept(ping: Any) {}

}
