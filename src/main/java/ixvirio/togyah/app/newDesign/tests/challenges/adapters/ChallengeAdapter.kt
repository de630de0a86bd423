/*
 * Shows a list of challenge attempts, each row giving the result, score, opponent, date and a
 * colored subject or game label. The adapter hands every position to one holder type. That
 * holder's bind sets the result styling first, then overrides it when there is no opponent, then
 * formats the date and finally wires the row click. A click reports the bound attempt's challenge
 * id, its type and the attempt itself to the adapter's listener.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.logging.CrashReporter
import ixvirio.togyah.app.newDesign.tests.challenges.model.AttemptedGame
import ixvirio.togyah.app.newDesign.tests.challenges.model.AttemptedLiveChallenge
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttempt
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeType
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList

import drarorex.library.utils.AppUtils

@EvdezoInclude
class ChallengeAdapter(private val liveChallenges: ArrayList<ChallengeAttempt>) :
        RecyclerView.Adapter<ChallengeAdapter.ChallengeViewHolder>() {

    /**
     * Null until setOnChallengeClickListener is called. Each holder copies this value when it is
     * created, so a listener set after rows exist does not reach those holders.
     */
    private var listener: OnChallengeClickListener? = null
    private val liveViewType = 1
    private val gameViewType = 2

    interface OnChallengeClickListener {
        fun onItemClick(challengeId: Int, type: ChallengeType, attempt: ChallengeAttempt)
    }

    fun setOnChallengeClickListener(onItemClick: OnChallengeClickListener) {
        listener = onItemClick
    }

    /**
     * Attempts of type LIVE_CHALLENGE report 1; every other type reports 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (liveChallenges[position].type == ChallengeType.LIVE_CHALLENGE) liveViewType else gameViewType
    }

    /**
     * Both view types inflate the same layout into the same holder class, so the type split does
     * not change how a row looks. The holder gets whatever listener is set at this moment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder =
            ChallengeAdapter.AttemptedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.live_challenge_attempted_item, parent, false), listener)

    override fun getItemCount(): Int = liveChallenges.size

    /**
     * Positions map straight onto liveChallenges, so the list must not change without the adapter
     * being notified.
     */
    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        holder.bind(liveChallenges[position])
    }

    abstract class ChallengeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(attempt: ChallengeAttempt?)
    }

    class AttemptedViewHolder(view: View, val listener: OnChallengeClickListener?) : ChallengeViewHolder(view) {

        /**
         * Keeps the attempt bound last. The click lambdas read their challenge id from here, so a
         * recycled row reports its current attempt.
         */
        private var challenge: ChallengeAttempt? = null

        override fun bind(attempt: ChallengeAttempt?) {
            challenge = attempt
            // mutate() gives this row's background its own drawable state, so the tile color set
            // below does not tint other rows built from the same resource. The casts expect a
            // LayerDrawable with a GradientDrawable layer whose id is tile, or they throw
            // ClassCastException.
            val background = view.findViewById<RelativeLayout>(R.id.challenge_status_back).background.mutate()
            val tileLayer = (background as LayerDrawable).findDrawableByLayerId(R.id.tile)
            val circleTile = tileLayer as GradientDrawable
            // isWon true gives the win color and "Won", and false gives the loss color and "Lost".
            // Null, or a null attempt, gives neutral grey and "Draw".
            when {
                attempt?.isWon == true -> {
                    view.findViewById<TextViewPlus>(R.id.status_text).setTextColor(ContextCompat.getColor(view.context, R.color.live_challenge_win))
                    view.findViewById<AppCompatImageView>(R.id.challenge_status_icon).setImageResource(R.drawable.ic_won_cup)
                    view.findViewById<TextViewPlus>(R.id.status_text).setText("Won")
                    circleTile.setColor(ContextCompat.getColor(view.context, R.color.live_challenge_win))
                }
                attempt?.isWon == false -> {
                    view.findViewById<TextViewPlus>(R.id.status_text).setTextColor(ContextCompat.getColor(view.context, R.color.live_challenge_loss))
                    view.findViewById<AppCompatImageView>(R.id.challenge_status_icon).setImageResource(R.drawable.ic_challenge_loss)
                    circleTile.setColor(ContextCompat.getColor(view.context, R.color.live_challenge_loss))
                    view.findViewById<TextViewPlus>(R.id.status_text).text = "Lost"
                }
                else -> {
                    view.findViewById<TextViewPlus>(R.id.status_text).setTextColor(ContextCompat.getColor(view.context, R.color._616161))
                    view.findViewById<AppCompatImageView>(R.id.challenge_status_icon).setImageResource(R.drawable.ic_challenge_draw)
                    view.findViewById<TextViewPlus>(R.id.status_text).text = "Draw"
                    circleTile.setColor(ContextCompat.getColor(view.context, R.color._616161))
                }
            }
            // The status icon, text and tile are set above, and the score only when one is
            // present.
            val score: Int? = attempt?.score
            if (score != null) {
                // Score in black followed by the greyed-out total, e.g. "7/10"
                val score = "<font color='#000000'>$score</font>" + "<font color='#B6B6B6'>" + "/" + "${attempt!!.totalScore}</font>"
                view.findViewById<TextViewPlus>(R.id.score_val).setText(Html.fromHtml(score))
            }

            // This runs after the result branch. With no opponent, the status text is blanked and
            // the icon, text color and tile are reset to the not-started look, overriding whatever
            // the result branch set.
            if (attempt?.opponent != null) {
                view.findViewById<TextViewPlus>(R.id.opponent_name).text = "Opponent : " + (attempt.opponent?.name ?: "-")
            } else {
                view.findViewById<TextViewPlus>(R.id.status_text).text = ""
                view.findViewById<TextViewPlus>(R.id.opponent_name).text = view.findViewById<TextViewPlus>(R.id.opponent_name).context.getString(R.string.lc_challenge_not_started)
                view.findViewById<AppCompatImageView>(R.id.challenge_status_icon).setImageResource(R.drawable.ic_challenge_not_started)
                view.findViewById<TextViewPlus>(R.id.status_text).setTextColor(ContextCompat.getColor(view.context, R.color._616161))
                circleTile.setColor(ContextCompat.getColor(view.context, R.color._616161))
            }
            val formatDate = formatDate(attempt?.date)
            view.findViewById<TextViewPlus>(R.id.tv_live_challenge_attempted_date).text = formatDate
            // The row becomes clickable only when an opponent exists.
            bindChallengeInfo(attempt, attempt?.opponent != null)
        }

        fun bindChallengeInfo(attempt: ChallengeAttempt?, attempted: Boolean) {
            // Cleared first because holders are recycled. Without this, a not-started row could
            // keep the click handler of an attempt bound to it earlier.
            view.setOnClickListener(null)
            when (attempt) {
                is AttemptedLiveChallenge -> {
                    val subject = attempt.subject
                    // The color comes from the normalized icon identifier, which must be a string
                    // Color.parseColor accepts, or it throws IllegalArgumentException.
                    val subjectColor: Int = Color.parseColor(AppUtils.normalizeSubjectKey(subject?.iconIdentifier))
                    view.findViewById<TextViewPlus>(R.id.subject).setTextColor(subjectColor)
                    view.findViewById<TextViewPlus>(R.id.subject).text = subject?.name ?: ""
                    view.findViewById<TextViewPlus>(R.id.my_rank).text = "Live Challenge"
                    if (attempted) {
                        view.setOnClickListener {
                            listener?.run {
                                // The id is read from the challenge field, and !! throws
                                // NullPointerException if the bound attempt has no id.
                                onItemClick(challenge?.challengeId!!, ChallengeType.LIVE_CHALLENGE, attempt)
                            }
                        }
                    }
                }
                is AttemptedGame -> {
                    view.findViewById<TextViewPlus>(R.id.subject).text = attempt.name ?: ""
                    // Games use a fixed label color instead of a subject color.
                    val gameColor: Int = Color.parseColor("#2CA073")
                    view.findViewById<TextViewPlus>(R.id.subject).setTextColor(gameColor)
                    view.findViewById<TextViewPlus>(R.id.my_rank).text = "Live Game"
                    if (attempted) {
                        view.setOnClickListener {
                            listener?.run {
                                onItemClick(challenge?.challengeId!!, ChallengeType.GAME, attempt)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Parses text in the form yyyy-MM-dd'T'hh:mm:ss and rewrites it as dd/MM/yyyy. Text that
         * raises ParseException is logged and returned unchanged, so the row shows the raw string.
         */
        fun formatDate(dateString: String?): String? = try {
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss")
            val outputDateFormat = SimpleDateFormat("dd/MM/yyyy")
            val inputDate = inputDateFormat.parse(dateString)
            outputDateFormat.format(inputDate)
        } catch (e: ParseException) {
            CrashReporter.logException(e)
            dateString
        }
    }
}
