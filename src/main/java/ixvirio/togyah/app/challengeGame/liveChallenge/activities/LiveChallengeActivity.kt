/*
 * Runs one live quiz challenge screen. It reads the question and player list from the launching
 * intent, renders the question inside a JavaScript-enabled web view, and passes the player's
 * choices to the presenter, which drives the reading and answer timers. The presenter calls back
 * through the ChallengeRoundView methods to switch the screen between reading, answering,
 * correct/wrong result, opponent status and error states. A JavaScript bridge reports when the
 * page has finished its math rendering, and questions are pushed into the page only after that.
 * Errors put an error fragment in the top layout, call stopAllTimers and end in finishing or the
 * dashboard, while socket reconnect callbacks send a rejoin and update the network banner.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ixvirio.togyah.app.R
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel
import ixvirio.togyah.app.challengeGame.liveChallenge.EndChallengeDialog
import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService
import ixvirio.togyah.app.challengeGame.liveChallenge.SocketApiService
import ixvirio.togyah.app.challengeGame.liveChallenge.view.ChallengeRoundView
import ixvirio.togyah.app.challengeGame.liveChallenge.fragments.ErrorDialogFragment
import ixvirio.togyah.app.challengeGame.liveChallenge.fragments.LiveChallengeFeedbackFragment
import ixvirio.togyah.app.challengeGame.liveChallenge.fragments.PauseFragmentHolder
import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeQuestionModel
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Rejoin
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2
import ixvirio.togyah.app.challengeGame.liveChallenge.presenter.LiveChallengePresenter2
import ixvirio.togyah.app.challengeGame.model.SoundPlayer
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity
import drarorex.library.TextView.TextViewPlus
import ixvirio.togyah.app.widget.DrarorexWebView

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.activity_live_challenge.*

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Retrofit

import drarorex.library.analytics.UiEventTracker
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.getColorRes
import drarorex.library.utils.animation.getDrawableRes
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.showToast
import drarorex.library.utils.animation.tapEventWithParams
import drarorex.library.utils.animation.vibrate
import drarorex.library.utils.animation.viewEventWithParams

/**
 * Also serves as the end-challenge dialog listener, the round view and the feedback listener, so
 * the presenter and both dialogs call straight back into this activity.
 */
@EvdezoInclude
class LiveChallengeActivity : BaseSocketActivity<LiveChallengePresenter2>(), EndChallengeDialog.EndChallengeListener, ChallengeRoundView, LiveChallengeFeedbackFragment.FeedbackListener {

    companion object {

        /**
         * The extra keys here must match the ones read in onDetach2. Users are written as a Gson
         * JSON string and read back with a TypeToken, and the question is read back with
         * getSerializableExtra. Nothing happens if the weak reference has already been cleared.
         */
        fun launch (activity: WeakReference<Activity>
                    , question : ChallengeQuestionModel
                    , users : ArrayList<User2>
                    , gamePurpose: String
                    , segmentTrackerID: String) {

            if (activity.get() == null) return
            val intent = Intent(activity.get(), LiveChallengeActivity::class.java)
            intent.putExtra("question bank", question)
            intent.putExtra("game-purpose", gamePurpose)
            intent.putExtra("users",Gson().toJson(users))
            intent.putExtra("segment_tracker_id",segmentTrackerID)
            activity.get()?.startActivity(intent)
        }
    }
    private val tag = "LiveChallengeActivity"
    /**
     * Kept when the intent has no game-purpose extra. onPlayAgainClicked uses it to pick the next
     * screen.
     */
    private var gamePurpose="user-vs-bot"

    /**
     * Builds both API services from one Retrofit client created with the shared preference helper,
     * and passes the stored user id to the presenter.
     */
    override fun getPresenter(): LiveChallengePresenter2 {
        val pdh = PreferenceDataHelper.getInstance(this@LiveChallengeActivity)
        val retrofit: Retrofit = ApiClient.getClient(this@LiveChallengeActivity, pdh)
        val challengesApiService: LiveChallengesApiService = ApiClient.createService(LiveChallengesApiService::class.java, retrofit)
        val socketService: SocketApiService = ApiClient.createService(SocketApiService::class.java, retrofit)

        return LiveChallengePresenter2(challengesApiService, socketService, pdh.userId)
    }


    /**
     * Asks the presenter to redraw the timer each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        presenter2.updateTimerDisplay()
    }

    /**
     * ansSubmitSound is lateinit and set in onDetach2, so releaseAll here depends on that setup
     * having run.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter2.stopAllTimers()
        ansSubmitSound.releaseAll()
    }

    /**
     * Back does not leave the screen here. It only logs a back-arrow tap with the session id and
     * selected timer, then cancels the reveal timer.
     */
    override fun onBackPressed() {
        val trackingProperties = HashMap<String, Any>()
        trackingProperties["game_session_id"] = segmentTrackerId
        trackingProperties["timer"] = presenter2.selectedTime
        tapEventWithParams(this@LiveChallengeActivity,pageName,"back-arrow",trackingProperties)
        presenter2.cancelRevealTimer()
    }

    /**
     * Holds the most recent error fragment so that showWarning can remove it when the next
     * question arrives.
     */
    private var errorDialog: ErrorDialogFragment? = null
    /**
     * Set by the bridge's mathjax_done. Until it is true, showWarning drops every question.
     */
    private var mathjaxDone = false
    private lateinit var anims: ChallengeAnimator
    private var imageLoader: ImageLoader? = null
    private lateinit var ansSubmitSound: SoundPlayer
    /**
     * Taken from the challenge model in onDetach2 and 0 before that. It is the game id on error
     * dialogs and the challenge-id in analytics.
     */
    private var questionId = 0
    /**
     * Stays empty when the intent carries no segment_tracker_id. Every analytics event sends it as
     * game_session_id.
     */
    private var segmentTrackerId = ""

    /**
     * Sets up the whole screen: layout, hidden result widgets, web view, sound, animator and image
     * loader. It then checks the intent extras and hands the challenge, players and timings to the
     * presenter, or falls back to the dashboard.
     */
    override fun onDetach2() {
        if (intent.hasExtra("segment_tracker_id")) {
            segmentTrackerId = intent.getStringExtra("segment_tracker_id")
        }
        // The session id is read first so this game-started view event carries it. questionId is
        // still 0 at this point.
        showAlert("game-started")
        setContentView(R.layout.activity_live_challenge)
        Utils.setStatusBarColor(WeakReference(this@LiveChallengeActivity),R.color.live_challenge_status_bar)
        cross.setOnClickListener {
            presenter2.cancelRevealTimer()
        }
        findViewById<TextViewPlus>(R.id.que_status).visibility=View.GONE
        findViewById<AppCompatImageView>(R.id.answer_notifier).visibility=View.GONE
        findViewById<AppCompatImageView>(R.id.answer_notifier_img).visibility=View.GONE
        // Must come after setContentView, because configureWebView finds the web view by id.
        configureWebView()
        ansSubmitSound = SoundPlayer(this@LiveChallengeActivity)
        // The sound is registered under the key right_answer, which setLoading plays.
        ansSubmitSound.loadSound(R.raw.lc_right_answer, "right_answer")
        anims = ChallengeAnimator(this@LiveChallengeActivity)
        imageLoader = ImageLoader(this@LiveChallengeActivity)
        findViewById<LinearLayout>(R.id.network_error).visibility = View.GONE
        if (intent.hasExtra("game-purpose")) {
            gamePurpose = intent.getStringExtra("game-purpose")
        }
        // Takes the early exit only when both extras are missing.
        if (!intent.hasExtra("question bank") && !intent.hasExtra("users")) {
            showToast("Unable to start challenge")
            openDashboard()
        } else {
            val questionModel = intent.getSerializableExtra("question bank") as ChallengeQuestionModel
            presenter2.setCurrentChallenge(questionModel)

            // Both parts are needed: question supplies the read delay and timeout, and challenge
            // supplies the question id.
            if (questionModel.question != null && questionModel.challenge != null) {
                // The anonymous TypeToken keeps the generic List<User2> type, so Gson builds User2
                // objects rather than plain maps.
                presenter2.setPlayers(Gson().fromJson(intent.getStringExtra("users"),
                        object : TypeToken<List<User2>>() {}.type))
                presenter2.setReadTimeDelay(questionModel.question.readTimeDelay)
                presenter2.setElapsedMillis(questionModel.question.queTimeOut)
                questionId = questionModel.challenge.questionId
                presenter2.updateCurrentChallenge(intent.getSerializableExtra("question bank") as ChallengeQuestionModel)
            } else {
                // Only a null question is reported to the error tracker. A null challenge just
                // shows the toast and leaves.
                if (questionModel.question == null) {
                    UiEventTracker.trackError(this,
                            "challenge-in-progress",
                            "question-not-found",
                            "question-is-null")
                }
                showToast("Unable to start challenge")
                openDashboard()
            }
        }
    }

    /**
     * Sends the current challenge's questionId as challenge_id, or -1 when the challenge or its
     * fields are missing. It then finishes, so back from the report does not return to this game.
     */
    override fun onViewReportClicked() {

        val bundle = Bundle()
        val currentChallengeId: Int = presenter2.currentChallenge?.challenge?.questionId ?: -1
        bundle.putInt("challenge_id", currentChallengeId)
        bundle.putString("challenge_type", "live_challenge")

        LiveChallengeReportActivity.start(WeakReference(this), bundle)
        finish()
    }

    /**
     * Both user-vs-user purposes open the opponents list, and any other value opens subject
     * selection. The socket service is unbound and isBound cleared first, so the later release
     * paths do not unbind it a second time. CLEAR_TOP drops any activities above an existing
     * instance of the target.
     */
    override fun onPlayAgainClicked() {

        val intent: Intent = when(gamePurpose){
            "user-vs-bot" -> Intent(this, SelectSubjectActivity::class.java)
            "user-vs-user-invite" -> Intent(this, OnlineOpponentsActivity::class.java)
            "user-vs-user-accept" -> Intent(this, OnlineOpponentsActivity::class.java)
            else -> Intent(this, SelectSubjectActivity::class.java)
        }
        if (isBound) {
            unbindService(serviceConnection)
            isBound = false
            socketManager?.release()
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * The fragment reports back through onSubmit or onCancel, and both of them end on the report
     * screen.
     */
    override fun onFeedbackClicked() {
        val feedbackFragment = LiveChallengeFeedbackFragment()
        feedbackFragment.setListener(this)
        feedbackFragment.show(supportFragmentManager, "TAG")
    }

    /**
     * The rating is sent before onViewReportClicked finishes the activity.
     */
    override fun onSubmit(feedback: String?, rating: Float) {
        presenter2.rateChallenge(rating, feedback)
        onViewReportClicked()
    }

    override fun onCancel() {
        onViewReportClicked()
    }

    /**
     * Logs a give-up tap and then shows the end dialog for the given model.
     */
    override fun showChallengeDetails(model: ChallengeQuestionModel) {
        showNotification("give-up")
        showEndChallengeDialog(model)
    }

    /**
     * Opens the games dashboard without finishing this activity.
     */
    override fun showCountdown() {
       DashboardActivity.launch(WeakReference(this),BottomBarTab.GAMES)
    }

    /**
     * Not cancelable, so the dialog closes only through its listener callbacks: report, play again
     * or feedback.
     */
    private fun showEndChallengeDialog(model: ChallengeQuestionModel) {

        val bundle = Bundle()
        bundle.putSerializable("challenge_details", model)

        val dialog = EndChallengeDialog.newInstance(bundle)
        dialog.setEndChallengeListener(this)
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "endChallengeDialog")
    }

    /**
     * The placeholder drawable is shown while the URL loads or when it is null. If imageLoader is
     * null, the image is skipped.
     */
    override fun showOpponentJoin(url: String?, name: String?) {

        imageLoader?.loadCircleWithPlaceholder(findViewById<AppCompatImageView>(R.id.opponent_img),url,R.drawable.ic_live_challenge_player_2)
        findViewById<TextViewPlus>(R.id.opponent_name).setText(name)
    }

    override fun showInfo(url: String?, name: String) {

        imageLoader?.loadCircleWithPlaceholder(findViewById<AppCompatImageView>(R.id.self_img),url,R.drawable.ic_live_challenge_player)
        findViewById<TextViewPlus>(R.id.self_name).setText(name)
    }

    /**
     * Pushes a new question into the page. Calls before mathjaxDone are dropped silently. An empty
     * question becomes a question-not-found error dialog. A leftover error fragment is removed
     * first, allowing state loss, so the removal can still run after state has been saved.
     */
    override fun showWarning(question: String) {
        if (mathjaxDone) {
            if (!StringUtils.isNullOrEmpty(question)) {
                if (errorDialog != null && errorDialog!!.isAdded) {
                    val ft = supportFragmentManager.beginTransaction()
                    ft.remove(errorDialog!!)
                    ft.commitAllowingStateLoss()
                }
                // The question goes through toJsStringLiteral so that it reaches displayQuestion
                // as one JavaScript string argument. The view then scrolls to the top and enters
                // the reading state.
                findViewById<DrarorexWebView>(R.id.webView)?.loadUrl("javascript:displayQuestion(${toJsStringLiteral(question)});")
                findViewById<NestedScrollView>(R.id.scroll_view)?.scrollTo(0,0)
                showReadingState()
            } else {
                val string = resources.getString(R.string.something_wentwrong)
                showOpponentScore(string, ErrorModel("Question is null/empty", "android", "question-not-found", "question-not-found"))
            }
        }
    }

    /**
     * JavaScript is enabled so the page can run its scripts and reach the bridge. The bridge is
     * registered as jsObject before the asset page loads, so page scripts can call it from the
     * start. LOAD_NO_CACHE makes each load skip the WebView cache.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {


        findViewById<DrarorexWebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<DrarorexWebView>(R.id.webView).clearHistory()
        findViewById<DrarorexWebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<DrarorexWebView>(R.id.webView).addJavascriptInterface(JsBridge(), "jsObject")
        findViewById<DrarorexWebView>(R.id.webView).loadUrl("file:///android_asset/live_challenage.html")
    }

    /**
     * The WebView calls these methods on its own background thread, not the UI thread, so any work
     * that touches views or the presenter is posted with runOnUiThread.
     */
    @EvdezoInclude
    private inner class JsBridge {
        @JavascriptInterface
        fun mathjax_done() {
            // The flag is set before startQuestion is posted, so a showWarning reached from
            // startQuestion already sees it as true.
            mathjaxDone = true
            runOnUiThread { startQuestion() }
        }

        @JavascriptInterface
        fun onChoiceChange(connectionId: Long, choiceId: Int, isChecked: Boolean) {
            runOnUiThread {
                selectOption(choiceId)
            }
        }

        @JavascriptInterface
        fun submitAnswer(questionId: String, choices: String) {
        }

        @JavascriptInterface
        fun showToast(message: String) {
        }

        @JavascriptInterface
        fun onMatrixChoiceChange(connectionId: Long, choiceId: Int, isChecked: Boolean) {

        }

        @JavascriptInterface
        fun onInputValueChange(connectionId: Long, value: String) {

        }
    }

    /**
     * The question timer is stopped before the choice is reported, so the countdown cannot keep
     * running once the answer is in. The choice id is passed as its decimal string, for example 3
     * becomes "3".
     */
    private fun selectOption(answer: Int) {
        presenter2.stopQuestionTimer()
        presenter2.onUserChoice(answer.toString())
    }

    /**
     * Passes the option state string to the page's onUpdateAttemptedOptionState, quoted the same
     * way as questions.
     */
    override fun updateOptions(updatedOptions: String) {
        findViewById<DrarorexWebView>(R.id.webView).loadUrl("javascript:onUpdateAttemptedOptionState(${toJsStringLiteral(updatedOptions)});")
    }

    private fun toJsStringLiteral(value: String): String {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")
    }

    private fun startQuestion() {
        presenter2.showQuestion()
    }

    /**
     * Resets both player cards to the neutral border and colours and shows a full bar with the
     * not-started drawable labelled Reading Time. Then it starts the presenter's reading timer.
     */
    private fun showReadingState() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.time_elapsed).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.time_left).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.answer_notifier).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.answer_notifier_img).visibility = View.GONE
        findViewById<TextViewPlus>(R.id.que_status).visibility = View.GONE

        findViewById<LinearLayout>(R.id.self_container).setBackgroundResource(R.drawable.rounded_ffffff_border_cbcbcb)
        findViewById<TextViewPlus>(R.id.self_name).setTextColor(getColorRes(this, R.color.live_challenge_name_text))
        findViewById<TextViewPlus>(R.id.self_score).setTextColor(getColorRes(this, R.color.live_challenge_score_text))
        findViewById<LinearLayout>(R.id.opponent_container).setBackgroundResource(R.drawable.rounded_ffffff_border_cbcbcb)
        findViewById<TextViewPlus>(R.id.opponent_name).setTextColor(getColorRes(this, R.color.live_challenge_name_text))
        findViewById<TextViewPlus>(R.id.opponent_score).setTextColor(getColorRes(this, R.color.live_challenge_score_text))
        findViewById<ProgressBar>(R.id.progress_bar).progress = 100
        findViewById<ProgressBar>(R.id.progress_bar).progressDrawable = getDrawableRes(R.drawable.progressbar_timer_not_started)
        findViewById<TextViewPlus>(R.id.time_elapsed).text = "Reading Time"
        presenter2.startReadingTimer()
    }

    /**
     * Switches from reading to answering. It sets the challenge bar drawable, starts the question
     * timer and labels the bar with the timeout in whole seconds, so 30000 ms shows "30 Sec".
     */
    override fun hideCountdown() {
        findViewById<AppCompatImageView>(R.id.answer_notifier_img).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.answer_notifier).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.answer_notifier_img).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.time_elapsed).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.time_left).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).progressDrawable = getDrawableRes(R.drawable.progressbar_challenge)
        findViewById<LinearLayout>(R.id.self_container).setBackgroundResource(R.drawable.rounded_ffffff_border_cbcbcb)
        findViewById<TextViewPlus>(R.id.self_name).setTextColor(getColorRes(this, R.color.live_challenge_name_text))
        findViewById<TextViewPlus>(R.id.self_score).setTextColor(getColorRes(this, R.color.live_challenge_score_text))
        presenter2.startQuestionTimer()
        findViewById<TextViewPlus>(R.id.que_status).text=""
        findViewById<TextViewPlus>(R.id.time_elapsed).text=(presenter2.questionTimeout/1000).toString()+" Sec"
        findViewById<ProgressBar>(R.id.progress_bar).progress = 100
    }

    /**
     * Shows the given text in the time_left view and makes that view visible.
     */
    override fun showFailure(string: String) {
        findViewById<TextViewPlus>(R.id.time_left).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.time_left).text = string
    }

    /**
     * Seconds are truncated: 1999 ms shows "1 sec" and only values above 1 get "secs". Progress is
     * the remaining share of questionTimeout, so 15000 of 30000 ms gives 50. The animated
     * setProgress overload exists only from API 24 (N), so older devices set progress directly.
     */
    override fun showTimer(timeMillis: Long) {

        val totalSeconds = timeMillis / 1000
        findViewById<TextViewPlus>(R.id.time_elapsed).text = totalSeconds.toString() + if (totalSeconds > 1) " secs" else " sec"
        val percentCompletion = (timeMillis.toFloat() / presenter2.questionTimeout.toFloat() * 100).toInt()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<ProgressBar>(R.id.progress_bar).setProgress(percentCompletion, true)
        } else {
            findViewById<ProgressBar>(R.id.progress_bar).progress = percentCompletion
        }
    }

    /**
     * Logs time-up and tells the presenter the answer phase is over. Then it shows a full bar with
     * the timeout drawable and hides time_left.
     */
    override fun showResults() {
        showAlert("time-up")
        presenter2.onUserAnswerSelected()
        findViewById<ProgressBar>(R.id.progress_bar).progress = 100
        findViewById<ProgressBar>(R.id.progress_bar).progressDrawable = getDrawableRes(R.drawable.progressbar_timeout_challenge)
        findViewById<TextViewPlus>(R.id.time_elapsed).text = "TIME UP!"
        findViewById<TextViewPlus>(R.id.time_left).visibility = View.GONE
    }

    /**
     * Puts the bar back to full with the normal challenge drawable.
     */
    override fun hideResults() {
        findViewById<ProgressBar>(R.id.progress_bar).progress = 100
        findViewById<ProgressBar>(R.id.progress_bar).progressDrawable = getDrawableRes(R.drawable.progressbar_challenge)
    }

    /**
     * A true flag takes the correct-answer branch, which plays the right_answer sound, shows
     * CORRECT! and the correct icons, and colours the player card. A false flag vibrates for 500
     * ms and shows WRONG!. The timer views are hidden while the result animates. When the
     * animation ends, resetTimerViews restarts the question timer.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            ansSubmitSound.play("right_answer")
        } else {
            vibrate(500)
        }
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<TextViewPlus>(R.id.time_elapsed).visibility = View.GONE
        findViewById<TextViewPlus>(R.id.time_left).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.answer_notifier).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.answer_notifier_img).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.que_status).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.que_status).text=if (isLoading) "CORRECT!" else "WRONG!"
        findViewById<AppCompatImageView>(R.id.answer_notifier).setImageResource(
                if (isLoading) R.drawable.ic_live_challenge_answered_correct
                else R.drawable.ic_live_challenge_answered_wrong)
        findViewById<AppCompatImageView>(R.id.answer_notifier_img).setImageResource(
            if (isLoading) R.drawable.ic_live_challenge_img_correct
            else R.drawable.ic_live_challenge_img_wrong)
        anims.animateAnswerResult(
                findViewById(R.id.answer_notifier)
                , findViewById(R.id.answer_notifier_img)
                ,findViewById(R.id.que_status)
                , findViewById(R.id.progress_bar)
        ) { this@LiveChallengeActivity.resetTimerViews() }
        findViewById<LinearLayout>(R.id.self_container).setBackgroundResource(
                if (isLoading) R.drawable.live_challenge_correct
                else R.drawable.live_challenge_wrong)
        findViewById<TextViewPlus>(R.id.self_name).setTextColor(
                getColorRes(this@LiveChallengeActivity, R.color.white))
        findViewById<TextViewPlus>(R.id.self_score).setTextColor(
                getColorRes(this@LiveChallengeActivity, R.color.white))
    }

    /**
     * Animates the player's own score view to the given value. Null is ignored.
     */
    override fun showRank(rank: Int?) {
        if (rank != null) {
            anims.animateScore(findViewById(R.id.self_score)
                    , rank)
        }
    }

    /**
     * Called when the result animation ends. It brings back the bar and the elapsed label and
     * restarts the question timer, while time_left stays hidden.
     */
    private fun resetTimerViews() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.time_elapsed).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.que_status).visibility=View.GONE
        presenter2.startQuestionTimer()
    }

    /**
     * Does nothing unless both values are present. The opponent card turns green or red by
     * isIncreased, but the opponent score is animated only on an increase.
     */
    override fun showRankChange(rank: Int?, isIncreased: Boolean?) {
        if (rank != null && isIncreased != null) {
            findViewById<LinearLayout>(R.id.opponent_container).setBackgroundResource(
                    if (isIncreased) R.drawable.live_challenge_correct
                    else R.drawable.live_challenge_wrong)
            findViewById<TextViewPlus>(R.id.opponent_name).setTextColor(
                    getColorRes(this@LiveChallengeActivity, R.color.white))
            findViewById<TextViewPlus>(R.id.opponent_score).setTextColor(
                    getColorRes(this@LiveChallengeActivity, R.color.white))
            if (isIncreased) {
                anims.animateScore(findViewById(R.id.opponent_score)
                        , rank)
            }
        }
    }

    /**
     * Adds the pause fragment only when the manager holds no fragments at all. An error, feedback
     * or existing pause fragment therefore blocks it, which keeps the pause screen from stacking.
     * The four animations cover enter, exit and the back-stack pop.
     */
    override fun showQuestionList(users: List<User2>, userId: String, subject: String) {

        if(supportFragmentManager.fragments.size > 0 ){
            return
        }

        val ft = supportFragmentManager.beginTransaction()
        pauseFragment.setData(users, userId, subject)
        ft.setCustomAnimations(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_left,
                R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_right)
        ft.addToBackStack("challenge_pause")
        ft.replace(R.id.top_layout, pauseFragment)
        ft.commit()
    }

    /**
     * Removes the pause fragment and pops the challenge_pause back-stack entry that
     * showQuestionList added.
     */
    private fun popPauseFragment() {

        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_right)
        ft.remove(pauseFragment)
        ft.commit()
        supportFragmentManager.popBackStack()
    }
    /**
     * Created once with the activity and reused for every pause. It must stay declared above the
     * init block, because initialisers run in declaration order and init dereferences it.
     */
    private val pauseFragment : PauseFragmentHolder = PauseFragmentHolder.create()

    init {
        // Resume only dismisses the pause screen. Quit hands over to the presenter's surrender
        // flow.
        pauseFragment.setOnResume {
            popPauseFragment()
        }

        pauseFragment.setOnQuit {
            subscribeSurrender()
        }
    }

    /**
     * Asks the presenter to rejoin the running challenge once the socket is back. A JSONException
     * from sendRejoin is passed on to the caller.
     */
    @Throws(JSONException::class)
    override fun onReconnected() {
        presenter2.sendRejoin()
    }

    /**
     * Logs the lost connection, lets the base class handle it, and then starts the presenter's
     * reconnect timeout.
     */
    override fun onReconnecting() {
        showAlert("lc-connection-lost")
        super.onReconnecting()
        presenter2.onReconnectingTimeout()
    }

    /**
     * The rejoin data is not read here. The method logs the reconnect and hides the network banner
     * through setEnabled(false).
     */
    override fun showScore(data: Rejoin) {
        showAlert("lc-connection-reconnected")
        setEnabled(false)
    }

    /**
     * True shows the banner with the internet message, and false hides it without changing the
     * text.
     */
    override fun setEnabled(isEnabled: Boolean) {
        findViewById<LinearLayout>(R.id.network_error).visibility = if (isEnabled) View.VISIBLE else View.GONE
        if (isEnabled) {
            findViewById<TextViewPlus>(R.id.network_info).setText("Internet disconnected. Waiting to reconnect")
        }
    }

    /**
     * Reuses the network banner with the opponent-disconnected text.
     */
    override fun showOpponentLeave() {
        findViewById<LinearLayout>(R.id.network_error).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.network_info).setText("Opponent disconnected. Waiting to rejoin")
    }

    /**
     * Uses the remove() extension on the banner, not setEnabled, to hide it once the opponent is
     * back.
     */
    override fun showOpponentReconnected() {
        findViewById<LinearLayout>(R.id.network_error).remove()
    }

    /**
     * Each error callback below picks an error-type tag for showErrorDialog. Most use the generic
     * something-went-wrong text as the title.
     */
    override fun showQuitError(msg: String, errorModel: ErrorModel) {
        val string = resources.getString(R.string.something_wentwrong)
        showErrorDialog(string, "challenge-quit", errorModel)
    }

    override fun showError(errorModel: ErrorModel) {
        val string = resources.getString(R.string.something_wentwrong)
        showErrorDialog(string, "challenge-end-error", errorModel)
    }

    /**
     * Uses the fixed title "Unable to rejoin" and ignores msg.
     */
    override fun showMessage(msg: String, errorModel: ErrorModel) {
        showErrorDialog("Unable to rejoin", "rejoin-error", errorModel)
    }

    private fun subscribeSurrender() {
        presenter2.subscribeSurrender()
    }

    override fun showOpponentScore(msg: String, errorModel: ErrorModel) {
        val string = resources.getString(R.string.something_wentwrong)
        showErrorDialog(string, "question-not-found", errorModel)
    }

    /**
     * An INVALID_STATE_TRANSITION message, matched without regard to case, goes straight to the
     * report screen. Any other message shows an answer-error dialog.
     */
    override fun showOpponentResult(msg: String, errorModel: ErrorModel) {
        if(msg.contains("INVALID_STATE_TRANSITION", true)){
            onViewReportClicked()
        }else{
            val string = resources.getString(R.string.something_wentwrong)
            showErrorDialog(string, "answer-error", errorModel)
        }
    }

    /**
     * Runs the base handling first, then shows the dialog with a local internet-disconnected error
     * model.
     */
    override fun showError(msg: String) {
        super.showError(msg)
        showErrorDialog(msg,
                "internet-disconnected",
                ErrorModel("Network not connected",
                        "android",
                        "internet-disconnected",
                        "internet-disconnected"))
    }

    /**
     * Builds a new error fragment on each call and keeps it in errorDialog. Dismiss unbinds the
     * socket service if it is bound and finishes the activity. Retry opens the dashboard. Timers
     * are stopped before the commit, and commitAllowingStateLoss lets the dialog appear even after
     * state has been saved.
     */
    private fun showErrorDialog(outPutText: String, errorType: String, message: ErrorModel) {
        errorDialog = ErrorDialogFragment.create()
        errorDialog?.setGameId(questionId)
        errorDialog?.setErrorModel(message)
        errorDialog?.setTitle(pageName)
        errorDialog?.setOnDismiss {
            if (isBound) {
                unbindService(serviceConnection)
                isBound = false
                socketManager?.release()
            }
            finish()
        }
        errorDialog?.setOnRetry{
            openDashboard()
        }
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_left,
                R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_right)
        // replace swaps out whatever sits in top_layout, including a pause fragment, but this
        // transaction is not added to the back stack.
        ft.replace(R.id.top_layout, errorDialog!!)
        presenter2.stopAllTimers()
        ft.commitAllowingStateLoss()
    }

    /**
     * Leaves the game for the games dashboard; finishing unbinds the socket service and releases
     * the socket at destroy.
     */
    private fun openDashboard() {
        DashboardActivity.launch(WeakReference(this),BottomBarTab.GAMES)
        finish()
    }

    /**
     * Sends a tap event named by event, with the session id and questionId.
     */
    override fun showNotification(event: String){

        val trackingProperties = HashMap<String, Any>()
        trackingProperties.put("game_session_id", segmentTrackerId)
        trackingProperties.put("challenge-id", questionId)
        tapEventWithParams(this@LiveChallengeActivity,pageName,event,trackingProperties)
        trackingProperties.put("user_id", Unit)
    }

    /**
     * Sends a view event for this page, with uiContext labelling the moment such as game-started
     * or time-up.
     */
    override fun showAlert(uiContext: String) {
        val trackingProperties = HashMap<String, Any>()
        trackingProperties.put("game_session_id", segmentTrackerId)
        trackingProperties.put("challenge-id", questionId)
        trackingProperties.put("ui_context", uiContext)
        viewEventWithParams(this@LiveChallengeActivity,pageName,trackingProperties)

    }

    /**
     * Used as the page name in every analytics event and as the error dialog's title.
     */
    override fun getPageName(): String {
        return "challenge-in-progress"
    }


    override fun isPopUpEnabled(): Boolean {
        return false
    }

}
