/*
 * Shows the result screen at the end of a live challenge or game, as a dialog fragment built from
 * a bundle. Once its view exists, it reads a challenge model and/or a game from the arguments. It
 * splits the participants into the current user and the opponent by comparing their ids with the
 * stored user id, and fills in each side's name and avatar. It then picks win, lose or draw and
 * colours the status text, the avatar rings and the winner badges to match. Each button tap logs
 * an event, dismisses the dialog and forwards the tap to the listener registered through
 * setEndChallengeListener.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge

import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import ixvirio.togyah.app.R
import ixvirio.togyah.app.challengeGame.games.model.Game
import ixvirio.togyah.app.challengeGame.games.model.GameUser
import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeQuestionModel
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2
import ixvirio.togyah.app.challengeGame.model.GameOutcome
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.base.SizedDialogFragment
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.animation.tapEvent
import drarorex.library.utils.animation.viewEvent

class EndChallengeDialog : SizedDialogFragment(), View.OnClickListener {
    companion object Factory {
        /**
         * The bundle should carry either "challenge_details" (a Serializable
         * ChallengeQuestionModel) or "game_details" (a Parcelable Game), because onViewCreated
         * reads only those two keys.
         */
        fun newInstance(bundle: Bundle): EndChallengeDialog {
            val dialog = EndChallengeDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Set to true before the base show runs and cleared when that call fails or the dialog is
     * dismissed; nothing else in this class reads it.
     */
    private var isShowing: Boolean = false

    /**
     * Both lateinit fields are assigned in onAttach, so the binding and status methods throw
     * UninitializedPropertyAccessException if they run before the fragment is attached.
     */
    private lateinit var glideDelegate: ImageLoader
    private lateinit var mContext: Context

    /**
     * Every handled button logs first, then dismisses, then calls the listener. If no listener was
     * set, a tap only closes the dialog, and taps from any other view id are ignored.
     */
    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.btv_play_again -> {
                context?.let {
                    tapEvent(it, "end-challenge", "play-again")
                }
                dismiss()
                endChallengeListener?.onPlayAgainClicked()
            }
            R.id.btv_view_report -> {
                context?.let {
                    tapEvent(it, "end-challenge", "view-report")
                }
                dismiss()
                endChallengeListener?.onViewReportClicked()
            }
            R.id.feedback -> {
                // This branch passes the nullable context straight to the tracker, whereas the
                // other two branches skip logging when the context is null.
                UiEventTracker.trackTapWithDetails(context, "end-challenge", "live_challenge_feedback", "live_challenge_feedback_android")
                dismiss()
                endChallengeListener?.onFeedbackClicked()
            }
        }
    }

    /**
     * The listener lives only in this field and not in the arguments, so a fragment recreated by
     * the system has no listener until the host sets one again.
     */
    private var endChallengeListener: EndChallengeListener? = null
    interface EndChallengeListener {
        fun onViewReportClicked()

        fun onPlayAgainClicked()

        fun onFeedbackClicked()
    }

    fun setEndChallengeListener(endChallengeListener: EndChallengeListener) {
        this.endChallengeListener = endChallengeListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        glideDelegate = ImageLoader(this.mContext)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_end_live_challenge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view event is logged before the isAdded check, so it is recorded even when binding
        // is skipped.
        context?.let {
            viewEvent(it, "end-challenge", "modal")
        }
        if (!isAdded) {
            return
        }
        view.findViewById<TextViewPlus>(R.id.btv_play_again).apply {
            this.setOnClickListener(this@EndChallengeDialog)
        }
        view.findViewById<TextViewPlus>(R.id.btv_view_report).apply {
            this.setOnClickListener(this@EndChallengeDialog)
        }
        view.findViewById<TextViewPlus>(R.id.feedback).apply {
            this.setOnClickListener(this@EndChallengeDialog)
            this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Both keys are checked on their own, so if both are present the challenge result is drawn
        // first and the game result then overwrites the names, avatars and status.
        arguments?.let {
            if (it.containsKey("challenge_details")) {
                (arguments?.getSerializable("challenge_details") as ChallengeQuestionModel).apply {
                    showChallengeResult(this.users, this.challenge?.winner)
                }
            }
            if (it.containsKey("game_details")) {
                (arguments?.getParcelable("game_details") as Game).apply {
                    showGameResult(this.participants, this.winner)
                }
            }
        }
    }


    /**
     * The outcome starts as a draw and changes only when the winner's id matches a participant.
     * For example, with a stored id of 7, users 7 and 12, and winner 12, user 7 is bound as self,
     * user 12 as opponent, and the result is "You Lost". A null winner, a winner matching nobody,
     * or an empty or null list leaves "It's Draw". If there are several opponents, the last one
     * bound is the one shown.
     */
    fun showChallengeResult(users: List<User2>?, winner: User2?) {
        var challengeStatus = GameOutcome.DRAW
        var shownMsg = "It's Draw"
        val preferenceDataHelper = PreferenceDataHelper.getInstance(mContext)
        var userId = preferenceDataHelper.userId
        users?.forEach {
            // The stored id is converted with toInt() for every participant, so the comparison is
            // made as an Int against each user's id.
            if (it.id != userId.toInt()) {
                bindOpponentPlayer(it)
                if (winner?.id == it.id) {
                    challengeStatus = GameOutcome.LOSE
                    shownMsg = "You Lost"
                }
            } else {
                bindSelfPlayer(it)
                if (winner?.id == it.id) {
                    challengeStatus = GameOutcome.WIN
                    shownMsg = "You Won"
                }
            }
        }
        showStatus(shownMsg, challengeStatus)
    }

    /**
     * Follows the same steps as showChallengeResult but for GameUser participants, which take
     * their avatar URL from url64 instead of size64. As there, a null winner or an empty list
     * shows a draw.
     */
    fun showGameResult(users: List<GameUser>?, winner: GameUser?) {
        var gameStatus = GameOutcome.DRAW
        var shownMsg = "It's Draw"
        val preferenceDataHelper = PreferenceDataHelper.getInstance(mContext)
        var userId = preferenceDataHelper.userId
        users?.forEach {
            if (it.id == userId.toInt()) {
                bindSelfUser(it)
                if (winner?.id == it.id) {
                    gameStatus = GameOutcome.WIN
                    shownMsg = "You Won"
                }
            } else {
                bindOpponentUser(it)
                if (winner?.id == it.id) {
                    gameStatus = GameOutcome.LOSE
                    shownMsg = "You Lost"
                }
            }
        }
        showStatus(shownMsg, gameStatus)
    }

    /**
     * Every branch sets the text colour, both avatar backgrounds and both winner badges, so a
     * later call fully replaces an earlier one. requireView() throws if the view has not been
     * created or has been destroyed.
     */
    fun showStatus(shownMsg: String, challengeStatus: GameOutcome) {
        requireView().findViewById<TextViewPlus>(R.id.tv_challenge_status).text = shownMsg
        when (challengeStatus) {
            GameOutcome.WIN -> {
                requireView().findViewById<TextViewPlus>(R.id.tv_challenge_status).apply {
                    this.setTextColor(ContextCompat.getColor(mContext, R.color.blue_challenges))
                }
                requireView().findViewById<AppCompatImageView>(R.id.self_img).apply {
                    this.background = createWinBackground()
                }
                requireView().findViewById<AppCompatImageView>(R.id.ic_self_winner).apply {
                    this.visibility = View.VISIBLE
                }
                requireView().findViewById<AppCompatImageView>(R.id.opponent_img).apply {
                    this.background = createLoseBackground()
                }
                requireView().findViewById<AppCompatImageView>(R.id.ic_opponent_winner).apply {
                    this.visibility = View.GONE
                }

            }
            GameOutcome.LOSE -> {
                requireView().findViewById<TextViewPlus>(R.id.tv_challenge_status).apply {
                    this.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                }
                requireView().findViewById<AppCompatImageView>(R.id.self_img).apply {
                    this.background = createLoseBackground()
                }
                requireView().findViewById<AppCompatImageView>(R.id.ic_self_winner).apply {
                    this.visibility = View.GONE
                }

                requireView().findViewById<AppCompatImageView>(R.id.opponent_img).apply {
                    this.background = createWinBackground()
                }
                requireView().findViewById<AppCompatImageView>(R.id.ic_opponent_winner).apply {
                    this.visibility = View.VISIBLE
                }
            }
            GameOutcome.DRAW -> {
                requireView().findViewById<TextViewPlus>(R.id.tv_challenge_status).apply {
                    // Draw text uses the grey _616161 colour, while the ring colours come from
                    // createDrawBackground, so text and ring colours differ for every outcome.
                    this.setTextColor(ContextCompat.getColor(mContext, R.color._616161))
                }
                requireView().findViewById<AppCompatImageView>(R.id.self_img).apply {
                    this.background = createDrawBackground()
                }
                requireView().findViewById<AppCompatImageView>(R.id.ic_self_winner).apply {
                    this.visibility = View.GONE
                }

                requireView().findViewById<AppCompatImageView>(R.id.opponent_img).apply {
                    this.background = createDrawBackground()
                }
                requireView().findViewById<AppCompatImageView>(R.id.ic_opponent_winner).apply {
                    this.visibility = View.GONE
                }

            }
        }
    }


    /**
     * The current user's name is always shown as "You", whatever name the model holds. Self and
     * opponent use different placeholder drawables, so the two sides stay distinct while images
     * load.
     */
    fun bindSelfPlayer(it: User2) {
        requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.self_name).text = "You"
        requireView().findViewById<AppCompatImageView>(R.id.self_img).let { imageView ->
            glideDelegate.loadCircleWithPlaceholder(imageView, it.photoUrlSizes?.size64, R.drawable.ic_live_challenge_player)
        }
    }

    fun bindOpponentPlayer(it: User2) {
        // The opponent's name is taken from the model, so a null name leaves the text view empty.
        requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.opponent_name).text = it.name
        requireView().findViewById<AppCompatImageView>(R.id.opponent_img).apply {
            glideDelegate.loadCircleWithPlaceholder(this, it.photoUrlSizes?.size64, R.drawable.ic_live_challenge_player_2)
        }
    }

    fun bindSelfUser(it: GameUser) {
        requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.self_name).text = "You"
        requireView().findViewById<AppCompatImageView>(R.id.self_img).let { imageView ->
            glideDelegate.loadCircleWithPlaceholder(imageView, it.photoUrlSizes?.url64, R.drawable.ic_live_challenge_player)
        }
    }

    fun bindOpponentUser(it: GameUser) {
        requireView().findViewById<drarorex.library.TextView.TextViewPlus>(R.id.opponent_name).text = it.name
        requireView().findViewById<AppCompatImageView>(R.id.opponent_img).apply {
            glideDelegate.loadCircleWithPlaceholder(this, it.photoUrlSizes?.url64, R.drawable.ic_live_challenge_player_2)
        }
    }

    /**
     * Loads the circle shape and tints it with SRC_IN, so the shape keeps its outline but is
     * filled with the given colour. It returns null if the drawable cannot be loaded, and the
     * views then get no background.
     */
    private fun createCircleDrawable(colorRes: Int): Drawable? {
        return ContextCompat.getDrawable(mContext, R.drawable.shape_circle_black_transparant)?.apply {
            setColorFilter(ContextCompat.getColor(mContext, colorRes), PorterDuff.Mode.SRC_IN)
        }
    }


    /**
     * Win uses green, lose red and draw blue. showStatus applies these to the avatar rings of both
     * players.
     */
    private fun createWinBackground(): Drawable? {
        return createCircleDrawable(R.color.green)
    }

    private fun createLoseBackground(): Drawable? {
        return createCircleDrawable(R.color.red)
    }

    private fun createDrawBackground(): Drawable? {
        return createCircleDrawable(R.color.blue)
    }

    /**
     * These sizes are returned to SizedDialogFragment, which makes the dialog full width and only
     * as tall as its content.
     */
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The flag is raised before showing so it is already true during the transaction. If the base
     * show throws IllegalStateException, the error is logged under the given tag and the flag is
     * reset instead of crashing.
     */
    override fun show(manager: FragmentManager?, tag: String?) {
        isShowing = true
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            isShowing = false
            Log.d(tag, "IllegalStateException while showing DialogFragment - " + ex.message)
        }

    }

    /**
     * Every dismiss() in onClick ends here, which clears the flag that show set.
     */
    override fun onDismiss(di: DialogInterface?) {
        super.onDismiss(di)
        isShowing = false
    }

}
