/*
 * Runs the opponent-search screen of a challenge game. Subclasses supply the layout and the UI
 * reactions through abstract hooks, and this base class wires them to a MatchmakingViewModel
 * scoped to the host activity. Once the activity is created, it loads the search sound and
 * subscribes to the view model's LiveData. It then sets up the network-error dialog, connects the
 * socket and branches on pendingAction into an invite flow or a plain search. Each step posts a
 * status string to statusMessage, mostly prefixed with the current card type. When an invitation
 * is sent, a local broadcast receiver is registered that ends the game on a decline notification;
 * it is removed when the fragment is destroyed.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import ixvirio.togyah.app.R
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator
import ixvirio.togyah.app.challengeGame.games.binding.MatchmakingViewModel
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel
import ixvirio.togyah.app.challengeGame.liveChallenge.fragments.ErrorDialogFragment
import ixvirio.togyah.app.challengeGame.model.SoundPlayer
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity
import drarorex.library.TextView.TextViewPlus
import java.lang.ref.WeakReference
import drarorex.doubts.library.data.utils.NetworkUtils
import androidx.fragment.app.Fragment
import drarorex.library.BaseApplication
import drarorex.library.base.BaseViewModel
import drarorex.library.base.ViewModelFragment
import drarorex.library.response.NotificationTypes
import drarorex.library.utils.ImageLoader

/**
 * viewModelFactory is lateinit, so it must be assigned before gameViewModel is first read, or
 * reading it throws.
 */
abstract class FindOpponentFragment : ViewModelFragment<MatchmakingViewModel>() {

    lateinit var imageLoader: ImageLoader
    lateinit var gson: Gson
    private lateinit var errorScreen: ErrorDialogFragment
    protected lateinit var soundPlayer: SoundPlayer

    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun createViewModel(): MatchmakingViewModel = gameViewModel

    /**
     * Scoped to the activity through ViewModelProviders.of, so every fragment of the same activity
     * gets the same MatchmakingViewModel instance.
     */
    open val gameViewModel: MatchmakingViewModel get() {
        activity?.let {
            val mViewModelfactory: MatchmakingViewModel? = ViewModelProviders.of(it, viewModelFactory).get(MatchmakingViewModel::class.java)
            mViewModelfactory?.let { return mViewModelfactory }
        }
        // Reached only when the fragment has no activity, because get on the provider returns a
        // non-null instance.
        throw RuntimeException("Fragment is not bound to any Activity")
    }

    /**
     * The fragment's view model as the type the caller names (always the MatchmakingViewModel).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedViewModel")
    fun <T : BaseViewModel> getViewModel(): T? = viewModel as T?

    abstract fun onInvitationSent()
    abstract fun onInvitationAccepted()
    abstract fun showCountdown()
    abstract fun stopTimer()
    abstract fun hideLoading()
    abstract fun onGameEnded()

    /**
     * Starts as true and is only read here. When it is false, startGame skips findOpponent and
     * checkCanStart refuses to start.
     */
    var isSocketConnected = true

    /**
     * Publishes this page's focus on the application's fragment subject when the game socket
     * connects (true) or drops (false), the way VisibleDaggerFragment does when a page is shown or
     * hidden (its own hook is private). Before attach, or outside BaseApplication, it is dropped.
     */
    fun onFocusResult(isVisibleToUser: Boolean) {
        val application = context?.applicationContext as? BaseApplication ?: return
        application.fragmentSubject.onNext(Pair<Fragment, Boolean>(this, isVisibleToUser))
    }

    /**
     * Subclasses may set this flag; nothing in this class reads it.
     */
    var isStarted = false
        protected set

    abstract fun setupViews()
    abstract fun createView(inflater: LayoutInflater, group: ViewGroup?): View
    abstract fun prepareGameType()
    abstract fun showWaiting()
    abstract fun onInviteAccepted()
    abstract fun showErrorMessage(title: String, errorModel: ErrorModel, message: String)

    lateinit var animations: ChallengeAnimator

    /**
     * The animator and sound player are built here so they exist before onActivityCreated and the
     * pause and resume callbacks use them. The error dialog is only configured later, in
     * showNetworkError.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animations = ChallengeAnimator(context)
        soundPlayer = SoundPlayer(context)

        errorScreen = ErrorDialogFragment.newInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(inflater, container)
    }


    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Observers are attached before connectSocket so that socket-state emissions reach
     * trackSocketConnected. showNetworkError needs the view, which exists by now. trackGameStart
     * runs last because it triggers the invite or search branch.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        playFindSound()
        observeViewModel()
        showNetworkError()
        getViewModel<MatchmakingViewModel>()?.connectSocket()
        trackGameStart()
    }

    private fun showNetworkError() {
        // Requires a current card with a non-null type; otherwise the !! throws a
        // NullPointerException.
        errorScreen.setCardType(getViewModel<MatchmakingViewModel>()?.getCurrentCard()?.type!!)
        // Dismissing the dialog finishes the host activity, while retrying opens the dashboard on
        // the games tab.
        errorScreen.setOnDismiss {
            activity?.finish()
        }
        errorScreen.setOnRetry {
            openDashboard()
        }
        // The inline network_error panel starts hidden. view!! requires that onCreateView has
        // returned a view.
        val layout = view!!.findViewById<LinearLayout>(R.id.network_error)
        layout.visibility = View.GONE
    }

    private fun playFindSound() {
        // Every later play, pause and stop call finds the sound by the key
        // "game-sound-find-opponent".
        soundPlayer.loadSound(R.raw.lc_find_opponent, "game-sound-find-opponent")
    }

    private fun observeViewModel() {
        val viewmodel = getViewModel<MatchmakingViewModel>()
        viewmodel?.errorLiveData?.observe(this, Observer {
            it?.let {
                showError(it)
            }
        })
        // Only a true value starts the countdown; false and null are ignored.
        viewmodel?.findingOpponent?.observe(this, Observer {
            it?.let {
                if (it) {
                    showCountdown()
                }
            }
        })
        viewmodel?.countdown?.observe(this, Observer {
            it?.let {
                // The label shows 20 minus the emitted value. For example, an emission of 5 shows
                // 15, and values above 20 would show negative numbers.
                val time = 20L - it
                view?.findViewById<TextViewPlus>(R.id.time_left)?.text = time.toString()
            }
        })

        // Fires on every emission, whatever the state value is.
        viewmodel?.socketState?.observe(this, Observer {
            trackSocketConnected()
        })
        viewmodel?.disconnectEvents?.observe(this, Observer {
            trackSocketDisconnected()
        })
        // Handle events
        viewmodel?.matchReady?.observe(this, Observer {
            // Comparing true == it treats a null Boolean as false.
            if (true == it) {
                updateActionButtons()
            }
        })

        viewmodel?.timeoutTriggered?.observe(this, Observer {
            if (true == it) {
                onGameEnded()
            }
        })
    }

    /**
     * onRetry calls this too, so a retry reruns setupViews and the invite-or-search branch. With a
     * card type of X it posts "X_started", and with no card it posts "null_started". postValue
     * delivers the message later on the main thread.
     */
    private fun trackGameStart() {
        setupViews()
        setupByGameType()
        getViewModel<MatchmakingViewModel>()?.statusMessage?.postValue("${getViewModel<MatchmakingViewModel>()?.getCurrentCard()?.type}_started")
    }

    private fun setupByGameType() {
        prepareGameType()
        // Any pendingAction other than the two invite actions, null included, resets to a plain
        // search.
        when (getViewModel<MatchmakingViewModel>()?.pendingAction) {
            "user-vs-user-invite", "user-vs-user-accept" -> {
                handleInviteFlow()
            }
            else -> resetWaiting()
        }
    }

    /**
     * onInviteAccepted runs for both actions. The acceptor then accepts straight away, while the
     * inviter sends the invitation and listens for a decline.
     */
    private fun handleInviteFlow() {
        // It's an invite, it can be accept or invite
        onInviteAccepted()
        when (getViewModel<MatchmakingViewModel>()?.pendingAction) {
            "user-vs-user-accept" -> {
                getViewModel<MatchmakingViewModel>()?.statusMessage?.postValue("user_invitee_joined")
                onOpponentFound()
            }
            "user-vs-user-invite" -> {
                getViewModel<MatchmakingViewModel>()?.statusMessage?.postValue("user_waiting_for_invitee")
                startTimer()
            }
        }
    }

    /**
     * Overrides that skip super never call acceptInvitation.
     */
    open fun onOpponentFound() {
        getViewModel<MatchmakingViewModel>()?.acceptInvitation()
    }

    /**
     * Overrides that skip super neither send the invitation nor register the decline receiver.
     */
    open fun startTimer() {
        getViewModel<MatchmakingViewModel>()?.sendInvitation()
        handleReceiver()
        getViewModel<MatchmakingViewModel>()?.statusMessage?.postValue("user_timer_started")
    }

    /**
     * Unregistering here stops a late decline broadcast from calling onGameEnded on a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        soundPlayer.releaseAll()
        unregisterDeclineReceiver()
    }

    /**
     * Kept in a field so that both a later startTimer and onDestroy can unregister it.
     */
    private var declineReceiver: BroadcastReceiver? = null

    /**
     * If there is no context, the field is still cleared without unregistering the receiver.
     */
    private fun unregisterDeclineReceiver() {
        declineReceiver?.let { receiver ->
            context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver) }
        }
        declineReceiver = null
    }

    private fun handleReceiver() {
        context?.let {
            val lbm = LocalBroadcastManager.getInstance(it)
            // Each startTimer call replaces any earlier receiver. A broadcast of either decline
            // type ends the game.
            unregisterDeclineReceiver()
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // The popup type is read from the "broadcast-pop-up-type" extra and compared
                    // with the two decline action values.
                    val popupType = intent.getStringExtra("broadcast-pop-up-type")
                    if (popupType == NotificationTypes.Actions.ActionType.LIVE_CHALLENGE_DECLINE.value || popupType == NotificationTypes.Actions.ActionType.GAME_DECLINE.value) {
                        onGameEnded()
                    }
                }
            }
            declineReceiver = receiver
            // Only local broadcasts with the action "broadcast-pop-up-notification" reach this
            // receiver.
            lbm.registerReceiver(receiver, IntentFilter("broadcast-pop-up-notification"))
        }
    }

    private fun updateActionButtons() {
        // Runs when matchReady becomes true. In the invite flows this calls onInvitationAccepted;
        // in a plain search it calls onInvitationSent.
        when (getViewModel<MatchmakingViewModel>()?.pendingAction) {
            "user-vs-user-invite", "user-vs-user-accept" -> {
                onInvitationAccepted()
            }
            else -> {
                onInvitationSent()
            }
        }
    }

    private fun resetWaiting() {
        showWaiting()
        // Shows the waiting state first and then asks the view model to reset matchmaking.
        getViewModel<MatchmakingViewModel>()?.resetMatchmaking()

    }

    open fun trackSocketConnected() {
        getViewModel<MatchmakingViewModel>()?.statusMessage?.postValue("${getViewModel<MatchmakingViewModel>()?.getCurrentCard()?.type}_socket_connected")
    }

    open fun trackSocketDisconnected() {
        getViewModel<MatchmakingViewModel>()?.statusMessage?.postValue("${getViewModel<MatchmakingViewModel>()?.getCurrentCard()?.type}_socket_disconnected")
    }

    /**
     * By default aborting just ends the game; showError uses this for "user-already-invited".
     */
    open fun onAbort() {
        onGameEnded()
    }

    /**
     * Starting needs a view model, a current card and a non-blank card type. If the socket is
     * down, findOpponent is skipped but searching is still marked true. Otherwise the user sees a
     * start error and searching is set to false.
     */
    fun startGame() {
        if (getViewModel<MatchmakingViewModel>() != null && getViewModel<MatchmakingViewModel>()?.getCurrentCard() != null
                && !getViewModel<MatchmakingViewModel>()?.getCurrentCard()?.type.isNullOrBlank()) {
            if (isSocketConnected) {
                getViewModel<MatchmakingViewModel>()?.findOpponent()
            }
            getViewModel<MatchmakingViewModel>()?.setOpponentSearching(true)
        } else {
            showErrorMessage("Unable to start game", ErrorModel(
                    "Unable to start game",
                    "android",
                    "game-start-error", "game-start-error"), "")
            getViewModel<MatchmakingViewModel>()?.setOpponentSearching(false)
        }

    }

    /**
     * The checks run in order: an active search gives "Time up", a dropped socket gives one of two
     * messages depending on internet access, an extra fragment blocks silently, and a missing game
     * gives an error. Only the last branch can return true after the checks.
     */
    open fun checkCanStart(): Boolean {
        if (getViewModel<MatchmakingViewModel>()?.findingOpponent?.value == true) {
            showErrorMessage("Time Up",
                    ErrorModel(
                            "Time up",
                            "android",
                            "time-up", "time-up"),
                    "Try again")
            return false
        } else {
            activity?.let {
                if (!isSocketConnected) {
                    if (NetworkUtils.isInternetAvailable(it)) {
                        showErrorMessage("Something went wrong",
                                ErrorModel(
                                        "Socket disconnected but internet is available",
                                        "android",
                                        "internet-disconnected", "internet-disconnected"),
                                "")

                    } else {
                        showErrorMessage("Internet disconnected",
                                ErrorModel(
                                        "Network discontented before game start",
                                        "android",
                                        "internet-disconnected", "internet-disconnected"),
                                "")
                    }
                    return false
                } else {
                    // With two or more fragments in this fragment manager, the start is refused
                    // without any message.
                    val size = fragmentManager?.fragments?.size ?: 0
                    if (size > 1) {
                        return false
                    }
                    when (getViewModel<MatchmakingViewModel>()?.gameState?.game) {
                        null -> {
                            showErrorMessage("Something went wrong",
                                    ErrorModel(
                                            "Something went wrong",
                                            "android",
                                            "game-start-error", "game-start-error"),
                                    "")
                            return false
                        }
                        else -> {
                            return true
                        }
                    }
                }
            }
        }
        // Reached only when there is no activity, so the start is allowed without the socket or
        // game checks.
        return true
    }

    /**
     * Both hooks are left to subclasses; this only fixes the order of stopping the timer and then
     * hiding the loading state.
     */
    protected fun resetSearch() {
        stopTimer()
        hideLoading()
    }

    fun onRetry() {
        trackGameStart()
    }


    /**
     * An errorCode containing "STILL_FINDING_OPPONENT" is ignored, and "user-already-invited"
     * aborts. Other types map to a title and a description; for example, "time-up" gives "Opponent
     * not found" with "Unable to connect to other players, try again". Unknown types get the
     * generic string resource for both.
     */
    fun showError(errorModel: ErrorModel) {
        if (errorModel.errorCode.contains("STILL_FINDING_OPPONENT")) {
            return
        }
        if (errorModel.errorType == "user-already-invited") {
            onAbort()
            return
        }
        val title = when (errorModel.errorType) {
            "internet-disconnected" -> {
                "Your internet was disconnected"
            }
            "time-up" -> {
                "Opponent not found"
            }
            "send-invitation-error" -> {
                "Error"
            }
            "opponent-not-found" -> {
                "Opponent not found"
            }
            "invalid-game" -> {
                "Invalid Game"
            }
            "accept-invitation-error" -> {
                "Error"
            }

            else -> {
                getString(R.string.something_wentwrong)
            }
        }

        val description = when (errorModel.errorType) {
            "internet-disconnected" -> {
                "Please check your internet screen"
            }
            "time-up" -> {
                "Unable to connect to other players, try again"
            }
            "send-invitation-error" -> {
                "Unable to send invitation"
            }
            "opponent-not-found" -> {
                "Unable to connect to other players, try again"
            }
            "invalid-game" -> {
                "Please recheck the game"
            }
            "accept-invitation-error" -> {
                "Unable to accept invitation"
            }

            else -> {
                getString(R.string.something_wentwrong)

            }
        }
        // The description is passed as the third, message argument of showErrorMessage.
        showErrorMessage(title, errorModel, description)
    }

    override fun onPause() {
        super.onPause()
        // Paused rather than stopped, so onResume can continue the same sound.
        soundPlayer.pause("game-sound-find-opponent")
    }

    override fun onResume() {
        super.onResume()
        // The sound resumes only while the view model reports an active search.
        if (getViewModel<MatchmakingViewModel>()?.isOpponentSearching == true) {
            soundPlayer.play("game-sound-find-opponent")
        }
    }

    fun stopAnimations() {
        val container = view?.findViewById<LinearLayout>(R.id.oppenent_search_imgs_container)
        // Passing false tells the animator to stop the search images in this container.
        animations.animateSearchImages(false, container)
    }

    fun openDashboard() {
        // The context is wrapped in a WeakReference before being handed to
        // DashboardActivity.launch.
        val weakreference = WeakReference(context)
        DashboardActivity.launch(weakreference, BottomBarTab.GAMES)
    }

    fun stopFindSound() {
        soundPlayer.stop("game-sound-find-opponent")


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The name under which this screen is reported.
     */
    override fun getScreenName(): String = "game_finding_opponent"

}
