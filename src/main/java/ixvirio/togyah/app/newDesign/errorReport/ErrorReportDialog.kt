/*
 * Collects user feedback in a dialog: it builds a feedback repository and two use cases on a
 * network service, gets a view model through a factory, then loads suggested reasons for the
 * feature named in its arguments and shows them as tappable tags. Tag taps fill the shared
 * selectedReasons list, which the submit button checks together with the comment before passing
 * both to the view model. LiveData observers turn view model output into progress wheels, error
 * toasts and a success state that replaces the form and closes itself after two seconds. Every
 * view lookup uses requireView(), so the observers and click handlers may only run while the view
 * exists.
 */
package ixvirio.togyah.app.newDesign.errorReport

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pnikosis.materialishprogress.ProgressWheel

import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.errorReport.data.GenericFeedbackApiService
import ixvirio.togyah.app.newDesign.errorReport.data.FeatureSuggestionsUseCase
import ixvirio.togyah.app.newDesign.errorReport.data.SubmitFeedbackUseCase
import ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackText
import ixvirio.togyah.app.newDesign.errorReport.feedback.Suggestion2
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import org.apmem.tools.layouts.FlowLayout

import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.data.network.ApiClient
import drarorex.library.navigation.SchedulerProvider
import drarorex.library.utils.StringUtils
import drarorex.library.utils.AppUtils

@EvdezoInclude
class ErrorReportDialog : DialogFragment() {

    companion object {
        /**
         * The bundle must hold String values under "feedback_feature", "feedback_source" and
         * "object_id"; later code reads them with `as String` casts, which throw if a value is
         * missing or of another type.
         */
        @JvmStatic
        fun newInstance(args: Bundle): ErrorReportDialog {
            val dialog = ErrorReportDialog()
            dialog.arguments = args

            return dialog
        }
    }

    /**
     * Holds the suggestionKey of each tag that is currently selected. Tag taps add and remove
     * keys, populateReasons clears it, and submit sends it as is.
     */
    val selectedReasons: ArrayList<String> = ArrayList()
    /**
     * Stays null if the fragment was not added or had no activity in onViewCreated, and then
     * observeViewModel does nothing.
     */
    private var viewModel: FeedbackViewModel? = null
    var feedbackArgs: Bundle? = null
        private set

    /**
     * Takes 95% of the screen width, truncated; for example, a 1080 px screen gives 1026. The
     * activity must be attached.
     */
    fun getDialogWidth(): Int {
        val screenWidth = Utils.getScreenWidth(activity!!.applicationContext)
        return (0.95 * screenWidth).toInt()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_error_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resize mode makes the window shrink when the keyboard opens, rather than the keyboard
        // covering the comment field.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val apiService = ApiClient.createService(GenericFeedbackApiService::class.java,
                ApiClient.getClient(context, PreferenceDataHelper.getInstance(context)))

        val feedbackRepository: FeedbackRepository = FeedbackRepositoryImpl(apiService!!)
        val feedBackSuggestionsUseCase = FeatureSuggestionsUseCase(feedbackRepository)
        val submitFeedbackUseCase = SubmitFeedbackUseCase(feedbackRepository)

        if (isAdded && activity != null) {
            // ViewModelProviders hands back the existing instance for this fragment if there is
            // one, so the factory and the new use cases are used only when no view model exists
            // yet.
            viewModel = ViewModelProviders.of(this,
                    FeedbackViewModelFactory(this.activity!!.application,
                            SchedulerProvider(), feedBackSuggestionsUseCase,
                            submitFeedbackUseCase))
                    .get(FeedbackViewModel::class.java)

        }

        feedbackArgs = arguments

        // With no arguments the dialog closes at once, because submit and the suggestion load both
        // depend on them.
        feedbackArgs?.let {

        } ?: kotlin.run {
            dismissAllowingStateLoss()
        }

        // Both calls use requireView(); this works here because the view returned by onCreateView
        // is already attached to the fragment.
        setupCloseButton()
        observeViewModel()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun observeViewModel() {
        viewModel?.let { vm ->
            vm.submitError.observe(this, Observer {
                showErrorMessage(it)
            })

            // A failed suggestion load hides the reasons section, leaving only the comment field,
            // and shows the error.
            vm.suggestionsError.observe(this, Observer {
              hideReasonList()
                showErrorMessage(it)
            })

            // A non-empty list shows the tags. A null data field, a null list or an empty list
            // hides the section. A null response leaves the section as it is.
            vm.suggestions.observe(this, Observer { response ->
                response?.let {
                    it.data?.feedbackSuggestions?.let { feedbackSuggestions ->
                        if (feedbackSuggestions.size > 0) {
                            showReasonList(feedbackSuggestions)
                            return@Observer
                        }

                    }
                    hideReasonList()
                }
            })

            // The keyboard is hidden before validation, so it is also closed when validation shows
            // a toast.
            requireView().findViewById<TextViewPlus>(R.id.dialog_error_submit).setOnClickListener {
                activity?.let {
                    AppUtils.hideKeyboard(it, requireView().findViewById(R.id.dialog_edt_comment))
                }

                if (isCommentValid()) {
                    val cmt = requireView().findViewById<EditText>(R.id.dialog_edt_comment).text.toString().trim()
                    // These casts run only on a valid submit, so bad argument types fail at that
                    // point and not when the dialog opens.
                    val feedbackFeature = feedbackArgs!!.get("feedback_feature") as String
                    val feedbackAdditionalSource = feedbackArgs!!.get("feedback_source") as String
                    val objectId = feedbackArgs!!.get("object_id") as String

                    vm.submitFeedback(cmt, feedbackFeature, feedbackAdditionalSource, objectId, selectedReasons)
                }
            }

            // Success needs both status 200 and non-null data. A 200 with null data, or any other
            // code such as 500, shows the generic error toast.
            vm.submitResult.observe(this, Observer {
                it?.let { response ->
                    val statusCode = response.statusCode
                    val data = response.data

                    if (statusCode == null || statusCode != 200 || data == null) {
                        Utils.showToast(getString(R.string.error_something_went_wrong))
                    } else {
                        showSuccessState(data)
                    }
                }

            })

            // Submission drives the large progress wheel, while suggestion loading drives the tiny
            // one. Null values are ignored.
            vm.submitLoading.observe(this, Observer {
                it?.let { loading ->
                    if (loading) {
                        showReasonsProgress()
                    } else {
                        hideReasonsProgress()
                    }
                }
            })

            vm.suggestionsLoading.observe(this, Observer {
                it?.let { loading ->
                    if (loading) {
                        showTinyProgressBar()
                    } else {
                        hideTinyProgressBar()
                    }
                }
            })

            // The load starts only after every observer is attached, so its loading, result and
            // error values all reach this dialog.
            val feature = feedbackArgs!!.get("feedback_feature") as String
            vm.loadSuggestions(feature)

        }
    }

    private fun showErrorMessage(message: String?) {
        // Falls back to the generic error text when StringUtils reports the message empty.
        Utils.showToast(if (StringUtils.isEmpty(message)) getString(R.string.error_something_went_wrong) else message!!)
    }

    private fun showSuccessState(feedbackText: FeedbackText) {
        hideErrorViews()

        requireView().findViewById<AppCompatImageView>(R.id.dialog_error_success_image).visibility = View.VISIBLE
        requireView().findViewById<TextViewPlus>(R.id.dialog_header_success).visibility = View.VISIBLE
        requireView().findViewById<TextViewPlus>(R.id.dialog_sub_header_success).visibility = View.VISIBLE

        requireView().findViewById<TextViewPlus>(R.id.dialog_header_success).text = feedbackText.header
        requireView().findViewById<TextViewPlus>(R.id.dialog_sub_header_success).text = feedbackText.subText

        // The runnable closes the dialog after 2000 ms, but only if it is still showing. The
        // dismiss listener removes the pending runnable, so closing the dialog by hand inside
        // those two seconds leaves no delayed dismiss behind.
        val handler = Handler()
        val runnable = object : Runnable {
            override fun run() {
                // Need to check if it's really showing
                if (this@ErrorReportDialog.dialog != null && this@ErrorReportDialog.dialog!!.isShowing) {
                    dismissAllowingStateLoss()
                }
            }
        }

        dialog?.let {
            it.setOnDismissListener {
                dismissAllowingStateLoss()
                handler.removeCallbacks(runnable)
            }
        }

        handler.postDelayed(runnable, 2000)
    }

    /**
     * Hides the whole form, including the title and close button, so that only the success image
     * and texts remain.
     */
    private fun hideErrorViews() {
        requireView().findViewById<TextViewPlus>(R.id.header_error_dialog).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.dialog_error_cross).visibility = View.GONE
        requireView().findViewById<TextViewPlus>(R.id.dialog_header_reasons).visibility = View.GONE
        requireView().findViewById<FlowLayout>(R.id.dialog_flow_layout_error_report).visibility = View.GONE
        requireView().findViewById<TextViewPlus>(R.id.dialog_header_comment).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.dialog_edt_comment).visibility = View.GONE
        requireView().findViewById<TextViewPlus>(R.id.dialog_error_submit).visibility = View.GONE
        requireView().findViewById<View>(R.id.dialog_error_view_bottom).visibility = View.GONE
    }

    /**
     * The input is valid if at least one reason is selected, or else if the trimmed comment is not
     * empty. For example, no reasons and a comment of "   " shows a toast and returns false, while
     * one reason and an empty comment returns true.
     */
    private fun isCommentValid(): Boolean {
        if (selectedReasons.size <= 0) {
            val cmt = requireView().findViewById<EditText>(R.id.dialog_edt_comment).text.toString()
            if (StringUtils.isEmpty(cmt.trim())) {
                Utils.showToast(getString(R.string.select_reason_validation))
                return false
            }
        }

        return true
    }


    private fun showReasonList(list: ArrayList<Suggestion2>) {
        requireView().findViewById<TextViewPlus>(R.id.dialog_header_reasons).visibility = View.VISIBLE
        requireView().findViewById<FlowLayout>(R.id.dialog_flow_layout_error_report).visibility = View.VISIBLE
        populateReasons(list)
    }

    /**
     * Removing the old tags and clearing the selection first means a repeated suggestions emission
     * neither duplicates tags nor leaves stale keys that no longer have a visible tag.
     */
    private fun populateReasons(list: ArrayList<Suggestion2>) {
        requireView().findViewById<FlowLayout>(R.id.dialog_flow_layout_error_report).removeAllViews()

        selectedReasons.clear()


        for (tag in list) {

            requireView().findViewById<FlowLayout>(R.id.dialog_flow_layout_error_report).let { lessonFlowLayout ->
                val tvTag = LayoutInflater.from(lessonFlowLayout.context)
                        .inflate(R.layout.item_feedback_suggestion_text, requireView().findViewById<FlowLayout>(R.id.dialog_flow_layout_error_report), false)


                tvTag.findViewById<TextView>(R.id.tv_feedback_text).text = StringUtils.capitalize(tag.suggestionValue)

                // Each tap toggles membership by suggestionKey and swaps the background between
                // the selected and unselected drawables to match.
                tvTag.setOnClickListener { view ->
                    if (selectedReasons.contains(tag.suggestionKey)) {
                        requireView().findViewById<FlowLayout>(R.id.dialog_flow_layout_error_report).let {
                            view.background = ContextCompat.getDrawable(it.context, R.drawable.lesson_feedback_unselected_text_bg)
                        }

                        selectedReasons.remove(tag.suggestionKey)
                    } else {
                        requireView().findViewById<FlowLayout>(R.id.dialog_flow_layout_error_report).let {
                            view.background = ContextCompat.getDrawable(it.context, R.drawable.lesson_feedback_selected_text_bg)
                        }

                        selectedReasons.add(tag.suggestionKey!!)
                    }
                }

                requireView().findViewById<FlowLayout>(R.id.dialog_flow_layout_error_report).addView(tvTag)
            }

        }
    }

    private fun hideReasonList() {
        requireView().findViewById<TextViewPlus>(R.id.dialog_header_reasons).visibility = View.GONE
        requireView().findViewById<FlowLayout>(R.id.dialog_flow_layout_error_report).visibility = View.GONE
    }

    private fun setupCloseButton() {
        // Hides the keyboard before dismissing. State loss is allowed, so closing still works
        // after the activity has saved its state.
        requireView().findViewById<AppCompatImageView>(R.id.dialog_error_cross).setOnClickListener {
            activity?.let {
                AppUtils.hideKeyboard(it, requireView().findViewById(R.id.dialog_edt_comment))
            }

            dismissAllowingStateLoss()
        }
    }

    /**
     * Shows the large wheel while a submission is in progress.
     */
    fun showReasonsProgress() {
        requireView().findViewById<ProgressWheel>(R.id.dialog_reasons_progress).visibility = View.VISIBLE
    }

    fun hideReasonsProgress() {
        requireView().findViewById<ProgressWheel>(R.id.dialog_reasons_progress).visibility = View.GONE
    }

    private fun hideTinyProgressBar() {
        requireView().findViewById<ProgressWheel>(R.id.dialog_reasons_tiny_progress).visibility = View.GONE
    }

    private fun showTinyProgressBar() {
        requireView().findViewById<ProgressWheel>(R.id.dialog_reasons_tiny_progress).visibility = View.VISIBLE
    }

    /**
     * The size and transparent background are applied here, when the dialog's window exists. The
     * height comes from getDialogHeight, which wraps the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(getDialogWidth(), getDialogHeight())
            window?.setBackgroundDrawableResource(getDialogBackground())
        }
    }

    /**
     * If the transaction commit throws IllegalStateException, for example after the host has saved
     * its state, the error is swallowed and -1 is returned in place of a back stack id.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return try {
            super.show(transaction, tag)
        } catch (ex: IllegalStateException) {
            -1
        }

    }

    fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun getDialogBackground(): Int = android.R.color.transparent

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
