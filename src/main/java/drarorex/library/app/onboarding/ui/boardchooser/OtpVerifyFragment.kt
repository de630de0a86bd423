/*
 * Drives the onboarding screen where the user enters the six-character code sent by SMS. When the
 * view is created, it wires up the view-model observers and the input and click streams, then
 * shows the stored dial code and phone and requests an SMS. Text changes gate the submit button.
 * Submit passes the trimmed code with the stored phone and country to the view model, which
 * reports back through live data for the sent result, the verification result and error messages.
 * The lifecycle callbacks clear the input, set focus and show or hide the keyboard around each
 * visit.
 */
package drarorex.library.app.onboarding.ui.boardchooser

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.widget.textChanges
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.otp_signup.*
import drarorex.library.BaseApplication
import drarorex.library.R
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.formatting.reObserve
import drarorex.library.app.onboarding.di.OnboardingViewModel
import drarorex.library.utils.AppUtils
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.showToast

class OtpVerifyFragment : BaseOnBoardingFragment() {
    override fun getLayoutId(): Int = R.layout.otp_signup

    override fun getScreenName(): String = "verify_otp"

    override fun getTrackingName(): String = "verify_otp"

    override fun getPageType(): String = "otp"


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideAllActions()
        // Stays disabled until the text stream below sees exactly six characters.
        tv_submitSignIn_otp.isEnabled = false
        // The six-character cap means the length check in bindListeners equals a complete code.
        et_otp_signup_otp.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))

        // Observe otp sent result
        observeOtpSent()
        observeVerificationResult()
        //observe error message
        observeErrorMessage()

        //listeners
        bindListeners()
        // Runs last, so the send-result and error observers are attached before requestOtp
        // triggers an SMS.
        resetOtpScreen()
    }



    private fun resetOtpScreen() {
        if (activity != null) {
            showPhoneNumber()
            requestOtp()
            et_otp_signup_otp.setText("")
        }
    }

    private fun observeErrorMessage() {
        // Non-empty messages are shown as given, and empty ones fall back to the generic string,
        // so every error reaches handleError.
        this.viewModel.verificationErrorLive.reObserve(this) {
            if (!StringUtils.isEmpty(it)) {
                handleError(it!!)
            } else {
                handleError(getString(R.string.something_wentwrong))
            }
        }
    }

    private fun observeOtpSent() {
        this.viewModel.apply {
            clearSmsResult()
            sendSmsResultLive.reObserve(this@OtpVerifyFragment) {
                it?.apply {
                    setUnusedFlag(false)
                    context?.apply {
                        showToast(getString(R.string.otp_sent))
                    }
                }
            }
        }
    }

    private fun observeVerificationResult() {
        this.viewModel.apply {
            verificationSuccessLive.reObserve(this@OtpVerifyFragment) {
                //dont do anything unless View is still there
                if (!isViewAttached()) return@reObserve
                // A null result and false are treated alike as a failed load; only true continues
                // to onVerificationSuccess.
                when (it) {
                    null -> setLoadingState(LoadState.FAILED)
                    false -> {
                        setLoadingState(LoadState.FAILED)
                    }
                    true -> {
                        onVerificationSuccess()
                    }
                }
            }
        }
    }

    private fun bindListeners() {
        // Re-evaluates the button on every change and also hides any shown error. For example,
        // five digits leave it disabled at alpha 0.4, and the sixth enables it at alpha 1.0.
        val otpTextDisposable = et_otp_signup_otp.textChanges()
            .filter { isViewAttached() }
            .subscribe({

                // submit is only enabled once the full six-digit code is entered
                if (et_otp_signup_otp.text.toString().length == 6) {
                    tv_submitSignIn_otp.isEnabled = true
                    tv_submitSignIn_otp.alpha = 1.0f
                } else {
                    tv_submitSignIn_otp.isEnabled = false
                    tv_submitSignIn_otp.alpha = 0.4f
                }
                clearErrorState()


            }, { }) // ignoring it
        disposables?.add(otpTextDisposable)

        // throttleFirst lets the first tap through and drops further taps for 500 ms, so a quick
        // double tap requests one resend.
        val retryDisposable = tv_otp_signup_otp_retry.clicks()
            .filter { isViewAttached() }
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe({
                UiEventTracker.trackEvent(activity, getScreenName(), "resend", "")
                requestOtp()
            }, { })
        disposables?.add(retryDisposable)

        val backDisposable = iv_otp_signup_back.clicks()
            .filter { isViewAttached() }
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe({
                onPrevious()
            }, { })
        disposables?.add(backDisposable)

        // The phone and country are read from the view model at tap time, not when the stream is
        // built.
        val submitDisposable = tv_submitSignIn_otp.clicks()
            .filter { isViewAttached() }
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe({
                UiEventTracker.trackEvent(activity, getScreenName(), "verify", "")
                activity?.apply {
                    AppUtils.hideKeyboard(this)
                }
                //log in using otp given
                getViewModel()
                    .verifyOtp(et_otp_signup_otp.text.toString().trim(),
                        getViewModel().storedPhone,
                        getViewModel().getStoredCountry())

            }, { })
        disposables?.add(submitDisposable)

    }

    private fun requestOtp() {
        //now send sms here


        if (getViewModel().getStoredCountry() == null || getViewModel().storedPhone == null) {
            context?.apply {
                showToast(getString(R.string.something_wentwrong))
            }
            return
        }

        getViewModel().sendVerificationSms(getViewModel().storedPhone!!, getViewModel().getStoredCountry()!!)
    }

    @JvmName("getOnboardingViewModel")
    private fun getViewModel(): OnboardingViewModel {
        return this@OtpVerifyFragment.viewModel
    }

    /**
     * Undoes showError by hiding the error text, restoring the grey divider and making the info
     * line invisible.
     */
    fun clearErrorState() {
        tv_otp_signup_otp_error.visibility = View.GONE
        v_otp_divider.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.button_grey
            ))
        tv_otp_signup_info.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts with an empty code and a refreshed number. The keyboard is requested
        // 100 ms after focus through a posted action rather than immediately.
        et_otp_signup_otp.setText("")
        showPhoneNumber()
        et_otp_signup_otp?.requestFocus()
        et_otp_signup_otp?.postDelayed({
            activity?.let {
                AppUtils.showKeyboard(it, et_otp_signup_otp)
            }
        }, 100)
    }

    /**
     * Connectivity decides the presentation: offline gives a long snackbar, and online puts the
     * message inline under the field.
     */
    fun handleError(errorMessage: String) {
        if (!AppUtils.isConnected(activity!!)) {
            showNoInternetMessage()
        } else {
            showError(errorMessage)
        }
    }

    fun showError(errorMessage: String) {
        tv_otp_signup_otp_error.visibility = View.VISIBLE
        tv_otp_signup_otp_error.text = errorMessage
        v_otp_divider.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.eror_red
            ))
        // The info text is replaced but stays invisible, so only the error line and red divider
        // show.
        v_otp_divider.visibility = View.VISIBLE
        tv_otp_signup_info?.visibility = View.INVISIBLE
        tv_otp_signup_info?.text = getString(R.string.error_occured)
    }

    private fun showNoInternetMessage() {
        showSnackbar(getString(R.string.error_no_internet_connection_message))
    }

    private fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(view!!, message, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Forwards the flag to the view model under the "otp" key with no selection.
        this.viewModel.submitSelection(null, "otp", isLoading)
    }

    override fun onNext() {
        activity?.apply {
            AppUtils.hideKeyboard(this)
        }
    }

    override fun onPrevious() {
        super.onPrevious()
        activity?.apply {
            AppUtils.hideKeyboard(this)
        }
    }

    override fun onSkip() {
        // Same onboarding flag as a successful verification, but loading is reported as true here
        // and false there.
        this@OtpVerifyFragment.viewModel.setOnboardingState(true)
        onLoadingChanged(true)
    }

    private fun showPhoneNumber() {
        this@OtpVerifyFragment.viewModel.apply {
            var phoneStr: String? = null
            // apply runs even when storedPhone is null, in which case the template prints that
            // value as text. Without a country, countryStr stays empty and the text starts with a
            // space. For example, dial code "+1" and phone "5550100" give "+1 5550100".
            storedPhone.apply {
                phoneStr = this
            }

            var countryStr = ""
            getStoredCountry()?.apply {
                countryStr = dialCode
            }

            tv_otp_signup_number.text = "$countryStr $phoneStr"
        }

    }

    fun onVerificationSuccess() {

        // The analytics event is sent only while attached, but the state update and loading
        // callback below run either way.
        if (activity != null) {

            (activity!!.application as BaseApplication).sendEvent("Drarorex_OTPVL", null)
        }
        this@OtpVerifyFragment.viewModel.setOnboardingState(true)
        onLoadingChanged(false)
    }




    override fun onPause() {
        // Focus is cleared and the keyboard hidden before the superclass pauses.
        clearFocusAndHideKeyboard()
        super.onPause()
    }

    private fun clearFocusAndHideKeyboard() {
        et_otp_signup_otp?.clearFocus()
        activity?.let {
            AppUtils.hideKeyboard(it, et_otp_signup_otp)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
