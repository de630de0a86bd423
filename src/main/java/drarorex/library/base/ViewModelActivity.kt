/*
 * Base activity that pairs a view model with the deep-link handling of DeepLinkActivity. Its
 * deep-link hooks are no-ops, and shouldHandleDeepLink is true. Between onResume and onPause it
 * listens for the local broadcast "broadcast-pop-up-notification": invite types open a
 * GameInvitePopup, decline types dismiss it, and the school reminder type shows an add-school
 * nudge dialog. Rx subscriptions added to disposables are cleared on destroy.
 */
package drarorex.library.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.disposables.CompositeDisposable
import drarorex.library.BaseApplication
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.formatting.BasePopup
import drarorex.library.app.school.ui.AddSchoolActivity
import drarorex.library.app.school.ui.AddSchoolDialog
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.response.NotificationTypes

abstract class ViewModelActivity<VM : BaseViewModel> : DeepLinkActivity() {

    /**
     * This class never assigns it, so a subclass must do so before first read.
     */
    protected lateinit var viewModel: VM
    protected val disposables = CompositeDisposable()
    /**
     * Holds only the most recent invite popup; a decline broadcast or onPause dismisses it.
     */
    private var popUp: GameInvitePopup? = null

    /**
     * Set in onCreate, which runs before the onResume and onPause calls that register and
     * unregister the receiver.
     */
    lateinit var gameBroadcastManager: LocalBroadcastManager

    /**
     * Returning false makes invite and decline broadcasts be ignored; the school reminder does not
     * check this.
     */
    protected open fun shouldShowPopUp() : Boolean {
        return true
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    open fun applyStatusBarColor(colorId: Int) {
        // Drawing system bar backgrounds must be on and translucent status off for statusBarColor
        // to take effect; below Lollipop nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = ContextCompat.getColor(applicationContext, colorId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gameBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun onResume() {
        super.onResume()
        // The receiver is active only while resumed, so broadcasts sent while the activity is
        // paused are not delivered here.
        registerPopUpReceiver()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any open invite before the receiver is removed, so no popup stays open while
        // paused.
        popUp?.dismiss()
        unregisterPopUpReceiver()
    }

    private fun unregisterPopUpReceiver() {
        gameBroadcastManager.unregisterReceiver(popUpReceiver)
    }

    private fun registerPopUpReceiver() {
        gameBroadcastManager.registerReceiver(popUpReceiver, IntentFilter("broadcast-pop-up-notification"))
    }

    /**
     * Initialised with the instance, so the same object is registered and unregistered each time.
     */
    private val popUpReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val popUpType = intent.getStringExtra("broadcast-pop-up-type")
            if (popUpType == NotificationTypes.Actions.ActionType.LIVE_CHALLENGE_DECLINE.value ||
                    popUpType == NotificationTypes.Actions.ActionType.GAME_DECLINE.value) {
                // The type is checked first, then shouldShowPopUp(), so broadcasts of other types
                // still reach the school branch.
                if (!shouldShowPopUp()) return
                popUp?.dismiss()
            } else if (popUpType == NotificationTypes.Actions.ActionType.LIVE_CHALLENGE_INVITE.value ||
                    popUpType == NotificationTypes.Actions.ActionType.GAME_INVITE.value) {
                if (!shouldShowPopUp()) return
                val rootView = window.decorView.rootView
                // Each invite builds a new popup on the window's root view and overwrites the
                // popUp field.
                popUp = GameInvitePopup(this@ViewModelActivity, rootView, (application as BaseApplication))
                popUp?.showInvitation(intent.getBundleExtra("data"), intent.getStringExtra("broadcast-pop-up-type"))
            } else if (popUpType == NotificationTypes.Actions.ActionType.SCHOOL_REMINDER.value) {
                // The bundle under "data" is passed through to the dialog and later into
                // AddSchoolActivity on confirm.
                showSchoolNudge(intent.getBundleExtra("data"))
            }
        }
    }

    /**
     * Created once, on the first showSchoolNudge call, then reused for later reminders.
     */
    private var schoolNudgeDialog: BasePopup? = null
    private val schoolNudgeListener = object: BasePopup.PopupCallback {
        // The !! relies on showSchoolNudge having created the dialog before any callback can fire.
        override fun onPopupConfirm(data: Bundle?) {
            UiEventTracker.trackTap(this@ViewModelActivity, "add_school_nudge", "add_school")
            val addSchoolIntent = Intent(this@ViewModelActivity, AddSchoolActivity::class.java)
            addSchoolIntent.putExtra("data", data)
            startActivity(addSchoolIntent)
            schoolNudgeDialog!!.dismiss()
        }

        override fun onDismiss() {
            UiEventTracker.trackTap(this@ViewModelActivity, "add_school_nudge", "remind_later")
            schoolNudgeDialog!!.dismiss()
        }
    }

    fun showSchoolNudge(data: Bundle?) {
        if (schoolNudgeDialog == null) {
            schoolNudgeDialog = AddSchoolDialog.newInstance(this, schoolNudgeListener, data)
        }
        val dialog = schoolNudgeDialog!!
        // A nudge already on screen is left alone, so repeated reminders do not reopen it.
        if (!dialog.isShowing) {
            val rootView = window.decorView.rootView
            val touched = dialog.handleTouch(rootView)
            // Tracking and turning off the preference happen only when handleTouch returns true.
            if (touched) {
                UiEventTracker.trackView(this, "add_school_nudge")
                val preferenceData = PreferenceDataHelper.getInstance(this)
                preferenceData.setShouldShowSchoolNudge(false)
            }
        }
    }

    private var viewCache5: HashMap<Int, View?>? = null

    /**
     * Uses its own map, so the view cache of DeepLinkActivity is not used through this override.
     */
    override fun findCachedView(id: Int): View? {
        if(viewCache5 == null) {
            viewCache5 = HashMap()
        }
        var view = viewCache5?.get(id)
        if (view == null) {
            view = findViewById<View>(id)
            viewCache5?.put(id, view)
        }
        return view
    }

    override fun onDeepLinkStart() {
    }

    override fun onDeepLinkSkipped() {
    }

    /**
     * With this default, any ACTION_VIEW launch with data while isLoggedIn() is false is stored
     * and the activity finishes.
     */
    override fun shouldHandleDeepLink(): Boolean {
        return true
    }
}
