/*
 * Runs the user-versus-user matchmaking screen by overriding hooks of FindOpponentFragment and
 * driving views, found by id, in activity_find_user_opponent. When an invite is accepted,
 * onInviteAccepted branches on gameViewModel.pendingAction. The inviter gets a 20-second
 * countdown, made of a ProgressBar animator and an Rx timer held in inviteTimer, which ends in the
 * declined state. The invitee gets a joining view with no countdown. onInvitationAccepted cancels
 * the timer, then showNetworkError chains the match intro animations and a count from 5, ending in
 * checkCanStart, which opens LiveGameActivity. Errors go through one reused ErrorDialogFragment
 * placed in error_view, and each stage writes a status key to gameViewModel.statusMessage.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel
import ixvirio.togyah.app.challengeGame.games.ui.LiveGameActivity
import ixvirio.togyah.app.challengeGame.liveChallenge.fragments.ErrorDialogFragment
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity
import drarorex.library.TextView.TextViewPlus
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import drarorex.doubts.library.data.drawable.SubscriptionUtils
import drarorex.library.onboarding.custom.TypingIndicatorView
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

@EvdezoInclude
class FindUserOpponentFragment : FindOpponentFragment() {

    /**
     * One ErrorDialogFragment instance lives as long as this fragment. Every showErrorMessage call
     * reconfigures it and replaces it into error_view, so the last call's title, model and
     * callbacks win.
     */
    private val liveChallengeController = ErrorDialogFragment.create()

    /**
     * Subscription of the inviter's 20-second Rx countdown, assigned in trackGameStart. Disposing
     * it also stops its doOnComplete, so onGameEnded is not reached.
     */
    private var inviteTimer: Disposable? = null

    companion object {
        fun create(): FindUserOpponentFragment {
            return FindUserOpponentFragment()
        }
    }

    /**
     * Shows the subject view and sets it to the current card's title. Unlike setupByGameType, a
     * null title is not replaced by an empty string.
     */
    override fun prepareGameType() {
        view?.findViewById<TextViewPlus>(R.id.subject)?.show()
        view?.findViewById<TextViewPlus>(R.id.subject)?.text = gameViewModel?.currentCard?.title
    }

    override fun showErrorMessage(
        title: String,
        errorModel: ErrorModel,
        message: String
    ) { // Show the error model
        stopFindSound()
        // The dismiss callback finishes the host activity and the retry callback calls
        // openDashboard. The message parameter is not read. The transaction is built before
        // configuration, but nothing is applied until commit.
        val transaction = childFragmentManager.beginTransaction()
        liveChallengeController.setErrorModel(errorModel)
        liveChallengeController.setScreenName(getScreenName())
        liveChallengeController.setTitle(title)
        liveChallengeController.setOnDismiss {
            activity?.finish()
        }

        liveChallengeController.setOnRetry {
            openDashboard()
        }
        // The session id falls back to "na" when absent. gameViewModel must be non-null here,
        // because the next line dereferences it with !!.
        liveChallengeController.setSessionId(gameViewModel?.sessionId ?: "na")
        liveChallengeController.setGameId(gameViewModel!!.gameId)
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so the error
        // view slides in from the right.
        transaction.setCustomAnimations(
                R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_left,
                R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_right
        )
        // Using replace rather than add means a second error swaps the same instance back into
        // error_view instead of stacking a copy.
        transaction.replace(R.id.error_view, liveChallengeController)
        transaction.commit()
    }

    /**
     * Hides the network_error banner after the base handling. The !! throws if the view is gone or
     * the layout lacks network_error.
     */
    override fun trackSocketConnected() {
        super.trackSocketConnected()
        onFocusResult(true)
        val networkError = view?.findViewById<LinearLayout>(R.id.network_error)
        networkError!!.setVisibility(View.GONE)
    }

    override fun trackSocketDisconnected() {
        super.trackSocketDisconnected()
        onFocusResult(false)
        val networkError = view?.findViewById<LinearLayout>(R.id.network_error)
        networkError!!.setVisibility(View.VISIBLE)
        // The banner text depends on SubscriptionUtils.isConnected for the context. When it
        // reports true, the banner shows "Connecting to server". Otherwise it shows the
        // internet-disconnected string. If context is null, the banner is shown with its text
        // unchanged.
        context?.let {
            if (SubscriptionUtils.isConnected(it)) {
                view?.findViewById<TextViewPlus>(R.id.network_info)!!
                    .setText("Connecting to server")
            } else {
                view?.findViewById<TextViewPlus>(R.id.network_info)!!
                    .setText(R.string.internet_disconnected_waiting_to_reconnect)
            }
        }
    }

    /**
     * Plays the "opponent found" intro. It first readies the intro views through playFindSound and
     * restores vs to full opacity. It then moves both supporter containers and runs a nested
     * chain: thunder pop, start_in_text, start_in_container, and a count set to 5. checkCanStart
     * is invoked only from the innermost callback given to animateCount.
     */
    fun showNetworkError() {

        // Move both containers
        val containerWidth = view?.findViewById<LinearLayout>(R.id.self_container) != null
                && view?.findViewById<LinearLayout>(R.id.card_view) != null
                && view?.findViewById<LinearLayout>(R.id.opponent_container) != null

        // If any of the three containers is missing, the method returns before any view is
        // touched, so the !! lookups below cannot meet those missing views.
        if (!containerWidth) {
            return
        }

        this.playFindSound()
        // This must follow playFindSound, which leaves vs at alpha 0. Swapping the order would
        // keep vs invisible.
        view?.findViewById<TextViewPlus>(R.id.vs)?.alpha = 1.0f
        view?.findViewById<TextViewPlus>(R.id.vs)?.show()

        // Target x for the self supporter is the sum of two x offsets. For example, self_container
        // at x=16 and card_view at x=40 give 56, the same sum setupViews uses after the first
        // layout.
        val selfWidth =
            view?.findViewById<LinearLayout>(R.id.self_container)?.x!! + view?.findViewById<LinearLayout>(
                R.id.card_view
            )?.x!!

        val opponentWidth =
            view?.findViewById<LinearLayout>(R.id.card_view)
                ?.x!! + view?.findViewById<LinearLayout>(R.id.opponent_container)?.x!!

        animations.shiftViewX(
            view?.findViewById<LinearLayout>(R.id.self_supporter_container),
            selfWidth
        )
        animations.shiftViewX(
            view?.findViewById<LinearLayout>(R.id.opponent_supporter_container),
            opponentWidth
        )

        animations.popImage(view?.findViewById<AppCompatImageView>(R.id.thunder))
        animations.animateStartInText(view?.findViewById<TextViewPlus>(
                R.id.start_in_text
        )) {
            animations.animateStartInContainer(
                view?.findViewById<FrameLayout>(
                    R.id.start_in_container
                )
            ) {
                animations.setCount(5)
                animations.animateCount(
                    view?.findViewById<TextViewPlus>(
                        R.id.count
                    )
                ) {
                    checkCanStart()
                }
            }
        }
    }

    /**
     * Makes every intro view visible but fully transparent, so the later fade-in animations start
     * from alpha 0. It also removes the typing indicator, invitation_status and the waiting view,
     * none of which are restored in this class.
     */
    private fun playFindSound() {
        view?.findViewById<TypingIndicatorView>(R.id.finding_opponent)?.remove()
        view?.findViewById<TextViewPlus>(R.id.vs)?.show()
        view?.findViewById<TextViewPlus>(R.id.vs)?.alpha = 0.0f

        view?.findViewById<AppCompatImageView>(R.id.thunder)?.show()
        view?.findViewById<AppCompatImageView>(R.id.thunder)?.alpha = 0.0f

        view?.findViewById<FrameLayout>(R.id.start_in_container)?.show()
        view?.findViewById<FrameLayout>(R.id.start_in_container)?.alpha = 0.0f

        view?.findViewById<TextViewPlus>(R.id.start_in_text)?.show()
        view?.findViewById<TextViewPlus>(R.id.start_in_text)?.alpha = 0.0f

        view?.findViewById<TextViewPlus>(R.id.count)?.show()
        view?.findViewById<TextViewPlus>(R.id.count)?.alpha = 0.0f

        view?.findViewById<TextViewPlus>(R.id.invitation_status)?.remove()
        view?.findViewById<LinearLayout>(R.id.waiting_for_opponent_view)
                ?.remove()
    }

    /**
     * Disposes the invite countdown before its 20 ticks finish, so the declined state from
     * onGameEnded cannot overwrite the match intro. If trackGameStart never ran, inviteTimer is
     * null and nothing is disposed.
     */
    override fun onInvitationAccepted() {
        gameViewModel?.statusMessage?.value = "opponent_found_success"
        inviteTimer?.dispose()
        resetSearch()
        view?.findViewById<LinearLayout>(R.id.waiting_for_opponent_view)?.remove()
        view?.findViewById<TypingIndicatorView>(R.id.finding_opponent)?.remove()
        // The loader is made invisible before the intro and then passed with the opponent name to
        // animateViewPair.
        view?.findViewById<CardView>(R.id.opp_name_loader)?.visibility = View.INVISIBLE
        showNetworkError()
        animations.animateViewPair(
            view?.findViewById<CardView>(R.id.opp_name_loader),
            view?.findViewById<TextViewPlus>(R.id.opponent_name_supporter)
        )

    }

    /**
     * Reached from the countdown's doOnComplete. It switches the screen to the declined state: it
     * shows the pick-another button and the request_declined image, and removes the cancel button,
     * timer and time-left label. It also hides thunder and vs at alpha 0.
     */
    override fun onGameEnded() {
        view?.findViewById<TextViewPlus>(R.id.pick_other_opponent)?.show()
        view?.findViewById<TextViewPlus>(R.id.invitation_status)?.text = getString(R.string.request_declined)
        view?.findViewById<TextViewPlus>(R.id.cancel_button)?.remove()
        view?.findViewById<ProgressBar>(R.id.timer)?.remove()
        view?.findViewById<TextViewPlus>(R.id.time_left)?.remove()
        view?.findViewById<TypingIndicatorView>(R.id.finding_opponent)?.remove()
        view?.findViewById<AppCompatImageView>(R.id.thunder)?.alpha = 0.0f
        view?.findViewById<AppCompatImageView>(R.id.thunder)?.hide()
        view?.findViewById<TextViewPlus>(R.id.vs)?.hide()
        view?.findViewById<TextViewPlus>(R.id.vs)?.alpha = 0.0f
        view?.findViewById<AppCompatImageView>(R.id.request_declined)?.show()
    }

    /**
     * The outer containers are made INVISIBLE rather than removed, so they still take part in
     * layout and have real x and y values when the listeners below read them. The name labels
     * become visible at alpha 0 for later fades.
     */
    override fun setupViews() {
        view?.findViewById<LinearLayout>(R.id.self_container)?.setVisibility(View.INVISIBLE)
        view?.findViewById<LinearLayout>(R.id.opponent_container)?.setVisibility(View.INVISIBLE)
        view?.findViewById<CardView>(R.id.opp_name_loader)?.setVisibility(View.INVISIBLE)

        view?.findViewById<CardView>(R.id.opp_name_loader)?.alpha = 0.0F
        view?.findViewById<TextViewPlus>(R.id.self_name_supporter)?.alpha = 0.0F
        view?.findViewById<TextViewPlus>(R.id.opponent_name_supporter)?.alpha = 0.0F

        view?.findViewById<TextViewPlus>(R.id.self_name_supporter)?.setVisibility(View.VISIBLE)
        view?.findViewById<TextViewPlus>(R.id.opponent_name_supporter)?.setVisibility(View.VISIBLE)

        // The listeners are attached only when all four containers exist, which keeps the !!
        // lookups inside them from meeting a missing view.
        if (
                view?.findViewById<LinearLayout>(R.id.opponent_supporter_container) != null
                && view?.findViewById<LinearLayout>(R.id.self_container) != null
                && view?.findViewById<LinearLayout>(R.id.card_view) != null
                && view?.findViewById<LinearLayout>(R.id.opponent_container) != null
        ) {

            view?.findViewById<LinearLayout>(R.id.self_container)
                    ?.viewTreeObserver
                    ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        // Runs after layout, when x and y are measured. It puts the self supporter
                        // at self_container plus card_view on both axes. For example, x values of
                        // 16 and 40 give x=56.
                        override fun onGlobalLayout() {
                            val mWidth =
                                    view?.findViewById<LinearLayout>(R.id.self_container)?.x!! + view?.findViewById<LinearLayout>(
                                            R.id.card_view
                                    )?.x!!
                            view?.findViewById<LinearLayout>(R.id.self_supporter_container)
                                    ?.x = mWidth
                            view?.findViewById<LinearLayout>(R.id.self_supporter_container)
                                    ?.y = view?.findViewById<LinearLayout>(R.id.self_container)?.y!! + view?.findViewById<LinearLayout>(
                                    R.id.card_view
                            )?.y!!
                            // The listener removes itself, so the placement happens once. Left
                            // attached, every later layout pass would set x and y again.
                            view?.findViewById<LinearLayout>(R.id.self_container)!!.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                            )
                        }
                    }
                    )
            view?.findViewById<LinearLayout>(R.id.opponent_container)
                    ?.viewTreeObserver
                    ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        // This is the opponent-side counterpart: the opponent supporter goes to
                        // card_view plus opponent_container on both axes, then the listener
                        // unregisters.
                        override fun onGlobalLayout() {
                            val mWidth =
                                    view?.findViewById<LinearLayout>(R.id.card_view)?.x!! + view?.findViewById<LinearLayout>(
                                            R.id.opponent_container
                                    )?.x!!
                            view?.findViewById<LinearLayout>(R.id.opponent_supporter_container)!!
                                    .x = mWidth
                            view?.findViewById<LinearLayout>(R.id.opponent_supporter_container)!!
                                    .y = view?.findViewById<LinearLayout>(R.id.card_view)?.y!! + view?.findViewById<LinearLayout>(
                                    R.id.opponent_container
                            )?.y!!
                            view?.findViewById<LinearLayout>(R.id.opponent_container)
                                    ?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                    }
                    )

        }

    }

    override fun showWaiting() {
        playFindSound()
        observeViewModel()
    }

    /**
     * Marks the search as started and animates both supporters. startGame runs only in the
     * callback of the opponent supporter's animation, after the search images, loader fade loop
     * and dimming are set up. The vs dimming is not chained and runs immediately.
     */
    private fun observeViewModel() {
        isStarted = true
        animations.animateSelfSupporter(view?.findViewById<LinearLayout>(R.id.self_supporter_container)) {
            animations.dimView(view?.findViewById<TextViewPlus>(R.id.self_name_supporter))

        }

        animations.animateOpponentSupporter(view?.findViewById<LinearLayout>(
                R.id.opponent_supporter_container
        )) {
            animations.animateSearchImages(true, view?.findViewById<LinearLayout>(
                    R.id.oppenent_search_imgs_container
            ))
            animations.fadeLoop(view?.findViewById<CardView>(R.id.opp_name_loader))
            animations.dimView(view?.findViewById<CardView>(R.id.opp_name_loader))
            view?.findViewById<CardView>(R.id.opp_name_loader)?.visibility = View.VISIBLE
            startGame()
        }
        animations.dimView(view?.findViewById<TextViewPlus>(R.id.vs))
    }

    /**
     * "user-vs-user-accept" is the invitee path and "user-vs-user-invite" is the inviter path. Any
     * other value, including null, changes nothing.
     */
    override fun onInviteAccepted() {

        when (gameViewModel?.pendingAction) {
            "user-vs-user-accept" -> {
                gameViewModel?.statusMessage?.value = "user_invitee_joined"
                registerErrorReceiver()
            }
            "user-vs-user-invite" -> {
                gameViewModel?.statusMessage?.value = "user_waiting_for_invitee"
                trackGameStart()
            }
        }
    }

    /**
     * The lint suppression is needed because the animated property is named by the string
     * "progress", which ObjectAnimator resolves at runtime to the ProgressBar's progress setter.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun trackGameStart() {
        setupByGameType()
        // Without a subject view, the error is shown and the method returns before any timer
        // starts, so inviteTimer stays unset.
        if ( view?.findViewById<TextViewPlus>(R.id.subject) == null) {
            showErrorMessage(
                "Error sending invitation", ErrorModel(
                    "Subject is null",
                    "android",
                    "send-invitation-error",
                    "send-invitation-error"
                ), "send-invitation-error"
            )
            return
        }
        view?.findViewById<ProgressBar>(R.id.timer)?.progress = 100
        view?.findViewById<ProgressBar>(R.id.timer)?.max = 100
        // The bar drains from 100 to 0 linearly over 20000 ms, matching the 20 one-second ticks of
        // the Rx timer below.
        val progressAnimator = ObjectAnimator.ofInt(
                view?.findViewById<ProgressBar>(R.id.timer),
                "progress",
                100, 0
        )
        progressAnimator.duration = 20000
        progressAnimator.interpolator = LinearInterpolator()
        progressAnimator.start()
        gameViewModel?.statusMessage?.value = "user_timer_started"
        // intervalRange emits 0 through 19, the first at once and then one per second, and
        // completes after emitting 19. Because observeOn comes first, the text updates and
        // onGameEnded run on the main thread.
        inviteTimer = Observable.intervalRange(0, 20, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    onGameEnded()
                }
                .subscribe {
                    // The tick value counts up, so the remaining time counts down. it=0 shows 20,
                    // and it=19 shows 1.
                    val left = (20 - it)
                    view?.findViewById<TextViewPlus>(R.id.time_left)?.text =
                            left.toString()
                }
    }

    /**
     * Resets the screen to the invite stage: intro views are hidden or removed, and the typing
     * indicator and timer are shown. Both name labels are set fully opaque, with "You" as the self
     * label.
     */
    private fun setupByGameType() {
        view?.findViewById<TextViewPlus>(R.id.vs)?.hide()
        view?.findViewById<AppCompatImageView>(R.id.thunder)?.hide()
        view?.findViewById<FrameLayout>(R.id.start_in_container)?.remove()
        view?.findViewById<TextViewPlus>(R.id.start_in_text)?.remove()
        view?.findViewById<TypingIndicatorView>(R.id.finding_opponent)?.show()
        view?.findViewById<AppCompatImageView>(R.id.request_declined)?.remove()
        view?.findViewById<ProgressBar>(R.id.timer)?.show()

        view?.findViewById<TextViewPlus>(R.id.pick_other_opponent)?.remove()
        // A null card title becomes an empty string here.
        view?.findViewById<TextViewPlus>(R.id.subject)?.text  = gameViewModel?.currentCard?.title?:""
        view?.findViewById<TextViewPlus>(R.id.self_name_supporter)?.text = "You"
        view?.findViewById<TextViewPlus>(R.id.self_name_supporter)?.show()
        view?.findViewById<TextViewPlus>(R.id.self_name_supporter)?.alpha = 1.0f
        view?.findViewById<TextViewPlus>(R.id.opponent_name_supporter)?.show()
        view?.findViewById<TextViewPlus>(R.id.opponent_name_supporter)?.alpha = 1.0f

        resetSearch()
        view?.findViewById<TextViewPlus>(R.id.cancel_button)
                ?.setOnClickListener(object : View.OnClickListener {
                    // Cancel records the status, opens the opponents list and finishes this
                    // activity, then rejects the invitation through gameViewModel.
                    override fun onClick(v: View?) {
                        gameViewModel?.statusMessage?.value =
                                "user_game_cancelled"
                        handleInviteFlow()
                        gameViewModel?.rejectInvitation()
                    }
                })

        view?.findViewById<TextViewPlus>(R.id.pick_other_opponent)
                ?.setOnClickListener(object : View.OnClickListener {
                    // Picking another opponent navigates the same way but does not call
                    // rejectInvitation.
                    override fun onClick(v: View?) {
                        gameViewModel?.statusMessage?.value =
                                "user_find_other_opponent"
                        handleInviteFlow()
                    }
                })
    }

    /**
     * With FLAG_ACTIVITY_REORDER_TO_FRONT, an OnlineOpponentsActivity already in the task is
     * brought forward instead of a new one being stacked. The current activity is then finished.
     * If the fragment is detached, activity is null and nothing happens.
     */
    private fun handleInviteFlow() {
        activity?.let {
            OnlineOpponentsActivity.launch(WeakReference(it), null, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            it.finish()
        }
    }

    /**
     * Builds the invitee's view on top of setupByGameType. It removes the cancel button, timer and
     * time-left label, because the invitee has no countdown, and sets the status text to "Joining
     * Challenge ...".
     */
    private fun registerErrorReceiver() { // remove stuff from UI
        setupByGameType()
        view?.findViewById<TextViewPlus>(R.id.cancel_button)?.remove()
        view?.findViewById<ProgressBar>(R.id.timer)?.remove()
        view?.findViewById<TextViewPlus>(R.id.time_left)?.remove()
        view?.findViewById<TextViewPlus>(R.id.invitation_status)?.text =
                "Joining Challenge ..."
        view?.findViewById<ProgressBar>(R.id.timer)?.remove()
    }

    /**
     * The game, card and session are passed only when the base check passes. game and currentCard
     * are dereferenced with !! and throw if null, and a null session id becomes "". The return
     * value is true whichever way super decides.
     */
    override fun checkCanStart(): Boolean {

        if (super.checkCanStart()) {
            activity?.let {
                LiveGameActivity.launcher.start(
                    WeakReference(it as Activity),
                    gameViewModel?.gameState?.game!!,
                    gameViewModel?.currentCard!!, gameViewModel?.sessionId?:""
                )
                it.finish()
            }
        }
        return true
    }

    /**
     * Loads the local user's 64-pixel avatar as a circle into the self image, falling back to the
     * placeholder drawable. It also sets the label to "You". It does nothing if localUser is null.
     */
    override fun stopTimer() {
        gameViewModel?.localUser?.let { user ->
            imageLoader?.loadCircleWithPlaceholder(
                    view?.findViewById<AppCompatImageView>(R.id.self_img_anim_supporter),
                    user.photoUrlSizes?.url64,
                    R.drawable.ic_live_challenge_player
            )
            view?.findViewById<TextViewPlus>(R.id.self_name_supporter)?.text = "You"
        }
    }

    /**
     * This is the opponent counterpart: it loads the opponent's avatar and name when opponentUser
     * is set.
     */
    override fun hideLoading() {
        gameViewModel?.opponentUser?.let { user ->
            imageLoader?.loadCircleWithPlaceholder(
                    view?.findViewById<AppCompatImageView>(R.id.opponent_img_loader_6),
                    user.photoUrlSizes?.url64,
                    R.drawable.ic_live_challenge_player_2
            )
            view?.findViewById<TextViewPlus>(R.id.opponent_name_supporter)?.text =
                    user.name
        }
    }

    /**
     * Stops sound and animations, then shows the "All opponents are busy" error. Through the
     * shared dialog's callbacks, dismissing finishes the activity and retrying opens the
     * dashboard.
     */
    override fun showCountdown() {
        stopFindSound()
        stopAnimations()
        showErrorMessage(
            "All opponents are busy", ErrorModel(
                "Time up",
                "android",
                "time-up",
                "time-up"
            ), "time-up"
        )
    }

    /**
     * The layout is inflated with attachToRoot false, so the fragment machinery attaches the
     * returned view to the container.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.activity_find_user_opponent, container, false)
    }

    override fun onInvitationSent() {
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
