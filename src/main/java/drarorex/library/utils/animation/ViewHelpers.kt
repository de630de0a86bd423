/*
 * Java sees each function here as a static method that takes the receiver as its first argument.
 * Most functions forward a call or set visibility. The analytics helpers copy params into a new
 * HashMap before UiEventTracker gets them.
 */
@file:JvmMultifileClass
@file:JvmName("ExtensionsKt")

package drarorex.library.utils.animation

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import drarorex.library.analytics.UiEventTracker
import drarorex.library.data.preferences.PreferenceDataHelper
import java.util.HashMap
import java.util.concurrent.TimeUnit

/*
 * The rest of the view, context and analytics helpers that the app calls as ExtensionsKt (this
 * file and ExtensionsKt.kt make one facade). The `$default` forms are the ones Java callers
 * name; bit 2 of their mask means "use the default for the argument after the first".
 */

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(msg: String, duration: Int) {
    Toast.makeText(this, msg, duration).show()
}

fun Context.showToast(msg: String, duration: Int, mask: Int, marker: Any?) {
    // Bit 2 of mask picks LENGTH_SHORT over the given duration: mask 2 with LENGTH_LONG shows a
    // short toast, while mask 0 keeps LENGTH_LONG.
    showToast(msg, if (mask and 2 != 0) Toast.LENGTH_SHORT else duration)
}

fun `showToast$default`(context: Context, msg: String, duration: Int, mask: Int, marker: Any?) {
    context.showToast(msg, duration, mask, marker)
}

/**
 * show2 and visible both set VISIBLE. invisible and makeInvisible both set INVISIBLE, which keeps
 * the layout space, unlike gone.
 */
fun View.show2() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.setHeight(height: Int) {
    setLayoutParamsHeight(height)
}

/** toInt truncates, as getPxFromDp does. */
fun Context.dpToPx(dp: Float): Int {
    return getPxFromDp(dp)
}

fun Context.getScreenWidth(): Int {
    return screenWidth()
}

fun Context.getScreenHeight(): Int {
    return screenHeight()
}

fun Context.getColorCompat(resId: Int): Int {
    return getColorRes(resId)
}

fun Context.getCompatColor(resId: Int): Int {
    return getColorRes(resId)
}

fun Context.getDrawableCompat(resId: Int): Drawable? {
    return getDrawableRes(resId)
}

/**
 * Each read looks the helper up through getInstance; nothing is cached here.
 */
val Context.preferenceHelper: PreferenceDataHelper
    get() = PreferenceDataHelper.getInstance(this)

fun Context.tapEventWithParams(screen: String, event: String, params: Map<String, Any?>) {
    // The cast is unchecked only at compile time, so null values from params stay in the map
    // UiEventTracker receives.
    @Suppress("UNCHECKED_CAST")
    UiEventTracker.trackTapWithMap(this, screen, event, HashMap(params) as HashMap<String, Any>)
}

fun Context.viewEventWithParams(screen: String) {
    UiEventTracker.trackViewWithMap(this, screen, HashMap<String, Any>())
}

fun Context.viewEventWithParams(screen: String, params: Map<String, Any?>?) {
    // A null params map is tracked as an empty one.
    @Suppress("UNCHECKED_CAST")
    UiEventTracker.trackViewWithMap(this, screen, HashMap(params ?: emptyMap()) as HashMap<String, Any>)
}

fun Context.viewEventWithParams(screen: String, params: Map<String, Any?>?, mask: Int, marker: Any?) {
    // Bit 2 of mask drops params, so the event is tracked with an empty map.
    viewEventWithParams(screen, if (mask and 2 != 0) null else params)
}

fun `viewEventWithParams$default`(context: Context, screen: String, params: Map<String, Any?>?, mask: Int, marker: Any?) {
    context.viewEventWithParams(screen, if (mask and 2 != 0) null else params)
}

/** A tap on an element, with its properties. */
fun Context.trackEvent(screen: String, event: String, params: Map<String, Any?>) {
    tapEventWithParams(screen, event, params)
}

/** Only the first click in each window of duration unit reaches f. */
fun View.throttleClicks(duration: Long, unit: TimeUnit, f: (View) -> Unit) {
    val window = unit.toMillis(duration)
    // last lives in the listener this call installs, so the first click always passes, and
    // elapsedRealtime ignores wall-clock changes. With a 500 ms window, clicks at 1000, 1300 and
    // 1600 ms reach f at 1000 and 1600.
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= window) {
            last = now
            f(view)
        }
    }
}

fun View.setThrottledClickListener(duration: Long, unit: TimeUnit, f: (View) -> Unit) {
    throttleClicks(duration, unit, f)
}

fun randomInRange(range: IntRange): Int {
    // Both ends are included, so 1..3 can return 3. An empty range has nothing to pick and throws.
    return range.random()
}

fun ImageView.changeImageColor(color: String, mode: PorterDuff.Mode?, mask: Int, marker: Any?) {
    // SRC_IN is used when bit 2 of mask is set or when mode is null.
    changeImageColor(color, if (mask and 2 != 0 || mode == null) PorterDuff.Mode.SRC_IN else mode)
}

fun Any.toJson2(): String {
    return toJson()
}
