/*
 * Shows a refer-and-earn dialog where the user either creates a referral code or, once a code
 * exists, shares it. Arguments hold JSON modal info, a success flag and an optional prefilled
 * code. bindReferralData fills the views and switches between the input layout and the share
 * layout. The create button runs validation and then submitReferralCode through the repository
 * held in presenter. On success the same bind runs again with the server model. Share taps go
 * through the presenter returned by getCurrentPresenter, which calls back into showShareDialog
 * through the ReferAndEarnView interface.
 */
package drarorex.library.referAndEarn

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.refer_bonus_dialog.*
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import drarorex.library.R
import drarorex.library.analytics.UiEventTracker
import drarorex.library.analytics3.AnalyticsHolder
import drarorex.library.analytics3.ShareEventNames
import drarorex.library.base.BaseDialogFragment
import drarorex.library.data.network.ServiceHelper
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.data.referral.SignUpBonusModalInfo
import drarorex.library.referAndEarn.transactions.ReferAndEarnPresenter
import drarorex.library.referAndEarn.transactions.ReferAndEarnView
import drarorex.library.utils.AppUtils
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show

/**
 * Two collaborators are in play: presenter, a ReferAndEarnRepository built in onAttach, creates
 * the code; the base class presenter, a ReferAndEarnPresenter, fetches share links and is released
 * in onDestroy.
 */
class ReferDialogFragment : BaseDialogFragment<ReferAndEarnPresenter>(), ReferAndEarnView {


    /**
     * Assigned in onAttach and dereferenced with !! in submitReferralCode, so a code can only be
     * submitted after the fragment has been attached.
     */
    private var presenter: ReferAndEarnRepository? = null
    /**
     * Read from the "show_success_info" argument; it picks the prefill and analytics branch and
     * the close-tap screen name.
     */
    private var showSuccess = false
    /**
     * Becomes true only after a successful code creation, and from then on the close and share
     * taps report "close_loop_congratulations" as their screen.
     */
    var isCongratulated = false

    /**
     * Hands the base class a freshly built ReferAndEarnPresenter on each call, via
     * createTransactions.
     */
    override fun getPresenter() = createTransactions()

    override fun onDetach2() {
    }


    companion object ReferralModalDialogFactory {
        /**
         * Expected argument keys are "modal_info" (JSON), "show_success_info" (Boolean) and
         * "referal_code" (String).
         */
        fun newInstance(bundle: Bundle?) = ReferDialogFragment().apply { arguments = bundle }
    }

    override fun getDialogHeight() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getDialogWidth(): Int {
        // The dialog takes 95% of the screen width, for example 1080 px gives 1026 px; its height
        // wraps the content.
        return (AppUtils.getScreenWidth(activity!!.applicationContext) * 0.95).toInt()
    }

    fun createTransactions(): ReferAndEarnPresenter {
        val pref = PreferenceDataHelper.getInstance(activity)
        val api = ServiceHelper.getClient(activity, pref).create(ReferApiService::class.java)
        return ReferAndEarnPresenter(api)
    }

    /**
     * Parsed from the "modal_info" argument; showShareDialog reads this field when it builds its
     * fallback message.
     */
    private var referralData: SignUpBonusModalInfo? = null

    /**
     * Called right after the dialog dismisses itself, either from the close icon or from the
     * result for request code 3.
     */
    interface DismissListener{
        fun onDismissed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var listener: DismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.refer_bonus_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)



        // Without arguments nothing is bound and the close icon gets no click listener.
        if (arguments != null) {

            val bonusModalJson = arguments?.getString("modal_info")
            showSuccess = arguments?.getBoolean("show_success_info") ?: false
            val referralCodeInput = arguments?.getString("referal_code")?:""
            // The code is prefilled only when the success flag is set and the code is non-empty;
            // otherwise the modal view is tracked instead.
            if (showSuccess && !StringUtils.isNullOrEmpty(referralCodeInput)) {
                edt_referal_code_dialog.setText(referralCodeInput)
                UiEventTracker.trackViewWithDetails(activity, getCodeCreatedScreen(),
                        null,AppUtils.getReferEarnKey())
            }else{
                UiEventTracker.trackViewWithDetails(activity, "close_loop_modal",
                        null,AppUtils.getReferEarnKey())
            }

            // Gson returns null for a null JSON string, and bindReferralData copes with that
            // through safe calls on every field.
            referralData = Gson().fromJson(bonusModalJson,SignUpBonusModalInfo::class.java)

            closeIv.setOnClickListener {
                if (showSuccess){
                    UiEventTracker.trackTapWithDetails(activity, getCodeCreatedScreen(),
                            "cross",AppUtils.getReferEarnKey())
                }
                else if (isCongratulated){
                    UiEventTracker.trackTapWithDetails(activity, "close_loop_congratulations",
                            "cross",AppUtils.getReferEarnKey())
                }
                else {
                    UiEventTracker.trackTapWithDetails(activity, "close_loop_modal",
                            "cross",AppUtils.getReferEarnKey())
                }
                // Allowing state loss lets the dismiss go through even after the activity has
                // saved its state; the listener is told afterwards.
                dismissAllowingStateLoss()
                listener?.onDismissed()


            }
            bindReferralData(referralData,showSuccess)
        }
    }

    /**
     * Called once from onViewCreated and again after a successful submit with the server's model
     * and hasCode = true. That second call hides the create button, locks the input and shows the
     * share row.
     */
    private fun bindReferralData(referralData: SignUpBonusModalInfo?, hasCode: Boolean) {

        drarorex_cash_val.text = String.format(resources.getString(R.string.rupee_string),referralData?.referralAmount)
        success_msg.text = referralData?.toppCashAcknowledgement
        // Server text may hold the escape sequence as literal characters, so it is replaced with
        // the real character before display.
        header_earn_msg.text = referralData?.header?.replace("\\u20B9","\u20B9")
        referral_code_error_dialog.visibility = View.GONE
        btn_create_code_dialog.text = referralData?.cta

        if (!StringUtils.isNullOrEmpty(referralData?.footer)){
            sub_header_earn_msg.visibility =  View.VISIBLE
            sub_header_earn_msg.text = referralData?.footer?.replace("\\u20B9","\u20B9")
        }else{
            sub_header_earn_msg.visibility = View.GONE
        }
        if (!hasCode){
            btn_create_code_dialog.visibility = View.VISIBLE
            setupReferralInput()
            share_layout.visibility = View.GONE
        }else{
            btn_create_code_dialog.visibility = View.GONE
            lockReferralInput()
            share_layout.visibility = View.VISIBLE
        }

        // setOnClickListener replaces any earlier listener, so rebinding leaves one handler per
        // button, bound to the latest model.
        btn_create_code_dialog.setOnClickListener {
            onCreateCodeClick()
        }

        btn_modal_success_whatsapp_share.setOnClickListener {
            if (!isCongratulated){
                UiEventTracker.trackTapWithDetails(activity, getCodeCreatedScreen(),
                        "Invite_whatsapp",AppUtils.getReferEarnPostcodeKey())
            }
            else {
                UiEventTracker.trackTapWithDetails(activity, "close_loop_congratulations",
                        "Invite_whatsapp",AppUtils.getReferEarnKey())
            }

            // Shares using the model passed to this bind, which after success is the server's
            // response.
            sendReferral(isWhatsapp = true,referralDetails = referralData)
        }

        image_modal_success_share.setOnClickListener {
            if (!isCongratulated){
                UiEventTracker.trackTapWithDetails(activity, getCodeCreatedScreen(),
                        "share",AppUtils.getReferEarnPostcodeKey())
            }
            else {
                UiEventTracker.trackTapWithDetails(activity, "close_loop_congratulations",
                        "share",AppUtils.getReferEarnKey())
            }

            sendReferral(isWhatsapp = false,referralDetails = referralData)
        }

        setupScrollListener()
    }

    /**
     * Limits apply to the trimmed length and are inclusive: 3 to 15 characters pass.
     */
    private val minCodeLength = 3
    private val maxCodeLength = 15

    var previousHeight: Int = 0

    /**
     * Used to post the delayed scroll from the layout listener.
     */
    val handler = Handler()


    /**
     * The button is disabled first so repeated taps cannot start a second request;
     * enableCreateButton turns it back on after an error or a success.
     */
    private fun onCreateCodeClick() {
        btn_create_code_dialog.isEnabled = false

        btn_create_code_dialog.isClickable = false

        UiEventTracker.trackTapWithDetails(activity, "close_loop_modal", "create_code",AppUtils.getReferEarnKey())

        validateReferralCode()
    }


    private fun lockReferralInput() {
        edt_referal_code_dialog.isEnabled = false
        edt_referal_code_dialog.isClickable = false
        edt_referal_code_dialog.clearFocus()
        // The dashed transparent background marks the code as read-only.
        edt_referal_code_dialog.background = ContextCompat.getDrawable(activity!!.applicationContext, R.drawable.shape_dashed_rect_transperent)
    }

    private fun setupReferralInput() {
        edt_referal_code_dialog.visibility = View.VISIBLE
        edt_referal_code_dialog.maxLines = 1
        // AllCaps is appended to any existing filters, so typed codes arrive in upper case.
        edt_referal_code_dialog.filters += InputFilter.AllCaps()

        edt_referal_code_dialog.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Any edit hides a previous error and restores the grey stroke.
                clearError()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        edt_referal_code_dialog.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                // The keyboard's Done action goes through the same path as tapping the create
                // button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onCreateCodeClick()
                    return true
                }
                return false
            }
        })
    }


    /**
     * Checks run in this order and stop at the first failure: empty, then too short, then too
     * long. For example, "  AB " trims to length 2 and gets the min-length message.
     */
    private fun validateReferralCode() {


        if (edt_referal_code_dialog.text.toString().trim().isEmpty()) {
            showReferralError(resources.getString(R.string.referral_error))
            return
        }
        if (edt_referal_code_dialog.text.toString().trim().length < minCodeLength) {
            showReferralError(resources.getString(R.string.referral_error_min_length))
            return
        }
        if (edt_referal_code_dialog.text.toString().trim().length > maxCodeLength) {
            showReferralError(resources.getString(R.string.referral_error_max_length))
            return
        }

        clearError()

        submitReferralCode()
    }



    private fun clearError() {
        referral_code_error_dialog.visibility = View.GONE
        edt_referal_code_dialog.background = resources.getDrawable(R.drawable.shape_transperent_with_light_grey_stroke)
    }

    fun enableCreateButton() {
        btn_create_code_dialog.isEnabled = true
        btn_create_code_dialog.isClickable = true
    }

    /**
     * Results are observed on the main thread. Both callbacks check isAdded, so a response that
     * arrives after the fragment is gone never touches the views.
     */
    private fun submitReferralCode() {
        presenter!!.createReferralCode(edt_referal_code_dialog.text.toString(), "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isAdded) {
                        enableCreateButton()
                        isCongratulated = true

                        UiEventTracker.trackViewWithDetails(activity, getCreateCodeScreen(),
                                null,AppUtils.getReferEarnKey())

                        UiEventTracker.trackViewWithDetails(activity, getCongratulationsScreen(),
                                null,AppUtils.getReferEarnKey())

                        // Rebinds with the server model so the new code and its share actions
                        // replace the input.
                        bindReferralData(it,true)


                    }
                }, {
                    if (isAdded) {
                        val error: String
                        // For HTTP errors the "message" field of the JSON error body is shown. A
                        // missing field, a non-JSON body or any other exception falls back to
                        // "Invalid Code".
                        error = if (it is HttpException) {
                            val response = it.response()?.errorBody()?.string()
                            try {
                                JSONObject(response).optString("message", "Invalid Code")
                            } catch (exception: JSONException) {
                                Crashlytics.log(exception.message)
                                "Invalid Code"
                            }
                        } else {
                            "Invalid Code"
                        }

                        showReferralError(error)
                    }

                })
    }

    /**
     * Re-enables the button so the user can correct the code and retry; the red stroke stays until
     * the next edit calls clearError.
     */
    private fun showReferralError(error: String) {
        enableCreateButton()
        referral_code_error_dialog.visibility = View.VISIBLE
        edt_referal_code_dialog.background = resources.getDrawable(R.drawable.shape_transperent_with_red_stroke)
        referral_code_error_dialog.text = error
    }

    /**
     * previousHeight stores the first non-zero height and is never updated afterwards. Example:
     * first layout at 1200 px, then 900 px when the keyboard opens; the 300 px drop exceeds 150,
     * so a scroll toward the create button is posted.
     */
    private fun setupScrollListener() {
        refer_earn_dialog_scroll_view.viewTreeObserver.addOnGlobalLayoutListener {

            val currentHeight = refer_earn_dialog_scroll_view.measuredHeight

            if (currentHeight > 0) {
                if (previousHeight == 0) {
                    previousHeight = currentHeight
                } else {
                    if (previousHeight - currentHeight > 150) {
                        // The offset is computed 100 ms later, against the layout after the
                        // resize.
                        handler.postDelayed({
                            val scrollTo = computeScrollOffset(refer_earn_dialog_scroll_view, btn_create_code_dialog)
                            refer_earn_dialog_scroll_view.scrollBy(0, scrollTo)
                        },100)
                    }
                }
            }
        }
    }

    // Distance to scroll so the target child's bottom becomes visible, capped at the end of the content.
    private fun computeScrollOffset(myView: ScrollView, targetChild: View): Int {

        val myViewsRect = Rect()

        targetChild.getDrawingRect(myViewsRect)

        // Converts the button's rect into the scroll view's coordinates so it can be compared with
        // scrollY.
        myView.offsetDescendantRectToMyCoords(targetChild, myViewsRect)

        val parentVisibleTop = myView.scrollY
        val parentVisibleBottom = parentVisibleTop + myView.height
        val childVisibleTop = myViewsRect.top
        val childVisibleBottom = myViewsRect.bottom

        // Scrolls only when the child's bottom is below the visible area and its top is below the
        // visible top.
        if (childVisibleBottom > parentVisibleBottom && childVisibleTop > parentVisibleTop) {
            var scrollUpBy = childVisibleBottom - parentVisibleBottom
            // Caps the scroll at the remaining content. Example: scrollY 0, height 800, child
            // bottom 900, content bottom 850 gives 100 wanted, capped to 50.
            val diffOfChildBottomAndFullViewBottom = myView.getChildAt(0).bottom - parentVisibleBottom
            if (scrollUpBy > diffOfChildBottomAndFullViewBottom) {
                scrollUpBy = diffOfChildBottomAndFullViewBottom
            }

            return scrollUpBy
        }

        return 0
    }

    override fun onResume() {
        super.onResume()

        // Hides any open keyboard each time the dialog resumes.
        activity?.let { AppUtils.hideKeyboard(it) }

    }

    private fun sendReferral(isWhatsapp: Boolean,referralDetails: SignUpBonusModalInfo?) {

        // Without a referral code nothing is requested. The source is "whatsapp" for the WhatsApp
        // button and "any" for the generic share.
        referralDetails?.referralCode?.let {
            (getCurrentPresenter() as ReferAndEarnPresenter).fetchReferralTinyUrl(if (isWhatsapp){
                "whatsapp"
            }
            else {
                "any"
            } ,it)
        }
    }

    override fun showLoading() {
        remove(loader)
    }

    override fun hideLoading() {
        show(loader)
    }

    override fun showShareDialog(source : String,receivedMsg: String) {

        // An empty message or a lone newline falls back to the local share text plus a URL built
        // from the path, the code and the source.
        val message =
                if (StringUtils.isNullOrEmpty(receivedMsg) || receivedMsg == "\n"){
                    (referralData?.shareMsg ?: "") +
                            AppUtils.buildReferralUrl(referralData?.urlPath, referralData?.referralCode, source, activity)
                }else{
                    receivedMsg
                }


            // The source string chooses the share target; anything other than "whatsapp" opens the
            // generic text share.
            when (source) {
                "whatsapp" -> {

                    trackWhatsappShare()
                    AppUtils.shareToWhatsApp(message,activity)
                }

                else -> {

                    trackShare()
                    AppUtils.shareText("Invitation to Join ExampleApp",message,activity)
                }
            }

    }

    private fun trackShare() {

        // Both share events report the congratulations screen name, whatever state the dialog is
        // in.
        AnalyticsHolder.getInstance().trackEvent(
                ShareEventNames.instance.getOtherShareEvent(),
                hashMapOf<String, Any>("screen_name" to getCongratulationsScreen()),
                PreferenceDataHelper.getInstance(activity))
    }

    private fun trackWhatsappShare() {

        AnalyticsHolder.getInstance().trackEvent(
                ShareEventNames.instance.getWhatsappShareEvent(),
                hashMapOf<String, Any>("screen_name" to getCongratulationsScreen()),
                PreferenceDataHelper.getInstance(activity))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the repository on each attach, using the context passed to onAttach for
        // preferences.
        presenter = ReferAndEarnRepositoryImpl(createReferApiService(), PreferenceDataHelper.getInstance(context))
    }

    private fun createReferApiService(): ReferApiService {
        return ServiceHelper.createService(ReferApiService::class.java, ServiceHelper.getClient(this@ReferDialogFragment.context, PreferenceDataHelper.getInstance(this@ReferDialogFragment.context)))

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 3 closes the dialog and notifies the listener, but only while
        // the fragment is added.
        if (requestCode == 3 && isAdded) {
            dismissAllowingStateLoss()
            listener?.onDismissed()
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        (getCurrentPresenter() as ReferAndEarnPresenter).onDestroy()

    }

    /**
     * Set this before the dialog can close; if it is unset, the dismissals still happen but nobody
     * is notified.
     */
    fun setListener(listener: DismissListener){
        this.listener = listener
    }

    /**
     * The screen names below are analytics identifiers shared by the tracking calls throughout the
     * dialog.
     */
    fun getCreateCodeScreen() : String{
        return "create-code"
    }

    fun getCongratulationsScreen() : String{
        return "close_loop_congratulations"
    }

    fun getCodeCreatedScreen() : String{
        return "congratulations_code_created"
    }

}
