/*
 * The JvmName makes these top-level functions static methods of ViewExtensionsKt. Each forwards to
 * a Context or View extension in this package, changing only how defaulted or extra arguments are
 * passed. VisibilityUtils offers show and remove as statics too.
 */
@file:JvmName("ViewExtensionsKt")

package drarorex.library.utils.animation

import android.content.Context
import android.view.View
import java.util.HashMap

/*
 * The same helpers in call form, helper(context, ...), for the callers that name them so.
 */

fun showToast(context: Context, msg: String) {
    context.showToast(msg)
}

fun dpToPx(context: Context, dp: Float): Int {
    return context.dpToPx(dp)
}

fun getScreenWidth(context: Context): Int {
    return context.screenWidth()
}

fun getScreenHeight(context: Context): Int {
    return context.screenHeight()
}

fun getColorRes(context: Context, resId: Int): Int {
    return context.getColorRes(resId)
}

fun show(view: View) {
    view.show()
}

fun remove(view: View) {
    view.remove()
}

/**
 * With no event given, an empty string is sent as the event.
 */
fun tapEvent(context: Context, screen: String) {
    context.tapEvent(screen, "")
}

fun tapEvent(context: Context, screen: String, event: String) {
    context.tapEvent(screen, event)
}

fun viewEvent(context: Context, screen: String, uiContext: String) {
    context.viewEvent(screen, uiContext)
}

fun tapEventWithParams(context: Context, screen: String, event: String, params: Map<String, Any?>) {
    context.tapEventWithParams(screen, event, params)
}

fun viewEventWithParams(context: Context, screen: String, params: Map<String, Any?>) {
    context.viewEventWithParams(screen, params)
}

fun viewEventWithParams(context: Context, screen: String, event: String, params: Map<String, Any?>) {
    // The copy leaves the caller's map untouched. An existing ui_element_name key is overwritten,
    // so {a=1} with event "x" becomes {a=1, ui_element_name=x}.
    val values = HashMap<String, Any?>(params)
    values["ui_element_name"] = event
    context.viewEventWithParams(screen, values)
}

fun trackViewEvent(context: Context, screen: String, uiContext: String?) {
    // A null uiContext is sent as an empty string.
    context.viewEvent(screen, uiContext ?: "")
}

fun hideKeyboard(view: View) {
    view.hideKeyBoard()
}

object VisibilityUtils {
    /**
     * JvmStatic lets Java call VisibilityUtils.show(view) without going through INSTANCE.
     */
    @JvmStatic
    fun show(view: View) {
        view.show()
    }

    @JvmStatic
    fun remove(view: View) {
        view.remove()
    }
}
