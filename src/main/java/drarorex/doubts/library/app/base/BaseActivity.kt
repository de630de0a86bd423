/*
 * A base activity for the doubts screens that owns the view model, reacts to app-update signals,
 * tracks connectivity and offers a shared progress dialog. onCreate builds the view model first
 * and then attaches LiveData observers for update type, logout and error messages. onResume asks
 * the view model to check for updates, and the result comes back through the update-type observer.
 * A broadcast receiver, active between onStart and onStop, pushes connectivity booleans into a
 * subject, and the latest value sets isLoading on the main thread. Subclasses supply the view
 * model and may override the observer and setLoading hooks.
 */
package drarorex.doubts.library.app.base

import android.app.Activity
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Html
import android.view.Window
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import drarorex.doubts.library.app.firebase.FireBaseToken
import drarorex.doubts.library.app.receivers.NetworkStateBroadcastReceiver
import drarorex.doubts.library.domain.config.DoubtsEnums
import drarorex.library.R
import drarorex.library.base.UpdateNotificationActivity2
import drarorex.library.navigation.Schedulers
import drarorex.library.ui.base.ViewModelActivity
import drarorex.library.utils.AppUtils
import drarorex.library.utils.ConfirmClickListener
import drarorex.library.utils.animation.showToast

abstract class BaseActivity<T : AppVersionViewModel> : ViewModelActivity<T>() {
    @Inject lateinit var schedulerProvider: Schedulers
    private var progressDialog: Dialog? = null
    private val networkSubject = PublishSubject.create<Boolean>()
    private val networkReceiver: NetworkStateBroadcastReceiver = NetworkStateBroadcastReceiver(networkSubject)
    protected var isLoading: Boolean = false
        private set

    abstract fun createViewModel(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before any observer below is attached, since each of them
        // reads it. FireBase token registration starts only for a logged-in user whose FCM
        // registration is not yet recorded.
        viewModel = createViewModel()
        if (viewModel.isLoggedIn() && !viewModel.isFcmRegistered) {
            FireBaseToken.start(this, Intent())
        }
        onClose()
        observeLogout()
        observeNetwork()
        observeMessages()
    }

    // Connectivity changes reported by the receiver update the loading flag on the main thread
    private fun observeNetwork() {
        // LATEST keeps only the newest connectivity value if the consumer falls behind, so a burst
        // of changes ends on the current state.
        val networkProcessor = networkSubject.toFlowable(BackpressureStrategy.LATEST)
        disposables.add(networkProcessor
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ networkAvailable -> setLoading(networkAvailable) }) { })
    }

    open fun setLoading(loading: Boolean) {
        this.isLoading = loading
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The receiver is registered here and unregistered in onStop, so it runs only while the
        // activity is visible and each registration has a matching removal.
        registerReceiver(networkReceiver, filter)
    }

    private fun onClose() {
        // A forced update shows a blocking dialog and a normal update posts a notification. Any
        // other type, or null, does nothing.
        viewModel.updateType.observe(this, Observer<DoubtsEnums.UpdateType> { updateType ->
            if (updateType != null) {
                when (updateType) {
                    DoubtsEnums.UpdateType.FORCE_UPDATE -> displayAppUpdateDialog("")
                    DoubtsEnums.UpdateType.NORMAL_UPDATE -> onConnectToTutor()
                    else -> {
                    }
                }
            }
        })
    }

    open fun observeLogout() {
        viewModel.shouldProceed.observe(this, Observer<Boolean> { shouldLogout -> if (shouldLogout == true) (application as BaseDocApplication).logout() })
    }

    open fun observeMessages() {
        viewModel.errorMessage.observe(this, Observer<String> { s -> if (s != null) showToast(s) })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the activity re-evaluates whether an update
        // is needed.
        viewModel.checkForUpdate()
    }

    private fun onConnectToTutor() {
        val mNotifyMgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val CHANNEL_ID = applicationContext.packageName
        // Android 8.0 and later need the notification channel to exist before posting to it, so a
        // channel named after the package is created first on those versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, importance)
            mChannel.description = CHANNEL_ID
            mNotifyMgr.createNotificationChannel(mChannel)
        }
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_topp_logo).setColor(ContextCompat.getColor(this.application, R.color.doubtsTypeColor))
                .setContentTitle(getString(R.string.updateDrarorexApp))
                .setContentText(getString(R.string.newVersionAvailable))
        val i = Intent(this, UpdateNotificationActivity2::class.java)
        val pi = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT)
        mBuilder.setContentIntent(pi)
        mBuilder.setAutoCancel(true)

        // Reusing id 1 replaces any earlier update notification instead of stacking a new one.
        // Tapping it opens UpdateNotificationActivity2, and auto-cancel removes it.
        mNotifyMgr.notify(1, mBuilder.build())
    }

    /**
     * Builds an HTML message with optional version lines. When called with an empty latestVersion,
     * as onClose does, the latest-version line is skipped and only the installed-version line is
     * added, using the default value.
     */
    private fun displayAppUpdateDialog(latestVersion: String, installedVersion: String = "6.4.121") {
        var message = getString(R.string.dialog_update_available_message)
        val messageBuilder = StringBuilder(message)

        if (latestVersion.isNotEmpty()) {
            messageBuilder.append("<br/><br/><small>Latest Version: ").append(latestVersion).append("</small>")
        }

        if (installedVersion.isNotEmpty()) {
            messageBuilder.append("<br/><small>Installed Version: ").append(installedVersion).append("</small>")
        }
        AppUtils.showAlertDialog(this, Html.fromHtml(messageBuilder.toString()), AppUpdateDialogListener(getString(R.string.update_app_text), getString(R.string.exit_text), installedVersion, latestVersion))
    }

    /**
     * Either button ends the activity, and the positive one first opens the Play Store through
     * AppUtils.
     */
    private inner class AppUpdateDialogListener(positiveText: String, negativeText: String, private val installedVersion: String, private val latestVersion: String) : ConfirmClickListener(positiveText, negativeText) {

        override fun onPositiveClick() {
            AppUtils.openPlayStore(this@BaseActivity, null)
            finish()
        }

        override fun onNegativeClick() {
            finish()
        }
    }

    fun showProgressDialog() {
        // A new dialog replaces the reference only when none exists or the current one is hidden,
        // so calling this while a dialog is showing does not stack a second one.
        if (progressDialog == null || progressDialog != null && !progressDialog!!.isShowing) {
            progressDialog = createProgressDialog(this)
        }
    }

    fun hideProgressDialog() {
        // Nothing happens while the activity is finishing, and only a showing dialog is dismissed,
        // so calling this with no dialog has no effect.
        if (!isFinishing) {
            if (progressDialog != null && progressDialog!!.isShowing) {
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
            }
        }
    }

    fun createProgressDialog(activity: Activity): Dialog {
        val dialog = Dialog(activity)
        dialog.setCanceledOnTouchOutside(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.progress_dialog)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is returned even when the activity is finishing, but in that case it is never
        // shown.
        if (!activity.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(networkReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops the network subscription and any other subscriptions added to
        // disposables once the activity is destroyed.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        disposables.clear()
    }
}
