/*
 * Lists trial-extension cards from an UpgradePlanViewModel shared with the host activity and lets
 * the user act on each card. Every onResume puts the screen back into a loading state and asks the
 * view model to fetch cards. Four observers, registered in onViewCreated, then show the card list,
 * an offline/retry panel, an error snackbar or a success dialog. Tapping an unlocked card shows a
 * loader and requests a claim. The claim result saves the returned session header and opens
 * ExtensionSuccessDialog. The retry button and onComplete both rerun onResume to refresh the
 * screen.
 */
package ixvirio.togyah.app.subscription.ui.state

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.subscription.adapter.TrailCardAdapter
import ixvirio.togyah.app.subscription.upgrade.UpgradePlanViewModel
import kotlinx.android.synthetic.main.fragment_subscription_extend_trial.*
import drarorex.library.MyPlan.trails.CardStatusType
import drarorex.library.MyPlan.trails.ExtendTrailCardDetails
import drarorex.library.TextView.TextViewPlus
import drarorex.library.app.formatting.reObserve
import drarorex.library.app.school.ui.AddSchoolActivity
import drarorex.library.base.BaseViewModel
import drarorex.library.base.SessionManager
import drarorex.library.base.ViewModelFragment
import drarorex.library.onboarding.listeners.CompletionListener
import drarorex.library.utils.AppUtils
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show

class ExtendTrialFragment : ViewModelFragment<UpgradePlanViewModel>(), TrailCardAdapter.OnUpgradeClickListener,
    CompletionListener {
    private var daysDialog: ExtensionSuccessDialog? = null
    /**
     * Set on every tap in onUpgradeClick. showDaysDialog later reads it to pass the card's
     * validity in days to the dialog.
     */
    private var selectedCard: ExtendTrailCardDetails?=null

    private var trailsAdapter: TrailCardAdapter? = null

    /**
     * Being lateinit, this must be assigned before activityViewModel is first read, or the read
     * throws.
     */
    lateinit var viewmodelProviderFactory: ViewModelProvider.Factory

    override fun createViewModel(): UpgradePlanViewModel {
        return activityViewModel
    }

    /**
     * Scoping to the activity gives every fragment of that activity the same view model instance.
     * The getter runs on each access, and activity!! throws if the fragment is detached.
     */
    val activityViewModel: UpgradePlanViewModel
        get() = ViewModelProviders.of(activity!!, viewmodelProviderFactory).get(UpgradePlanViewModel::class.java)

    override fun getScreenName(): String {
        return ExtendTrialFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subscription_extend_trial, container, false)

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeCards()
        observeOfflineMessage()
        observeTrails()
        observeErrorMessage()
    }

    private fun observeOfflineMessage(){
        // Both the loading layout and the list are hidden even when the view is not ready; the
        // retry panel is shown only when it is.
        viewModel.trailsErrorMessage?.reObserve(this, Observer {
            loading_layout_trails?.visibility = View.GONE
            rv_extend_trails?.visibility = View.GONE
            if (isViewReady()) {
                showOfflineMessage(it)
            }
        })
    }
    private fun observeErrorMessage() {
        // This is a failed claim, so the loader started in onUpgradeClick is hidden here as well.
        viewModel.claimErrorMessage?.reObserve(this, Observer {
            if (isViewReady()) {
                loading_layout_trails?.visibility = View.GONE
                hideLoader()
                rv_extend_trails?.let { it1 -> showSnackbar(it1, it) }
            }
        })
    }
    private fun observeTrails() {
        viewModel.claimTrailResult?.reObserve(this, Observer {
            if (isViewReady()) {
                // The session header from the claim is saved before the success dialog is shown.
                SessionManager.getInstance(activity).saveUserSession(it?.header)
                loading_layout_trails?.visibility = View.GONE
                hideLoader()
                showDaysDialog(it?.message)
            }
        })
    }

    private fun showDaysDialog(data: String?) {
        val ft = childFragmentManager.beginTransaction()
        val bundle = Bundle()
        bundle.putString("data", data)
        // num_days is only added when a card was selected; "data" is always put, even when the
        // message is null.
        selectedCard?.card?.let {
            bundle.putString("num_days", it.validityInDays.toString()) }
        daysDialog = ExtensionSuccessDialog.newInstance(bundle)
        daysDialog?.show(ft, ExtensionSuccessDialog::class.java.simpleName)
        // This forces the show transaction to commit now, so the dialog exists for the next line.
        // Otherwise dialog may still be null and the outside-touch setting would be skipped.
        childFragmentManager.executePendingTransactions()
        daysDialog?.dialog?.setCanceledOnTouchOutside(true)
    }
    fun showSnackbar(view: View, message: String?) {
        var message = message
        // When offline, the network error text replaces any given message. A null message falls
        // back to something_wentwrong.
        if (!AppUtils.isConnected(activity)) {
            message = resources.getString(R.string.networkError)
        }
        Snackbar.make(view, if (message != null) message else resources.getString(R.string.something_wentwrong), Snackbar.LENGTH_SHORT).show()
    }
    private fun observeCards() {
        viewModel.trailCards?.reObserve(this, Observer
        {
            loading_layout_trails?.visibility = View.GONE
            // A null or empty list leaves the list hidden, as onResume left it, while the loading
            // layout is still removed.
            if (isViewReady() && !it.isNullOrEmpty()) {
                setupTrailList(it)
            }

        })
    }

    private fun setupTrailList(it: ArrayList<ExtendTrailCardDetails>) {
        // Each emission builds a fresh adapter and reattaches it, so no earlier card state is
        // kept.
        trailsAdapter = TrailCardAdapter(this)
        rv_extend_trails?.visibility = View.VISIBLE
        rv_extend_trails?.layoutManager = LinearLayoutManager(context)
        rv_extend_trails?.setHasFixedSize(true)
        rv_extend_trails?.adapter = trailsAdapter
        trailsAdapter?.setTrailCards(it)
    }

    override fun onUpgradeClick(card: ExtendTrailCardDetails) {
        selectedCard = card
        // LOCKED cards route on card.card.activity. "school" opens AddSchoolActivity with an empty
        // bundle, "question" opens the question screen only if the application is a
        // DrarorexApplication, and any other value does nothing.
        when (card.cardStatusType) {
            CardStatusType.LOCKED -> {
                when (card.card.activity) {
                    "school" -> {
                        val intent = Intent(activity, AddSchoolActivity::class.java)
                        intent.putExtra("data", Bundle())
                        activity?.startActivity(intent)
                    }
                    "question" -> {
                        if (activity?.application is DrarorexApplication) {
                            (activity?.application as DrarorexApplication).openQuestionScreen()
                        }
                    }

                }

            }
            CardStatusType.UNLOCKED -> {
                showLoader()
                // The loader stays visible until the claim-result or claim-error observer hides
                // it.
                viewModel.claimExtendTrails(card.card.trailId)
            }
            else -> {
                // A claimed card has nothing left to do.
            }
        }
    }

    private fun showLoader() {
        loader_trails?.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        loader_trails?.visibility = View.GONE

    }

    /**
     * Resets visibility so only the loading layout shows while cards are fetched. The retry click
     * and onComplete also call this to refresh.
     */
    override fun onResume() {
        super.onResume()
        retry_layout_trails?.visibility = View.GONE
        rv_extend_trails?.visibility = View.GONE
        loading_layout_trails?.visibility = View.VISIBLE
        viewModel.fetchExtendTrails()

    }

    fun showOfflineMessage(message: String?) {
        val resources = resources
        var message = message
        // The given message is shown only when the device is connected and the message is
        // non-empty. For example, a connected device with an empty message still gets
        // offline_message and the connection error label.
        if (AppUtils.isConnected(activity) && !StringUtils.isEmpty(message)) {
            message = message!!
            view?.findViewById<View>(R.id.connection_error_msg_tv)?.visibility = View.GONE
        } else {
            message = resources.getString(R.string.offline_message)
            view?.findViewById<View>(R.id.connection_error_msg_tv)?.visibility = View.VISIBLE
        }
        view?.findViewById<TextViewPlus>(R.id.offline_tv)?.text = message
        // Retry reruns onResume, which hides this panel and fetches again.
        view?.findViewById<View>(R.id.offline_refresh_layout)?.setOnClickListener {
            onResume()
        }
        view?.findViewById<View>(R.id.tv_watch_offline_videos)?.remove()
        retry_layout_trails?.show()
    }

    /**
     * Called as a CompletionListener; it refreshes the cards via onResume.
     */
    override fun onComplete() {
        onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object{
        fun newInstance(): ExtendTrialFragment {
            return ExtendTrialFragment()
        }
    }

}
