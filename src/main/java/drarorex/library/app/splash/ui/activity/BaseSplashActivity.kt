/*
 * Provides a shared splash screen base that subclasses finish with a layout, a SplashViewModel,
 * offline-video checks, retry and initial loading. onCreate sets the layout, creates the view
 * model and subscribes to its errorCode and testimonials data. Each onStart calls init on the view
 * model, may post a debug notification and then calls loadInitialData. Error codes pick one of
 * three error states, all built by showErrorState, which swaps the main splash layout for the
 * retry layout. showLoadingState swaps them back.
 */
package drarorex.library.app.splash.ui.activity

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.Arrays
import drarorex.library.BaseApplication
import drarorex.library.R
import drarorex.library.TextView.TextViewPlus
import drarorex.library.app.splash.viewmodel.SplashViewModel
import drarorex.library.base.SessionManager
import drarorex.library.domain.interactor.onboarding.models.Testimonial
import drarorex.library.onboarding.custom.TypingIndicatorView
import drarorex.library.ui.base.ViewModelActivity
import drarorex.library.utils.AppUtils
import drarorex.library.utils.DebugVariant
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.setStatusBarColor
import drarorex.library.utils.animation.show

abstract class BaseSplashActivity<T : SplashViewModel> : ViewModelActivity<T>() {

    /**
     * Stays null unless a subclass sets it. While it is null, showErrorState always removes the
     * watch-offline-videos button.
     */
    protected var screenConfig: SessionManager? = null

    /**
     * Not assigned here. Reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * contains compares whole strings, so the base URL must equal one entry exactly. Both the form
     * with and without the trailing slash are listed for that reason.
     */
    private val allowedHosts = Arrays.asList("https://www.studyapp.example/","https://www.studyapp.example")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        setStatusBarColor(R.color.black)
        setViewModel(createViewModel())

        hideOfflineVideosButton()

        observeViewModel()
    }

    /**
     * onStart runs each time the activity becomes visible, so init, the host check and
     * loadInitialData repeat on every return to this screen.
     */
    override fun onStart() {
        super.onStart()
        getViewModel().init()
        // A base URL outside allowedHosts gets an ongoing debug notification
        if (!allowedHosts.contains((application as BaseApplication).getBaseUrl())) {
            showDebugNotification()
        }
        loadInitialData()
    }

    /**
     * Subclasses that override this should call super, or the error-state and testimonial handling
     * is lost. A null errorCode reaches handleErrorCode and falls to the offline state, while a
     * null testimonial is ignored.
     */
    open fun observeViewModel() {
        val viewModel = getViewModel()
        viewModel.errorCode.observe(this, Observer { errorCode: Int? ->
            handleErrorCode(errorCode)
        })

        viewModel.testimonials.observe(this, Observer { testimonial ->
            testimonial?.let { showTestimonial(it) }
        })
    }

    /**
     * Reposting under the fixed id 1605 replaces the earlier notification rather than adding
     * another one. Both pending intents open DebugVariant with request code 1. Because the close
     * intent has a different action, Android treats it as a separate PendingIntent, so
     * FLAG_UPDATE_CURRENT does not overwrite the tap intent.
     */
    private fun showDebugNotification() {
        val context = applicationContext
        val intent = Intent(context, DebugVariant::class.java)
        val notificationIntent = Intent(context, DebugVariant::class.java)

        val pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationIntent.putExtra("close", true)
        notificationIntent.action = "close"
        val pendingNotificationIntent = PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O on. The channel id here must match the
        // id given to the builder below. Creating a channel that already exists does not duplicate
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = "Debug Notification"
            val notificationName = notificationChannel
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(notificationChannel, notificationName, importance)
            mChannel.description = "Debug Notification"
            notificationManager.createNotificationChannel(mChannel)

        }

        val builder = NotificationCompat.Builder(context, "Debug Notification").apply {
            setContentTitle("Studyapp - 6.4.121")
            setContentText((applicationContext as BaseApplication).getBaseUrl())
            setContentIntent(pendingIntent)
            setSmallIcon(R.drawable.ic_topp_logo)
            addAction(android.R.drawable.ic_menu_close_clear_cancel, "Close", pendingNotificationIntent)
            setColor(ContextCompat.getColor(context, R.color.blue))
            setLargeIcon(BitmapFactory.decodeResource(this@BaseSplashActivity.resources, R.drawable.ic_drarorex_logo))
        }

        val mNotification = builder.build()
        // The ongoing and no-clear flags keep the user from swiping the notification away, which
        // leaves the Close action as the way to act on it.
        mNotification.flags = mNotification.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
        val notificationId = 1605 // ID of notification
        notificationManager.notify(notificationId, mNotification)
    }

    /**
     * Called in onCreate, so the button starts removed. showErrorState decides later whether it
     * comes back.
     */
    open fun hideOfflineVideosButton() {
        remove(findViewById<TextViewPlus>(R.id.tv_watch_offline_videos))
    }

    abstract fun getLayoutResId(): Int

    abstract fun createViewModel(): T


    /**
     * Undoes showErrorState: it restarts the loader, shows the main layout and removes the retry
     * layout.
     */
    fun showLoadingState() {
        show(findViewById<TypingIndicatorView>(R.id.loader))
        findViewById<TypingIndicatorView>(R.id.loader).startTypingAnimation()
        show(findViewById<ConstraintLayout>(R.id.splash_main_layout))
        remove(findViewById<View>(R.id.retry_layout))
        findViewById<AppCompatImageView>(R.id.logo)
    }

    /**
     * Code 7189, null and any unlisted code show the offline state. Code 7182 only hides the
     * testimonial and changes nothing else. Codes 502 and 503 show their own states, which hide
     * the connection error message.
     */
    open fun handleErrorCode(errorCode: Int?) {
        when (errorCode) {
            7189 -> showOfflineState()
            7182 -> hideTestimonial()
            502 -> showServiceUnavailableState()
            503 -> showServerMaintenanceState()
            else -> showOfflineState()
        }
    }

    fun showOfflineState() {
        // The message depends on connectivity at the moment of the error: offline_message when not
        // connected, network_issue otherwise.
        val message = if (!AppUtils.isConnected(this))
            resources.getString(R.string.offline_message)
        else
            resources.getString(R.string.network_issue)

        val buttonText = resources.getString(R.string.retry_text)

        // Passing false keeps the connection error message visible. Retry calls onRetry, then
        // removes retry_layout and shows splash_main_layout again.
        showErrorState(message, buttonText, false, View.OnClickListener {
            onRetry()
            remove(findViewById<View>(R.id.retry_layout))
            show(findViewById<View>(R.id.splash_main_layout))
        }, View.OnClickListener {
            onWatchOfflineVideos()
        })
    }

    fun showServerMaintenanceState() {
        val message = getString(R.string.server_maintainance_message)
        val buttonText = getString(R.string.retry_text)

        showErrorState(message, buttonText, true, View.OnClickListener {
            onRetry()
            remove(findViewById<View>(R.id.retry_layout))
        }, View.OnClickListener {
            onWatchOfflineVideos()
        })
    }

    fun showServiceUnavailableState() {
        val message = getString(R.string.service_unavailable_message)
        val buttonText = getString(R.string.retry_text)

        showErrorState(message, buttonText, true, View.OnClickListener {
            onRetry()
            remove(findViewById<View>(R.id.retry_layout))
        }, View.OnClickListener {
            onWatchOfflineVideos()
        })

    }

    /**
     * The retry button always gets buttonText and retryListener. The two checks on the
     * watch-offline-videos button combine, so it ends up shown only when hasOfflineVideos is true,
     * screenConfig is set with a complete profile and there is no connection.
     */
    private fun showErrorState(
        message: String,
        buttonText: String,
        hideConnectionError: Boolean,
        retryListener: View.OnClickListener,
        watchOfflineListener: View.OnClickListener
    ) {
        findViewById<TypingIndicatorView>(R.id.loader).stopTypingAnimation()
        findViewById<TextViewPlus>(R.id.offline_refresh_layout).text = buttonText
        findViewById<TextViewPlus>(R.id.offline_refresh_layout).setOnClickListener(retryListener)

        // hasOfflineVideos is called again below, so a subclass should return the same answer both
        // times.
        if (hasOfflineVideos()) {
            findViewById<TextViewPlus>(R.id.tv_watch_offline_videos).setOnClickListener(watchOfflineListener)
        } else {
            remove(findViewById<TextViewPlus>(R.id.tv_watch_offline_videos))
        }

        if (screenConfig != null && screenConfig!!.isProfileComplete() && !AppUtils.isConnected(this)) {
            if (hasOfflineVideos()) {
                show(findViewById<TextViewPlus>(R.id.tv_watch_offline_videos))
            }
        } else {
            remove(findViewById<TextViewPlus>(R.id.tv_watch_offline_videos))
        }

        show(findViewById<View>(R.id.retry_layout))

        remove(findViewById<ConstraintLayout>(R.id.splash_main_layout))

        findViewById<TextViewPlus>(R.id.offline_tv).text = message

        // The three public error states pass true for 502 and 503 and false for the offline state.
        if (hideConnectionError) {
            remove(findViewById<TextViewPlus>(R.id.connection_error_msg_tv))
        } else {
            show(findViewById<TextViewPlus>(R.id.connection_error_msg_tv))
        }
    }

    private fun hideTestimonial() {
        findViewById<View>(R.id.testimonial_layout).hide()
    }

    /**
     * Shows the testimonial layout and fills its header, name and score fields, looked up inside
     * testimonial_layout.
     */
    private fun showTestimonial(testimonial: Testimonial) {
        show(findViewById<View>(R.id.testimonial_layout))
        findViewById<View>(R.id.testimonial_layout).findViewById<TextViewPlus>(R.id.header_tv).text = testimonial.testimonialHeader
        findViewById<View>(R.id.testimonial_layout).findViewById<TextViewPlus>(R.id.name_tv).text = testimonial.name
        findViewById<View>(R.id.testimonial_layout).findViewById<TextViewPlus>(R.id.score_tv).text = testimonial.score
    }

    abstract fun hasOfflineVideos(): Boolean

    abstract fun onRetry()

    abstract fun onWatchOfflineVideos()

    /**
     * Called at the end of every onStart, after the view model's init.
     */
    abstract fun loadInitialData()
}
