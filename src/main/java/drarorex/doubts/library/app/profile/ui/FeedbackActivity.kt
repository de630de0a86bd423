/*
 * Shows a contact screen where the user can either type a feedback message or dial a support
 * number. The message is sent, with app and device details, through a FeedbackViewModel. onCreate
 * inflates the layout into the toolbar base's content container and routes both buttons to
 * onClick. Sending checks the text, builds a FeedbackModel, and then starts observing the view
 * model's sent state, registering that observer only once. A true result replaces the form with a
 * centred confirmation text, and false shows a failure toast. Analytics events are recorded on
 * resume, on an empty-message error and on each send tap.
 */
package drarorex.doubts.library.app.profile.ui

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import com.segment.analytics.Properties
import drarorex.doubts.library.R
import drarorex.doubts.library.app.base.AppVersionViewModel
import drarorex.doubts.library.app.base.BaseToolbarActivity
import drarorex.doubts.library.app.home.viewmodel.FeedbackViewModel
import drarorex.doubts.library.domain.home.models.FeedbackModel
import drarorex.doubts.library.domain.home.models.OSDetails
import drarorex.library.BaseApplication
import drarorex.library.TextView.TextViewMedium
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.AnalyticsTracker
import drarorex.library.utils.AppUtils

class FeedbackActivity : BaseToolbarActivity<AppVersionViewModel>(), View.OnClickListener {


    private var messageEditText: EditText? = null
    private var sendButton: Button? = null
    private var callButton: ImageButton? = null
    private var dialog: Dialog? = null

    private var messageLayout: TextInputLayout? = null
    private var callDescription: TextViewPlus? = null
    /**
     * Keeps observeFeedbackResult from registering a second observer on repeated sends; without it
     * each tap would add another observer and the result handling would run several times.
     */
    private var feedbackResultObserved = false
    override fun createViewModel(): AppVersionViewModel {
        // The base class's viewModel is this FeedbackViewModel, which is why viewModel can be cast
        // to FeedbackViewModel further down.
        return feedbackViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setScreenTitle(getString(R.string.contact_us))
        setDefaultNavigation()

        (application as BaseApplication).trackScreen("FeedbackScreen")

        val mContainer = layoutInflater.inflate(R.layout.a_feedback, contentContainer(), false) as RelativeLayout
        callDescription = mContainer.findViewById(R.id.call_desc)
        // The number is wrapped in bold tags so that Html.fromHtml renders it in bold inside the
        // description.
        val description = "You can call us on \n <b>$PHONE_NUMBER </b>(9AM - 5PM)"
        val styledDescription = Html.fromHtml(description)
        callDescription?.text = styledDescription
        messageLayout = mContainer.findViewById(R.id.input_layout_message)
        messageEditText = mContainer.findViewById(R.id.editText_message)
        callButton = mContainer.findViewById(R.id.call_button)
        sendButton = mContainer.findViewById(R.id.btn_send_feedback) as Button
        callButton?.setOnClickListener(this)
        sendButton?.setOnClickListener(this)


        // The layout was inflated with attachToRoot set to false, so it only appears once
        // replaceContentView places it in the container.
        replaceContentView(mContainer)


    }

    /**
     * This is a getter, so each access asks ViewModelProviders again, which returns the same
     * activity-scoped instance after the first call.
     */
    val feedbackViewModel: FeedbackViewModel
        get() = ViewModelProviders.of(this, getViewModelFactory()).get(FeedbackViewModel::class.java)

    override fun onClick(v: View) {

        when (v.id) {
            R.id.btn_send_feedback -> validateAndSend()

            R.id.call_button -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does
                // not place the call.
                intent.data = Uri.parse(PHONE_NUMBER_WITH_COUNTRY_CODE)
                // resolveActivity returns null when no installed app can handle dialing, and
                // startActivity would then throw, so a toast is shown instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "No suitable app found!", Toast.LENGTH_SHORT).show()
                }

            }
        }


    }

    /*Validate Message field for empty String*/
    private fun validateAndSend() {

        // The trim removes every character with a code at or below a space, so a message made only
        // of spaces, tabs or newlines counts as empty.
        val message = messageEditText?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(message)) {

            messageLayout?.error = getString(R.string.messageMissingText)
            messageEditText?.requestFocus()

            val trackerProperties = Properties()
            trackerProperties["ui_screen_name"] = "send_feedback"
            trackerProperties["ui_element_name"] = "message"
            AnalyticsTracker.trackEvent(this, "ui.error", trackerProperties)
        } else {
            // Clears any error left over from an earlier empty attempt.
            messageLayout?.isErrorEnabled = false


            val trackerProperties = Properties()
            trackerProperties["ui_screen_name"] = "send_feedback"
            trackerProperties["ui_element_name"] = "send"
            AnalyticsTracker.trackEvent(this, "ui.tapped", trackerProperties)


            submitFeedback()
            // Observation starts after the request is sent, but a result posted in between still
            // arrives, because LiveData hands its current value to a newly active observer.
            observeFeedbackResult()
        }
    }

    /*Observe feedback result in order to get the current status of feedback sent */
    private fun observeFeedbackResult() {
        if (feedbackResultObserved) return
        feedbackResultObserved = true
        (viewModel as FeedbackViewModel).feedbackSentState.observe(this, Observer { feedbackResult ->
            if (feedbackResult != null) {
                // A null value means there is no result yet, so nothing happens.
                if (feedbackResult) {
                    onFeedbackSent()
                } else {
                    Toast.makeText(applicationContext, getString(R.string.feedbackSentFailed), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun onFeedbackSent() {
        // The result can arrive after the activity has started finishing, and in that case its
        // views are left alone.
        if (isFinishing) {
            return
        }
        if (dialog != null) dialog!!.dismiss()

        // Removing every child of the layout's root view takes away the whole form, so only the
        // confirmation text added below is shown.
        val parentView = contentContainer().findViewById(R.id.feedback_root_view) as RelativeLayout
        parentView.removeAllViews()


        //Add a text view instead of whole feed back container
        val receivedTextView = TextViewMedium(applicationContext)
        receivedTextView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        receivedTextView.gravity = Gravity.CENTER
        receivedTextView.setTextColor(ActivityCompat.getColor(this, R.color.cardview_dark_background))
        receivedTextView.textSize = 16f
        receivedTextView.text = resources.getString(R.string.feedback_received)

        parentView.addView(receivedTextView)
        hideLoadingView()
    }

    //Submit feedback with app and device details
    private fun submitFeedback() {
        try {
            // Looking up this app's own package info can throw NameNotFoundException, and that
            // case is caught below.
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
            val versionOS = Build.VERSION.RELEASE
            val versionManufacturer = Build.MANUFACTURER
            val versionOSModel = Build.MODEL
            val networkType = AppUtils.getNetworkType3(this@FeedbackActivity)
            // The field is read again and trimmed the same way as in validateAndSend, so the text
            // sent matches the text that passed the empty check.
            val userNotes = messageEditText?.text.toString().trim { it <= ' ' }

            val appDetailsModel = OSDetails(versionName, versionCode, versionOS, versionManufacturer, versionOSModel, networkType)
            (viewModel as FeedbackViewModel).sendFeedback(FeedbackModel(appDetailsModel, userNotes))

        } catch (e: PackageManager.NameNotFoundException) {
            // If either exception is caught, sendFeedback is not called, so this tap adds no new
            // value to the sent state.
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()

    }


    override fun onBackPressed() {

        super.onBackPressed()

    }

    override fun onResume() {
        super.onResume()

        val trackerProperties = Properties()
        trackerProperties["ui_screen_name"] = "send_feedback"
        // This event fires on every resume, which includes coming back from the dialer.
        AnalyticsTracker.trackEvent(this, "ui.viewed", trackerProperties)


    }


    companion object {
        /**
         * The spaced form is shown to the user in the description, while the tel: form below
         * leaves out the spaces for the dial URI.
         */
        const val PHONE_NUMBER = "1800 555 0199"
        private const val PHONE_NUMBER_WITH_COUNTRY_CODE = "tel:18005550199"
    }
}
