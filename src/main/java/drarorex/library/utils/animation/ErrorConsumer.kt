package drarorex.library.utils.animation

import io.c.d.g

class ErrorConsumer<T> : g<T> {
    companion object {
        val instance = ErrorConsumer<Any>()
    }

    fun logError(throwable: Throwable){
        throwable.printStackTrace()
    }


    override fun accept(t: T) {
        // Unchecked cast: a value that is not a Throwable throws ClassCastException here.
        logError(t as Throwable)
    }
}
