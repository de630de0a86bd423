/*
 * Lets the user type a doubt as text and hands the trimmed text to the hosting activity, which
 * must implement TypeDoubtListener. The views are wired as Rx click and text streams once the
 * layout exists, and each subscription is added to the base class's disposables. The listener is
 * bound in onAttach and used on submit. In onDetach it is given the fragment's class simple name
 * and then cleared. Taps, views, and back or close actions are reported to UiEventTracker under
 * the type_doubt screen name.
 */
package drarorex.doubts.library.app.askdoubt.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import kotlinx.android.synthetic.main.fragment_type_doubt.*
import drarorex.doubts.library.R
import drarorex.doubts.library.app.askdoubt.viewmodel.AskDoubtViewModel
import drarorex.doubts.library.app.base.BaseProgressFragment
import drarorex.library.analytics.UiEventTracker
import drarorex.library.navigation.Schedulers
import drarorex.library.ui.base.BaseViewModel
import drarorex.library.utils.AppUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TypeDoubtFragment : BaseProgressFragment<AskDoubtViewModel>() {
    @Inject lateinit var schedulerProvider: Schedulers
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private var listener: TypeDoubtListener? = null

    /**
     * Fetches the view model through the injected factory, scoped to this fragment, so repeated
     * calls return the same instance while the fragment's ViewModel store lives.
     */
    fun focusRect(): AskDoubtViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(AskDoubtViewModel::class.java)
    }

    /**
     * The synthetic view references used by setupListeners resolve only after onCreateView has
     * returned the inflated layout, which is why the wiring happens here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // Submit is enabled only while the message holds non-blank text
        val textChangeDisposable = message.afterTextChangeEvents()
                .map { it.editable.toString().trim().length > 0 }
                .subscribe({ enabled -> btn_submit.isEnabled = enabled }) { }
        disposables?.add(textChangeDisposable)

        // Blank text never reaches the listener even if the button is tapped, and throttleFirst
        // passes only the first tap of each one-second window: taps at 0, 400 and 1200 ms give
        // submits at 0 and 1200 ms.
        val submitDisposable = btn_submit.clicks()
                .filter { !message.text.toString().trim().isEmpty() }
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe({
                    listener?.onSubmit(message.text.toString().trim())
                    UiEventTracker.trackTap(context, "type_doubt", "submit", "")
                }) { }
        disposables?.add(submitDisposable)

        val backDisposable = back_arrow.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe({
                    UiEventTracker.trackTap(context, "type_doubt", "back", "")
                    if (activity != null) {
                        activity!!.onBackPressed()
                    }
                }) { }
        disposables?.add(backDisposable)

        // The cross does the same as the back arrow and only reports a different action name to
        // the tracker.
        val closeDisposable = cross.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe({
                    UiEventTracker.trackTap(context, "type_doubt", "close_modal", "")
                    if (activity != null) {
                        activity!!.onBackPressed()
                    }
                }) { }
        disposables?.add(closeDisposable)
    }

    override fun createViewModel(): AskDoubtViewModel = focusRect()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throwing when the host lacks the interface means onSubmit always has a receiver while
        // the fragment is attached.
        if (context is TypeDoubtListener) {
            listener = context
        } else {
            throw RuntimeException("Activity must implement TextDoubtFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_type_doubt, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        if (listener != null) {
            listener!!.onPictureFileSaved(javaClass.simpleName)
        }
        listener = null
    }

    /**
     * The keyboard is hidden before the base pause runs, so it does not stay open once the
     * fragment leaves the foreground.
     */
    override fun onPause() {
        activity?.let { AppUtils.hideKeyboard(it) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        UiEventTracker.trackView(context, "type_doubt")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface TypeDoubtListener {
        fun onSubmit(s: String)

        fun onPictureFileSaved(simpleName: String)
    }
}
