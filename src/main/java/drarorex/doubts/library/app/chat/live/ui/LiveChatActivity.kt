package drarorex.doubts.library.app.chat.live.ui

import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref
import drarorex.doubts.library.R
import drarorex.doubts.library.app.base.NetworkAwareActivity
import drarorex.doubts.library.app.chat.live.adapter.ChatMessageAdapter
import drarorex.doubts.library.app.chat.live.adapter.RatingOptionsView
import drarorex.doubts.library.app.chat.live.viewmodel.LiveChatViewModel
import drarorex.doubts.library.data.constants.DoubtConstants
import drarorex.doubts.library.data.db.entities.LiveMessage
import drarorex.doubts.library.domain.socket.models.RatingOption
import drarorex.doubts.library.domain.socket.models.Subject
import drarorex.library.TextView.TextViewPlus
import drarorex.library.app.viewmodel.ViewModelFactory

/**
 * Live chat with a tutor for one doubt session (extras session_id, subject, session_state): the
 * messages stored for the session, refreshed from the server whenever the socket connects; text
 * typed here is stored as a waiting message and sent; a failed message is sent again on retry; the
 * end button ends the session on the server and closes the screen once it is removed here.
 */
class LiveChatActivity : NetworkAwareActivity<LiveChatViewModel>(), ChatMessageAdapter.MessageActionListener {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var glide: RequestManager
    private lateinit var messageAdapter: ChatMessageAdapter
    private var sessionId: Int = -1
    /** The feedback options picked with the rating. */
    private var ratingOptions: SparseArray<RatingOption>? = null

    override fun createViewModel(): LiveChatViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(LiveChatViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_chat)
        sessionId = intent.getIntExtra("session_id", -1)
        val subject = intent.getParcelableExtra<Subject>("subject")
        viewModel.setSessionId(sessionId)
        viewModel.setSubject(subject)
        findViewById<TextViewPlus>(R.id.subject).text = subject?.name
        findViewById<TextViewPlus>(R.id.session_id_tv).text = sessionId.toString()
        findViewById<View>(R.id.back_arrow).setOnClickListener { finish() }

        messageAdapter = ChatMessageAdapter(this, this) {}
        val recycler = findViewById<RecyclerView>(R.id.live_recycler)
        recycler.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        recycler.adapter = messageAdapter

        viewModel.messagesLiveData.observe(this, MessagesObserver())
        viewModel.messagesUpdateLiveData.observe(this, ListObserver())
        // Fires with each applied session (it carries the session state); the tutor's name is read
        // from the view model then.
        viewModel.tutorNameLiveData.observe(this, Observer<String> {
            findViewById<TextViewPlus>(R.id.tutorNameTv).text = viewModel.tutorName
        })
        // The session's state: the tutor asks whether the doubt is solved, then the student rates.
        viewModel.tutorNameLiveData.observe(this, Observer<String> { state -> showSessionStep(state) })
        // The tutor's typing shows as the typing row below the messages.
        viewModel.fetchTutorStatus(sessionId).observe(this, Observer<Boolean> { typing -> messageAdapter.setTyping(typing == true) })
        // Messages and state updates as they come; the delivery and read states of those sent.
        viewModel.fetchSessionMessagesOnce(sessionId)
        viewModel.fetchTutorMessages(sessionId)
        // True once the ended session is removed from storage.
        viewModel.questionLiveData.observe(this, Observer<Boolean> { ended -> if (ended == true) finish() })

        setupInput()
        setupRatingFeedback()
        findViewById<View>(R.id.submitDoubtSolved).setOnClickListener {
            viewModel.endSession(sessionId, null)
        }
        viewModel.loadMessages(sessionId)
    }

    /**
     * Asked whether the doubt is solved, the student answers with one of the session's options;
     * asked for a rating, the student gives the stars.
     */
    private fun showSessionStep(state: String?) {
        val solved = findViewById<LinearLayout>(R.id.doubt_solved_layout)
        val asked = state == DoubtConstants.SessionStatus.TUTOR_ASKED_IF_DOUBT_SOLVED.value
        solved.visibility = if (asked) View.VISIBLE else View.GONE
        solved.removeAllViews()
        if (asked) {
            for (option in viewModel.optionsLiveDataState.value.orEmpty()) {
                solved.addView(Button(this).apply {
                    text = option
                    setOnClickListener { viewModel.selectOption(sessionId, option) }
                })
            }
        }
        val rating = findViewById<View>(R.id.rating_layout)
        rating.visibility = if (state == DoubtConstants.SessionStatus.STUDENT_RATING_PENDING.value) View.VISIBLE else View.GONE
        findViewById<View>(R.id.submit_rating).setOnClickListener {
            viewModel.submitRating(sessionId, findViewById<RatingBar>(R.id.rating_bar).rating.toInt(), ratingOptions, null)
        }
    }

    /**
     * The stars given offer the student the feedback options of that rating (bad, ok, good), as the
     * user state gave them.
     */
    private fun setupRatingFeedback() {
        val feedback = RatingOptionsView(this, findViewById(R.id.fl_rating_feedback))
        feedback.setItemClickListener(object : RatingOptionsView.OnRatingClickListener {
            override fun onRatingClick(v: View, selectedOptions: SparseArray<RatingOption>) {
                ratingOptions = selectedOptions
            }
        })
        findViewById<RatingBar>(R.id.rating_bar).setOnRatingBarChangeListener { _, stars, _ ->
            val options = viewModel.cachedSessionConfig?.ratingFeedbackOptions
            feedback.ratingType = RatingOptionsView.RatingType.values()[Math.max(stars.toInt(), 1) - 1]
            feedback.setRatingOptions(listOf(options?.bad, options?.ok, options?.good)[feedback.ratingType.ordinal].orEmpty())
        }
    }

    /**
     * The send button is enabled only while the input holds more than whitespace; a tap stores the
     * trimmed text as a new message of this session and empties the input.
     */
    private fun setupInput() {
        val input = findViewById<AppCompatEditText>(R.id.editText_message)
        val send = findViewById<View>(R.id.iv_send)
        send.isEnabled = false
        disposables.add(input.textChangeEvents()
            .map(BlankTextFilter)
            .subscribe(Consumer<Boolean> { hasText ->
                send.isEnabled = hasText
                // The tutor sees the student typing.
                if (hasText) viewModel.fetchSessionRequest(sessionId)
            }, ErrorTrap))
        send.setOnClickListener {
            val text = input.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) {
                viewModel.createLocalMessage(text, null, sessionId)
                input.setText("")
            }
        }
    }

    override fun onConnected() {
        super.onConnected()
        // Messages that came while the socket was down are fetched again.
        viewModel.fetchSessionMessages(sessionId)
    }

    override fun onRetryMessage(message: LiveMessage) {
        viewModel.sendMessage(message)
    }

    fun scrollToBottomNow() {
        if (messageAdapter.itemCount > 0) {
            findViewById<RecyclerView>(R.id.live_recycler)?.scrollToPosition(messageAdapter.itemCount - 1)
        }
    }

    internal object ErrorTrap : Consumer<Throwable> {
        override fun accept(e: Throwable) {}
    }

    /**
     * Passes only when an index is selected, meaning it is not -1, and the list has at least one
     * item.
     */
    internal class SelectionFilter(
        private val selectedIndex: Ref.IntRef
    ) : Predicate<List<String>> {

        override fun test(value: List<String>): Boolean {
            return selectedIndex.element != -1 && value.isNotEmpty()
        }
    }

    /**
     * Length after trimming, so input made only of whitespace gives 0.
     */
    internal object TextLengthMapper : Function<TextViewTextChangeEvent, Int> {

        override fun apply(event: TextViewTextChangeEvent): Int {
            return event.text.toString().trim().length
        }
    }

    internal object TextMapper : Function<CharSequence, String> {

        override fun apply(text: CharSequence): String {
            return text.toString()
        }
    }

    /**
     * Does not trim, so whitespace-only text passes, unlike BlankTextFilter.
     */
    internal object NonEmptyFilter : Predicate<CharSequence> {

        override fun test(text: CharSequence): Boolean {
            return text.isNotEmpty()
        }
    }

    internal object ErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }

    internal object ErrorNoop : Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }

    internal object ErrorSwallower : Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }

    internal object ErrorCatcher : Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }

    internal object ErrorQuiet : Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }

    internal object ErrorSkipper : Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }

    internal object ErrorSink : Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }

    /**
     * Both callbacks are empty, so sliding or state changes of the sheet trigger nothing.
     */
    class SheetStateCallback :
        BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float
        ) {
        }

        override fun onStateChanged(
            bottomSheet: View,
            state: Int
        ) {
        }
    }

    /**
     * True only when something other than whitespace remains after trimming.
     */
    internal object BlankTextFilter : Function<TextViewTextChangeEvent, Boolean> {

        override fun apply(event: TextViewTextChangeEvent): Boolean {

            val value = event.text.toString().trim()

            return value.isNotEmpty()
        }
    }

    internal object ErrorMute : Consumer<Throwable> {

        override fun accept(error: Throwable) {
        }
    }

    internal object ErrorSilencer : Consumer<Throwable> {

        override fun accept(error: Throwable) {
        }
    }

    internal object ErrorDrain : Consumer<Throwable> {

        override fun accept(error: Throwable) {
        }
    }

    internal object ErrorDiscarder : Consumer<Throwable> {

        override fun accept(error: Throwable) {

        }
    }

    internal inner class MessagesObserver : Observer<List<LiveMessage>> {

        /**
         * A null list is ignored. Handler() binds to the calling thread's Looper, so the update
         * runs on that thread.
         */
        override fun onChanged(messages: List<LiveMessage>?) {

            messages?.let { list ->

                Handler().post(
                    MessagesPoster(list)
                )
            }
        }

        internal inner class MessagesPoster(private val messages: List<LiveMessage>) :
            Runnable {

            /**
             * Scrolling comes last so it runs after the adapter already holds the new list.
             */
            override fun run() {

                messageAdapter.setUseGranularUpdates(true)
                // Stored messages come newest first; the chat shows them oldest first, the newest
                // (then the typing row) at the bottom.
                messageAdapter.updateMessages(messages.asReversed().toMutableList())

                scrollToBottomNow()
            }
        }
    }

    internal inner class ListObserver : Observer<List<LiveMessage>> {

        override fun onChanged(list: List<LiveMessage>?) {

            list?.let {

                // A missing RecyclerView drops the update silently.
                findViewById<RecyclerView>(R.id.live_recycler)?.post(
                    ListPoster(list)
                )
            }
        }

        internal inner class ListPoster(private val messages: List<LiveMessage>) :
            Runnable {

            override fun run() {

                // toMutableList gives the adapter its own copy, so later changes to the observed
                // list do not reach it.
                messageAdapter.updateMessages(messages.asReversed().toMutableList())
            }
        }
    }

    internal inner class ReadStateObserver : Observer<Boolean> {

        override fun onChanged(state: Boolean?) {

            // Read state is applied only while getSession() returns null.
            state?.let { readState ->

                if (viewModel.sessionLiveData.value == null) {
                    findViewById<RecyclerView>(R.id.live_recycler)?.post(
                        ReadStatePoster(readState)
                    )
                }
            }
        }

        internal inner class ReadStatePoster(private val readState: Boolean) :
            Runnable {

            override fun run() {
                messageAdapter.setShowSuggestionFeedback(readState)
                // Only row 0 is redrawn, so the read state must be shown by the item at position
                // 0.
                messageAdapter.notifyItemChanged(0)
            }
        }
    }

    class SheetSlideCallback :
        BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float
        ) {

        }

        override fun onStateChanged(
            bottomSheet: View,
            state: Int
        ) {
        }
    }

}
