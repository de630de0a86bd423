/*
 * Runs a screen where the user extends a free trial, either by completing a reward rule through a
 * share channel or the phonebook, or by creating and sharing a referral code. The activity builds
 * its presenter from two network services and the stored OAuth token. It sets the layout and click
 * listeners in onDetach2, then reacts to presenter callbacks such as showDialog, showTrialData,
 * showStatus, showExtendResult and showEmptyState, which fill in selectedRule and trialData.
 * Results from the launched share apps or the phonebook come back through onActivityResult and
 * open a success dialog whose buttons finish the screen with a refresh result. The reward card is
 * disabled on each tap and re-enabled by showToast, showStatus, showEmptyState or onResume, which
 * blocks repeated taps while a request is running.
 */
package ixvirio.togyah.app.extend_trial.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pnikosis.materialishprogress.ProgressWheel

import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import drarorex.library.utils.StringUtils
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.extend_trial.adapter.TrialFeaturesAdapter
import ixvirio.togyah.app.extend_trial.invite.ExtendTrialPresenter
import ixvirio.togyah.app.extend_trial.model.ExtendTrialModalData
import ixvirio.togyah.app.extend_trial.model.ExtendTrialResponse
import ixvirio.togyah.app.extend_trial.model.TrialRule
import ixvirio.togyah.app.extend_trial.repository.ExtendTrialService
import ixvirio.togyah.app.extend_trial.view.ExtendTrialView
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

import java.lang.ref.WeakReference

import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics3.AnalyticsHolder
import drarorex.library.base.BaseActivity
import drarorex.library.base.SessionManager
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.onboarding.models.Header
import drarorex.library.referAndEarn.ReferApiService
import drarorex.library.referAndEarn.ReferAndEarnRepositoryImpl
import drarorex.library.utils.AppUtils

/**
 * Implements ExtendTrialView so the presenter can push UI updates; the fields below hold state set
 * by those callbacks and read later by the click handlers and dialogs.
 */
class ExtendTrialActivity : BaseActivity<ExtendTrialPresenter>(), ExtendTrialView {

    /**
     * These request codes tell results apart in onActivityResult: WhatsApp and Facebook results
     * show the congrats dialog whatever the result code is, while the phonebook result needs
     * RESULT_OK.
     */
    private val whatsappRequestCode = 1001
    private val facebookRequestCode = 1002
    private val phonebookRequestCode = 1003
    /**
     * Set only by showDialog when a non-null rule arrives in non-ephemeral mode; openPhonebook and
     * showCongratsDialog return early while it is still null.
     */
    private var selectedRule: TrialRule? = null
    /**
     * The adapters and layout managers are lateinit and assigned in setupRecyclerViews, so
     * showPhoneList and showFailedPhones must not run before onDetach2 has run.
     */
    private lateinit var freeAdapter: TrialFeaturesAdapter
    private lateinit var premiumAdapter: TrialFeaturesAdapter

    private lateinit var freeLayoutManager: GridLayoutManager
    private lateinit var premiumLayoutManager: GridLayoutManager
    /**
     * Becomes true once a referral code passes local validation and is sent; showSuccessDialog
     * uses it to choose between the cash-reward layout and the small layout.
     */
    private var referralSubmitted: Boolean = false
    /**
     * Holds the last model passed to showTrialData; the share handlers check its referral fields,
     * and showExtendResult overwrites its share message.
     */
    private var trialData: ExtendTrialModalData? = null

    // BaseActivity obtains its presenter through getPresenter(): the attached one, else a new one.
    override fun getPresenter(): ExtendTrialPresenter = presenter2 ?: createPresenter()

    /**
     * Builds the presenter's dependencies: a refer-and-earn repository over ReferApiService, an
     * ExtendTrialService client and the session token. Both services come from ApiClient.getClient
     * with the same preference helper.
     */
    fun createPresenter(): ExtendTrialPresenter {

        val preferenceDataHelper = PreferenceDataHelper.getInstance(this)
        val api = createReferService()
        val referRepo = ReferAndEarnRepositoryImpl(api, preferenceDataHelper)

        val extendTrialService = ApiClient.createService(
            ExtendTrialService::class.java,
            ApiClient.getClient(this, PreferenceDataHelper.getInstance(this))
        )
        // The stored OAuth token becomes the presenter's session id.
        val sessionId = preferenceDataHelper.getOauthToken()
        return ExtendTrialPresenter(sessionId, extendTrialService, referRepo)
    }

    /**
     * The layout is set first, then the grids, then the listeners; setupRecyclerViews and
     * bindViews look up views that exist only after setContentView.
     */
    override fun onDetach2() {
        setContentView(R.layout.activity_extend_trial)
        setupRecyclerViews()
        bindViews()
    }

    private fun bindViews() {
        bindCtaCard()
        bindPricingPlanButton()
        bindBackButton()
        bindShareButtons()
    }

    private fun bindShareButtons() {
        // The create-code button is disabled before submitting so a second tap cannot send the
        // code twice; showErrorMessage turns it back on through enableCreateCodeButton.
        findViewById<TextViewPlus>(R.id.btn_create_code_trial).setOnClickListener {
            findViewById<TextViewPlus>(R.id.btn_create_code_trial).setEnabled(false)
            findViewById<TextViewPlus>(R.id.btn_create_code_trial).setClickable(false)
            submitReferralCode()
        }
        findViewById<AppCompatImageView>(R.id.image_modal_success_share_trial)
            .setOnClickListener {
                // The generic share runs only when trialData says a code was created and both the
                // share message and the code are non-blank. For example, a created flag with a
                // blank code makes the tap do nothing.
                if (trialData != null && trialData!!.getData()
                        .getHasCreatedReferralCode() == true && !StringUtils.isBlank(
                        trialData!!.getData()
                            .getShareMsg()
                    ) && !StringUtils.isBlank(trialData!!.getData().getReferralCode())
                ) {
                    (getPresenter() as ExtendTrialPresenter).onShareClicked("any", false)

                }
            }
        // Uses the same guard as the share icon, but passes true as the second argument, which
        // comes back as isWhatsapp in showExtendResult and picks WhatsApp sharing.
        findViewById<TextViewPlus>(R.id.btn_modal_success_whatsapp_share_trial)
            .setOnClickListener {
                if (trialData != null && trialData!!.getData()
                        .getHasCreatedReferralCode() == true && !StringUtils.isBlank(
                        trialData!!.getData().getShareMsg()
                    ) && !StringUtils.isBlank(trialData!!.getData().getReferralCode())
                ) {
                    (getPresenter() as ExtendTrialPresenter).onShareClicked("whatsapp", true)

                }
            }
    }

    /**
     * Presenter callback after a share request: the returned message replaces the share text in
     * trialData, if trialData is set, and then the WhatsApp flag picks the share route.
     */
    override fun showExtendResult(userShare: ExtendTrialResponse.ExtendTrialOutcome, isWhatsapp: Boolean) {

        trialData?.getData()?.setShareMsg(userShare.getMessage())
        handleShareChoice(isWhatsapp, trialData)
    }

    private fun handleShareChoice(isWhatsapp: Boolean, modal: ExtendTrialModalData?) {
        if (isWhatsapp) {
            shareInviteToWhatsapp(modal)
        } else {
            shareInviteText(modal)
        }
    }

    /**
     * Builds the text as the share message, a newline, then a referral URL made from the model's
     * URL and code with the channel "any", and passes it to AppUtils.shareText titled with
     * invitation_to_join_drarorex.
     */
    private fun shareInviteText(modal: ExtendTrialModalData?) {
        // baseUrl always ends with a newline, so the message and the link end up on separate
        // lines.
        var baseUrl = modal?.getData()?.getShareMsg() + "\n"
        if (!StringUtils.isEmpty(baseUrl)) {
            val finalUrl = AppUtils.buildReferralUrl(
                modal?.getData()?.getUrl(),
                modal?.getData()?.getReferralCode(), "any", this
            )
            val message = "${baseUrl + finalUrl}"
            AppUtils.shareText(
                getResources().getString(R.string.invitation_to_join_drarorex),
                message,
                this
            )
        }
    }

    /**
     * Builds the same message as shareInviteText, but the URL's channel argument is the
     * invite_whatsapp string resource and the text goes to AppUtils.shareToWhatsApp.
     */
    private fun shareInviteToWhatsapp(modal: ExtendTrialModalData?) {
        var baseUrl = modal?.getData()?.getShareMsg() + "\n"
        if (!StringUtils.isEmpty(baseUrl)) {
            val finalUrl = AppUtils.buildReferralUrl(
                modal?.getData()?.getUrl(),
                modal?.getData()?.getReferralCode(),
                getResources().getString(R.string.invite_whatsapp),
                this
            )
            AppUtils.shareToWhatsApp(baseUrl + finalUrl, this)
        }
    }

    /**
     * Logs the tap through both analytics helpers, then opens the subscription screen; the header
     * pricing button, the ephemeral pricing button and the locked-trial dialog all reuse it.
     */
    private fun openPricingPlans() {
        AnalyticsHelper.trackTap(getPageName(), "check_plans_extend_trial")
        AnalyticsHolder.getInstance().trackEvent(
            "tapped_extend_trial_check_plan_app", null, PreferenceDataHelper.getInstance(
                this))
        // SubscriptionActivity receives this activity only through a WeakReference.
        SubscriptionActivity.launch(WeakReference(this))
    }

    private fun bindPricingPlanButton() {
        findViewById<TextViewPlus>(R.id.pricing_plan_btn)
            .setOnClickListener { openPricingPlans() }
    }

    private fun bindBackButton() {
        findViewById<AppCompatImageView>(R.id.back_button)
            .setOnClickListener { super.onBackPressed() }
    }

    /**
     * The card's tag holds the rule channel stored by showDialog, and each tap picks its flow from
     * that tag.
     */
    private fun bindCtaCard() {
        findViewById<RelativeLayout>(R.id.cta_card).setOnClickListener {
            // Disabled at once to block double taps; showToast, showStatus, showEmptyState or
            // onResume turn it back on.
            findViewById<RelativeLayout>(R.id.cta_card).isEnabled = false
            val type = it.tag
            AnalyticsHelper.trackTap(
                getPageName(),
                "unlock_extend_trial_button",
                ""
            )
            // A tag that matches none of the three channels only logs analytics and leaves the
            // card disabled until one of the re-enable paths runs.
            when {
                type == "whatsapp" -> {
                    // The app's installation is checked before the presenter is called; when it is
                    // missing, only a toast appears, and the toast also re-enables the card.
                    if (isWhatsappInstalled()) {
                        (getPresenter() as ExtendTrialPresenter).onShareClicked("whatsapp", false)
                    } else {
                        showToast(getResources().getString(R.string.whatsapp_not_installed_msg))
                    }
                }
                type == "facebook" -> {
                    if (isFacebookInstalled()) {
                        (getPresenter() as ExtendTrialPresenter).onShareClicked("facebook", false)
                    } else {
                        showToast(getResources().getString(R.string.facebook_not_installed_msg))
                    }
                }
                // The phonebook channel opens PhonebookActivity directly, without going through
                // the presenter.
                type == "phonebook" -> {
                    openPhonebook()
                }
            }

            AnalyticsHolder.getInstance().trackEvent("tapped_extend_trial_app", null, PreferenceDataHelper.getInstance(this))
        }
    }

    /**
     * Counts the app as installed when the package manager returns a launch intent for its
     * package.
     */
    private fun isWhatsappInstalled(): Boolean =
        packageManager.getLaunchIntentForPackage("com.whatsapp") != null


    /**
     * Passes the selected rule's id and invited count as extras; the result comes back with
     * phonebookRequestCode. Nothing opens when no rule has been selected yet.
     */
    private fun openPhonebook() {
        val rule = selectedRule ?: return
        val intent = Intent(this, PhonebookActivity::class.java)
        intent.putExtra("rule_id", rule.getRuleId())
        intent.putExtra("invited_count", rule.getInvitedCount())
        startActivityForResult(intent, phonebookRequestCode)
    }

    /**
     * Sets up two grids of two columns each: free_recycler is filled by showPhoneList and
     * premium_recycler by showFailedPhones.
     */
    private fun setupRecyclerViews() {

        freeLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.free_recycler).layoutManager = freeLayoutManager
        freeAdapter = TrialFeaturesAdapter()
        findViewById<RecyclerView>(R.id.free_recycler).adapter = freeAdapter

        premiumLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.premium_recycler).layoutManager = premiumLayoutManager
        premiumAdapter = TrialFeaturesAdapter()
        findViewById<RecyclerView>(R.id.premium_recycler).adapter = premiumAdapter

    }

    /**
     * Shows the content layout even when list is null; only a non-null list replaces the free
     * adapter's items, with true as the second argument.
     */
    override fun showPhoneList(list: List<String>?) {

        findViewById<ConstraintLayout>(R.id.content_layout).visibility = View.VISIBLE
        if (list != null) {
            freeAdapter.setItems(list, true)
        }

    }

    /**
     * A null list leaves the premium grid unchanged; a non-null list goes in with false as the
     * second argument.
     */
    override fun showFailedPhones(list: List<String>?) {

        if (list != null) {
            premiumAdapter.setItems(list, false)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showDialog(rewardRule: TrialRule?, isEphemeral: Boolean?) {
        findViewById<TextViewPlus>(R.id.subtext).visibility = View.VISIBLE

        if (isEphemeral == true) {
            findViewById<RelativeLayout>(R.id.cta_card).visibility = View.GONE
            findViewById<TextViewPlus>(R.id.pricing_plan_btn)
                .visibility = View.GONE
            findViewById<TextViewPlus>(R.id.btn_view_pricing)
                .visibility = View.VISIBLE
            findViewById<TextViewPlus>(R.id.btn_view_pricing)
                .setOnClickListener {
                    openPricingPlans()
                }
        } else {
            findViewById<TextViewPlus>(R.id.btn_view_pricing)
                .visibility = View.GONE
            findViewById<TextViewPlus>(R.id.pricing_plan_btn)
                .visibility = View.VISIBLE
            if (rewardRule == null) {
                findViewById<RelativeLayout>(R.id.cta_card).visibility = View.GONE
            }
            // Storing the rule and tagging the card with its channel is what later lets
            // bindCtaCard choose a flow and lets openPhonebook and showCongratsDialog go ahead.
            if (rewardRule != null) {
                findViewById<RelativeLayout>(R.id.cta_card).visibility = View.VISIBLE
                selectedRule = rewardRule
                findViewById<RelativeLayout>(R.id.cta_card).tag = rewardRule.getChannel()
            }
        }
    }

    /**
     * Builds a Branch content object and link properties that carry the session id and medium as
     * metadata, then asks Branch for a short URL asynchronously; on success the link is shared
     * through the matching app.
     */
    private fun shareToSocial(medium: String, sessionId: Long) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier("content/12345")
            .setTitle("Learnly")
            .setContentDescription("India's best learning app")
            .setContentImageUrl("https://files.example/share/invite-image")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .addContentMetadata("user_invitation_id", "$sessionId")
            .addContentMetadata("social_medium", medium)

        val lp = LinkProperties()
            .setChannel(medium)
            .setFeature("sharing")
            .setCampaign("new user")
            .addControlParameter(
                "\$og_image_url",
                "https://files.example/share/invite-image"
            )
        // The card stays disabled while the link is being created, even though showStatus enabled
        // it just before calling this method.
        findViewById<RelativeLayout>(R.id.cta_card).isEnabled = false
        buo.generateShortUrl(this, lp, object : Branch.BranchLinkCreateListener {
            override fun onLinkCreate(url: String?, error: BranchError?) {
                // On a Branch error, or for a medium other than facebook and whatsapp, nothing is
                // shared and the card stays disabled until onResume or another re-enable path.
                if (error == null) {
                    when (medium) {
                        "facebook" -> shareViaFacebook(url!!)
                        "whatsapp" -> shareViaWhatsapp(url!!)
                    }
                }
            }
        })
    }

    /**
     * Checks installation again inside the link callback, then sends plain text aimed at the
     * com.facebook.orca package and waits for a result with facebookRequestCode.
     */
    private fun shareViaFacebook(url: String) {
        if (!isFacebookInstalled()) {
            showToast(getResources().getString(R.string.facebook_not_installed_msg))
            return
        }
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "Hey! Your friend has invited you to try out Learnly, India's best learning app. Click $url to try it for free!"
            )
            type = "text/plain"
            `package` = "com.facebook.orca"
        }
        startActivityForResult(intent, facebookRequestCode)
    }

    /**
     * Works like shareViaFacebook, but targets the com.whatsapp package and uses
     * whatsappRequestCode, so returning from WhatsApp leads to the congrats dialog.
     */
    private fun shareViaWhatsapp(url: String) {
        if (!isWhatsappInstalled()) {
            showToast(getResources().getString(R.string.whatsapp_not_installed_msg))
            return
        }
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "Hey! Your friend has invited you to try out Learnly, India's best learning app. Click $url to try it for free!"
            )
            type = "text/plain"
            `package` = "com.whatsapp"
        }
        startActivityForResult(intent, whatsappRequestCode)
    }

    private fun isFacebookInstalled(): Boolean {
        return packageManager.getLaunchIntentForPackage("com.facebook.orca") != null
    }

    /**
     * Returning from WhatsApp or Facebook shows the congrats dialog even after a cancel, because
     * resultCode is not checked. A phonebook result needs RESULT_OK and also asks the presenter to
     * refresh. Request code 3 opens the success dialog, and any other code goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == whatsappRequestCode || requestCode == facebookRequestCode) {
            showCongratsDialog()
            return
        }
        if (requestCode == phonebookRequestCode && resultCode == Activity.RESULT_OK) {
            showCongratsDialog()
            (getPresenter() as ExtendTrialPresenter).refreshSplash()
        } else if (requestCode == 3) showSuccessDialog()
        else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Marks the flag as seen in preferences, then builds a dialog that cannot be cancelled. If a
     * referral was submitted, it shows the cash amount formatted with rupee_string on the large
     * background; otherwise it hides those views. Both buttons dismiss the dialog and finish the
     * screen with a refresh result.
     */
    private fun showSuccessDialog() {
        PreferenceDataHelper.getInstance(this).setFlagSeen(true)
        val successfulDialog = Dialog(this)
        successfulDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        successfulDialog.setContentView(R.layout.dialog_extend_trial_new)
        successfulDialog.setCancelable(false)
        // The width is the screen width times 0.9, cut down by toInt; for example, 1080 pixels
        // gives 972.
        successfulDialog.window!!.setLayout(
            (Utils.getScreenWidth(applicationContext) * 0.9).toInt(),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        var message: String
        if (referralSubmitted) {
            message = String.format(
                resources.getString(R.string.rupee_string),
                trialData?.getData()?.getDrarorexCash().toString()
            )
            successfulDialog.findViewById<TextViewPlus>(R.id.drarorex_cash_val_trial).text = message
            successfulDialog.findViewById<LinearLayout>(R.id.root_layout_extend_trial)
                .setBackgroundResource(R.drawable.ic_rain_colors)
            successfulDialog.findViewById<AppCompatImageView>(R.id.img_arrow_trial).visibility = View.VISIBLE
            successfulDialog.findViewById<TextViewPlus>(R.id.drarorex_cash_val_trial).visibility = View.VISIBLE
            successfulDialog.findViewById<TextViewPlus>(R.id.success_msg_trial).visibility = View.VISIBLE
            successfulDialog.findViewById<View>(R.id.view_trail).visibility = View.VISIBLE
        } else {
            successfulDialog.findViewById<LinearLayout>(R.id.root_layout_extend_trial)
                .setBackgroundResource(R.drawable.ic_rain_colors_small)
            successfulDialog.findViewById<AppCompatImageView>(R.id.img_arrow_trial).visibility = View.GONE
            successfulDialog.findViewById<TextViewPlus>(R.id.drarorex_cash_val_trial).visibility = View.GONE
            successfulDialog.findViewById<TextViewPlus>(R.id.success_msg_trial).visibility = View.GONE
            successfulDialog.findViewById<View>(R.id.view_trail).visibility = View.GONE
        }
        // The expiry line appears only when trialData has a non-null, non-blank validity;
        // otherwise it is hidden.
        if (trialData?.getData()?.getTrialValidity() != null && !StringUtils.isBlank(trialData?.getData()?.getTrialValidity())) {
            successfulDialog.findViewById<TextViewPlus>(R.id.expiry_trial).text =
                "Your subscription will expire on ${trialData?.getData()?.getTrialValidity()}"
            successfulDialog.findViewById<TextViewPlus>(R.id.expiry_trial).visibility = View.VISIBLE
        } else {
            successfulDialog.findViewById<TextViewPlus>(R.id.expiry_trial).visibility = View.GONE
        }
        successfulDialog.findViewById<TextViewPlus>(R.id.btn_continue_learning_dialog)
            .setOnClickListener {
                successfulDialog.dismiss()
                finishAfterSuccess()
            }
        successfulDialog.findViewById<AppCompatImageView>(R.id.closeIv_trial).setOnClickListener {
            successfulDialog.dismiss()
            finishAfterSuccess()
        }
        successfulDialog.show()
    }

    /**
     * Sets the seen flag before checking selectedRule, so the flag is set even when no dialog
     * appears. The text uses the rule's extension days, and because the dialog cannot be
     * cancelled, the user must tap one of its two buttons, each of which finishes the screen.
     */
    private fun showCongratsDialog() {
        PreferenceDataHelper.getInstance(this).setFlagSeen(true)
        val rule = selectedRule ?: return
        val successfulDialog = Dialog(this)
        successfulDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        successfulDialog.setContentView(R.layout.dialog_trial_extend)
        successfulDialog.setCancelable(false)
        successfulDialog.window!!.setLayout(
            (Utils.getScreenWidth(applicationContext) * 0.9).toInt(),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        successfulDialog.findViewById<TextViewPlus>(R.id.congrats_desc).text =
            "You now have ${rule.getExtensionDays()} days of free acccess to premium features"
        successfulDialog.findViewById<FrameLayout>(R.id.btn_activate)
            .setOnClickListener {
                successfulDialog.dismiss()
                finishAfterSuccess()
            }
        successfulDialog.findViewById<AppCompatImageView>(R.id.ic_close)
            .setOnClickListener {
                successfulDialog.dismiss()
                finishAfterSuccess()
            }
        successfulDialog.show()
    }


    /**
     * Each toast also re-enables the reward card, so a blocked or failed share attempt lets the
     * user tap again.
     */
    override fun showToast(msg: String?) {
        findViewById<RelativeLayout>(R.id.cta_card).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Presenter callback with an invitation id: it re-enables the card, then starts Branch link
     * creation, which disables the card again while the link is made.
     */
    override fun showStatus(invitedId: Long, socialMedium: String) {
        findViewById<RelativeLayout>(R.id.cta_card).isEnabled = true
        shareToSocial(socialMedium, invitedId)
    }

    override fun hideProgress() {
        findViewById<ProgressWheel>(R.id.loading_view).visibility = View.GONE
    }

    override fun showProgress() {
        findViewById<ProgressWheel>(R.id.loading_view).visibility = View.VISIBLE
    }

    /**
     * Returns RESULT_OK with refresh set to true so the caller can reload; the buttons of both
     * success dialogs end here.
     */
    internal fun finishAfterSuccess() {
        val resultIntent = Intent().apply { putExtra("refresh", true) }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Re-enables the card and inflates a lock dialog: its pricing button dismisses the dialog and
     * opens the plans, while its close button only dismisses it and leaves this screen open.
     */
    override fun showEmptyState() {
        findViewById<RelativeLayout>(R.id.cta_card).setEnabled(true)
        val builder = AlertDialog.Builder(this)
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_extend_trial_lock, null)

        val button = dialogView.findViewById<CardView>(R.id.btn_pricing_plans)
        val closeButton = dialogView.findViewById<AppCompatImageView>(R.id.closeIv)
        builder.setView(dialogView)
        val dialog = builder.create()

        button.setOnClickListener {
            dialog.dismiss()
            openPricingPlans()
        }

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // The window feature and the transparent background are set before show(), so the inflated
        // layout's own shape is what the user sees.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
    }

    /**
     * Hides the content, the reward card and the referral section until presenter callbacks reveal
     * them, then logs a page view; these lookups need the layout to be set by the time
     * super.onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ConstraintLayout>(R.id.content_layout).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.cta_card).visibility = View.GONE
        findViewById<LinearLayout>(R.id.refer_earn_layout_trial).visibility = View.GONE
        AnalyticsHelper.trackView(getPageName())

    }

    /**
     * Re-enables the card each time the screen comes back, which also unlocks it after a share app
     * or the phonebook returns.
     */
    override fun onResume() {
        super.onResume()
        findViewById<RelativeLayout>(R.id.cta_card).setEnabled(true)
        AnalyticsHolder.getInstance().trackEvent("viewed_upgrade_to_unlock_app", null, PreferenceDataHelper.getInstance(this))

    }

    /**
     * Stores the model, hides the reward card, the ephemeral pricing button and the subtext, then
     * sets up the referral card in one of two states: code already created, or code not created
     * yet. The referral section becomes visible in both cases.
     */
    override fun showTrialData(data: ExtendTrialModalData) {
        trialData = data
        findViewById<RelativeLayout>(R.id.cta_card).visibility = View.GONE
        findViewById<TextViewPlus>(R.id.btn_view_pricing).visibility = View.GONE
        findViewById<TextViewPlus>(R.id.subtext).visibility = View.GONE
        // The comparison with true treats a null flag as no code created: the field stays editable
        // and the create button is shown.
        if (data.getData().getHasCreatedReferralCode() == true) {
            // With a code already created, the field is read-only and shows the code, the share
            // row appears and the create button is hidden.
            lockReferralInput()
            findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).setText(data.getData().getReferralCode())
            findViewById<ConstraintLayout>(R.id.share_layout_trial).visibility = View.VISIBLE
            findViewById<TextViewPlus>(R.id.btn_create_code_trial).visibility = View.GONE
            findViewById<TextViewPlus>(R.id.text_header_invite_card).text =
                getResources().getString(R.string.after_create_code_header)
            findViewById<TextViewPlus>(R.id.text_sub_header_invite_card).text =
                getResources().getString(R.string.unlock_premium_features)
        } else {
            unlockReferralInput()
            findViewById<TextViewPlus>(R.id.btn_create_code_trial).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.share_layout_trial).visibility = View.GONE
            findViewById<TextViewPlus>(R.id.text_header_invite_card).text =
                getResources().getString(R.string.create_code_header)
            // The subheader joins instant_earn, the cash value formatted with rupee_string, and
            // drarorex_cah, separated by single spaces.
            var desc = String.format(
                getResources().getString(R.string.rupee_string),
                data.getData().getDrarorexCash().toString()
            )
            findViewById<TextViewPlus>(R.id.text_sub_header_invite_card).text =
                getResources().getString(R.string.instant_earn) + " " + desc + " " + getResources().getString(
                    R.string.drarorex_cah
                )
        }
        findViewById<LinearLayout>(R.id.refer_earn_layout_trial).visibility = View.VISIBLE
    }

    /**
     * Disables and unfocuses the code field and swaps in the dashed transparent background, so an
     * existing code reads as fixed text.
     */
    private fun lockReferralInput() {
        findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).isEnabled = false
        findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).isClickable = false
        findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).clearFocus()
        findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).background =
            ContextCompat.getDrawable(this, R.drawable.shape_dashed_rect_transperent)
    }

    /**
     * Forces single-line, upper-case entry and clears the error on every edit; each call adds
     * another AllCaps filter and registers another watcher on the same field.
     */
    private fun unlockReferralInput() {
        findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).visibility = View.VISIBLE
        findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).maxLines = 1;
        findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).filters += InputFilter.AllCaps()
        findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearReferralError()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    /**
     * Checks the trimmed length: empty, shorter than 3 or longer than 15 characters each show
     * their own error, which also re-enables the button. For example, "  ab " trims to "ab",
     * length 2, and gets the min-length error, while "ABCDEFGH" passes and is sent trimmed.
     */
    private fun submitReferralCode() {
        val code = findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).text.toString()
        when {
            code.trim().isEmpty() -> showErrorMessage(getResources().getString(R.string.referral_error))
            code.trim().length < 3 -> showErrorMessage(getResources().getString(R.string.referral_error_min_length))
            code.trim().length > 15 -> showErrorMessage(getResources().getString(R.string.referral_error_max_length))
            else -> {
                clearReferralError()
                // Set before the request goes out, so showSuccessDialog shows the cash layout
                // whenever a valid code was sent.
                referralSubmitted = true
                (getPresenter() as ExtendTrialPresenter).applyReferralCode(
                    findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).text.toString()
                        .trim()
                )
            }
        }
    }

    /**
     * Re-enables the create button, shows the error text and gives the field a red-stroked
     * background; clearReferralError undoes the last two as soon as the text changes.
     */
    override fun showErrorMessage(error: String) {
            enableCreateCodeButton()
            findViewById<TextViewPlus>(R.id.referral_code_error_dialog_trial).visibility =
                View.VISIBLE
            findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).background =
                getResources().getDrawable(R.drawable.shape_transperent_with_red_stroke)
            findViewById<TextViewPlus>(R.id.referral_code_error_dialog_trial).text = error
    }

    /**
     * Hides the error and restores the light grey stroke; it runs both on every edit and just
     * before a valid code is sent.
     */
    private fun clearReferralError() {
        findViewById<TextViewPlus>(R.id.referral_code_error_dialog_trial).visibility = View.GONE
        findViewById<AppCompatEditText>(R.id.edt_referal_code__trial).background =
            getResources().getDrawable(R.drawable.shape_transperent_with_light_grey_stroke)
    }

    /**
     * Undoes the disabling done by the create-code click listener so the user can submit again.
     */
    fun enableCreateCodeButton() {
        findViewById<TextViewPlus>(R.id.btn_create_code_trial).setEnabled(true)
        findViewById<TextViewPlus>(R.id.btn_create_code_trial).setClickable(true)
    }

    /**
     * Uses the same ApiClient client setup as ExtendTrialService, so both share the stored
     * preferences.
     */
    private fun createReferService(): ReferApiService {
        return ApiClient.createService(
            ReferApiService::class.java,
            ApiClient.getClient(this, PreferenceDataHelper.getInstance(this))
        )
    }

    /**
     * This page name is passed to the trackView and trackTap analytics calls on this screen.
     */
    override fun getPageName(): String {
        return "extend_trial_screen"
    }

    override fun setupViews() {
        // Nothing extra to set up for this screen.
    }

    /**
     * Saves a non-null header into the user session; a null header is ignored.
     */
    override fun showHeader(header: Header?) {
        if (header != null)
            SessionManager.getInstance(getApplicationContext())
                .saveUserSession(header)
    }


}
