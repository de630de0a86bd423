/*
 * Rx Action whose run does nothing; usable where a callback is required.
 */
package drarorex.library.app.onboarding.di

internal object NoOpAction : io.reactivex.functions.Action {
    override fun run() {
    }
}
