@file:JvmName("r")

package kotlinx.coroutines.a

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Returned when a context has no ThreadContextElement, so restoring can tell that nothing was
 * updated.
 */
private val a_5 = Symbol("ZERO")

// Counts the ThreadContextElements of a context; when there is only one, the element itself is the result.
private val b_6: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        // A single element seen so far is not an Int, so it counts as 1 and this element makes the
        // count 2.
        val count = countOrElement as? Int ?: 1
        if (count == 0) element else count + 1
    } else {
        countOrElement
    }
}

// Finds the first ThreadContextElement of a context.
private val c_4: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { found, element ->
    if (found != null) {
        found
    } else {
        element as? ThreadContextElement<*>
    }
}

// Updates every ThreadContextElement and stores its previous state.
private val d_4: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        state.append(element.updateThreadContext(state.context))
    }
    state
}

// Restores every ThreadContextElement from the stored states.
private val e: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.take())
    }
    state
}

/**
 * The result is 0 for no elements, the element itself for one, or the count for two or more.
 */
fun a(context: CoroutineContext): Any = context.fold(0, b_6)!!

fun a(context: CoroutineContext, oldState: Any?): Any? {
    val state = oldState ?: a(context)
    // With no elements nothing is updated, and the marker is handed back for the restore step.
    return if (state === 0) {
        a_5
    } else if (state is Int) {
        context.fold(ThreadState(context, state), d_4)
    } else {
        @Suppress("UNCHECKED_CAST")
        (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

fun b(context: CoroutineContext, oldState: Any?) {
    // The marker means the update step changed nothing, so there is nothing to restore.
    if (oldState === a_5) {
        return
    }
    if (oldState is ThreadState) {
        oldState.start()
        context.fold(oldState, e)
    } else {
        // With a single element, oldState is what that element's own update returned, so it
        // restores from it.
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, c_4) as ThreadContextElement<Any?>

        element.restoreThreadContext(context, oldState)
    }
}

/** A named marker object; kotlinx-coroutines keeps its own Symbol internal to its module. */
private class Symbol(val symbol: String) {
    override fun toString(): String = symbol
}

/**
 * The previous states of a context's ThreadContextElements, in fold order: the update step
 * appends one per element, the restore step starts over and takes them back in the same order.
 */
private class ThreadState(val context: CoroutineContext, n: Int) {
    private val states = arrayOfNulls<Any>(n)
    private var index = 0

    fun append(value: Any?) {
        states[index++] = value
    }

    fun take(): Any? = states[index++]

    fun start() {
        index = 0
    }
}
