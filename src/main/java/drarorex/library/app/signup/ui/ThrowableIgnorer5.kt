package drarorex.library.app.signup.ui

import io.c.d.g

/**
 * Takes a throwable and discards it; nothing logged or rethrown.
 */
internal object ThrowableIgnorer5 : g<Throwable> {
    override fun accept(t: Throwable) {
        ignoreError(t)
    }

    fun ignoreError(e: Throwable) {}
}
