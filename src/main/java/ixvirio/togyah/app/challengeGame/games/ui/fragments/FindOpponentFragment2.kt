/*
 * Runs the matchmaking screen of a live challenge, from the search animation to launching the
 * game. The layout, bot or user, is picked from the pending action, and the self and opponent
 * supporter panels are placed once the first layout pass has run. showWaiting wires the exit
 * buttons and starts the supporter animations, whose end calls startGame. onInvitationSent
 * animates the search out and, after a short timer, runs the versus reveal, which ends in a count
 * from 5 and a call to checkCanStart. Errors and time-up share one ErrorDialogFragment shown in
 * error_view, and the socket callbacks toggle a network banner.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentTransaction
import app.log.Timber
import ixvirio.togyah.app.R
import ixvirio.togyah.app.challengeGame.games.binding.MatchmakingViewModel
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel
import ixvirio.togyah.app.challengeGame.games.ui.LiveGameActivity
import ixvirio.togyah.app.challengeGame.liveChallenge.fragments.ErrorDialogFragment
import drarorex.library.TextView.TextViewPlus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import drarorex.doubts.library.data.drawable.SubscriptionUtils
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show

class FindOpponentFragment2 : FindOpponentFragment() {
    companion object {
        /**
         * The `as` cast to a nullable type gives null when gameViewModel is null, but throws
         * ClassCastException when it holds any other non-null type.
         */
        private fun gameOf(fragment: FindOpponentFragment2) = fragment.gameViewModel as MatchmakingViewModel?
        @JvmStatic
        fun create(): FindOpponentFragment2 {
            return FindOpponentFragment2()
        }
    }

    /**
     * One dialog instance is made per fragment and reused. Each showErrorMessage call sets it up
     * again before placing it.
     */
    private val viewModel2 = ErrorDialogFragment.create()

    override fun prepareGameType() {
        val subject = view?.findViewById<TextViewPlus>(R.id.subject)
        subject?.text = gameViewModel?.currentCard?.title
    }

    override fun showErrorMessage(
        title: String,
        errorModel: ErrorModel,
        message: String,
    ) {
        // The looped search sound is stopped first so it doesn't keep playing behind the error
        // dialog.
        stopFindSound()
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        viewModel2.setErrorModel(errorModel)
        viewModel2.setScreenName(this.getScreenName())
        viewModel2.setTitle(title)
        // sessionId falls back to "na", while gameId is forced with !! and throws if it is null.
        viewModel2.setSessionId(gameViewModel?.sessionId ?: "na")
        viewModel2.setGameId(gameViewModel?.gameId!!)
        // Dismiss closes the whole host activity, while retry goes back to the dashboard instead.
        viewModel2.setOnDismiss {
            activity?.finish()
        }
        viewModel2.setOnRetry {
            openDashboard()
        }
        // The four resources are the enter, exit, pop-enter and pop-exit animations, in that
        // order.
        transaction.setCustomAnimations(
            R.anim.anim_slide_in_right,
            R.anim.anim_slide_out_left,
            R.anim.anim_slide_in_left,
            R.anim.anim_slide_out_right,
        )
        // replace swaps out whatever sits in error_view, so a second error takes the place of the
        // first.
        transaction.replace(R.id.error_view, viewModel2)
        transaction.commit()
    }

    override fun trackSocketConnected() {
        super.trackSocketConnected()
        // The super call runs first, then focus is reported as regained before the banner is
        // hidden.
        onFocusResult(true)
        val networkErrorContainer = requireView().findViewById<LinearLayout>(R.id.network_error)
        networkErrorContainer.visibility = View.GONE
    }

    override fun trackSocketDisconnected() {
        super.trackSocketDisconnected()
        onFocusResult(false)
        // The banner is shown before its text is chosen, so it appears even when context is null
        // and the text is left as it was.
        requireView().findViewById<LinearLayout>(R.id.network_error).visibility = View.VISIBLE
        context?.let {
            // If SubscriptionUtils.isConnected reports the device as connected, only the server
            // socket dropped, so a connecting message is shown. Otherwise the offline-waiting
            // string is shown.
            if (SubscriptionUtils.isConnected(it)) {
                requireView().findViewById<TextViewPlus>(R.id.network_info).setText("Connecting to server")
            } else {
                requireView().findViewById<TextViewPlus>(R.id.network_info).setText(R.string.internet_disconnected_waiting_to_reconnect)
            }
        }
    }

    override fun onInviteAccepted() {
    }

    override fun onInvitationSent() {
        // The status is posted before resetSearch, so observers of statusMessage see the success
        // before the search state is cleared.
        gameViewModel?.statusMessage?.value = "opponent_found_success"
        resetSearch()
        view?.findViewById<CardView>(R.id.opp_name_loader)?.visibility = View.INVISIBLE // opp_name_loader
        // The search images are animated out (false). Their end callback waits quickDuration * 2
        // ms, for example 600 ms if quickDuration were 300, and then stops the sound and starts
        // the versus reveal. observeOn puts that work on the main thread, where views may be
        // touched.
        animations.animateSearchImages(
            false,
            requireView().findViewById(R.id.oppenent_search_imgs_container),
        ) {
            Observable.timer((animations.quickDuration * 2), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    stopFindSound()
                    showNetworkError()
                }.subscribe()
        }
        // This runs right away, alongside the search-out animation rather than after it.
        animations.animateViewPair(requireView().findViewById(R.id.opp_name_loader), requireView().findViewById<TextViewPlus>(R.id.opponent_name_supporter))
    }

    /**
     * Runs the versus reveal, despite its name. The guard reads the nullable view, so nothing
     * happens when the view is gone or the layout lacks any of the three views.
     */
    fun showNetworkError() {
        if (view?.findViewById<LinearLayout>(R.id.self_container) != null &&
            view?.findViewById<CardView>(R.id.card_view) != null &&
            view?.findViewById<LinearLayout>(R.id.opponent_container) != null
        ) {
            // Makes the reveal views visible at alpha 0 and removes the waiting views. After that,
            // the vs label alone is set back to full alpha.
            playFindSound()
            requireView().findViewById<TextViewPlus>(R.id.vs)?.alpha = 1f
            requireView().findViewById<TextViewPlus>(R.id.vs)?.show()

            // Targets are the sum of the container's and card's x offsets. For example,
            // self_container.x 40 and card_view.x 16 give 56, the same sums setupViews uses for
            // user matches.
            val x =
                requireView().findViewById<LinearLayout>(R.id.self_container).x +
                    requireView().findViewById<CardView>(R.id.card_view).x
            val x2 =
                requireView().findViewById<CardView>(R.id.card_view).x +
                    requireView().findViewById<LinearLayout>(R.id.opponent_container).x
            animations.shiftViewX(
                requireView().findViewById(R.id.self_supporter_container),
                x,
            )
            animations.shiftViewX(
                requireView().findViewById(R.id.opponent_supporter_container),
                x2,
            )

            animations.popImage(requireView().findViewById(R.id.thunder))
            // Each step starts in the previous animation's end callback: text, then container,
            // then a count from 5. checkCanStart only runs after the count finishes.
            animations.animateStartInText(requireView().findViewById<TextViewPlus>(R.id.start_in_text)) {
                animations.animateStartInContainer(requireView().findViewById<FrameLayout>(R.id.start_in_container)) {
                    animations.setCount(5)
                    animations.animateCount(requireView().findViewById(R.id.count)) {
                        checkCanStart()
                    }
                }
            }
        }
    }

    /**
     * Plays no sound itself. It only prepares the reveal views (shown at alpha 0 so later
     * animations can fade them in) and clears the waiting state.
     */
    private fun playFindSound() {
        view?.findViewById<TextViewPlus>(R.id.vs)?.show()
        view?.findViewById<TextViewPlus>(R.id.vs)?.alpha = 0f
        view?.findViewById<AppCompatImageView>(R.id.thunder)?.show()
        view?.findViewById<AppCompatImageView>(R.id.thunder)?.alpha = 0f

        view?.findViewById<FrameLayout>(R.id.start_in_container)?.show()
        view?.findViewById<FrameLayout>(R.id.start_in_container)?.alpha = 0f

        view?.findViewById<TextViewPlus>(R.id.start_in_text)?.show()
        view?.findViewById<TextViewPlus>(R.id.start_in_text)?.alpha = 0f

        view?.findViewById<TextViewPlus>(R.id.count)?.show()
        view?.findViewById<TextViewPlus>(R.id.count)?.alpha = 0f
        view?.findViewById<TextViewPlus>(R.id.invitation_status)?.remove()

        view?.findViewById<LinearLayout>(R.id.waiting_for_opponent_view)?.remove()
    }

    /**
     * Containers start invisible and the name labels start visible at alpha 0. The later fades
     * depend on this starting state.
     */
    override fun setupViews() {
        view?.findViewById<LinearLayout>(R.id.self_container)?.visibility = View.INVISIBLE
        view?.findViewById<LinearLayout>(R.id.opponent_container)?.visibility = View.INVISIBLE
        view?.findViewById<CardView>(R.id.opp_name_loader)?.visibility = View.INVISIBLE
        view?.findViewById<CardView>(R.id.opp_name_loader)?.alpha = 0f
        view?.findViewById<TextViewPlus>(R.id.self_name_supporter)?.alpha = 0f
        view?.findViewById<TextViewPlus>(R.id.opponent_name_supporter)?.alpha = 0f
        view?.findViewById<TextViewPlus>(R.id.self_name_supporter)?.visibility = View.VISIBLE
        view?.findViewById<TextViewPlus>(R.id.opponent_name_supporter)?.visibility = View.VISIBLE
        // The listeners are only attached when all four views exist in the inflated layout.
        if (view?.findViewById<LinearLayout>(R.id.opponent_supporter_container) != null &&
            view?.findViewById<LinearLayout>(R.id.self_container) != null &&
            view?.findViewById<CardView>(R.id.card_view) != null &&
            view?.findViewById<LinearLayout>(R.id.opponent_container) != null
        ) {
            // View x and y are only valid after layout, so the supporter panel is placed in a
            // global-layout callback. The listener removes itself so the placement runs once.
            requireView().findViewById<LinearLayout>(R.id.self_container)?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // pendingAction!! throws if it is null. For bot matches and unknown values the
                    // panel goes to x 0. For invite or accept matches it goes over the self card,
                    // at self_container.x + card_view.x.
                    val x = when (gameViewModel?.pendingAction!!) {
                        "user-vs-bot" -> 0f
                        "user-vs-user-invite", "user-vs-user-accept" -> requireView().findViewById<LinearLayout>(R.id.self_container).x + requireView().findViewById<CardView>(R.id.card_view).x
                        else -> 0f
                    }
                    requireView().findViewById<LinearLayout>(R.id.self_supporter_container)?.x = x
                    // y is always the container's y plus the card's y, whatever the pending
                    // action.
                    requireView().findViewById<LinearLayout>(R.id.self_supporter_container)?.y =
                        requireView().findViewById<LinearLayout>(R.id.self_container).y + requireView().findViewById<CardView>(R.id.card_view).y
                    requireView().findViewById<LinearLayout>(R.id.self_container).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            requireView().findViewById<LinearLayout>(R.id.opponent_container)?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The opponent side mirrors the self side, using card_view.x +
                    // opponent_container.x for user matches.
                    val x2 = when (gameViewModel?.pendingAction!!) {
                        "user-vs-bot" -> 0f
                        "user-vs-user-invite", "user-vs-user-accept" -> requireView().findViewById<CardView>(R.id.card_view).x + requireView().findViewById<LinearLayout>(R.id.opponent_container).x
                        else -> 0f
                    }
                    requireView().findViewById<LinearLayout>(R.id.opponent_supporter_container).x = x2

                    requireView().findViewById<LinearLayout>(R.id.opponent_supporter_container).y =
                        requireView().findViewById<LinearLayout>(R.id.opponent_container).y + requireView().findViewById<CardView>(R.id.card_view).y
                    requireView().findViewById<LinearLayout>(R.id.opponent_container)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Despite the name, this fills in the opponent's 64-size photo (with a placeholder) and name.
     * It does nothing when opponentUser is null.
     */
    override fun hideLoading() {
        gameViewModel?.opponentUser?.let { user ->
            imageLoader?.loadCircleWithPlaceholder(requireView().findViewById(R.id.opponent_img_loader_6), user.photoUrlSizes?.url64, R.drawable.ic_live_challenge_player_2)
            view?.findViewById<TextViewPlus>(R.id.opponent_name_supporter)?.text = user.name
        }
    }

    /**
     * Despite the name, this fills the self panel with the local user's photo and a fixed "You"
     * label. It does nothing when localUser is null.
     */
    override fun stopTimer() {
        gameViewModel?.localUser?.let { user ->
            imageLoader?.loadCircleWithPlaceholder(requireView().findViewById(R.id.self_img_anim_supporter), user.photoUrlSizes?.url64, R.drawable.ic_live_challenge_player)
            view?.findViewById<TextViewPlus>(R.id.self_name_supporter)?.text = "You"
        }
    }

    /**
     * Treats the search as timed out. Animations and sound stop, and the shared error dialog shows
     * a time-up error.
     */
    override fun showCountdown() {
        stopFindSound()
        stopAnimations()
        val errorModel = ErrorModel("Time up", "android", "time-up", "time-up")
        showErrorMessage(
            "All opponents are busy",
            errorModel,
            "time-up",
        )
    }

    /**
     * The layout depends on pendingAction. Unknown values are logged and fall back to the bot
     * layout, while a null value throws through !!.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View =
        when (gameViewModel?.pendingAction!!) {
            "user-vs-bot" ->
                inflater.inflate(R.layout.activity_find_bot_opponent, container, false)
            "user-vs-user-invite", "user-vs-user-accept" -> {
                inflater.inflate(R.layout.activity_find_user_opponent, container, false)
            }
            else -> {
                Timber.error("game purpose not specified")
                inflater.inflate(R.layout.activity_find_bot_opponent, container, false)
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onGameEnded() {
    }

    override fun onInvitationAccepted() {
    }

    private fun observeViewModel() {
        // isStarted is set before any animation runs. The opponent animation's end callback starts
        // the looped sound, the search images and the name-loader fade, then calls startGame.
        isStarted = true
        animations.animateSelfSupporter(requireView().findViewById(R.id.self_supporter_container)) {
            animations.dimView(requireView().findViewById(R.id.self_name_supporter))
        }
        animations.animateOpponentSupporter(requireView().findViewById(R.id.opponent_supporter_container)) {
            soundPlayer.playInLoop("game-sound-find-opponent")
            animations.animateSearchImages(
                true,
                requireView().findViewById(R.id.oppenent_search_imgs_container),
            )
            animations.fadeLoop(requireView().findViewById(R.id.opp_name_loader))
            animations.dimView(requireView().findViewById(R.id.opp_name_loader))
            view?.findViewById<CardView>(R.id.opp_name_loader)?.visibility = View.VISIBLE // opp_name_loader
            startGame()
        }
        animations.dimView(requireView().findViewById(R.id.vs))
    }

    override fun checkCanStart(): Boolean {
        // The game is only launched when the base check passes. gameState.game and currentCard are
        // forced with !!, and sessionId falls back to "".
        if (super.checkCanStart()) {
            activity?.let { nonNullAct ->
                LiveGameActivity.launcher.start(
                    WeakReference<Activity>(nonNullAct),
                    gameViewModel?.gameState?.game!!,
                    gameViewModel?.currentCard!!,
                    gameViewModel?.sessionId ?: "",
                )
                // The host activity is finished after the launch, so matchmaking is not left on
                // the back stack.
                nonNullAct.finish()
            }
        }
        // The result is true even when the base check failed and nothing was launched.
        return true
    }

    override fun showWaiting() {
        playFindSound()
        // Each exit button posts its own status ("back" or "cross") before leaving. Back finishes
        // the activity, while cross opens the dashboard.
        view?.findViewById<AppCompatImageView>(R.id.back_arrow)?.setOnClickListener {
            gameOf(this)?.statusMessage?.setValue("back")
            activity?.finish()
        }
        view?.findViewById<AppCompatImageView>(R.id.cross)?.setOnClickListener {
            gameOf(this)?.statusMessage?.setValue("cross")
            openDashboard()
        }
        // The count falls back to a fixed literal when the card or its count is null.
        view?.findViewById<TextViewPlus>(R.id.players_count)?.text = (gameViewModel?.currentCard?.activeOnlineCount ?: "1276").toString()
        // The buttons and count are set before the supporter animations start, so they work while
        // the search is running.
        observeViewModel()
    }
}
