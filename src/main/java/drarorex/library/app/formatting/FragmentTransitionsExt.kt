// The Kotlin call forms (extension and top-level) of the helpers in FragmentTransitionsKt and
// CommonUtilsKt, whose Java class holds them as statics; each one hands on to that class.
@file:JvmName("FragmentTransitionsExt")

package drarorex.library.app.formatting

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The tag defaults to the fragment's simple class name, while an explicit null passes null on.
 * shouldAnimate has no default, so a caller that skips addStateTag must name shouldAnimate.
 */
fun FragmentManager.replaceAndSlideLeft(frag: Fragment, container: Int, addStateTag: String? = frag.javaClass.simpleName, shouldAnimate: Boolean) =
    FragmentTransitionsKt.replaceAndSlideLeft(this, frag, container, addStateTag, shouldAnimate)

fun FragmentManager.replaceAndSlideRight(frag: Fragment, container: Int, addStateTag: String? = frag.javaClass.simpleName, shouldAnimate: Boolean) =
    FragmentTransitionsKt.replaceAndSlideRight(this, frag, container, addStateTag, shouldAnimate)

/**
 * An extension function compiles to a static method with the receiver as its first parameter.
 * Without its own JVM name, this function would clash with the extension above.
 */
@JvmName("replaceAndSlideLeftIn")
fun replaceAndSlideLeft(fragmentManager: FragmentManager, frag: Fragment, container: Int, addStateTag: String?, shouldAnimate: Boolean) =
    FragmentTransitionsKt.replaceAndSlideLeft(fragmentManager, frag, container, addStateTag, shouldAnimate)

/**
 * Needs its own JVM name for the same reason, because its JVM signature matches the
 * replaceAndSlideRight extension.
 */
@JvmName("replaceAndSlideRightIn")
fun replaceAndSlideRight(fragmentManager: FragmentManager, frag: Fragment, container: Int, addStateTag: String?, shouldAnimate: Boolean) =
    FragmentTransitionsKt.replaceAndSlideRight(fragmentManager, frag, container, addStateTag, shouldAnimate)

fun <T> LiveData<T>.reObserve(owner: LifecycleOwner, observer: Observer<T>) =
    CommonUtilsKt.reObserve(this, owner, observer)

/**
 * Gets a distinct JVM name because the reObserve extension compiles to the same static signature.
 */
@JvmName("reObserveOf")
fun <T> reObserve(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) =
    CommonUtilsKt.reObserve(liveData, owner, observer)

/**
 * Delegates to CommonUtilsKt.formatNumber with this Int as its argument.
 */
fun Int.formatNumber(): String = CommonUtilsKt.formatNumber(this)
