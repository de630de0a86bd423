/*
 * Runs a phone-number login screen. It binds the phone field, country selector and buttons to
 * throttled RxBinding streams and keeps the chosen country in fragment fields. It sends the
 * trimmed number with the country name to the login view model. On view creation it binds input,
 * restores the remembered number and stored country, then resets login flags, binds clicks and
 * subscribes to the view model's country, country-list and phone-response live data. Picker
 * choices, stored values and live-data countries all reach applyCountry, which updates dial code,
 * length limit, saved country and flag/name views. The fields default to India (+91) until a
 * country is applied.
 */
package drarorex.library.app.login.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.TimeUnit
import drarorex.library.BaseApplication
import drarorex.library.R
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.formatting.reObserve
import drarorex.library.auth.CountryPickerDialog
import drarorex.library.auth.constants.Constants
import drarorex.library.auth.models.Country
import drarorex.library.auth.models.WhyPhoneDialog
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.domain.DomainActions
import drarorex.library.utils.AppUtils
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.showToast

class PhoneLoginFragment : BaseLoginFragment(), CountryPickerDialog.OnCountrySelectedListener {

/**
 * The order matters: restoreSavedState reads the remember-me flag before observeSplashData sets it
 * to false, and it fills the country fields that setupCountryState may then auto-select.
 */
override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindPhoneInput()
    restoreSavedState()
    observeSplashData()
}

private fun bindPhoneInput() {
    // Any edit to the phone field hides the error. The isViewAttached filter drops emissions once
    // the view is detached, and the empty error handler swallows stream failures.
    disposables?.add(
        requireView().findViewById<EditText>(R.id.phone_number_et_login).textChanges()
            .filter { isViewAttached }
            .subscribe({ clearError() }, {})
    )
    // Divider colour and height follow the focus of the phone field
    disposables?.add(
        requireView().findViewById<EditText>(R.id.phone_number_et_login).focusChanges()
            .filter { isViewAttached }
            .subscribe({
                // The emitted Boolean is the field's new focus state: true gives the focused
                // colour and height, false the unfocused ones.
                if (it) {
                    requireView().findViewById<View>(R.id.phone_et_divider).setBackgroundColor(
                        ContextCompat.getColor(context!!, R.color.signup_line_color_focused)
                    )
                    resources.let { res ->
                        setViewHeight(
                            requireView().findViewById<View>(R.id.phone_et_divider),
                            res.getDimensionPixelSize(R.dimen.line_height_focussed)
                        )
                    }
                } else {
                    requireView().findViewById<View>(R.id.phone_et_divider).setBackgroundColor(
                        ContextCompat.getColor(context!!, R.color.signup_line_color_unfocused)
                    )
                    resources.let { res ->
                        setViewHeight(
                            requireView().findViewById<View>(R.id.phone_et_divider),
                            res.getDimensionPixelSize(R.dimen.line_height_unfocussed)
                        )
                    }
                }
            }, {})
    )
    // The divider starts in the focused style before any focus event arrives, since onResume
    // requests focus on the phone field.
    requireView().findViewById<View>(R.id.phone_et_divider).setBackgroundColor(
        ContextCompat.getColor(context!!, R.color.signup_line_color_focused)
    )
    resources.let { res ->
        setViewHeight(
            requireView().findViewById<View>(R.id.phone_et_divider),
            res.getDimensionPixelSize(R.dimen.line_height_focussed)
        )
    }
}

fun observeSplashData() {
    // This runs after restoreSavedState has already read isRememberMe from getUseCases2(), so
    // remember-me is cleared only after prefilling has been decided.
    loginViewModel.getUseCases2().setRememberMe(false)
    loginViewModel.setPasswordLogin(false)
    val prefHelper = prefsDataHelper
    prefHelper?.setFlag(false)
    // The safe call is harmless because requireView() returns the view or throws.
    requireView().findViewById<AppCompatImageView>(R.id.flag_img_login)
        ?.scaleType = ImageView.ScaleType.FIT_CENTER
    bindClickListeners()
    setupCountryState()
}

private fun restoreSavedState() {
    // The remembered access token is placed in the phone field, and the remember-me flag decides
    // whether the stored country is re-applied. For example, isRememberMe true sets isPrefilled
    // true and skips the stored country.
    loginViewModel.getUseCases2()?.let { state ->
        val accessToken = state.accessToken
        isPrefilled = state.isRememberMe
        loginViewModel.setCredentials(null, isPrefilled)
        requireView().findViewById<EditText>(R.id.phone_number_et_login)?.setText(accessToken)
        // The cursor goes to the end of the trimmed text. For example, "9876543210" puts it at
        // index 10.
        requireView().findViewById<EditText>(R.id.phone_number_et_login)
            ?.setSelection(requireView().findViewById<EditText>(R.id.phone_number_et_login)?.text.toString().trim().length)
        val selectedCountry = loginViewModel.getStoredCountry()
        if (!isPrefilled && selectedCountry != null) {
            selectCountry(selectedCountry)
        }
    }
}

/**
 * A null country is ignored and the previous fields stay. updatePhoneLength must follow the
 * dialCode assignment because it reads that field.
 */
private fun applyCountry(country: Country?) {
    if (country != null) {
        countryName = country.name
        dialCode = country.code
        isoCode = country.isoCode
        selectedCountry = country
        updatePhoneLength()
        loginViewModel.saveSelectedCountry(country)
        showCountry(country)
    }
}

// Indian numbers are limited to 10 digits, other countries have no fixed length
fun updatePhoneLength() {
    // The comparison ignores case and needs an exact "+91" string. "91" without the plus falls to
    // the unlimited branch.
    if ("+91".equals(dialCode, ignoreCase = true)) {
        setPhoneMaxLength(10)
    } else {
        resetPhoneLength()
    }
}

/**
 * The Country is built from the current fields. With nothing applied yet it is India, "+91", "IN".
 */
fun onFocusResult(focus: Boolean) {
    if (focus) {
        selectCountry(Country(countryName, dialCode, isoCode))
    }
}

/**
 * The response is cleared before the observers attach. An empty countries list means the list has
 * not been loaded in this fragment instance.
 */
private fun setupCountryState() {
    loginViewModel.clearResponse()
    observeSelectedCountry()
    observeCountryList()
    observeLoginResult()
    // When the list is empty, the countries are fetched and the current fields may be
    // auto-selected. Otherwise the already selected country and the stored phone number are
    // applied again.
    if (countries.size <= 0) {
        loginViewModel.fetchCountries()
        onFocusResult(loginViewModel.isAutoSelectCountry())
    } else {
        loginViewModel.clearSelectedCountry()
        selectedCountry?.let { selectCountry(it) }
        requireView().findViewById<EditText>(R.id.phone_number_et_login)?.setText(loginViewModel.getStoredPhoneNo())
    }
}

/**
 * An unregistered result stores the number and country and marks logged-in from isVerified.
 * Verified goes to the password step; unverified resubmits stored credentials. A registered result
 * hands the number to sign-up.
 */
private fun observeLoginResult() {
    loginViewModel.phoneResponseLiveData.reObserve(this) {
        if (isViewAttached && it != null) {
            val data = it.data
            if (data != null) {
                if (!data.isRegistered()) {
                    val trimmedPhone = requireView().findViewById<EditText>(R.id.phone_number_et_login)?.text.toString().trim()
                    loginViewModel.setPhoneNo(trimmedPhone)
                    selectedCountry?.let { loginViewModel.saveSelectedCountry(it) }
                    loginViewModel.setLoggedIn(data.isVerified())
                    if (data.isVerified()) {
                        loginViewModel.setLoadingState(LoadState.SUCCESS)
                        hideFragment(DomainActions.LoginStep.PASSWORD)
                    } else {
                        submitStoredCredentials()
                    }
                } else {
                    loginViewModel.setLoadingState(LoadState.SUCCESS)
                    val bundle = Bundle()
                    // Sign-up receives the trimmed number under "phone" and false under
                    // "is_country".
                    bundle.putString("phone", requireView().findViewById<EditText>(R.id.phone_number_et_login)?.text.toString().trim())
                    bundle.putBoolean("is_country", false)
                    val application = activity?.application
                    // If the application is not a BaseApplication, nothing further happens and the
                    // loading state stays SUCCESS.
                    if (application is BaseApplication) {
                        application.startSignUp(bundle)
                    }
                }
            }
        }
    }
}

private fun observeSelectedCountry() {
    loginViewModel.selectedCountryLiveData.reObserve(this) {
        if (isViewAttached) {
            applyCountry(it)
        }
    }
}

private fun observeCountryList() {
    // Every emission shows the keyboard, even a null one. A null list keeps the previous
    // countries.
    loginViewModel.countriesLiveData.reObserve(this) {
        if (isViewAttached) {
            activity?.let { activity ->
                AppUtils.showKeyboard(
                    activity,
                    requireView().findViewById<EditText>(R.id.phone_number_et_login)
                )
            }
            if (it != null) {
                countries = it as ArrayList<Country>
            }
        }
    }
}

/**
 * Each click stream uses throttleFirst(500 ms). Taps at 0 ms and 300 ms trigger one action, and a
 * tap at 600 ms triggers a second.
 */
private fun bindClickListeners() {
    disposables?.add(
        requireView().findViewById<TextViewPlus>(R.id.submitLogIn).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .filter { isViewAttached }
            .subscribe({
                // A country must be chosen first, because isNumberValid dereferences
                // selectedCountry with !!.
                if (selectedCountry != null) {
                    if (isPhoneValid()) {
                        hideKeyboard()
                        checkPhonePermission()
                    } else {
                        showError(resources.getString(R.string.phoneErrorText))
                    }
                } else {
                    showSnackbar(resources.getString(R.string.select_country))
                }
            }, {})
    )
    disposables?.add(
        requireView().findViewById<AppCompatImageView>(R.id.back_arrow).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .filter { isViewAttached }
            .subscribe({ handleBackPressed() }, {})
    )
    disposables?.add(
        requireView().findViewById<ConstraintLayout>(R.id.country_name_layout).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .filter { isViewAttached }
            .subscribe({ showCountryPicker() }, {})
    )
    disposables?.add(
        requireView().findViewById<TextViewPlus>(R.id.whyPhoneLogin).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .filter { isViewAttached }
            .subscribe({
                hideKeyboard()
                // Taps are tracked under this screen's name with the "why-phone" label before the
                // dialog opens.
                UiEventTracker.trackTap(context, getScreenName(), "why-phone", "")
                WhyPhoneDialog().also { dialog -> dialog.show(childFragmentManager, dialog.canonicalClassName) }
            }, {})
    )
    disposables?.add(
        requireView().findViewById<TextViewPlus>(R.id.show_signup).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .filter { isViewAttached }
            .subscribe({
                hideKeyboard()
                UiEventTracker.trackTap(context, getScreenName(), "login-signup-redirection", "")
                // This path starts sign-up with no bundle and finishes the hosting activity, so it
                // leaves the login screen entirely.
                onLoginSuccess(requireView().findViewById<EditText>(R.id.phone_number_et_login).text.toString().trim())
            }, {})
    )
}

// Falls back to matching by ISO code when the selected country is not in the list
private fun showCountryPicker() {
    // indexOfFirst returns -1 when selectedCountry is null or not equal to any entry. The ISO loop
    // then keeps the last matching index. For example, with list [IN, US] and a selected country
    // with isoCode "in", it yields 0.
    var initialSelection = countries.indexOfFirst { it == selectedCountry }
    if (initialSelection == -1) {
        for (index in countries.withIndex()) {
            if (index.value.isoCode.equals(selectedCountry?.isoCode, ignoreCase = true)) {
                initialSelection = index.index
            }
        }
    }
    hideKeyboard()
    showCountryListDialog(initialSelection)
}

private fun showCountryListDialog(initialSelection: Int) {
    // An empty list shows no dialog, so the picker does nothing until fetchCountries has delivered
    // a list.
    if (countries.size > 0) {
        CountryPickerDialog.newInstance(countries, initialSelection).apply {
            // Registering this fragment routes the user's choice back through onCountrySelected
            // into applyCountry.
            listener = this@PhoneLoginFragment
            show(childFragmentManager, dialogName)
        }
    }
}

private fun isPhoneValid(): Boolean {
    val phoneNumber = requireView().findViewById<EditText>(R.id.phone_number_et_login)?.text.toString()
    if (isNumberValid(phoneNumber.trim())) {
        return true
    } else {
        showError(resources.getString(R.string.phoneErrorText))
        return false
    }
}

// Indian numbers use the app's own check, others must be digits only
private fun isNumberValid(phoneNo: String): Boolean {
    // Precondition: selectedCountry is non-null, or this throws. It checks selectedCountry.code,
    // while the length limit checks dialCode, and applyCountry sets both from the same Country.
    if ("+91".equals(selectedCountry!!.code, ignoreCase = true)) {
        return AppUtils.isValidPhoneNumber(phoneNo)
    } else {
        // The regex must match the whole string. "9876543210" passes, while "98 765" and "+44"
        // fail.
        return !StringUtils.isNullOrEmpty(phoneNo) && phoneNo.matches(Regex("[0-9]+"))
    }
}

private fun setDividerColor(color: Int) {
    requireView().findViewById<View>(R.id.phone_et_divider).setBackgroundColor(resources.getColor(color))
}

/**
 * The LayoutParams are reassigned and relayout is requested so the new height takes effect
 * immediately.
 */
private fun setViewHeight(view: View, height: Int) {
    val layoutParams: ViewGroup.LayoutParams = view.layoutParams
    layoutParams.height = height
    view.layoutParams = layoutParams
    view.invalidate()
    view.requestLayout()
}

fun setPhoneMaxLength(length: Int) {
    AppUtils.setMaxLength(requireView().findViewById<EditText>(R.id.phone_number_et_login), length)
}

fun resetPhoneLength() {
    AppUtils.clearMaxLength(requireView().findViewById<EditText>(R.id.phone_number_et_login))
}

fun showCountry(country: Country) {
    glideDelegate.load(requireView().findViewById<AppCompatImageView>(R.id.flag_img_login), country.flagUrl)
    requireView().findViewById<TextViewPlus>(R.id.country_code_tv_login)?.text = country.code
    requireView().findViewById<TextViewPlus>(R.id.countryName)?.text = country.name
}

// Login goes on whether or not the phone state permission is granted
fun checkPhonePermission() {
    val permissionHelper = fragmentDelegate
    // With no permission delegate, a detached view or saved state, nothing is requested, and so no
    // login is submitted.
    if (permissionHelper != null && isViewAttached && !isStateSaved) {
        val permissionDisposable = permissionHelper.request(Manifest.permission.READ_PHONE_STATE)
            .subscribe({ granted ->
                if (granted) {
                    submitLogin()
                } else {
                    // A denied permission still submits, then a toast explains the phone-state
                    // request.
                    submitLogin()
                    context?.let {
                        showToast(it, getString(R.string.phone_state))
                    }
                }
            }, {})
        disposables?.add(permissionDisposable)
    }
}

private fun submitLogin() {
    // The number is validated again because it is read fresh here, after the asynchronous
    // permission result. The country name falls back to an empty string.
    if (isPhoneValid()) {
        loginViewModel.submitPhoneNumber(
            requireView().findViewById<EditText>(R.id.phone_number_et_login).text.toString().trim(),
            selectedCountry?.name ?: ""
        )
    }
}

override fun onCountrySelected(country: Country) {
    selectCountry(country)
}

private fun selectCountry(country: Country) {
    applyCountry(country)
}

override fun getLayoutId(): Int {
    return R.layout.a_login_signup_v3
}

override fun getScreenName(): String {
    return Constants.ScreenNames.LOGIN
}

fun showError(errorMessage: String) {
    // The error text is shown and the info view is removed. After 300 ms the scroll view scrolls
    // to its bottom; the delayed lambda reads view? so it does nothing if the view is gone.
    requireView().findViewById<TextViewPlus>(R.id.error)?.visibility = View.VISIBLE
    requireView().findViewById<TextViewPlus>(R.id.error).text = errorMessage
    requireView().findViewById<TextViewPlus>(R.id.tv_login_error_info).remove()
    requireView().findViewById<TextViewPlus>(R.id.tv_login_error_info)?.text = getString(R.string.error_occured)
    setDividerColor(R.color.eror_red)
    requireView().findViewById<NestedScrollView>(R.id.scrollView).postDelayed({
        view?.findViewById<NestedScrollView>(R.id.scrollView)?.let { scrollView ->
            scrollView.smoothScrollTo(
                0,
                scrollView.bottom
            )
        }
    }, 300)
}

private fun clearError() {
    requireView().findViewById<TextViewPlus>(R.id.error)?.visibility = View.GONE
    setDividerColor(R.color.button_grey)
    requireView().findViewById<TextViewPlus>(R.id.tv_login_error_info).remove()
}

fun showSnackbar(message: String) {
    // An empty message is ignored. Otherwise inline errors are cleared first so only the snackbar
    // shows.
    if (!StringUtils.isNullOrEmpty(message)) {
        clearError()
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.rootView),
            message,
            Snackbar.LENGTH_LONG
        ).show()
    }
}

override fun initViews() {
    // OTP is enabled in preferences and the OTP step is hidden while the phone step is shown.
    PreferenceDataHelper.getInstance(activity).setOtpEnabled(true)
    hideFragment(DomainActions.LoginStep.OTP)
}

/**
 * The base handling runs first, then the keyboard is hidden and the stack is popped, and true is
 * always returned.
 */
override fun handleBackPressed(): Boolean {
    super.handleBackPressed()
    hideKeyboard()
    showFragment(DomainActions.LoginStep.POP_STACK)
    return true
}

override fun onPause() {
    hideKeyboard()
    super.onPause()
}

private fun hideKeyboard() {
    requireView().findViewById<EditText>(R.id.phone_number_et_login)?.clearFocus()
    activity?.let { activity ->
        AppUtils.hideKeyboard(
            activity,
            requireView().findViewById<EditText>(R.id.phone_number_et_login)
        )
    }
}

override fun onResume() {
    super.onResume()
    // Focus is requested first and the keyboard is shown 50 ms later. The delayed lambda uses
    // view? and activity?, so detaching within that time is tolerated.
    requireView().findViewById<EditText>(R.id.phone_number_et_login)?.requestFocus()
    requireView().findViewById<EditText>(R.id.phone_number_et_login)?.postDelayed({
        activity?.let { activity ->
            AppUtils.showKeyboard(
                activity,
                view?.findViewById<EditText>(R.id.phone_number_et_login)
            )
        }
    }, 50)
}

override fun onDestroyView() {
    super.onDestroyView()
}

override fun getEventName(): String {
    return "viewed_app_login"
}

private fun onLoginSuccess(phoneNo: String?) {
    // The login flow is flagged as changed before sign-up starts with a null bundle and the
    // activity finishes.
    loginViewModel.onLoginFlowChanged(true)
    val application = activity?.application
    if (application is BaseApplication) {
        application.startSignUp(null)
    }
    activity?.finish()
}

/**
 * These defaults give India before any country arrives, and onFocusResult builds its Country from
 * them.
 */
private var countryName = "India"
private var dialCode = "+91"
private var isoCode = "IN"
private var selectedCountry: Country? = null
private var countries = ArrayList<Country>()
/**
 * isPrefilled stays true unless restoreSavedState finds use-case state and copies its remember-me
 * flag.
 */
private var isPrefilled = true
}
