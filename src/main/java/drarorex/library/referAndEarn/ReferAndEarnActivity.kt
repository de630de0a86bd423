/*
 * Shows a user's referral page: it loads referral info and a pass offer through a presenter and
 * fills in one of three card layouts, for a code already created, no code with zero cash, or no
 * code with positive cash. onCreate sets up the listeners and then subscribes to the presenter's
 * LiveData streams in order: load state (which starts loadUserReferralInfo), offer status (which
 * starts loadPassInfo) and share-link updates. Creating a code first checks the trimmed text
 * length on the device, then asks the presenter. The reply comes back through referralCodeStatus
 * and opens a success dialog, and closing that dialog reloads everything through onRetry. Tapping
 * the offer card opens a reused pass dialog, and its dismiss callback can activate the offer and
 * then watch passStatus.
 */
package drarorex.library.referAndEarn

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_refer_and_earn.*
import drarorex.library.BaseApplication
import drarorex.library.R
import drarorex.library.analytics.UiEventTracker
import drarorex.library.analytics3.AnalyticsHolder
import drarorex.library.analytics3.ShareEventNames
import drarorex.library.base.ViewModelActivity
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.data.referral.ReferralPageInfo
import drarorex.library.data.referral.SignUpBonusModalInfo
import drarorex.library.data.offer.PassInfo
import drarorex.library.referAndEarn.adapter.StepsAdapter
import drarorex.library.referAndEarn.transactions.ReferalTransactionsListActivity
import drarorex.library.utils.AppUtils
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.viewEventWithParams
import drarorex.library.widgets.ErrorCaseView

/**
 * Acts as the listener for the pass dialog's share buttons, the success dialog's dismissal and the
 * error view's retry. The inherited viewModel is assigned in initViewModel and read null-safely
 * everywhere else.
 */
class ReferAndEarnActivity : ViewModelActivity<ReferAndEarnPresenter>(), ReferralOfferDialog.ReferralOfferDialogListener, ReferDialogFragment.DismissListener, ErrorCaseView.OnRetryListener {

    /**
     * Must be injected before initViewModel runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set each time content renders, from isCodeCreated. It picks the postcode or referred
     * analytics key for redeem and cash taps.
     */
    private var codeCreated = false
    /**
     * Baseline height of the scroll view, taken from the first positive measurement while the
     * keyboard is closed. Later layouts are compared against it.
     */
    private var scrollHeight = 0
    /**
     * Holds the last success dialog shown, so that onActivityResult can dismiss it.
     */
    private var successDialog: ReferDialogFragment? = null
    private val stepsAdapter = StepsAdapter()
    /**
     * Both bounds are inclusive on the trimmed code, so lengths 3 through 15 pass.
     */
    private val minCodeLength = 3
    private val maxCodeLength = 15
    /**
     * True when there is no code and no cash. It picks the unreferred or referred key for the
     * create_code tap.
     */
    private var isFirstStep: Boolean = true
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity. It is used
     * only to delay the keyboard scroll.
     */
    private val handler: Handler = Handler()
    /**
     * Created once per activity and reused by showPassDialog and showPassInfo, so its offer data
     * and dismiss callback are overwritten on each use.
     */
    val passDialog = ReferralOfferDialog.factory.create()

    override fun getScreenName(): String {
        return "refer_earn_page_android"
    }

    /**
     * The order matters: the layout must be set before synthetic views are touched, and
     * initViewModel must run before the observe calls, which do nothing while viewModel is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_and_earn)
        setStatusBar(R.color.refer_earn)
        initViewModel()
        setupListeners()
        observeLoadState()
        observeCashState()
        observeShare()
    }

    /**
     * On API 21 and above, paints the status bar with the given color resource. On older versions
     * it does nothing.
     */
    fun setStatusBar(@ColorRes color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // Setting statusBarColor only has an effect when the window draws system bar
            // backgrounds and is not translucent, hence these two flag changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = ContextCompat.getColor(this, color)
        }
    }

    private fun initViewModel() {
        val vm = ViewModelProviders.of(this, viewModelFactory).get(ReferAndEarnPresenter::class.java)
        viewModel = vm
        // Records in preferences that this page has been opened.
        PreferenceDataHelper.getInstance(this).setReferAndEarnOpened(true)
    }

    private fun setupListeners() {
        back_button.setOnClickListener { onBackPressed() }
        refer_faq.setOnClickListener {
            UiEventTracker.trackTapWithDetails(this@ReferAndEarnActivity, "invite_earn_page", "faqs", AppUtils.getReferEarnKey())
            (applicationContext as BaseApplication).openReferralFaq()
        }
        // The analytics key depends on whether the loaded info already had a code.
        btn_redeem_cash.setOnClickListener {
            if (codeCreated)
                UiEventTracker.trackTapWithDetails(this@ReferAndEarnActivity, "invite_earn_page", "redeem_cash", AppUtils.getReferEarnPostcodeKey())
            else
                UiEventTracker.trackTapWithDetails(this@ReferAndEarnActivity, "invite_earn_page", "redeem_cash", AppUtils.getReferEarnReferredKey())
            (applicationContext as BaseApplication).openPurchasePage(this@ReferAndEarnActivity)

        }
        // All four cash views open the same transaction list.
        drarorex_cash.setOnClickListener { openCashTransactions() }
        drarorex_cash_currency.setOnClickListener { openCashTransactions() }
        drarorex_cash_header.setOnClickListener { openCashTransactions() }
        img_arrow.setOnClickListener { openCashTransactions() }
        parent_statistics_card.setOnClickListener {
            UiEventTracker.trackTapWithDetails(this@ReferAndEarnActivity, "invite_earn_page", "signups", AppUtils.getReferEarnPostcodeKey())
            ReferalTransactionsListActivity.start(this, null)
        }
        btn_create_code.setOnClickListener { createCode() }
        // Using += appends AllCaps to any filters already set, such as a length limit from XML,
        // rather than replacing them.
        edt_referal_code.filters += InputFilter.AllCaps()
        edt_referal_code.addTextChangedListener(object : TextWatcher {
            // Every edit clears the error state. Empty text logs a box-click event. Reaching a
            // trimmed length of exactly 1 logs a typed event, so deleting back down to one
            // character logs it again.
            override fun afterTextChanged(s: Editable?) {
                hideError()
                if (s.toString().isNullOrEmpty())
                    UiEventTracker.trackTapWithDetails(edt_referal_code.context, "invite_earn_page", "clicked_create_code_box", AppUtils.getReferEarnKey())
                else if (s.toString().trim().length == 1)
                    UiEventTracker.trackTapWithDetails(edt_referal_code.context, "invite_earn_page", "typed_create_code_box", AppUtils.getReferEarnKey())
            }

            override fun beforeTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        // The keyboard's Done key submits just like the button. Returning true consumes the
        // action, and other actions return false so default handling continues.
        edt_referal_code.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createCode()
                return@setOnEditorActionListener true
            }
            false
        }
        // Runs on every layout pass. A height drop of more than 150 px from the baseline counts as
        // the keyboard being open. For example, a baseline of 1800 and a height of 1100 give a
        // difference of 700, so a scroll is posted.
        refer_earn_scroll_view.viewTreeObserver.addOnGlobalLayoutListener {
            val height = refer_earn_scroll_view.measuredHeight
            if (height > 0) {
                if (scrollHeight == 0)
                    scrollHeight = height
                else {
                    val heightDiff = scrollHeight - height
                    // The keyboard has opened: bring the create button into view
                    if (heightDiff > 150)
                        // The scroll is posted with a 100 ms delay, so positions are measured
                        // after this layout callback has returned. Repeat posts while the keyboard
                        // stays open scroll by 0 once the button is visible.
                        handler.postDelayed({
                            val scrollOffset = calcScrollOffset(refer_earn_scroll_view, btn_create_code)
                            refer_earn_scroll_view.scrollBy(0, scrollOffset - 0)
                        }, 100)
                }
            }
        }
    }

    /**
     * Disables the button to block repeat taps. It is enabled again only by showReferralError,
     * showCreateFailure or the create-code SUCCESS branch.
     */
    private fun createCode() {
        btn_create_code.isEnabled = false
        btn_create_code.isClickable = false
        if (isFirstStep)
            UiEventTracker.trackTapWithDetails(this, "invite_earn_page", "create_code", AppUtils.getReferEarnUnreferredKey())
        else
            UiEventTracker.trackTapWithDetails(this, "invite_earn_page", "create_code", AppUtils.getReferEarnReferredKey())
        validateAndSubmit()
    }

    // Distance to scroll so that the bottom of child becomes visible
    private fun calcScrollOffset(scrollView: NestedScrollView,
                                 child: View): Int {
        // Converts the child's own drawing rect into the scroll view's content coordinates so it
        // can be compared with scrollY.
        val rect = Rect()
        child.getDrawingRect(rect)
        scrollView.offsetDescendantRectToMyCoords(child, rect)
        var result = 0
        val scrollTop = scrollView.scrollY
        val scrollBottom = scrollTop + scrollView.height
        // Scrolls only when the child's bottom lies below the visible area and its top is below
        // the current top, and never past the end of the content. For example, with scrollY 0,
        // height 1000, child 900–1100 and content bottom 1050, the result is min(100, 50) = 50.
        if (rect.bottom > scrollBottom && rect.top > scrollTop) {
            val bottom = rect.bottom - scrollBottom
            result = 0 + Math.min(bottom, scrollView.getChildAt(0).bottom - scrollBottom)

        }
        return result
    }

    private fun openCashTransactions() {
        if (codeCreated)
            UiEventTracker.trackTapWithDetails(this, "invite_earn_page", "amount", AppUtils.getReferEarnPostcodeKey())
        else
            UiEventTracker.trackTapWithDetails(this, "invite_earn_page", "amount", AppUtils.getReferEarnReferredKey())
        ReferalTransactionsListActivity.start(this, null)
    }

    /**
     * Checks the trimmed text in order: empty, shorter than 3, longer than 15. For example, "  ab
     * " trims to "ab" of length 2 and gets the minimum-length error. Only a valid code hides the
     * keyboard and calls the presenter.
     */
    private fun validateAndSubmit() {
        if (edt_referal_code.text.toString().trim().isEmpty()) {
            showReferralError(resources.getString(R.string.referral_error))
        } else if (edt_referal_code.text.toString().trim().length < minCodeLength) {
            showReferralError(resources.getString(R.string.referral_error_min_length))
        } else if (edt_referal_code.text.toString().trim().length > maxCodeLength) {
            showReferralError(resources.getString(R.string.referral_error_max_length))
        } else {
            hideError()
            AppUtils.hideKeyboard(this)
            requestReferralCode()
        }
    }

    private fun hideError() {
        referral_code_error.visibility = View.GONE
        // Restores the grey-stroke background that showReferralError swaps for the red one.
        edt_referal_code.background = resources.getDrawable(R.drawable.shape_transperent_with_light_grey_stroke)
    }

    private fun requestReferralCode() {
        val presenter = viewModel
        // Trims again so the code sent matches the one that was validated.
        presenter?.createReferralCode(edt_referal_code.text.toString().trim())
    }

    private fun showReferralError(error: String) {
        // Re-enables the button that createCode disabled, so the user can correct the code and
        // submit again.
        enableCreateButton()
        referral_code_error.visibility = View.VISIBLE
        edt_referal_code.background = getResources().getDrawable(R.drawable.shape_transperent_with_red_stroke)
        referral_code_error.text = error
    }

    private fun observeLoadState() {
        // Content stays hidden until SUCCESS. FAILED shows the error view, and the observer is
        // attached before the load is requested.
        referal_info_content_layout.visibility = View.GONE
        viewModel?.let {
            it.referLinkStatus.observe(this, Observer { state ->
                when (state) {
                    LoadState.LOADING -> showLoader()
                    LoadState.FAILED -> {
                        showError()
                    }
                    LoadState.SUCCESS -> {
                        showReferralContent()
                    }
                    else -> {
                        //do nothing
                    }
                }
            })
            it.loadUserReferralInfo()
        }
    }

    /**
     * A successful offer load refreshes the offer card only if referral info already exists.
     * showReferralContent also calls showOffersOrHide, so the card appears whichever load finishes
     * first.
     */
    private fun observeCashState() {
        viewModel?.let {
            it.activateOfferStatus?.observe(this, Observer { state ->
                when (state) {
                    LoadState.SUCCESS -> {
                        if (it.userReferralInfo != null)
                            showOffersOrHide()
                    }
                    else -> {}
                }

            })
            it.loadPassInfo()
        }
    }

    // Stacks the create code, steps and statistics cards one below the other
    private fun layoutCards() {
        // Each card is pinned to the content layout's left and right with zero side margins and a
        // 12 dp top margin below the previous card, giving the order invite, create code, steps,
        // statistics. Assigning layoutParams back triggers a new layout.
        var layoutParams = parent_create_code_card.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = AppUtils.dpToPx(this, 12)
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        layoutParams.leftToLeft = R.id.referal_info_content_layout
        layoutParams.rightToRight = R.id.referal_info_content_layout
        layoutParams.topToBottom = R.id.parent_invite_card
        parent_create_code_card.layoutParams = layoutParams

        layoutParams = parent_steps_card.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = AppUtils.dpToPx(this, 12)
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        layoutParams.leftToLeft = R.id.referal_info_content_layout
        layoutParams.rightToRight = R.id.referal_info_content_layout
        layoutParams.topToBottom = R.id.parent_create_code_card
        parent_steps_card.layoutParams = layoutParams

        layoutParams = parent_statistics_card.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = AppUtils.dpToPx(this, 12)
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        layoutParams.leftToLeft = R.id.referal_info_content_layout
        layoutParams.rightToRight = R.id.referal_info_content_layout
        layoutParams.topToBottom = R.id.parent_steps_card
        parent_statistics_card.layoutParams = layoutParams
    }

    private fun observeShare() {
        // The pair's first value is the channel key and its second is the message. A blank message
        // or a lone newline is rebuilt from shareMsg plus a referral URL, with the channel
        // defaulting to "any". Only "whatsapp" uses the dedicated share, and every other key goes
        // to the generic text share.
        viewModel?.tinyUrlUpdater?.observe(this, Observer {
            var str = it?.second ?: ""
            if (StringUtils.isBlank(str) || str == "\n") str = (viewModel?.userReferralInfo?.shareMsg ?: "") + AppUtils.buildReferralUrl(viewModel?.userReferralInfo?.urlPath, viewModel?.userReferralInfo?.referralCode, it?.first ?: "any", this)
            trackShareEvent()
            UiEventTracker.trackTapWithDetails(this, "invite_earn_page", if (it?.first == "whatsapp") "Invite_whatsapp" else "share", AppUtils.getReferEarnPostcodeKey())

            when (it?.first) {
                "whatsapp" -> AppUtils.shareToWhatsApp(str, this)
                else -> AppUtils.shareText("Invitation to Join Brightlearn", str, this)
            }
        })
    }

    /**
     * Requires the presenter's errorMessage to be set, because it is unwrapped with !!.
     */
    private fun showError() {
        hideLoader()
        refer_error_view.visibility = View.VISIBLE
        refer_error_view.setOnRetryListener(this)
        refer_error_view.setErrorMessage(viewModel?.errorMessage!!)
    }

    fun enableCreateButton() {
        btn_create_code.isEnabled = true
        btn_create_code.isClickable = true
    }

    private fun showLoader() {
        loadingView.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        loadingView.visibility = View.GONE
    }

    private fun showReferralContent() {
        hideLoader()
        // Requires userReferralInfo to be loaded, since SUCCESS is only expected after it is set.
        val b = viewModel?.userReferralInfo!!
        referal_info_content_layout.visibility = View.VISIBLE
        // A null amount becomes the text "null". Parsing it throws, which the catch shows as raw
        // text and logs. Otherwise a value such as 12345 is shown with grouping, for example
        // 12,345 where comma is the locale separator.
        val cashAmount = b.drarorexCash?.amount.toString()
        try {
            drarorex_cash.text = DecimalFormat("##,###").format(cashAmount.toDouble())
        } catch (e: Exception) {
            drarorex_cash.text = cashAmount
            Crashlytics.logException(e)
        }
        refer_error_view.visibility = View.GONE

        // Three layouts follow: code created (invite and statistics cards), no code and no cash
        // (first step), or no code with cash (cards restacked by layoutCards).
        if (b.isCodeCreated) {
            codeCreated = true
            setCashVisible(true)
            parent_invite_card.visibility = View.VISIBLE
            parent_create_code_card.visibility = View.GONE
            parent_statistics_card.visibility = View.VISIBLE
            referal_code.text = b.referralCode
            txt_number_of_sign_ups.text = b.signupCount.toString()
            txt_number_of_subscriptions.text = b.subscriptionCount.toString()
            showSteps()
            UiEventTracker.trackViewWithDetails(this@ReferAndEarnActivity, "invite_earn_page", "", AppUtils.getReferEarnPostcodeKey())
        } else {
            codeCreated = false
            parent_invite_card.visibility = View.GONE
            // A null cash amount is treated as 0 and takes the first-step branch.
            if ((b.drarorexCash?.amount ?: 0) <= 0) {
                showSteps()
                setCashVisible(false)
                parent_steps_card.visibility = View.VISIBLE
                isFirstStep = true
                UiEventTracker.trackViewWithDetails(this@ReferAndEarnActivity, "invite_earn_page", "", AppUtils.getReferEarnUnreferredKey())
            } else {
                layoutCards()
                setCashVisible(true)
                isFirstStep = false
                parent_steps_card.visibility = View.GONE
                UiEventTracker.trackViewWithDetails(this@ReferAndEarnActivity, "invite_earn_page", "", AppUtils.getReferEarnReferredKey())
            }
            parent_create_code_card.visibility = View.VISIBLE
            parent_statistics_card.visibility = View.GONE
            // Turns the literal escape text in the server header into the single Unicode character
            // it encodes.
            textViewCreateCodeHeader.text = b.codecreationCardHeader?.replace("\\u20B9", "\u20B9")

            // The create-code observer is attached only on the no-code path, which is the only
            // path where the create card is visible.
            observeCreateCode()
        }
        showSteps()
        parent_steps_card.visibility = View.VISIBLE

        // The share buttons capture this load's info, and a reload through onRetry binds them
        // again with the fresh info.
        setupShareButtons(b)
        refer_earn_scroll_view.smoothScrollTo(0, 0)
        showOffersOrHide()
    }

    private fun showSteps() {
        // Requires userReferralInfo to be loaded, because it is unwrapped with !!.
        val b = viewModel?.userReferralInfo!!
        // One span per step keeps all steps in a single row. GridLayoutManager rejects a span
        // count below 1, so null or empty steps fall back to one span.
        val layoutManager = GridLayoutManager(this, (b.stepsSectionInfo?.steps?.size ?: 0).coerceAtLeast(1))
        steps_recycler_view.layoutManager = layoutManager
        stepsAdapter.setSteps(b.stepsSectionInfo?.steps)
        steps_recycler_view.adapter = stepsAdapter
    }

    /**
     * Shows or hides the whole cash group at once: arrow, currency, header, amount and redeem
     * button.
     */
    private fun setCashVisible(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        img_arrow.visibility = visibility
        drarorex_cash_currency.visibility = visibility
        drarorex_cash_header.visibility = visibility
        drarorex_cash.visibility = visibility
        btn_redeem_cash.visibility = visibility
    }

    private fun observeCreateCode() {
        // Guards against adding a second observer when content renders again after onRetry.
        // Without it, a single success would open the dialog once per observer.
        if (viewModel?.referralCodeStatus?.hasObservers() == true) return
        viewModel?.referralCodeStatus?.observe(this, Observer { state ->
            when (state) {
                LoadState.LOADING -> {
                    showLoader()
                }
                LoadState.FAILED -> {
                    showCreateFailure()
                }
                LoadState.SUCCESS -> {
                    hideLoader()
                    enableCreateButton()
                    val cashData = viewModel?.referralCodeInfo
                    // SUCCESS requires referralCodeInfo to be set by the presenter.
                    showSuccessDialog(cashData!!)
                }
                else -> {
                    //do nothing
                }
            }
        })
    }

    private fun showCreateFailure() {
        hideLoader()
        enableCreateButton()
        // Shows the presenter's error message under the code box, and that message must be
        // non-null.
        showReferralError(viewModel?.errorMessage!!)
    }

    /**
     * Passes the modal info as a JSON string along with the trimmed code. The dialog cannot be
     * cancelled, and its dismiss listener calls onDismissed, which reloads the page. Creation is
     * also recorded in preferences.
     */
    private fun showSuccessDialog(modalInfo: SignUpBonusModalInfo) {
        supportFragmentManager?.let {
            val bundle: Bundle? = Bundle()
            bundle?.putString("modal_info", Gson().toJson(modalInfo))
            bundle?.putBoolean("show_success_info", true)
            bundle?.putString("referal_code", edt_referal_code.text.toString().trim())
            ReferDialogFragment.ReferralModalDialogFactory.newInstance(bundle).also {
                it.setListener(this)
                it.isCancelable = false
                it.show(supportFragmentManager, ReferDialogFragment::class.java.simpleName)
                successDialog = it
            }
        }
        val helper = PreferenceDataHelper.getInstance(this)
        helper.setReferralCodeCreated(true)
    }

    /**
     * The offer card is shown only when passInfo exists and its showOffer flag is true. Otherwise
     * the card is hidden.
     */
    private fun showOffersOrHide() {
        val b = viewModel?.passInfo
        when (b != null && b!!.showOffer && viewModel?.passInfo != null) {
            true -> showOfferCard(viewModel?.passInfo!!)
            else -> hideOffers()
        }
    }

    private fun hideOffers() {
        parent_offers_card.visibility = View.GONE
    }

    private fun setupShareButtons(b: ReferralPageInfo) {
        btn_whatsapp_share.setOnClickListener { shareWhatsappCode(b) }
        image_share.setOnClickListener { shareAnyCode(b) }
    }

    private fun shareAnyCode(b: ReferralPageInfo) {
        b.referralCode?.let { viewModel?.fetchReferralLink("any", it) }
    }

    private fun shareWhatsappCode(b: ReferralPageInfo) {
        b.referralCode?.let { viewModel?.fetchReferralLink("whatsapp", it) }
    }

    /**
     * The event carries only the screen name and is sent through the shared analytics tracker
     * together with the preference helper.
     */
    private fun trackShareEvent() {
        val tracker = AnalyticsHolder.getInstance()
        val params: MutableMap<String, Any> = HashMap()
        params["screen_name"] = getScreenName()
        val eventName = ShareEventNames.shareClicked
        val helper = PreferenceDataHelper.getInstance(this)
        tracker.trackEvent(eventName, params, helper)
    }

    /**
     * Both dialog share callbacks require userReferralInfo to be loaded.
     */
    override fun onWhatsappShare() {
        val referralPageInfo = viewModel?.userReferralInfo
        shareWhatsappCode(referralPageInfo!!)
    }

    override fun onGeneralShare() {
        val referralPageInfo = viewModel?.userReferralInfo
        shareAnyCode(referralPageInfo!!)
    }

    /**
     * Statuses "unlocked" and "activated" show the call-to-action at full opacity with the arrow,
     * while "in-progress" dims a remaining-signups label. Any other status leaves the label as it
     * was from the last call.
     */
    private fun showOfferCard(b_: PassInfo) {
        parent_offers_card.visibility = View.VISIBLE
        UiEventTracker.trackView(this, getScreenName(), "ui_context", "refer_earn_brightlearn_withpass")
        header_offer.text = b_.content.header ?: ""
        footer_offer.text = b_.content.footer ?: ""
        when (b_.status) {
            "unlocked", "activated" -> {
                number_signups_dialog.setTextColor(resources.getColor(R.color.offer_text_color))
                number_signups_dialog.alpha = 1F
                number_signups_dialog.text = b_.content.cta ?: ""
                arrow_offers.visibility = View.VISIBLE
            }
            "in-progress" -> {
                number_signups_dialog.setTextColor(resources.getColor(R.color.white))
                number_signups_dialog.alpha = 0.4F
                // Example: totalInvites 2 and numberOfInvites 5 give "2/5 sign ups remaining".
                number_signups_dialog.text = (b_.content.totalInvites ?: "").toString() + "/" + b_.content.numberOfInvites + " sign ups remaining"
                arrow_offers.visibility = View.GONE
            }
        }
        // The click event's ui_context is the status plus a fixed suffix. An "expired" pass goes
        // to the purchase page, and any other status opens the pass dialog.
        parent_offers_card.setOnClickListener {
            val map: HashMap<String, String> = HashMap()
            map.put("ui_context", b_.status + "-brightlearn")
            viewEventWithParams(this, getScreenName(), "pass_clicked", map)
            when (b_.status) {
                "expired" -> {

                    (applicationContext as BaseApplication).openPurchasePage(this)
                }
                else -> {
                    showPassDialog(b_)
                }
            }
        }
    }

    /**
     * Loads the offer and referral code into the shared pass dialog before showing it, then
     * installs the dismiss callback for this offer's status.
     */
    private fun showPassDialog(b_: PassInfo) {
        val fm = supportFragmentManager
        val transaction = fm?.beginTransaction()
        fm?.let {
            passDialog.setOfferData(b_)
            passDialog.setReferralCode(viewModel?.userReferralInfo?.referralCode
                    ?: "")
            passDialog.show(transaction, ReferralOfferDialog::class.java.simpleName)
            showPassAction(b_)
        }
    }

    /**
     * The callback acts on the status captured when it was installed. "unlocked" starts activation
     * and leaves the dialog open so showPassInfo can update it. "activated" notifies the
     * application, closes the dialog and finishes the activity.
     */
    private fun showPassAction(b_: PassInfo) {
        passDialog.setDismissCallback {
            when (b_.status) {
                "unlocked" -> {
                    observeReferral(b_.offerId)
                }
                "activated" -> {
                    (applicationContext as BaseApplication).onPassActivated()
                    passDialog.dismiss()
                    finish()
                }
                else -> passDialog.dismiss()
            }
        }
    }

    /**
     * Closing the success dialog reloads both the referral info and the pass info.
     */
    override fun onDismissed() {
        onRetry()
    }

    private fun observeReferral(offerId: Int) {
        viewModel?.let {
            // The guard stops duplicate observers on repeat activations, but activateOffer still
            // runs on every call. SUCCESS requires activatedPass to be set, and FAILED hands the
            // error message to AppUtils.openPlayStore.
            if (!it.passStatus.hasObservers())
            it.passStatus.observe(this, Observer { loadState ->
                when (loadState) {
                    LoadState.SUCCESS -> showPassInfo(it.activatedPass!!)
                    LoadState.FAILED -> {
                        shareReferralCode()
                    }
                    LoadState.LOADING -> {
                        showLoader()
                    }
                    else -> {
                        //do nothing
                    }
                }
            })
            it.activateOffer(offerId)
        }
    }

    private fun shareReferralCode() {
        hideLoader()
        AppUtils.openPlayStore(this, viewModel?.errorMessage!!)
    }

    /**
     * Updates the offer card and the dialog data with the activated pass. If the dialog is still
     * showing, it rebinds the dialog and replaces the dismiss callback, so the next dismissal
     * follows the new status.
     */
    fun showPassInfo(passInfo: PassInfo) {
        hideLoader()
        showOfferCard(passInfo)
        this.passDialog.setOfferData(passInfo)
        if (this.passDialog.isVisible) {
            this.passDialog.bindViews(true)
            showPassAction(passInfo)
        }
    }

    /**
     * Reloads both sources, and the results arrive through the observers registered in onCreate.
     */
    override fun onRetry() {
        viewModel?.loadUserReferralInfo()
        viewModel?.loadPassInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 3 closes the success dialog, if one was shown, and reloads.
        // dismissAllowingStateLoss avoids the IllegalStateException that a normal dismiss throws
        // after the state has been saved.
        if (requestCode == 3) {
            successDialog?.let {
                it.dismissAllowingStateLoss()
                onDismissed()
            }
        }
    }

    companion object {
        /**
         * Copies any given extras into the intent. A null bundle starts the screen without extras.
         */
        fun start(context: Context, bundle: Bundle?) {
            val intent = Intent(context, ReferAndEarnActivity::class.java)
            bundle?.let { intent.putExtras(bundle) }
            context.startActivity(intent)
        }
    }
}
