/*
 * Shows the user's profile screen. It observes a presenter's configuration and message streams,
 * then uses the configuration to fill the header, the upgrade card and a settings list. Each list
 * tap leads to another screen, a messenger, a confirmation dialog or an external app. onCreate
 * registers both observers before asking the presenter to load, so the result reaches the
 * configuration observer, which calls setupMenu and then bindProfile. bindProfile wires the click
 * handlers and starts an app-bar listener that fades the header and reveals a compact toolbar name
 * and picture.
 */
package drarorex.doubts.library.app.profile.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import io.intercom.android.sdk.Intercom
import drarorex.doubts.library.R
import drarorex.doubts.library.app.base.AppVersionViewModel
import drarorex.doubts.library.app.base.BaseActivity
import drarorex.doubts.library.app.base.BaseDocApplication
import drarorex.doubts.library.app.profile.presenter.ProfilePresenter
import drarorex.doubts.library.app.profile.settings.SettingsAdapter
import drarorex.doubts.library.app.upgrade.ui.UpgradePlanDetailsActivity
import drarorex.doubts.library.data.common.models.DocConfig
import drarorex.doubts.library.data.common.models.SubscriptionInfo
import drarorex.doubts.library.data.common.models.UserDetails
import drarorex.doubts.library.data.constants.DoubtConstants.DoubtAction
import drarorex.doubts.library.domain.doubtitem.DoubtItem
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.referAndEarn.ReferAndEarnActivity
import drarorex.library.utils.AppUtils
import drarorex.library.utils.ConfirmClickListener
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.IntSelectionListener
import drarorex.library.utils.animation.showToast

class ProfileActivity : BaseActivity<AppVersionViewModel>() {

    /**
     * observeNetwork reads this factory. Because it is lateinit, it must be assigned before that
     * read or the read throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Hands BaseActivity the shared ProfilePresenter, typed as its AppVersionViewModel base.
     */
    override fun createViewModel(): AppVersionViewModel {
        return observeNetwork()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // Both observers are attached before loadDocConfig is called, so the loaded configuration
        // and any message are handled here.
        onConnectToTutor()
        onClose()
        (viewModel as ProfilePresenter).loadDocConfig()
    }


    /**
     * ViewModelProviders returns the same instance to this activity across configuration changes.
     * The `viewModel as ProfilePresenter` casts in this class depend on createViewModel returning
     * this type.
     */
    fun observeNetwork(): ProfilePresenter {
        return ViewModelProviders.of(this, viewModelFactory)
            .get(ProfilePresenter::class.java)
    }


    /**
     * Subscribes to the configuration stream. A null configuration or null subscriptionInfo skips
     * the menu and the card, leaving them as they were, but bindProfile still runs.
     */
    private fun onClose() {
        (viewModel as ProfilePresenter).getDocConfigLiveData().observe(this, object : Observer<DocConfig?> {
            override fun onChanged(docConfig: DocConfig?) {
                val subscriptionInfo = docConfig?.subscriptionInfo
                if (subscriptionInfo != null) {
                    setupMenu(subscriptionInfo)
                    // A null displayText hides the upgrade card and its border. Otherwise both are
                    // shown and each text view gets one field of displayText.
                    if (subscriptionInfo.displayText == null) {
                        val upgradeCard = findViewById<CardView>(R.id.upgradeCard)
                        upgradeCard.setVisibility(View.GONE)
                        val border = findViewById<View>(R.id.border)
                        border.setVisibility(View.GONE)
                    } else {
                        val upgradeCard = findViewById<CardView>(R.id.upgradeCard)
                        upgradeCard.setVisibility(View.VISIBLE)
                        val border = findViewById<View>(R.id.border)
                        border.setVisibility(View.VISIBLE)
                        val cardTitle = findViewById<TextViewPlus>(R.id.card_title)
                        cardTitle.setText(subscriptionInfo.displayText?.title)
                        val subtitle = findViewById<TextViewPlus>(R.id.sub_title)
                        subtitle.setText(subscriptionInfo.displayText?.subtitle)
                        val body = findViewById<TextViewPlus>(R.id.body)
                        body.setText(subscriptionInfo.displayText?.body)
                        val button = findViewById<TextViewPlus>(R.id.btn_upgrade)
                        button.setText(subscriptionInfo.displayText?.button)
                    }
                }
                // Runs on every emission, so a null configuration sets the names to null text and
                // loads a null picture URL.
                bindProfile(
                    docConfig?.user ?: null,
                    docConfig?.termsOfService,
                    docConfig?.privacyPolicy
                )
            }
        })
    }

    private fun onConnectToTutor() {
        (viewModel as ProfilePresenter).getMessageLiveData().observe(this, Observer {
            it?.also {
                showToast(it)
            }
        })

    }


    /**
     * Loads the 128-size picture into the header circle, sets the header and toolbar names, wires
     * the click handlers, and passes the same loader on so the toolbar picture can be loaded
     * later.
     */
    private fun bindProfile(details: UserDetails?, termsUrl: String?, privacyUrl: String?) {

        val iamgeLoader = ImageLoader(this)
        iamgeLoader.loadCircle(
            findViewById(R.id.profile_pic),
            details?.photoUrlSizes?.url128
        )
        findViewById<TextViewPlus>(R.id.userName).setText(details?.name)
        findViewById<TextViewPlus>(R.id.userName_toolbar).setText(details?.name)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter is set in setupMenu, which runs before this in the same callback whenever
        // subscriptionInfo is present.
        recyclerView.layoutManager = LinearLayoutManager(this)

        findViewById<AppCompatImageView>(R.id.back_arrow).setOnClickListener { finish() }
        // Opens the same screen as the Upgrade item in the settings list.
        findViewById<TextViewPlus>(R.id.btn_upgrade).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    UpgradePlanDetailsActivity::class.java
                )
            )
        }
        findViewById<TextViewPlus>(R.id.terms).setOnClickListener { openWebView(termsUrl) }
        findViewById<TextViewPlus>(R.id.privacy_policy).setOnClickListener {
            openWebView(
                privacyUrl
            )
        }
        bindAppBarScroll(iamgeLoader, details)

    }

    /**
     * The link, possibly null, travels under the "url" extra.
     */
    private fun openWebView(url: String?) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Adds Upgrade only when canUpgrade or canExtend is true, so a null info gives seven items.
     * For example, canUpgrade false and canExtend true gives eight items, starting with Upgrade.
     * Each item's id is a DoubtAction ordinal, which the listener below compares against.
     */
    private fun setupMenu(info: SubscriptionInfo?) {
        val actions = ArrayList<DoubtItem>()
        if (info?.canUpgrade == true || info?.canExtend == true)
            actions.add(DoubtItem("Upgrade", R.drawable.ic_upgrade, DoubtAction.UPGRADE.ordinal))
        actions.add(
            DoubtItem(
                "Send Feedback",
                R.drawable.ic_feedback,
                DoubtAction.FEEDBACK.ordinal
            )
        )
        actions.add(DoubtItem("Chat with us", R.drawable.ic_intercom, DoubtAction.CHAT.ordinal))
        actions.add(
            DoubtItem(
                "Sync Live Session",
                R.drawable.ic_synchronization,
                DoubtAction.SYNC_CHAT.ordinal
            )
        )
        actions.add(
            DoubtItem(
                "Invite and Earn",
                drarorex.library.R.drawable.ic_refer_earn_settings_icon,
                DoubtAction.INVITE_AND_EARN.ordinal, true
            )
        )
        actions.add(
            DoubtItem(
                "Change Syllabus",
                R.drawable.ic_change_syllabus,
                DoubtAction.CHANGE_SYLLABUS.ordinal
            )
        )
        actions.add(DoubtItem("Open Learnly App", R.drawable.ic_drarorex_app, DoubtAction.DRAROREX_APP.ordinal))
        actions.add(DoubtItem("Logout", R.drawable.ic_profile_logout, DoubtAction.LOGOUT.ordinal))
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.addItemDecoration(divider)
        findViewById<RecyclerView>(R.id.recyclerView)
            .adapter = SettingsAdapter(actions, object : IntSelectionListener {
            // Matches the clicked id against the same ordinals used to build the list, so the
            // items and their handlers stay paired.
            override fun onSelected(id: Int) {
                if (id == DoubtAction.UPGRADE.ordinal) {
                    startActivity(Intent(this@ProfileActivity, UpgradePlanDetailsActivity::class.java))
                } else if (id == DoubtAction.FEEDBACK.ordinal) {
                    startActivity(Intent(this@ProfileActivity, FeedbackActivity::class.java))
                } else if (id == DoubtAction.CHAT.ordinal) {
                    Intercom.client().displayMessenger()
                } else if (id == DoubtAction.SYNC_CHAT.ordinal) {
                    // Sync and logout each log a tap and then ask for confirmation. The id goes to
                    // ConfirmationDialog, which picks the action on the positive button.
                    UiEventTracker.trackTap(applicationContext, "dashboard", "sync", "")
                    AppUtils.showAlertDialog(
                        this@ProfileActivity,
                        R.string.areYouSureReset,
                        ConfirmationDialog(id, "Yes")
                    )
                } else if (id == DoubtAction.INVITE_AND_EARN.ordinal) {
                    UiEventTracker.trackTapWithDetails(this@ProfileActivity, "profile", "invite_earn", AppUtils.getReferEarnKey())
                    startActivity(
                        Intent(
                            this@ProfileActivity,
                            ReferAndEarnActivity::class.java
                        )
                    )
                } else if (id == DoubtAction.CHANGE_SYLLABUS.ordinal) {
                    // Change Syllabus and the app item both go through openOrInstallApp.
                    openOrInstallApp()
                } else if (id == DoubtAction.DRAROREX_APP.ordinal) {
                    openOrInstallApp()
                } else if (id == DoubtAction.LOGOUT.ordinal) {
                    UiEventTracker.trackTap(applicationContext, "dashboard", "logout", "")
                    AppUtils.showAlertDialog(
                        this@ProfileActivity,
                        R.string.areYouSureLogout,
                        ConfirmationDialog(id, getString(R.string.logout))
                    )
                }
            }
        })

    }

    private fun openOrInstallApp() {
        // If the package is installed, it opens the fixed URI, passing a message for
        // openUriOrToast to show. Otherwise it opens the store page for the same package name.
        if (AppUtils.isPackageInstalled(this, "ixvirio.togyah.app")) {
            AppUtils.openUriOrToast(
                this,
                Uri.parse("https://app.example/home"),
                "Please Install Learnly App"
            )
        } else {
            AppUtils.openPlayStore(this, "ixvirio.togyah.app")
        }
    }

    private fun logout() {
        (application as BaseDocApplication).logoutUser()
        finish()
    }


    /**
     * The positive label comes from the caller and the negative label is the cancel string. A
     * SYNC_CHAT id asks the presenter to sync with true, and any other id logs out. Only the sync
     * and logout items create this dialog.
     */
    private inner class ConfirmationDialog internal constructor(
        private val actionId: Int,
        positiveString: String
    ) :
        ConfirmClickListener(positiveString, getString(R.string.cancel)) {

        override fun onPositiveClick() {
            if (actionId == DoubtAction.SYNC_CHAT.ordinal)
                (viewModel as ProfilePresenter).syncData(true)
            else
                logout()
        }

        /**
         * Cancel only dismisses and takes no further action.
         */
        override fun onNegativeClick() {
        }

    }

    /**
     * For example, with totalScrollRange 300 and offset -100, percentage is 0.333 and alpha is
     * 0.5. At offset -200, percentage × 1.5 reaches 1.0, so alpha is 0 and the header is fully
     * hidden at two-thirds collapse. A null layout divides by 1.
     */
    private fun bindAppBarScroll(iamgeLoader: ImageLoader, details: UserDetails?) {
        val appBarLayout = findViewById<AppBarLayout>(R.id.appbar)
        // Captured by the listener so the toolbar picture is loaded only the first time the header
        // fully fades, not on every later offset change.
        var updatePic = false
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Fade the header out while collapsing; once hidden, show the name and picture in the toolbar
                val percentage = Math.abs(verticalOffset).toFloat() / (appBarLayout?.totalScrollRange ?: 1)
                val constraint = findViewById<ConstraintLayout>(R.id.header)
                constraint.alpha = Math.max(0f, 1 - (percentage * 1.5f))
                // The max clamp makes this exactly 0f once percentage × 1.5 reaches 1, which is
                // the only case that shows the toolbar name and picture.
                if (Math.max(0f, 1 - (percentage * 1.5f)) == 0f) {
                    findViewById<TextViewPlus>(R.id.userName_toolbar).setVisibility(View.VISIBLE)
                    findViewById<AppCompatImageView>(R.id.profile_pic_toolbar).setVisibility(View.VISIBLE)
                    if (!updatePic) {
                        iamgeLoader.loadCircle(
                            findViewById(R.id.profile_pic_toolbar),
                            details?.photoUrlSizes?.url128
                        )
                        updatePic = true
                    }
                } else {
                    // Any partly visible header hides the toolbar name and picture again, keeping
                    // the loaded image in place.
                    findViewById<TextViewPlus>(R.id.userName_toolbar).setVisibility(View.INVISIBLE)
                    findViewById<AppCompatImageView>(R.id.profile_pic_toolbar).setVisibility(View.INVISIBLE)
                }
            }
        })
    }
}
