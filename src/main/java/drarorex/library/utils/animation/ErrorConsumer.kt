/*
 * Rx consumer that casts each received value to Throwable and prints its stack trace.
 */
package drarorex.library.utils.animation

import io.reactivex.functions.Consumer

class ErrorConsumer<T> : Consumer<T> {
    companion object {
        val instance = ErrorConsumer<Any>()
    }

    fun logError(throwable: Throwable){
        throwable.printStackTrace()
    }


    override fun accept(t: T) {
        logError(t as Throwable)
    }
}
