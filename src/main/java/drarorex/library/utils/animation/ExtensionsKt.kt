/*
 * Extension helpers on Context, View, Activity, TextView and IntRange for toasts, resources,
 * visibility, the keyboard, network checks, analytics events, status bar colour, vibration, HTML
 * text, JSON logging and layout sizing. The JvmMultifileClass and JvmName annotations compile
 * these top-level functions into a facade class named ExtensionsKt for Java callers. Most helpers
 * delegate in one call to the platform, Gson or RxBinding, and none keeps shared state.
 */
@file:JvmMultifileClass
@file:JvmName("ExtensionsKt")

package drarorex.library.utils.animation

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit
import drarorex.library.analytics.UiEventTracker
import drarorex.library.data.preferences.PreferenceDataHelper


fun Context.toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, duration).show()
}

fun Context.preference(): PreferenceDataHelper {
   return PreferenceDataHelper.getInstance(this)
}


fun Context.getDrawableRes(resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

fun Context.getColorRes(resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Context.getStringRes(resId: Int): String {
    return resources.getString(resId)
}

fun ImageView.changeImageColor(color: String, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) {
    setColorFilter(Color.parseColor(color), mode)
}

fun Context.screenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

fun Context.screenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

/**
 * Multiplies dp by the display density and truncates, so 10 dp at density 2.625 gives 26.25,
 * returned as 26.
 */
fun Context.getPxFromDp(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, unlike remove, which uses GONE and frees it.
 */
fun View.hide() {
    this.visibility = View.INVISIBLE
}

fun View.remove() {
    this.visibility = View.GONE
}


fun View.hideKeyBoard() {
    val imm: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

inline fun View.setRxThrottleClickListener(
    number: Long,
    timeUnit: TimeUnit,
    crossinline f: (View) -> Unit
) {
    // throttleFirst passes the first click and drops the others inside the window: with 500 ms,
    // taps at 0, 200 and 600 ms run f at 0 and 600 ms. Stream errors go to ErrorConsumer.instance,
    // which prints the stack trace.
    com.jakewharton.rxbinding2.view.RxView.clicks(this)
        .throttleFirst(number, timeUnit)
        .subscribe(object : Consumer<Any> {
            override fun accept(t: Any?) {
                f(this@setRxThrottleClickListener)
            }

        }, ErrorConsumer.instance)
}

/**
 * A null receiver returns false without querying ConnectivityManager.
 */
fun Context?.isNetworkConnected(): Boolean{
    if(this !=null){
        val connectivityManager =this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

        return networkInfo != null && networkInfo.isConnected
    }
    return false
}

fun Context.tapEvent(screen : String, event : String){
    UiEventTracker.trackTap(this, screen, event)
}

fun Context.tapEvent(screen : String, event : String, map : HashMap<String, Any>){
    UiEventTracker.trackTapWithMap(this, screen, event, map)
}

fun Context.viewEvent(screenName : String, map : HashMap<String, Any>){
    UiEventTracker.trackViewWithMap(this, screenName, map)
}

fun Context.viewEvent(screenName: String, ui_context : String=""){
    UiEventTracker.trackView(this, screenName, "ui_context", ui_context)
}

/**
 * Takes a color resource id and resolves it, while setStatusBarWithColor below takes an already
 * resolved color int. Both do nothing below Lollipop, where statusBarColor does not exist.
 */
fun Activity.setStatusBarColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.statusBarColor = getColorRes(color)
    } }

fun Activity.setStatusBarWithColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.statusBarColor = color
    } }

fun Context.vibrate(milliseconds: Long){
    val vibrator = this.getSystemService(Context
        .VIBRATOR_SERVICE) as Vibrator
    // Devices before O only accept a plain duration; from O on, a one-shot effect at the default
    // amplitude is used.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        vibrator.vibrate(milliseconds)
    } else {
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

/**
 * Logs at debug level the receiver's simple class name followed by its Gson JSON form.
 */
inline fun Any.printWithTag(tag : String){
    Log.d(tag," ${this::class.java.simpleName} - ${this.toJson()}")
}

inline fun Any.toJson() = Gson().toJson(this)

fun TextView.setHtmlText(string: String){
    text = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(string);
    }
}

/**
 * Picks uniformly from start to endInclusive, both included: for 3..7, nextInt(5) gives 0 to 4,
 * which is shifted to 3 to 7.
 */
fun IntRange.random(): Int {
    return Random().nextInt(endInclusive + 1 - start) + start
}
/**
 * The listener runs on every global layout with the current width and height, and removes itself
 * only once the callback returns true. Nothing is registered if the observer is missing or no
 * longer alive.
 */
fun View.setOnGlobalLayoutSizeListener(measurementConsumed: (Int, Int) -> Boolean) {
    val observer = viewTreeObserver
    if (observer != null && observer.isAlive) {
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measurementConsumed(width, height)) {
                    // Reads viewTreeObserver again because the one captured at registration may no
                    // longer be alive by now.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}

fun View.setLayoutParamsHeight(height :Int) {
// Assumes the view already has layout params; reassigning them and calling requestLayout makes the
// new height take effect.
val params = layoutParams
    params.height = height
    layoutParams = params
    requestLayout()
}
