/*
 * Drives the matchmaking screen for a live game between two users: it positions the player and
 * opponent panels, plays the search animation and sound, and once an opponent is reached runs a
 * count-down before launching the live game activity. Callbacks overridden from the base fragment
 * (invitation sent or accepted, abort, game ended, socket connected or lost, time up) switch which
 * views show and which status message goes to the view model. setupViews runs first so its layout
 * listeners can place the supporter containers; showWaiting then starts the chained intro
 * animations, which end in startGame. Errors stop sound and animations and open an ErrorDialog
 * whose retry path depends on the view model's pending action.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import ixvirio.togyah.app.R
import ixvirio.togyah.app.challengeGame.games.binding.MatchmakingViewModel
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel
import ixvirio.togyah.app.challengeGame.games.ui.LiveGameActivity
import ixvirio.togyah.app.challengeGame.games.ui.dialog.ErrorDialog
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_find_game_opponent.*
import drarorex.doubts.library.data.drawable.SubscriptionUtils
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class FindGameOpponentFragment : FindOpponentFragment() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_find_game_opponent, container, false)
    }

    override fun showWaiting() {
        val card = viewModel?.currentCard
        // Falls back to a fixed number when there is no current card or it has no active count, so
        // showOnlinePlayerCount always gets an Int.
        val onlinePlayerCount = card?.activeOnlineCount ?: 1046
        showOnlinePlayerCount(onlinePlayerCount)
        game_title_text.setText(card?.title)


        request_declined.remove()
        finding_opponent.remove()
        waiting_for_opponent_view.remove()

        // These views are made visible at alpha 0 so they keep their place in the layout but stay
        // unseen until the count-down animations fade them in.
        vs.visibility = View.VISIBLE
        vs.alpha = 0f
        thunder.visibility = View.VISIBLE
        thunder.alpha = 0f

        start_in_container.visibility = View.VISIBLE
        start_in_container.alpha = 0f

        start_in_text.visibility = View.VISIBLE
        start_in_text.alpha=0f

        count.visibility = View.VISIBLE
        count.alpha=0f

        observeViewModel()
    }

    override fun setupViews() {
        // Invisible rather than removed, so the containers are still measured and the layout
        // listeners below can read their x and y.
        self_container.visibility = View.INVISIBLE
        opponent_container.visibility = View.INVISIBLE
        opp_name_loader.visibility = View.INVISIBLE
        opp_name_loader.alpha = 0f
        self_name_supporter.alpha = 0f
        opponent_name_supporter.alpha = 0f

        //--------------SHOWING SUPPORTER NAMES----------
        self_name_supporter.visibility = View.VISIBLE
        opponent_name_supporter.visibility = View.VISIBLE

        //-------------Position supporter name----------
        self_container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // pendingAction is asserted non-null, so a missing view model or action throws
                // here. Both user-vs-user actions put the supporter over the self container in the
                // card's parent coordinates: self_container.x 40 inside card_view.x 16 gives 56;
                // any other action pins it to x 0.
                val xPos = when (viewModel?.pendingAction!!) {
                    "user-vs-user-invite" -> self_container!!.x + card_view!!.x
                    "user-vs-user-accept" -> self_container!!.x + card_view!!.x
                    else -> 0f
                }
                self_supporter_container.x = xPos
                self_supporter_container.y = self_container.y + card_view.y
                // Removing the listener after the first layout pass keeps later layouts from
                // resetting the position while animations move the container.
                self_container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        opponent_container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Same rule as the self side: for either user-vs-user action the x is card_view.x
                // plus opponent_container.x, otherwise 0.
                val xPos = when (viewModel?.pendingAction!!) {
                    "user-vs-user-invite" -> card_view!!.x + opponent_container!!.x
                    "user-vs-user-accept" -> card_view!!.x + opponent_container!!.x
                    else -> 0f
                }

                opponent_supporter_container.x = xPos
                opponent_supporter_container.y = opponent_container.y + card_view.y
                opponent_container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Marks the search as started and runs the intro: the self supporter animation ends by dimming
     * its name, while the opponent supporter animation ends by starting the looping find sound,
     * the search images and the pulsing name loader, then calls startGame.
     */
    private fun observeViewModel() {

        isStarted = true

        animations.animateSelfSupporter(self_supporter_container) {
            animations.dimView(self_name_supporter)
        }

        animations.animateOpponentSupporter(opponent_supporter_container) {

            soundPlayer.playInLoop("game-sound-find-opponent")
            animations.animateSearchImages(true, oppenent_search_imgs_container)

            animations.fadeLoop(opp_name_loader)
            animations.dimView(opp_name_loader)
            opp_name_loader.visibility = View.VISIBLE
            startGame()
        }

        animations.dimView(vs)
    }

    /**
     * When the invitation goes out the status is reported, the search reset, the loader hidden and
     * the sound stopped. After the search images animate out, a timer of twice quickDuration runs
     * off the main thread and revealOpponent is called back on it; with quickDuration 200 the
     * reveal comes 400 ms later.
     */
    override fun onInvitationSent() {
        viewModel?.statusMessage?.value = "opponent_found_success"
        resetSearch()
        opp_name_loader.visibility = View.INVISIBLE
        stopFindSound()
        animations.animateSearchImages(false, oppenent_search_imgs_container) {
            io.reactivex.Observable.timer(animations.quickDuration * 2, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete { revealOpponent() }.subscribe()
        }
        animations.animateViewPair(opp_name_loader, opponent_name_supporter)
    }


    private fun revealOpponent() {
        timber.log.Timber.d("TAG6 - opponent found")
        // The timer can fire after the fragment's view is gone; this check skips touching the
        // layout views then.
        if (view != null) {
            // These are the same sums setupViews uses for the user-vs-user actions, so the
            // supporters slide to those positions whatever action set them to 0.
            val animTo1 = self_container.x + card_view.x
            val animTo2 = card_view.x + opponent_container.x
            animations.shiftViewX(self_supporter_container, animTo1)
            animations.shiftViewX(opponent_supporter_container, animTo2)
            animations.popImage(thunder)
            showNetworkError()
        }
    }

    /**
     * Runs the count-down chain in order: start-in text, then its container, then reports
     * count_down_started, sets the count to 5 and animates it; only when the count animation ends
     * is checkCanStart asked to launch the game.
     */
    fun showNetworkError() {
        animations.animateStartInText(start_in_text) {
            animations.animateStartInContainer(start_in_container) {
                viewModel?.statusMessage?.value = "count_down_started"
                animations.setCount(5)
                animations.animateCount(count) {
                    checkCanStart()
                }
            }
        }
    }

    override fun prepareGameType() {
        game_title_text.text = viewModel?.currentCard?.title
    }

    /**
     * When the base check passes, the game and current card are asserted non-null and the session
     * id falls back to an empty string; finishing the hosting activity takes this screen off the
     * back stack. The method returns true whether or not the launch happened.
     */
    override fun checkCanStart(): Boolean {
        val can = super.checkCanStart()
        if (can) {
            activity?.let { activity ->
                LiveGameActivity.launcher.start(
                    WeakReference<Activity>(activity),
                    viewModel?.gameState?.game!!,
                    viewModel?.currentCard!!,
                    viewModel?.sessionId ?: "")
                activity.finish()
            }
        }
        return true
    }

    /**
     * The opponent has accepted: the same zero-alpha views as in showWaiting are made visible,
     * thunder and vs animate, the search views are removed and the count-down starts at once.
     */
    override fun onInvitationAccepted() {
        viewModel?.statusMessage?.value = "both_players_ready"
        vs.show()
        vs.alpha = 0f
        thunder.show()
        thunder.alpha = 0f


        start_in_container.show()
        start_in_container.alpha = 0f

        start_in_text.show()
        start_in_text.alpha=0f

        count.show()
        count.alpha=0f

        animations.popImage(thunder)
        animations.dimView(vs)

        finding_opponent.remove()
        waiting_for_opponent_view.remove()

        showNetworkError()
    }

    /**
     * Shows the waiting state for an invite this user accepted. stopTimer and hideLoading are
     * called for their side effects of filling in both players' names and avatars. Cancel rejects
     * the invitation before going back to the opponent list; picking another opponent only reports
     * a status message first.
     */
    override fun onInviteAccepted() {
        vs.hide()
        thunder.hide()
        finding_opponent.show()
        waiting_for_opponent_view.show()

        start_in_container.remove()
        stopTimer()
        hideLoading()

        start_in_text.remove()
        start_in_container.remove()

        players_count.remove()
        request_declined.remove()
        pick_other_opponent.remove()
        self_name_supporter.show()
        opponent_name_supporter.show()

        animations.dimView(opponent_name_supporter)
        animations.dimView(self_name_supporter)
        game_title_text.text = "Live Game"
        selecting_from.text = viewModel?.currentCard?.title
        cancel_button?.setOnClickListener {
            viewModel?.rejectInvitation()
            openOnlineOpponents()
        }

        pick_other_opponent.setOnClickListener {
            viewModel?.statusMessage?.value = "user_find_other_opponent"
            openOnlineOpponents()
        }
    }

    override fun startTimer() {
        super.startTimer()
        timer?.show()
        timer?.progress = 100
        timer?.max = 100
        // The bar drains linearly from 100 to 0 over 20 seconds, so after 5 seconds it shows 75.
        val animation = ObjectAnimator.ofInt(timer, "progress", 100, 0)
        animation?.duration = 20000L
        animation?.interpolator = LinearInterpolator()
        animation?.start()
    }

    /**
     * Once an opponent is found the timer, time-left text and cancel button go, so the join cannot
     * be cancelled from here.
     */
    override fun onOpponentFound() {
        super.onOpponentFound()
        timer.remove()
        invitation_status?.text = "Joining challenge"
        time_left?.remove()
        cancel_button?.remove()
    }

    private fun openOnlineOpponents() {
        // REORDER_TO_FRONT brings an existing OnlineOpponentsActivity forward instead of stacking
        // a new one, and this screen's activity then finishes.
        OnlineOpponentsActivity.launch(WeakReference(activity as Activity), null, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        activity?.finish()
    }

    /**
     * Picks one of three time-up errors: socket connected with an opponent set, socket connected
     * without one, or socket disconnected. savedElapsedSeconds is asserted non-null in each and
     * written into the error text.
     */
    override fun showCountdown() {
        if (isSocketConnected) {
            if (viewModel?.opponentUser != null) {
                showErrorMessage(
                    title = "Time up",
                    errorModel = ErrorModel(
                        "opponent found but time is up ${viewModel?.savedElapsedSeconds!!}",
                        "android",
                        "time-up",
                        "time-up"),
                    message = "Please, try again"
                )
            } else {
                showErrorMessage(
                    title = "All opponents are busy",
                    errorModel = ErrorModel(
                        "Time up, socket is connected at ${viewModel?.savedElapsedSeconds!!}",
                        "android",
                        "time-up",
                        "time-up"),
                    message = "Please, try after some time"
                )
            }
        } else {
            showErrorMessage(
                title = "Unable to connect",
                errorModel = ErrorModel(
                    "Time up, socket is disconnected ${viewModel?.savedElapsedSeconds!!}",
                    "android",
                    "internet-disconnected",
                    "internet-disconnected"),
                message = "Check your internet connection and try again"
            )
        }
    }

    override fun onAbort() {
        super.onAbort()
        invitation_status?.text = getString(R.string.opponentAlreadyInvited)
    }

    /**
     * Fills only the opponent's name and avatar, with a placeholder drawable when the photo URL is
     * null; nothing changes when there is no opponent user.
     */
    override fun hideLoading() {
        viewModel?.opponentUser?.let { opponentUser ->
            opponent_name_supporter.text = opponentUser.name
            imageLoader.loadCircleWithPlaceholder(
                opponent_img_loader_6,
                opponentUser.photoUrlSizes?.url64,
                R.drawable.ic_live_challenge_player_2
            )
        }
    }

    /**
     * Does not call the base timer stop; it only loads the local user's avatar and labels that
     * side "You".
     */
    override fun stopTimer() {
        imageLoader?.loadCircleWithPlaceholder(
            self_img_anim_supporter,
            viewModel?.localUser?.photoUrlSizes?.url64,
            R.drawable.ic_live_challenge_player
        )
        self_name_supporter.text = "You"
    }

    /**
     * Declined state: shows the pick-other button and declined banner and removes timer, cancel,
     * time-left and searching views. Each view is null-checked, so views that are absent are
     * skipped.
     */
    override fun onGameEnded() {
        pick_other_opponent?.let {
            it.show()
        }

        invitation_status?.let {
            it.text = getString(R.string.request_declined)
        }

        cancel_button?.let {
            it.remove()
        }

        timer?.let {
            it.remove()
        }

        time_left?.let {
            it.remove()
        }

        finding_opponent?.let {
            it.remove()
        }

        request_declined?.let {
            it.show()
        }
    }

    /**
     * Reports the connection state through onFocusResult and hides the network banner.
     */
    override fun trackSocketConnected() {
        super.trackSocketConnected()
        onFocusResult(true)
        network_error.visibility = View.GONE
    }

    override fun trackSocketDisconnected() {
        super.trackSocketDisconnected()
        onFocusResult(false)
        network_error.visibility = View.VISIBLE
        // The banner text tells a server reconnect, when the device still has internet, apart from
        // lost connectivity.
        context?.let { context ->
            if (SubscriptionUtils.isInternetAvailable(context)) {
                network_info.text = "Connecting to server"
            } else {
                network_info.setText(R.string.internet_disconnected_waiting_to_reconnect)
            }
        }
    }

    /**
     * Sound and animations are stopped before the dialog opens so neither keeps running behind it.
     */
    override fun showErrorMessage(title: String, errorModel: ErrorModel, message: String) {
        // stop all sound
        stopFindSound()
        // stop all animations
        stopAnimations()


        ErrorDialog.newInstance().also { dialog ->
            dialog.errorModel = errorModel
            // Game type falls back to an empty string and the session id to "na" when the view
            // model or card is missing.
            dialog.gameType = viewModel?.currentCard?.type ?: ""
            dialog.screenName = getScreenName()
            dialog.title = title
            dialog.sessionId = viewModel?.sessionId ?: "na"
            dialog.message = message
            // Dismissing closes the hosting activity; retrying returns to the opponent list for
            // both user-vs-user actions and calls onRetry for anything else.
            dialog.onDismissListener = {

                activity?.finish()
            }
            dialog.onRetryListener = {
                when (viewModel?.pendingAction!!) {
                    "user-vs-user-invite", "user-vs-user-accept" -> openOnlineOpponents()
                    else -> onRetry()
                }
            }
            dialog.show(fragmentManager, "game-error")
        }
    }

    private fun showOnlinePlayerCount(onlinePlayerCount: Int) {
        // The count is inserted by getString into the localized format string.
        players_count.text = String.format(resources.getString(R.string.challenge_online_player, onlinePlayerCount))
    }

    companion object {
        fun newInstance(): FindGameOpponentFragment {
            return FindGameOpponentFragment()
        }
    }
}
