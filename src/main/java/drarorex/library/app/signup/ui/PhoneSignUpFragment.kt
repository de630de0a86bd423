/*
 * Drives the phone-number step of sign-up: the user picks a country, enters a number and a name,
 * may apply a referral code, and submits. Submission is a chain through the shared view model: the
 * phone is checked, the user is registered, and if the registration message is "phone" a
 * verification SMS is requested, whose id is stored before validatePhone is called. Each step
 * reacts to a LiveData registered in observeViewModel, and most observers return early when the
 * view is detached. The referral section is a small state machine over ReferralState, and its
 * current state also decides which code resolveReferralCode sends at registration.
 */
package drarorex.library.app.signup.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.jakewharton.rxbinding3.widget.textChangeEvents
import javax.inject.Inject
import kotlinx.android.synthetic.main.onboarding_signup.*
import drarorex.library.BaseApplication
import drarorex.library.R
import drarorex.library.TextView.FontLoader
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.formatting.reObserve
import drarorex.library.app.signup.viewmodel.SignUpViewModel
import drarorex.library.auth.CountryPickerDialog
import drarorex.library.auth.models.Country
import drarorex.library.auth.models.WhyPhoneDialog
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.domain.DomainActions
import drarorex.library.analytics3.AnalyticsHolder
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import drarorex.library.utils.AppUtils as Utils
import drarorex.library.utils.animation.getColorRes
import drarorex.library.utils.animation.showToast

/**
 * Also receives picker results through onCountrySelected, which applies the chosen country the
 * same way as a country arriving from the view model.
 */
class PhoneSignUpFragment : BaseSignUpFragment<SignUpViewModel>(), CountryPickerDialog.OnCountrySelectedListener {

    /**
     * Loads the country flag image into flag_img inside loadFlagAndCode.
     */
    @Inject
    lateinit var glideDelegate: ImageLoader

    /**
     * Holds the verification id, the verification-requested and sign-up-started flags and the
     * latest-onboarding value, and is also passed to analytics when the view is created.
     */
    @Inject
    lateinit var preferenceDataHelper: PreferenceDataHelper

    /**
     * Created in onAttach and bound to this fragment; while it is null,
     * requestPhoneStatePermission does nothing, so no submission starts.
     */
    private var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions? = null

    /**
     * Referral code known to the fragment: set from the field or the view model's stored string in
     * setupReferralSection, overwritten by info messages, and set to null when the section is
     * hidden. onPendingRestore reads it to decide whether to hide the section.
     */
    private var referralCode: String? = null

    /**
     * Country list for the picker. It is a fragment field, so it survives view recreation while
     * the fragment instance lives, and countries are fetched only while it is empty.
     */
    private var countries = ArrayList<Country>()
    /**
     * Country the number belongs to. While it is null, submission stops with a snackbar and
     * requestVerificationCode sends no SMS.
     */
    private var selectedCountry: Country? = null

    /**
     * Current referral UI state. setReferralState changes it together with the views, while
     * showReferralInput changes only this field.
     */
    private var referralState = ReferralState.HIDDEN

    /**
     * Same string as eventName; used for view tracking, the screen name and most tap events.
     */
    val pageName: String
        get() = "signup_enter_phone_number"

    val eventName: String
        get() = "signup_enter_phone_number"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created on attach rather than with the view, so a permission request can be made at any
        // point while the fragment is attached.
        rxPermissions = com.tbruyelle.rxpermissions2.RxPermissions(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.onboarding_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the referral section is built, so the referral loading,
        // response and error observers already exist when setupReferralSection verifies a
        // pre-filled code.
        observeViewModel()

        setupTypefaces()

        setupReferralSection()

        // Tracking runs only while attached to an activity; the cast assumes the application is a
        // BaseApplication and throws otherwise.
        activity?.let {
            UiEventTracker.trackView(it, pageName)
            val application = it.application as BaseApplication
            application.setScreenName(pageName)
            AnalyticsHolder.getInstance().trackEvent(eventName, null, preferenceDataHelper)
        }

    }

    override fun createViewModel(): SignUpViewModel {
        // Scoped to the activity, so every sign-up page hosted by the same activity shares this
        // view model's saved phone, country, token and flags; activity!! throws if this runs while
        // detached.
        val viewModel = ViewModelProviders.of(activity!!,
                viewModelFactory)
                .get(SignUpViewModel::class.java)

        return viewModel
    }

    private fun observeViewModel() {
        observeCountryList()
        observeSelectedCountry()
        observeReferralPrefill()
        observeVerifying()
        observeReferralCode()
        observePhoneAutofill()
        observeCheckPhone()
        observeEmailError()
        observeSignInResponse()
        observeSmsVerification()

        // Only an empty local list triggers a fetch, so a fragment that already holds countries
        // reuses them after its view is recreated.
        if (countries.size == 0) {
            viewModel.fetchCountries()
        }
    }

    /**
     * Handles the SMS-sent response: stores the verification id, marks verification as requested,
     * then calls onVerificationRequested. A value that arrives while the view is detached is
     * ignored and nothing is saved.
     */
    private fun observeSmsVerification() {
        viewModel.verificationSmsResponseLiveData.reObserve(this, Observer { response ->
            response?.let {
                if (!isViewAttached) {
                    return@let
                }

                preferenceDataHelper.saveVerificationId(response.data.verificationId)
                preferenceDataHelper.verificationRequested = true
                onVerificationRequested()
            }
        })
    }

    /**
     * Clears the number and name. The referral section is hidden only when no referral code is
     * held and the field is empty, so a pre-filled or typed code survives.
     */
    override fun onPendingRestore() {
        phone_number_et.text?.clear()

        name_et.text?.clear()

        if (referralCode.isNullOrEmpty()) {
            if (referral_et.text.toString().isEmpty()) {
                setReferralState(ReferralState.HIDDEN)
            }
        }
    }

    /**
     * Handles the registration response. It saves the latest-onboarding value and the sign-up
     * details first, then branches on the message; data!! throws if a response arrives without
     * data.
     */
    private fun observeSignInResponse() {
        viewModel.clearSignUpResponse()
        viewModel.signUpResponseLiveData.reObserve(this, Observer { response ->
            if (!isViewAttached) {
                return@Observer
            }

            response?.let {
                preferenceDataHelper.saveLatestOnboarding(it.data?.isLatestOnboarding)

                val accessToken = it.data!!.accessToken
                val userId = it.data!!.userId
                saveSignUpDetails(userId, accessToken, "phone")

                // A message of "phone", in any case, means the number must still be verified by
                // SMS; any other message finishes sign-up at once.
                if ("phone".equals(it.message, ignoreCase = true)) {
                    val phoneNumber = phone_number_et.text.toString().trim()
                    requestVerificationCode(phoneNumber)
                } else {
                    onSignUpSuccess(it.data!!.isOnboardingRequired, accessToken)
                }

                // This runs after either branch and reports the stored inviter (attribution) if
                // the view model holds one.
                applySavedUser()
            }
        })
    }

    /**
     * Saves the token, using an empty string when it is null. If onboarding is required it only
     * sets the auto-select flag, which setupTypefaces consumes the next time a view is built;
     * otherwise it completes login with empty second and third arguments.
     */
    private fun onSignUpSuccess(onboardingRequired: Boolean, accessToken: String?) {
        viewModel.saveAccessToken(accessToken ?: "")
        if (onboardingRequired) {
            viewModel.setAutoSelectCountry(true)
        } else {
            viewModel.completeLogin(accessToken ?: "", "", "", "truecaller")
        }
    }

    /**
     * Without a selected country no SMS is requested and nothing is shown to the user.
     */
    private fun requestVerificationCode(phoneNumber: String) {
        if (selectedCountry != null) {
            viewModel.sendVerificationSms(phoneNumber, selectedCountry!!)
        }
    }

    /**
     * Persists the token only when non-null, plus the trimmed phone and the country. It logs the
     * sign-up event only when the stored params are non-blank, converting that JSON into a Bundle,
     * and then completes sign-up with the given source, which is "phone" at the only call.
     */
    private fun saveSignUpDetails(userId: String?, accessToken: String?, source: String) {
        if (accessToken != null) {
            viewModel.saveAccessToken(accessToken)
        }
        viewModel.savePhoneNo(phone_number_et.text.toString().trim())
        selectedCountry?.let { viewModel.saveSelectedCountry(it) }

        val signUpParams = viewModel.getSignUpParams()
        if (!TextUtils.isEmpty(signUpParams?.trim())) {
            val bundle = Utils.jsonToBundle(signUpParams)
            (activity?.application as? BaseApplication)?.logEvent("Drarorex_SignUp", bundle)
        }
        viewModel.completeSignUp(userId, source)
    }

    private fun applySavedUser() {
        // Nothing is tracked when the view model returns no inviter details.
        viewModel.getUseCasesInviterDetails()?.let { viewModel.trackAttribution(it) }
    }

    override fun onPause() {
        // Dropping focus here also hides the keyboard for any field that still reports focus; see
        // clearInputFocus.
        clearInputFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // If a phone number is already filled in, for example "12345", focus moves to the name
        // field; otherwise it goes to the phone field. In both cases the keyboard appears 100 ms
        // later and only if the view is still attached.
        val number = phone_number_et?.text.toString()
        if (number.trim().isNotEmpty()) {
            name_et?.requestFocus()
            name_et?.postDelayed({
                if (activity != null && isViewAttached) {
                    Utils.showKeyboard(activity!!, name_et)
                }
            }, 100)
        } else {
            phone_number_et?.requestFocus()
            phone_number_et?.postDelayed({
                if (activity != null && isViewAttached) {
                    Utils.showKeyboard(activity!!, phone_number_et)
                }
            }, 100)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles the check-phone result. Registered numbers and numbers that need verification both
     * lead to registerUser with the same arguments; only an unregistered number that needs no
     * verification stops and shows the number-exists page.
     */
    private fun observeCheckPhone() {
        viewModel.clearPhoneResponse()
        viewModel.phoneResponseLiveData.reObserve(this, Observer { baseResponse ->
            if (baseResponse == null || !isViewAttached) {
                return@Observer
            }

            baseResponse.let { response ->
                val checkPhoneData = response.data
                if (checkPhoneData.isRegistered) {
                    // resolveReferralCode is evaluated as an argument and can push the code into
                    // the view model and set it to verifying.
                    viewModel.registerUser(
                            Utils.getTrackingParams(activity!!, true),
                            phone_number_et.text.toString().trim(),
                            name_et.text.toString().trim(),
                            selectedCountry,
                            resolveReferralCode(),
                            "phone"
                    )
                } else if (!checkPhoneData.requiresVerification()) {
                    // Loading ends here because no registration call follows in this branch.
                    viewModel.setLoadingState(LoadState.SUCCESS)
                    showNumberExists()
                } else {
                    viewModel.registerUser(
                            Utils.getTrackingParams(activity!!, true),
                            phone_number_et.text.toString().trim(),
                            name_et.text.toString().trim(),
                            selectedCountry,
                            resolveReferralCode(),
                            "phone"
                    )
                }
            }
        })
    }

    /**
     * Saves the trimmed number in the shared view model before switching the primary page to
     * NUMBER_EXIST.
     */
    private fun showNumberExists() {
        viewModel.savePhoneNo(phone_number_et.text.toString().trim())
        viewModel.setPrimaryFragment(SignUpPageRouter.Page.NUMBER_EXIST)
    }

    private fun observeEmailError() {
        viewModel.clearEmailError()
        viewModel.emailErrorLiveData.reObserve(this, Observer { error: String? ->
            if (!isViewAttached) {
                return@Observer
            }

            // The keyboard is hidden for every emitted value, including null, before the error is
            // inspected.
            Utils.hideKeyboard(activity!!)
            // The exact text "EMAIL_ALREADY_REGISTERED" routes to the number-exists page; any
            // other non-blank text becomes a toast; null or blank shows nothing more.
            if (error.equals("EMAIL_ALREADY_REGISTERED")) {
                showNumberExists()
            } else if (!TextUtils.isEmpty(error?.trim())) {
                context?.showToast(error!!)
            }
        })
    }

    private fun observeSelectedCountry() {
        viewModel.selectedCountryLiveData.reObserve(this, Observer { country: Country? ->
            if (!isViewAttached) {
                return@Observer
            }
            // Each selected country is applied to the fields, the max length, the flag and the
            // view model.
            applyCountry(country)
        })
    }

    private fun observeCountryList() {
        viewModel.getCountriesLiveData().reObserve(this, Observer { countries ->
            if (!isViewAttached) {
                return@Observer
            }

            // The emitted list is cast to ArrayList, so any other List type throws
            // ClassCastException here.
            countries?.let { this.countries = it as ArrayList<Country> }
        })
    }

    /**
     * Defaults used until a country is applied. When the auto-select flag is set, setupTypefaces
     * builds a Country from these three fields.
     */
    private var selectedCountryName: String = "India"
    private var countryCode: String = "+91"
    private var countryIsoCode: String = "IN"

    /**
     * A null country is ignored. Otherwise the three text fields, selectedCountry, the phone max
     * length, the view model copy and the displayed flag are all updated together.
     */
    private fun applyCountry(country: Country?) {
        country?.apply {
            selectedCountryName = country.name
            countryCode = country.code
            countryIsoCode = country.isoCode
            selectedCountry = country
            updatePhoneMaxLength()
            viewModel.saveSelectedCountry(country)
            loadFlagAndCode(country)
        }
    }

    override fun onCountrySelected(country: Country) {
        // Picker selections take the same path as countries from the view model.
        applyCountry(country)
    }

    /**
     * Only the code "+91" gets a 10-character limit; any other code removes the limit through
     * hidePhoneKeyboard. For example, switching from +91 to +971 lifts the 10-character cap.
     */
    private fun updatePhoneMaxLength() {
        if ("+91".equals(countryCode, ignoreCase = true)) {
            setPhoneMaxLength(10)
        } else {
            hidePhoneKeyboard()
        }
    }

    private fun observePhoneAutofill() {
        viewModel.clearReferralError()
        // Each non-null referral error message puts the section into the invalid state.
        viewModel.referralErrorLiveData.reObserve(this, Observer { msg ->
            if (msg != null && isViewAttached) {
                showInvalidReferral(msg)
            }
        })
    }

    private fun observeReferralCode() {
        viewModel.clearReferralResponse()
        // A successful referral lookup hands the referrer's name to onReferralApplied.
        viewModel.referralResponseLiveData.reObserve(this, Observer { response ->
            if (response != null && isViewAttached) {
                onReferralApplied(response.name)
            }
        })
    }

    private fun observeVerifying() {
        viewModel.clearReferralLoading()
        // The referral loading flag switches the apply button between its verifying and apply
        // texts; null values and detached views are ignored.
        viewModel.referralLoadingLiveData.reObserve(this, Observer { aBoolean ->
            if (aBoolean != null) {
                val isLoading = aBoolean
                if (isViewAttached) {
                    setApplyVerifying(isLoading)
                }
            }
        })
    }

    private fun observeReferralPrefill() {
        viewModel.clearInfoMessage()
        // A non-null info message replaces the held referral code without touching the field or
        // the referral state. Unlike the other observers, this one also runs when the view is
        // detached.
        viewModel.infoMessageLiveData.reObserve(this, Observer { s ->
            if (s != null) {
                referralCode = s
            }
        })
    }

    private fun loadFlagAndCode(country: Country) {
        glideDelegate.load(flag_img, country.flagUrl)
        flag_img.scaleType = ImageView.ScaleType.FIT_CENTER
        country_code_tv.text = country.code
        countryName.text = country.name
        // The referral layout is shown only for iso code "IN", compared case-insensitively. For
        // any other country it is GONE whatever the ReferralState is.
        referral_layout.visibility = if (country.isoCode.equals("IN", ignoreCase = true)) View.VISIBLE else View.GONE
    }


    private fun selectCurrentCountry() {
        // Index lookup uses Country equality first. If that finds nothing, the last entry with a
        // matching iso code wins. If there is still no match, -1 goes to the picker.
        var index = countries.indexOf(selectedCountry)
        if (index == -1) {
            countries.forEachIndexed { i: Int, country: Country ->
                if (country.isoCode.equals(selectedCountry?.isoCode, ignoreCase = true)) {
                    index = i
                }
            }
        }

        // Focus is dropped first so the keyboard does not stay over the dialog.
        clearInputFocus()

        showCountryPicker(index)
    }


    private fun showCountryPicker(initialCountry: Int) {
        // With no countries loaded yet, for example before the fetch completes, no dialog opens.
        if (countries.size <= 0) return

        val dialog = CountryPickerDialog.newInstance(countries, initialCountry)
        dialog.setListener(this)
        dialog.show(childFragmentManager, dialog.dialogName)
    }

    /**
     * Builds the referral section once per view. The code comes from the trimmed field text or, if
     * that is empty, from the view model's stored string; a non-empty code opens the section as
     * editable and verifies it at once.
     */
    private fun setupReferralSection() {

        bindReferralClicks()

        referralCode = referral_et.text.toString()
        referralCode = referralCode!!.trim()
        if (referralCode.isNullOrEmpty()) {
            referralCode = viewModel.storedString
        }

        val hasReferral = !TextUtils.isEmpty(referralCode)
        // showReferralInput only sets referralState to EDITABLE; the following setReferralState
        // applies that state to the views. Without a code, the state kept from before is applied,
        // which is HIDDEN on first use.
        showReferralInput(hasReferral)

        setReferralState(referralState)

        referral_error.visibility = View.INVISIBLE
        referral_divider.setBackgroundColor(ContextCompat.getColor(context!!, R.color.button_grey))

        if (hasReferral) {
            // The text is set after the state is applied because the HIDDEN state would clear the
            // field.
            referral_et.setText(referralCode)
            UiEventTracker.trackView(context, pageName, "ui_context",
                    "referral_code_pre_filled")

            UiEventTracker.trackViewWithDetails(activity, "signup_page",
                    "referral_code_pre_filled", Utils.getReferEarnKey())

            // The result arrives through the referral response or error observers, not through a
            // return value.
            verifyReferralCode(referral_et.text.toString())
        } else {
            UiEventTracker.trackViewWithDetails(activity, "signup_page",
                    "referral_code_not_pre_filled", Utils.getReferEarnKey())
            apply_referral.setTextColor(ContextCompat.getColor(context!!, R.color.blue))
            apply_referral.setText(R.string.referral_apply)
            UiEventTracker.trackView(context, pageName, "ui_context",
                    "referral_code_not_pre_filled")
        }

        // Limits referral input to 15 characters.
        referral_et.filters = Utils.getInputFilters(15)
    }

    /**
     * Binds the referral widgets. All handlers are filtered on isViewAttached, and each
     * subscription is added to disposables when that holder exists.
     */
    private fun bindReferralClicks() {

        //Apply Referral
        apply_referral.clicks()
                .filter { isViewAttached }
                .subscribe {
                    // In EDITABLE the button applies: the field is upper-cased in place, the code
                    // is verified and the keyboard is hidden.
                    if (referralState == ReferralState.EDITABLE) {
                        UiEventTracker.trackTapWithDetails(
                                activity,
                                "signup_page",
                                "referral_code_apply_clicked",
                                Utils.getReferEarnKey()
                        )
                        UiEventTracker.trackTap(
                                activity,
                                pageName,
                                "referral_code_apply_clicked"
                        )
                        referral_et.setText(
                                referral_et.text.toString()
                                        .toUpperCase()
                        )
                        verifyReferralCode(referral_et.text.toString())
                        if (activity != null) {
                            Utils.hideKeyboard(activity!!)
                        }
                    } else {
                        // In any other state the button acts as "edit": the section becomes
                        // editable again with an empty field.
                        setReferralState(ReferralState.EDITABLE)
                        referral_et.setText("")
                        UiEventTracker.trackTapWithDetails(activity,
                                "signup_page",
                                "referral_code_applied_edit",
                                Utils.getReferEarnKey())
                    }
                }
                .let { disposables?.add(it) }

        //Have Referral
        have_referral.clicks()
                .filter { isViewAttached }
                .subscribe {

                    UiEventTracker.trackTap(activity,
                            pageName,
                            "referral_code_user_have_code")

                    UiEventTracker.trackTapWithDetails(activity,
                            "signup_page",
                            "referral_code_user_have_code",
                            Utils.getReferEarnKey())

                    setReferralState(ReferralState.EDITABLE)
                }
                .let { disposables?.add(it) }


        //Referral Close Button
        referral_et_close.clicks()
                .filter { isViewAttached }
                .subscribe {
                    if (activity != null) {
                        Utils.hideKeyboard(activity!!)
                    }
                    UiEventTracker.trackTapWithDetails(
                            activity,
                            "signup_page",
                            "remove_referral_code",
                            Utils.getReferEarnKey()
                    )
                    // Hiding also clears the field text, the held code and the view model's
                    // referral values.
                    setReferralState(ReferralState.HIDDEN)
                }
                .let { disposables?.add(it) }

        //Referral EditText
        referral_et.textChangeEvents()
                .filter { isViewAttached }
                .subscribe {
                    // Any edit resets the divider and hides the error. RxBinding's text-change
                    // stream also emits the current text on subscribe, so this reset runs once
                    // when it is bound.
                    referral_divider.setBackgroundColor(
                            ContextCompat.getColor(
                                    context!!,
                                    R.color.button_grey
                            )
                    )
                    referral_error.visibility = View.INVISIBLE
                }
                .let { disposables?.add(it) }

        // Only the Done action is handled; the predicate lets the binding treat that event as
        // consumed.
        referral_et.editorActionEvents { it.actionId == EditorInfo.IME_ACTION_DONE }
                .filter { isViewAttached }
                .subscribe({
                    verifyReferralCode(referral_et.text.toString())
                    activity?.let {
                        Utils.hideKeyboard(it)
                    }
                }, { })
                .let { disposables?.add(it) }
    }

    /**
     * A blank code shows the "enter code" prompt as an error and makes no lookup. Otherwise the
     * lookup result comes back through the observers.
     */
    private fun verifyReferralCode(code: String) {
        if (StringUtils.isBlank(code)) {
            showInvalidReferral(getString(R.string.enter_invite_code))
            return
        }
        viewModel.fetchReferralInfo(code)
    }

    /**
     * Tracks the failure, returns the section to EDITABLE and shows the message in the error
     * colour on both the text line and the divider.
     */
    private fun showInvalidReferral(msg: String) {
        UiEventTracker.trackTap(activity,
                pageName,
                "referral_code_applied_invalid")
        setReferralState(ReferralState.EDITABLE)
        showReferralError(msg, R.color.error)

        referral_divider.setBackgroundColor(resources.getColor(R.color.error))

        UiEventTracker.trackTapWithDetails(activity,
                "signup_page",
                "referral_code_applied_invalid",
                Utils.getReferEarnKey())
    }

    /**
     * Stores the new state, then sets both visibilities and the button for it. HIDDEN is the only
     * state that clears the field and the held code. EDITABLE and HIDDEN both reset the view
     * model's referral values; VERIFYING and APPLIED leave them and lock the field.
     */
    private fun setReferralState(referralState: ReferralState) {

        this.referralState = referralState

        when (referralState) {
            ReferralState.HIDDEN -> {
                setHaveReferralVisibility(View.VISIBLE)
                setReferralLayoutVisibility(View.GONE)
                referral_et.setText("")
                referralCode = null
                clearReferralFields()
            }
            ReferralState.EDITABLE -> {
                setHaveReferralVisibility(View.GONE)
                setReferralLayoutVisibility(View.VISIBLE)
                focusReferralEnd()
                clearReferralFields()
                setApplyReferralText("APPLY", R.color.blue)
                setReferralClickable(true)
                // Keeps the message line visible but empty in the neutral colour.
                showReferralError("", R.color.text_color_70)
            }
            ReferralState.VERIFYING -> {
                setHaveReferralVisibility(View.GONE)
                setReferralLayoutVisibility(View.VISIBLE)
                setReferralEditable(false)
                setApplyReferralText("VERIFYING", R.color.black_17)
                setReferralClickable(false)
            }
            ReferralState.APPLIED -> {
                setHaveReferralVisibility(View.GONE)
                setReferralLayoutVisibility(View.VISIBLE)
                setReferralEditable(false)
                setApplyReferralText("Applied", R.color.selected_green)
                setReferralClickable(false)
            }
        }
    }

    /**
     * Shared by error and success messages; the line is always made visible and coloured with the
     * given resource.
     */
    private fun showReferralError(msg: String, @ColorRes colorId: Int) {

        referral_error.visibility = View.VISIBLE
        referral_error.text = msg
        referral_error.setTextColor(ContextCompat.getColor(context!!, colorId))

    }

    private fun setReferralClickable(clickable: Boolean) {
        apply_referral.isClickable = clickable
    }

    private fun setHaveReferralVisibility(visiblity: Int) {
        have_referral.visibility = visiblity
    }

    private fun setReferralLayoutVisibility(visiblity: Int) {
        enter_referral_layout.visibility = visiblity
    }

    /**
     * Skipped when detached. The cursor goes to the length of the trimmed text, so for "AB12  " it
     * is placed at 4, before the trailing spaces.
     */
    private fun focusReferralEnd() {
        if (!isViewAttached) {
            return
        }

        setReferralEditable(true)
        referral_et.requestFocus()
        //this puts cursor at end of referral_et
        referral_et.setSelection(referral_et.text.toString().trim { it <= ' ' }.length)
    }

    /**
     * Skipped when detached, because the text and the colour lookup need the view and context.
     */
    private fun setApplyReferralText(text: String, @ColorRes color: Int) {
        if (!isViewAttached) {
            return
        }

        apply_referral.text = text
        apply_referral.setTextColor(context!!.getColorRes(color))
    }

    /**
     * All three flags change together so the field cannot gain focus by either a click or a touch.
     */
    private fun setReferralEditable(editable: Boolean) {
        referral_et.isClickable = editable
        referral_et.isFocusable = editable
        referral_et.isFocusableInTouchMode = editable
    }

    /**
     * Resets the view model's referral code to empty and turns its verifying flag off.
     */
    private fun clearReferralFields() {
        viewModel.applyReferralCode("")
        viewModel.setApplyVerifying(false)
    }

    /**
     * Changes only the two visibilities and, when showing, the state field; callers must still
     * call setReferralState to apply the rest of the state.
     */
    private fun showReferralInput(show: Boolean) {
        have_referral.visibility = if (show) View.GONE else View.VISIBLE
        enter_referral_layout.visibility = if (show) View.VISIBLE else View.GONE

        if (show) {
            referralState = ReferralState.EDITABLE
        }

    }

    /**
     * Besides setting fonts, this consumes the auto-select flag, binds the sign-up widgets and
     * restores the saved phone number.
     */
    private fun setupTypefaces() {
        val typeface = FontLoader.loadTypeface(context?.getString(R.string.font_proxima_nova_semibold), context)
        phone_number_et.typeface = typeface
        name_et.typeface = typeface
        referral_et.typeface = typeface

        // When the flag is set, a Country is built from the current name, code and iso fields,
        // which are the defaults unless a country was applied earlier. The flag is then cleared,
        // so it takes effect once per time it is set.
        if (viewModel.isAutoSelectCountry()) {
            selectedCountry = Country(selectedCountryName, countryCode, countryIsoCode)
            viewModel.saveSelectedCountry(selectedCountry!!)
        }

        viewModel.setAutoSelectCountry(false)

        bindSignUpClicks()

        //set the last saved phone number.
        phone_number_et.setText(viewModel.getPhoneNo() ?: "")
        // Puts the cursor after the restored number.
        phone_number_et.setSelection(phone_number_et.text.toString().trim().length)

    }

    /**
     * Opens the terms URL through a chooser only when some activity can handle it; otherwise shows
     * an app-not-found toast, or does nothing without a context.
     */
    private fun openTermsOfService() {
        val helpIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.drarorex_toc_url)))

        if (context != null && helpIntent.resolveActivity(context!!.packageManager) != null) {
            startActivity(Intent.createChooser(helpIntent, getString(R.string.chooser_title)))
        } else {
            if (context != null) {
                context!!.showToast(getString(R.string.app_not_found))
            }

        }
    }

    /**
     * Binds the sign-up widgets. The submit button and the phone field's Done action both run
     * onVerifyOtpClicked; the sign-in link and the phone error text both hand over to login. Every
     * handler is filtered on isViewAttached, and error callbacks are ignored.
     */
    private fun bindSignUpClicks() {

        //Country Code Clicked
        country_name_layout.clicks()
                .filter { isViewAttached }
                .subscribe(
                        { selectCurrentCountry() },
                        { }
                )
                .let { disposables?.add(it) }

        submitSignIn.clicks()
                .filter { isViewAttached }
                .subscribe(
                        {
                            onVerifyOtpClicked()
                        },
                        { }
                )
                .let { disposables?.add(it) }

        whyPhone.clicks()
                .filter { isViewAttached }
                .subscribe(
                        { showWhyPhoneDialog() },
                        { }
                )
                .let { disposables?.add(it) }

        show_signup.clicks()
                .filter { isViewAttached }
                .subscribe(
                        { finishWithLogin() },
                        { }
                )
                .let { disposables?.add(it) }

        tv_signup_phone_error.clicks()
                .filter { isViewAttached }
                .subscribe(
                        { finishWithLogin() },
                        { }
                )
                .let { disposables?.add(it) }

        iv_signup_back.clicks()
                .filter { isViewAttached }
                .subscribe(
                        {
                            if (activity != null) activity!!.onBackPressed()
                        },
                        { }
                )
                .let { disposables?.add(it) }

        tvSignup_toc_2.clicks()
                .filter { isViewAttached }
                .subscribe(
                        { openTermsOfService() },
                        { }
                )
                .let { disposables?.add(it) }

        ////////////////////////////////////////////////////////////////
        //////////////// RX TEXT CHANGES ///////////////////////////////
        ////////////////////////////////////////////////////////////////

        //Fullname
        name_et.textChangeEvents()
                .filter { isViewAttached }
                .subscribe(
                        {
                            // Typing in the name resets its divider and hides the name error; the
                            // colour change is skipped without a context.
                            context?.let {
                                v_name_divider.setBackgroundColor(it.getColorRes(R.color.signup_line_color_unfocused))
                            }
                            tv_signup_name_error.text = ""
                            tv_signup_name_error.visibility = View.GONE
                        },
                        { }
                )
                .let { disposables?.add(it) }

        //Phone
        phone_number_et.textChangeEvents()
                .filter { isViewAttached }
                .subscribe(
                        {
                            // Any phone edit restores the "Why?" link and hides the phone error.
                            resetPhoneError()
                        },
                        { }
                )
                .let { disposables?.add(it) }

        phone_number_et.editorActionEvents { it.actionId == EditorInfo.IME_ACTION_DONE }
                .filter { isViewAttached }
                .subscribe({
                    onVerifyOtpClicked()
                }, { })
                .let { disposables?.add(it) }

        // Focus changes switch the divider colour and height between the focused and unfocused
        // resources; the focus stream also emits the current state when subscribed.
        phone_number_et.focusChanges()
                .filter { isViewAttached }
                .subscribe({ hasFocus: Boolean ->
                    if (hasFocus) {
                        phone_et_divider.setBackgroundColor(ContextCompat.getColor(
                                context!!,
                                R.color.signup_line_color_focused))
                        setViewHeight(
                                phone_et_divider,
                                resources.getDimensionPixelSize(R.dimen.line_height_focussed))
                    } else {
                        phone_et_divider.setBackgroundColor(ContextCompat.getColor(
                                context!!,
                                R.color.signup_line_color_unfocused))
                        setViewHeight(
                                phone_et_divider,
                                resources.getDimensionPixelSize(R.dimen.line_height_unfocussed))
                    }
                }, { })
                .let { disposables?.add(it) }

        name_et.focusChanges()
                .filter { isViewAttached }
                .subscribe({ hasFocus: Boolean ->
                    if (hasFocus) {
                        v_name_divider.setBackgroundColor(ContextCompat.getColor(
                                context!!,
                                R.color.signup_line_color_focused))
                        setViewHeight(
                                v_name_divider,
                                resources.getDimensionPixelSize(R.dimen.line_height_focussed))
                    } else {
                        v_name_divider.setBackgroundColor(ContextCompat.getColor(
                                context!!,
                                R.color.signup_line_color_unfocused))
                        setViewHeight(
                                v_name_divider,
                                resources.getDimensionPixelSize(R.dimen.line_height_unfocussed))
                    }
                }, { })
                .let { disposables?.add(it) }


    }

    /**
     * Undoes showPhoneError: removes the icon, restores the "Why?" text and the link's enabled and
     * clickable state, resets the divider and hides the error line.
     */
    private fun resetPhoneError() {
        whyPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        whyPhone.text = "Why?"
        whyPhone.isEnabled = true
        setPhoneDividerColor(R.color.signup_line_color_unfocused)
        whyPhone.isClickable = true

        tv_signup_phone_error.text = ""
        tv_signup_phone_error.visibility = View.GONE
    }

    /**
     * Changes the existing layout params in place and requests a layout so the new height is
     * applied.
     */
    private fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
        view.invalidate()
        view.requestLayout()
    }

    /**
     * Marks sign-up as started and hands the number on as validated; SignUpActivity then opens
     * onboarding with the verification id.
     */
    fun onVerificationRequested() {
        preferenceDataHelper.signUpStarted = true
        // Uses the trimmed phone text at the moment the SMS response arrives.
        viewModel.validatePhone(phone_number_et.text.toString().trim())
    }

    private fun getSignUpSource(): String {
        // "pre-applied" when the view model reports a pending stored registration, otherwise
        // "manual".
        return if (viewModel.isStoredRegistrationPending()) "pre-applied" else "manual"
    }

    /**
     * In EDITABLE the field text is upper-cased; a non-empty code is also pushed into the view
     * model with verifying on, and an empty field gives "". In any other state the stored string
     * is used when the stored flag is set, else "". For example, in APPLIED the field text is not
     * read.
     */
    private fun resolveReferralCode(): String {
        var referralCode = ""
        if (referralState == ReferralState.EDITABLE) {
            referralCode = referral_et.text.toString()
            referralCode = referralCode.toUpperCase()

            if (!TextUtils.isEmpty(referralCode)) {
                viewModel.applyReferralCode(referralCode)
                viewModel.setApplyVerifying(true)
            } else {
                return ""
            }
        } else {
            referralCode = if (viewModel.isStoredFlagSet) viewModel.storedString else ""
        }

        return referralCode
    }

    /**
     * @param referralName : is name of other party for showing on UI
     */
    private fun onReferralApplied(referralName: String) {
        // Tracks success with the sign-up source rather than the referral key used elsewhere.
        UiEventTracker.trackTapWithDetails(activity,
                pageName,
                "referral_code_applied_success",
                getSignUpSource())
        viewModel.applyReferralCode(referral_et.text.toString().toUpperCase())
        val statusMsg = resources.getString(R.string.refer_code_name)
        // The referrer's name is put into the refer_code_name pattern and shown as a
        // neutral-coloured message, with a green divider.
        val statusMsgFormatted = String.format(statusMsg, referralName)
        showReferralError(statusMsgFormatted, R.color.text_color_70)

        referral_divider.setBackgroundColor(ContextCompat.getColor(context!!, R.color.green_60b91f))
        viewModel.setApplyVerifying(true)
        // APPLIED locks the field and button after the view model has stored the upper-cased code.
        setReferralState(ReferralState.APPLIED)

    }


    private fun showWhyPhoneDialog() {
        // activity!! throws if the link is handled while detached.
        UiEventTracker.trackTap(activity!!.applicationContext,
                pageName,
                "why-phone",
                "")
        val whyPhoneDialog = WhyPhoneDialog()
        whyPhoneDialog.show(childFragmentManager,
                whyPhoneDialog.canonicalClassName)
    }

    /**
     * Entry point for submission. A missing country stops with a snackbar. Valid input starts the
     * permission request, and the real submission happens in its callback. Invalid input only
     * shows errors.
     */
    private fun onVerifyOtpClicked() {
        UiEventTracker.trackTap(context, "signup", "verify_using_otp", "")

        if (selectedCountry == null) {
            showSnackbar(
                    resources.getString(R.string.select_country))
            return
        }

        // Trimming with it <= ' ' removes spaces and control characters at both ends.
        val phoneNumber = phone_number_et.text.toString().trim { it <= ' ' }
        val nameText = name_et.text.toString().trim { it <= ' ' }
        if (isValidSubmission(phoneNumber, nameText)) {
            requestPhoneStatePermission()

            val referralCode = referral_et.text.toString()
            // A non-blank referral code is stored as typed, not upper-cased, with verifying set
            // on.
            if (!StringUtils.isBlank(referralCode)) {
                UiEventTracker.trackTapWithDetails(activity,
                        "signup_page",
                        "verify_using_otp_rcode",
                        Utils.getReferEarnKey())

                activity!!.applicationContext
                viewModel.setApplyVerifying(true)
                viewModel.applyReferralCode(referralCode)
            } else {
                UiEventTracker.trackTapWithDetails(activity,
                        "signup_page",
                        "verify_using_otp",
                        Utils.getReferEarnKey())
            }
        } else {
            // Re-reads the fields to show the name or phone error that made the check fail.
            handlePhoneAndName(phone_number_et.text.toString().trim { it <= ' ' },
                    name_et.text.toString().trim { it <= ' ' })
        }
    }


    fun showSnackbar(message: String) {
        // Blank messages are dropped without showing anything.
        if (StringUtils.isBlank(message)) {
            return
        }
        val snackbar = Snackbar.make(root_view_sign_up, message, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    /**
     * Runs only while attached, while the state is not yet saved and once rxPermissions exists;
     * otherwise this submission does not proceed.
     */
    private fun requestPhoneStatePermission() {
        if (isViewAttached && !isStateSaved) {
            rxPermissions?.let {
                it.request(Manifest.permission.READ_PHONE_STATE)
                        .filter { isViewAttached }
                        .subscribe({ granted: Boolean ->
                            if (granted) {
                                // Submission goes ahead whether the permission is granted or not;
                                // a refusal additionally shows a toast.
                                validateSubmission()
                            } else {
                                validateSubmission()
                                if (context != null) {
                                    context!!.showToast(
                                            this.getString(R.string.phone_state)
                                    )
                                }
                            }
                        }, { })
                        .let { disposable -> disposables?.add(disposable) }
            }

        }
    }

    /**
     * Reads the fields again when the permission result arrives, so the check runs on the text
     * present at that moment.
     */
    private fun validateSubmission() {
        handleSubmission(phone_number_et.text.toString().trim { it <= ' ' },
                name_et.text.toString().trim { it <= ' ' })
    }

    /**
     * A valid number and a non-blank name hide the keyboard and submit the number with the country
     * name, or an empty name when no country is set; the result arrives in observeCheckPhone.
     * Otherwise the phone error or the name error is shown.
     */
    private fun handleSubmission(phoneNumber: String, nameText: String) {
        if (isPhoneValid(phoneNumber)) {
            if (!StringUtils.isBlank(nameText)) {
                if (activity != null) {
                    Utils.hideKeyboard(activity!!)
                }
                viewModel.submitPhoneNumber(phoneNumber, selectedCountry?.name ?: "")
            } else {
                showNameError()
            }
        } else {
            showPhoneError()
        }
    }

    /**
     * True only when the number passes isPhoneValid and the name is non-blank.
     */
    private fun isValidSubmission(phone: String, name: String): Boolean {
        return isPhoneValid(phone) && !StringUtils.isBlank(name)
    }

    /**
     * "+91" defers to Utils.isValidPhoneNumber. "+971" needs 1 to 10 characters, so "12345678901"
     * with 11 characters fails. Any other code only needs a non-blank number.
     */
    private fun isPhoneValid(phone: String): Boolean {
        if ("+91".equals(countryCode, ignoreCase = true)) {
            if (!Utils.isValidPhoneNumber(phone)) {
                return false
            }
        } else if ("+971".equals(countryCode, ignoreCase = true)) {
            if (phone.isEmpty() || phone.length > 10) {
                return false
            }
        } else {
            return !StringUtils.isBlank(phone)
        }

        return true
    }

    /**
     * Shows the name error for a valid number with a blank name, clears the phone error for a
     * valid number with a name, and shows the phone error otherwise.
     */
    private fun handlePhoneAndName(phoneNumber: String, nameText: String) {
        if (isPhoneValid(phoneNumber)) {
            if (StringUtils.isBlank(nameText)) {
                showNameError()
            } else {
                resetPhoneError()
            }
        } else {
            showPhoneError()
        }
    }


    /**
     * Replaces the "Why?" text with a red info icon, disables the link, colours the divider red,
     * shows the error text and moves focus to the phone field.
     */
    private fun showPhoneError() {
        whyPhone.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_info, 0, 0, 0)
        whyPhone.text = ""
        setPhoneDividerColor(R.color.eror_red)
        whyPhone.isEnabled = false

        tv_signup_phone_error.visibility = View.VISIBLE
        val phoneNoError = getString(R.string.phone_no_error)
        tv_signup_phone_error.text = phoneNoError
        tv_signup_phone_error.isClickable = false
        phone_number_et.requestFocus()
    }

    private fun setPhoneDividerColor(@ColorRes color: Int) {
        // Skipped without a context, because the colour lookup needs one.
        context?.let {
            phone_et_divider.setBackgroundColor(context!!.getColorRes(color))
        }

    }

    /**
     * Shows the name error, focuses the name field and colours its divider red. After 200 ms, if
     * still attached, the scroll view moves to the bottom of the name input so the error is
     * visible.
     */
    private fun showNameError() {

        val nameerror = getString(R.string.name_error)
        tv_signup_name_error.text = nameerror
        tv_signup_name_error.visibility = View.VISIBLE
        name_et.requestFocus()

        context?.let {
            v_name_divider.setBackgroundColor(context!!.getColorRes(R.color.eror_red))
        }

        name_et.isFocusable = true
        scrollViewSignUp.postDelayed({
            if (!isViewAttached) {
                return@postDelayed
            }
            scrollViewSignUp!!.scrollTo(0, til_signup_name_input!!.bottom)
        }, 200)

    }

    /**
     * Starts login with the untrimmed phone and name texts and the LOGIN step ordinal when the
     * application is a BaseApplication, then finishes the activity in every case where one is
     * attached.
     */
    private fun finishWithLogin() {
        if (activity?.application is BaseApplication) {
            val baseApp: BaseApplication? = activity?.application as? BaseApplication
            baseApp?.startLogin(phone_number_et.text.toString(),
                    name_et.text.toString(),
                    DomainActions.LoginStep.LOGIN.ordinal,
                    false)
        }

        if (activity != null) {
            activity!!.finish()
        }

    }

    /**
     * Focus is cleared on all three fields, then the keyboard is hidden for whichever of them
     * still reports focus.
     */
    private fun clearInputFocus() {
        phone_number_et.clearFocus()
        name_et.clearFocus()
        referral_et.clearFocus()

        if (activity != null) {
            if (phone_number_et.hasFocus()) {
                Utils.hideKeyboard(activity!!, phone_number_et)
            } else if (name_et.hasFocus()) {
                Utils.hideKeyboard(activity!!, name_et)
            } else if (referral_et.hasFocus()) {
                Utils.hideKeyboard(activity!!, referral_et)
            }
        }

    }

    private fun hidePhoneKeyboard() {
        // Removes any length limit from the phone field.
        Utils.clearMaxLength(phone_number_et)
    }

    /**
     * Applies a maximum length to the phone field, 10 at its only call.
     */
    private fun setPhoneMaxLength(length: Int) {
        Utils.setMaxLength(phone_number_et, length)
    }

    /**
     * Verifying shows the verifying text in a muted colour; otherwise the button shows the apply
     * text in blue. context!! throws while detached, which the observer's guard prevents.
     */
    private fun setApplyVerifying(verifying: Boolean) {
        apply_referral.setTextColor(
                ContextCompat.getColor(
                        context!!,
                        if (verifying) R.color.black_10
                        else R.color.blue
                ))

        apply_referral.setText(
                if (verifying) R.string.referral_verifying
                else R.string.referral_apply
        )
    }

    /**
     * States of the referral section; setReferralState decides which widgets each state shows,
     * locks or clears.
     */
    enum class ReferralState {
        HIDDEN, EDITABLE, VERIFYING, APPLIED
    }

}
