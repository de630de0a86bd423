package drarorex.doubts.library.app.chat.live.ui

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref
import drarorex.doubts.library.R
import drarorex.doubts.library.data.db.entities.LiveMessage

class LiveChatActivity {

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
            return event.a().toString().trim().length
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

            val value = event.a().toString().trim()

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

                messageAdapter.setLoaded(true)
                messageAdapter.setMessages(messages)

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
                messageAdapter.setItems(messages.toMutableList())
            }
        }
    }

    internal inner class ReadStateObserver : Observer<Boolean> {

        override fun onChanged(state: Boolean?) {

            // Read state is applied only while getSession() returns null.
            state?.let { readState ->

                if (viewModel.getSession() == null) {
                    findViewById<RecyclerView>(R.id.live_recycler)?.post(
                        ReadStatePoster(readState)
                    )
                }
            }
        }

        internal inner class ReadStatePoster(private val readState: Boolean) :
            Runnable {

            override fun run() {
                messageAdapter.setReadState(readState)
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
