/*
 * Shows upgrade offers: a spinner of plans, a card for the package of the chosen plan, an optional
 * trial package and an optional referral banner. On create it attaches LiveData observers to
 * UpgradePlanDetailsViewModel and wires throttled click streams. It then either fetches plans or
 * hands the "upgrade_data" extra to the view model. Choosing a plan marks it selected, puts the
 * package card into a loading state and asks the view model for its package; the selectedPackage
 * observer then binds the card and ends loading. Buy taps read the current package and trial
 * config from the view model and open UpgradeWebViewActivity with them as extras.
 */
package drarorex.doubts.library.app.upgrade.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import kotlinx.android.synthetic.main.activity_upgrade_plan_details.*
import org.apmem.tools.layouts.FlowLayout
import drarorex.doubts.library.R
import drarorex.doubts.library.app.base.AppVersionViewModel
import drarorex.doubts.library.app.base.BaseActivity
import drarorex.doubts.library.app.upgrade.viewmodel.UpgradePlanDetailsViewModel
import drarorex.doubts.library.data.common.models.TrialDoubtModule
import drarorex.library.MyPlan.Package
import drarorex.library.MyPlan.UpgradePlan
import drarorex.library.MyPlan.adapter.UpgradePlanAdapter
import drarorex.library.MyPlan.view.UpgradeFeatureView
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.formatting.formatNumber
import drarorex.library.referAndEarn.ReferAndEarnActivity
import drarorex.library.referAndEarn.model.ReferralBannerInfo
import drarorex.library.upgrade.UpgradePlanDetailsDialog
import drarorex.library.utils.AppUtils
import drarorex.library.utils.IconUrls
import drarorex.library.utils.LoadState
import drarorex.library.utils.ResourcesProvider
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.getColorRes
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import drarorex.library.utils.animation.showToast
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Every piece of screen data is read from the view model returned by observe(); the activity
 * itself keeps only the adapter, the shared extras bundle and the tracking screen name.
 */
class UpgradePlanDetailsActivity : BaseActivity<AppVersionViewModel>() {

    /**
     * Created in setupPlanSpinner; receives the plan list only when there is more than one plan.
     */
    private var planAdapter: UpgradePlanAdapter? = null
    /**
     * Screen name passed to every UiEventTracker call except the referral ones, which use their
     * own name.
     */
    private val uiContext = "upgrade"
    lateinit var iconUrls: IconUrls
    /**
     * One bundle reused by both buy buttons, so each click handler clears it before filling it.
     */
    private val extrasBundle = Bundle()

    /**
     * observe() reads this factory on every call, so it must be set before the first observe()
     * call in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade_plan_details)
        UiEventTracker.trackView(this, uiContext)
        iconUrls = IconUrls(ResourcesProvider(this))
        // All observers are attached before loading is started below, so every value the view
        // model publishes for this screen has a binder.
        observeLoadState()
        observeTrialPackage()
        observeUltimatePackage()
        observeReferralBanner()
        setupPlanSpinner()
        onClose()
        val upgradeData = intent.getStringExtra("upgrade_data")
        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string; either
        // case fetches plans instead of loading the passed data.
        if (TextUtils.isEmpty(upgradeData)) {
            observe().fetchUpgradePlans()
        } else {
            observe().loadUpgrade(upgradeData)
        }
    }

    /**
     * The view model given to the base class is the same UpgradePlanDetailsViewModel instance this
     * screen reads through observe().
     */
    override fun createViewModel(): AppVersionViewModel {
        return observe()
    }

    /**
     * ViewModelProviders returns the same instance for this activity on every call, so repeated
     * calls here share one state rather than creating new view models.
     */
    fun observe(): UpgradePlanDetailsViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(UpgradePlanDetailsViewModel::class.java)
    }

    // Click handlers are throttled so that repeated taps within 500 ms are ignored
    private fun onClose() {
        // Buy now on the package card sends an empty bundle, so only the selected package keys
        // added in openUpgradeWebView reach the web view.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_buy_now)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    UiEventTracker.trackTap(this, uiContext, "buy_now")
                    // Clearing drops a "package_type" left by an earlier trial tap, which would
                    // otherwise be sent with the package purchase.
                    extrasBundle.clear()
                    openUpgradeWebView(extrasBundle)
                }) {
                    timber.log.Timber.e(uiContext, it.localizedMessage)
                })

        // The whole card acts as the spinner's trigger and opens its drop-down.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(spinner_card).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    onConnectToTutor()
                }) {
                    timber.log.Timber.e(uiContext, it.localizedMessage)
                })

        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_more_details)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    showPlanDetailsDialog()
                }) {
                    timber.log.Timber.e(uiContext, it.localizedMessage)
                })


        // Trial purchase: adds the config's package_type on top of the selected package keys.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(layout_trial_package.findViewById<TextViewPlus>(R.id.tv_trial_buy_now)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    extrasBundle.clear()
                    // If the trial config has not arrived, the event carries an empty title and
                    // package_type is stored as null.
                    UiEventTracker.trackTapWithMap(this, uiContext, "trial_pack", createUiContextMap(observe().docConfigLiveData.value?.title ?: ""))
                    extrasBundle.putString("package_type", observe().docConfigLiveData.value?.packageType)
                    openUpgradeWebView(extrasBundle)
                }) {
                    timber.log.Timber.e(uiContext, it.localizedMessage)
                })

        // Referral banner tap logs with the referral key and opens the refer-and-earn screen.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(layout_refer_upgrade_plan_screen).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    UiEventTracker.trackTapWithDetails(this, "drarorex_doubts_upgrade", "invite_earn_banner", AppUtils.getReferEarnKey())
                    startActivity(Intent(this, ReferAndEarnActivity::class.java))
                }) {
                    timber.log.Timber.e(uiContext, it.localizedMessage)
                })


        // The back arrow behaves the same as the system back action.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(back_arrow).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    onBackPressed()
                }) {
                    timber.log.Timber.e(uiContext, it.localizedMessage)
                })
    }

    /**
     * Builds the single-entry map {"ui_context": title} sent with the trial tap event.
     */
    private fun createUiContextMap(title: String): HashMap<String, Any> {
        val eventMap = HashMap<String, Any>()
        eventMap["ui_context"] = title
        return eventMap

    }

    /**
     * Opens the spinner's list exactly as a direct tap on the spinner would.
     */
    private fun onConnectToTutor() {
        spinner.performClick()
    }

    /**
     * showLoading and showContent keep exactly one of the scroll content and the progress bar
     * visible.
     */
    private fun showLoading() {
        scroll_layout.visibility = View.GONE
        progress_bar.visibility = View.VISIBLE
    }

    private fun showContent() {
        scroll_layout.visibility = View.VISIBLE
        progress_bar.visibility = View.GONE
    }

    /**
     * The bundle is whatever the caller prepared; package keys are added only when a package is
     * selected, so with none the web view gets just the caller's extras (nothing for buy now).
     */
    private fun openUpgradeWebView(bundle: Bundle) {
        val intent = Intent(this, UpgradeWebViewActivity::class.java)
        val selectedPackage = observe().selectedPackage.value
        if (selectedPackage != null) {
            bundle.putInt("package_year", selectedPackage.year)
            bundle.putString("package_slug", selectedPackage.slug)
            bundle.putBoolean("isUltimate", true)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }


    /**
     * Each new plan list re-selects its first plan, so the card always shows the first plan's
     * package after a fetch.
     */
    private fun observePlans() {
        observe().upgradePlans.observe(this, Observer<ArrayList<UpgradePlan>> {
            if (it != null) {
                it.firstOrNull()?.let {
                    selectPlan(it)
                }
                // The drop-down arrow and adapter data are set only when there is something to
                // choose; with one plan the adapter is left unchanged.
                if (it.size > 1) {
                    spinner_card.findViewById<View>(R.id.iv_drop_down).show()
                    planAdapter?.setPlans(it)
                } else {
                    spinner_card.findViewById<View>(R.id.iv_drop_down).hide()
                }
            }
        })
    }

    /**
     * Keeps a single selected plan: all flags in the current list are cleared before the chosen
     * plan is flagged.
     */
    private fun selectPlan(plan: UpgradePlan) {
        observe().upgradePlans.value?.forEach {
            it.isSelected = false
        }
        plan.isSelected = true
        (spinner_card.findViewById<TextViewPlus>(R.id.tv_plan_validation)).text = plan.description
        (spinner_card.findViewById<TextViewPlus>(R.id.tv_class)).text = StringUtils.formatValidity(plan.validityText)
        // Loading is shown before the request, so the package that answers it, bound through
        // observeUltimatePackage, ends the loading state rather than being covered by it.
        showUltimatePlanLoading()
        observe().selectUpgradePlan(plan)
    }

    /**
     * Disables both card buttons while the price is unknown, so neither a purchase nor the details
     * dialog can use the previous package.
     */
    private fun showUltimatePlanLoading() {
        layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_buy_now).isEnabled = false
        layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_more_details).isEnabled = false
        layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_plan_price).hide()
        layout_ultimate_plan.findViewById<View>(R.id.tv_plan_price_progress).show()
        layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_plan_ultimate_validation).hide()
        layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_plan_validation_progress).show()
    }

    /**
     * Re-enables buy now unconditionally; bindUltimatePlan calls this first and then disables the
     * button again when the package cannot be bought.
     */
    private fun hideUltimatePlanLoading() {
        layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_buy_now).isEnabled = true
        layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_more_details).isEnabled = true
        layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_plan_price).show()
        layout_ultimate_plan.findViewById<View>(R.id.tv_plan_price_progress).remove()
        layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_plan_ultimate_validation).show()
        layout_ultimate_plan.findViewById<TextViewPlus>(R.id.tv_plan_validation_progress).remove()
    }

    private fun setupPlanSpinner() {
        planAdapter = UpgradePlanAdapter(this, R.layout.item_upgrade_option)
        spinner.adapter = planAdapter
        observePlans()
        spinner.setOnItemSelectedListener(object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(view: android.widget.AdapterView<*>?, selectedView: android.view.View?, pos: Int, id: Long) {
                val plans = observe().upgradePlans.value
                // Guards the index against the current list, e.g. with 3 plans a position of 3 or
                // -1 is ignored.
                if (plans != null && plans.size > pos && pos >= 0) {
                    val plan = plans[pos]
                    selectPlan(plan)
                }
            }

            override fun onNothingSelected(view: android.widget.AdapterView<*>?) {
            }
        })
    }

    /**
     * EMPTY and FAILED only show a toast and leave the current content or progress visibility as
     * it was; other states are ignored.
     */
    private fun observeLoadState() {
        observe().state.observe(this, Observer<LoadState> {
            it?.let {
                when (it) {
                    LoadState.SUCCESS -> {
                        showContent()
                    }

                    LoadState.LOADING -> {
                        showLoading()
                    }

                    LoadState.EMPTY -> {
                        showToast("no data found")
                    }

                    LoadState.FAILED -> {
                        showToast(getString(R.string.opps_something_wentwrong))
                    }

                    else -> {
                    }
                }
            }
        })
    }


    /**
     * Fires once per package the view model publishes, which follows each selectPlan request.
     */
    private fun observeUltimatePackage() {
        observe().selectedPackage.observe(this, Observer<Package> {
            it?.let {
                bindUltimatePlan(it)
            }
        })
    }

    /**
     * The trial card and the cash label stay hidden until a trial config arrives.
     */
    private fun observeTrialPackage() {
        observe().docConfigLiveData.observe(this, Observer<TrialDoubtModule> {
            it?.let {
                bindTrialPackage(it)
                tv_drarorex_cash_upgrade_screen.show()
            }
        })
    }

    /**
     * The banner stays hidden until the view model publishes banner info.
     */
    private fun observeReferralBanner() {
        observe().referralBanner.observe(this, Observer<ReferralBannerInfo> {
            it?.let {
                bindReferBanner(it)
            }
        })
    }

    private fun bindUltimatePlan(pkg: Package) {
        // Must run before the canBuy branch, which may disable buy now again.
        hideUltimatePlanLoading()
        layout_ultimate_plan?.let { ultimatePlanView ->
            val shape = ultimatePlanView.findViewById<View>(R.id.view_bg_plan).background as GradientDrawable
            ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_plan_name).text = pkg.title
            // The discounted price is rounded to the nearest whole number before formatting, e.g.
            // 1499.6 becomes 1500, and is prefixed with the view model's currency.
            ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_plan_price).text = "${observe().currency} ${Math.round(pkg.discountedPrice).toInt().formatNumber()}"
            ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_plan_ultimate_validation).text = pkg.validityTxt
            shape.setColor(getColorRes(pkg.planNameRes))
            // When the package cannot be bought, the button is greyed out and shows "current plan"
            // if already subscribed, otherwise the not-available text.
            if (!pkg.canBuy) {
                ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_buy_now).isEnabled = false
                ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_buy_now).setBackgroundResource(R.drawable.grey_border_transparent_back)
                ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_buy_now).setTextColor(getColorRes(R.color.black_transparent_20))
                if (pkg.subscribed) {
                    ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_buy_now).text = getString(R.string.current_plan)
                } else {
                    ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_buy_now).text = getString(R.string.na)
                }
            } else {
                ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_buy_now).isEnabled = true
                ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_buy_now).setBackgroundResource(R.drawable.green_btn_with_state)
                ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_buy_now).setTextColor(getColorRes(R.color.white))
                ultimatePlanView.findViewById<TextViewPlus>(R.id.tv_buy_now).text = getString(R.string.buy_now)
            }
            // Cleared first so switching plans replaces the feature tiles instead of appending to
            // the previous package's tiles.
            ultimatePlanView.findViewById<FlowLayout>(R.id.fl_plan_feature_details).removeAllViews()

            // One tile per feature pitch, in list order; only the tile at index 0 is flagged as
            // the first feature.
            n1FeatureLoop@ pkg.featurePitches.forEachIndexed { index, featurePitch ->
                val featureTile = UpgradeFeatureView(this, featurePitch.title, featurePitch.enabled, fromPackage = true, firstFeature = index == 0)
                ultimatePlanView.findViewById<FlowLayout>(R.id.fl_plan_feature_details).addView(featureTile)
            }
        }
    }

    private fun bindTrialPackage(docConfig: TrialDoubtModule) {
        layout_trial_package.show()
        // The background colour is set only if the view exists; its background must be a
        // GradientDrawable.
        layout_trial_package.findViewById<View>(R.id.view_bg)?.let {
            (it.background as GradientDrawable).setColor(ContextCompat.getColor(it.context, R.color._7d909f))
        }
        layout_trial_package.findViewById<TextViewPlus>(R.id.tv_trial_title).text = docConfig.title
        // Unlike the package card, the trial price is shown as given, without rounding.
        layout_trial_package.findViewById<TextViewPlus>(R.id.tv_trial_price).text = "${observe().currency} ${docConfig.price}"
        layout_trial_package.findViewById<TextViewPlus>(R.id.tv_trial_description1).text = docConfig.description
    }

    private fun bindReferBanner(referralBanner: ReferralBannerInfo) {
        // Logs a banner view each time banner info is published, not only the first time.
        UiEventTracker.trackViewWithDetails(this, "drarorex_doubts_upgrade", "",
                AppUtils.getReferEarnKey())
        // Looked up on the activity rather than on the banner layout, so these ids must be unique
        // in this screen.
        findViewById<View>(R.id.view_refer_bg)?.let {
            (it.background as GradientDrawable).setColor(getColorRes(R.color._F7709B))
        }
        layout_refer_upgrade_plan_screen.visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.refer_earn_upgrade_title_footer).text = referralBanner.header
        findViewById<TextViewPlus>(R.id.refer_earn_upgrade_subtitle_footer).text = referralBanner.footer
    }

    private fun showPlanDetailsDialog() {
        val pkg = observe().selectedPackage.value

        // Before any package is published the tap does nothing; the button is also disabled while
        // a package is loading.
        if (pkg != null)
            UpgradePlanDetailsDialog.newInstance(pkg.enabledFeatureTexts, pkg.modules).show(supportFragmentManager, UpgradePlanDetailsDialog.getTag())
    }

    companion object {
        /**
         * Extras are copied only when a bundle is given; a "upgrade_data" string in it makes the
         * screen load that data instead of fetching plans.
         */
        fun start(context: Context, bundle: Bundle?) {
            val intent = Intent(context, UpgradePlanDetailsActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }
}
