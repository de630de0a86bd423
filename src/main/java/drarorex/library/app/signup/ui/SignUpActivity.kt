/*
 * Drives the sign-up flow by getting a SignUpViewModel from the injected factory, seeding it from
 * the launch bundle and observing its LiveData before asking for the first page. Page values from
 * the view model are turned into fragments by SignUpPageRouter and swapped into one container with
 * slide animations. The fragment on screen is kept so back presses reach it first. A true
 * phone-validation value passes the verification id to the application to start onboarding.
 */
package drarorex.library.app.signup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.pnikosis.materialishprogress.ProgressWheel
import javax.inject.Inject
import drarorex.library.BaseApplication
import drarorex.library.R
import drarorex.library.app.formatting.replaceAndSlideLeft
import drarorex.library.app.formatting.replaceAndSlideRight
import drarorex.library.app.signup.viewmodel.SignUpViewModel
import drarorex.library.ui.base.ViewModelActivity
import drarorex.library.utils.AppUtils
import drarorex.library.utils.LoadState

class SignUpActivity : ViewModelActivity<SignUpViewModel>() {

    companion object {
        /**
         * Puts the bundle under the "data" extra, which onCreate reads back; NEW_TASK allows
         * starting from a non-activity context.
         */
        fun launch(activityWeakReference: Context, bundle: Bundle?) {
            val intent = Intent(activityWeakReference, SignUpActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("data", bundle)
            activityWeakReference.startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var fragmentProvider: SignUpPageRouter
    /**
     * Set by both show methods and read by onBackPressed.
     */
    private var currentFragment: BaseSignUpFragment<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        setStatusBarColor(R.color.black)
        // viewModelFactory must already be injected here, since reading an unset lateinit property
        // throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignUpViewModel::class.java)
        // With no bundle the view model keeps its defaults; a missing "phone" gives null and a
        // missing "is_country" gives false.
        intent?.getBundleExtra("data")?.let {
            viewModel.phoneNo = it.getString("phone")
            viewModel.isAutoSelectCountry = it.getBoolean("is_country")
        }
        fragmentProvider = SignUpPageRouter()
        observeLoading()
        observeScreenChanges()
        observeResetChanges()
        observeVerification()
        // The primary-page observer reacts to this by showing the sign-up fragment.
        viewModel.setPrimaryFragment(SignUpPageRouter.Page.SIGN_UP) //Load the default screen
    }

    private fun observeScreenChanges() {
        viewModel.primaryFragmentLiveData.observe(this, Observer {
            it?.let { showFragment(it) }
        })
    }

    private fun observeResetChanges() {
        viewModel.secondaryFragmentLiveData.observe(this, Observer {
            it?.let { showResetFragment(it) }
        })
    }

    private fun observeLoading() {
        viewModel.loadingStateLiveData.observe(this, Observer {
            it?.let { loadingState ->
                when (loadingState) {
                    LoadState.LOADING -> {
                        findViewById<ProgressWheel>(R.id.loaderSignUp).visibility = View.VISIBLE
                        return@Observer
                    }
                    else -> {
                    }
                }
            }
            findViewById<ProgressWheel>(R.id.loaderSignUp).visibility = View.GONE
        })
    }

    private fun showFragment(pageRouter: SignUpPageRouter.Page) {
        // For any page other than SIGN_UP, both onFocusResult and the last slide argument get
        // true. A null fragment skips the transaction but still sets currentFragment to null.
        val targetFragment = fragmentProvider.getFragment(pageRouter)
        targetFragment?.onFocusResult(pageRouter != SignUpPageRouter.Page.SIGN_UP)
        targetFragment?.let {
            replaceAndSlideLeft(supportFragmentManager, it, R.id.containerSignUp, it.tag, (pageRouter != SignUpPageRouter.Page.SIGN_UP))
        }
        currentFragment = targetFragment
    }

    private fun showResetFragment(pageRouter: SignUpPageRouter.Page) {
        // Slides right and always passes true; onFocusResult is true only for SIGN_UP_RESET.
        val targetFragment = fragmentProvider.getFragment(pageRouter)
        targetFragment?.onFocusResult(pageRouter == SignUpPageRouter.Page.SIGN_UP_RESET)
        targetFragment?.let {
            replaceAndSlideRight(supportFragmentManager, it, R.id.containerSignUp, it.tag, true)
        }
        currentFragment = targetFragment
    }

    private fun observeVerification() {
        viewModel.phoneValidatedLiveData.observe(this, Observer {
            // False or null does nothing; the id is read from the view model when the value
            // arrives.
            if (it == true) {
                val bundle = Bundle()
                bundle.putInt("verification_id", viewModel.verificationId)
                (application as BaseApplication).startOnBoarding(bundle)
            }
        })
    }

    override fun onBackPressed() {
        // The default back action runs only when no fragment is shown or the fragment does not
        // return true.
        if (currentFragment?.handleBackPress() != true) {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        AppUtils.hideKeyboard(this@SignUpActivity)
    }
}
