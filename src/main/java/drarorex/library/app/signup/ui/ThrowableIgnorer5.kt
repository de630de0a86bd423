/*
 * RxJava error consumer whose accept passes any Throwable on and discards it.
 */
package drarorex.library.app.signup.ui

import io.reactivex.functions.Consumer

internal object ThrowableIgnorer5 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ignoreError(t)
    }

    fun ignoreError(e: Throwable) {}
}
