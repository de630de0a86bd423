/*
 * Shows an onboarding step where the user picks one or more purposes from a list, then reports the
 * choice back through the presenter. getPresenter reads the PurposeDataWrapper from the arguments
 * bundle, and onViewCreated uses it to fill the page text, build the list and set up the host
 * activity's footer before binding the CTAs. The adapter sends selection changes back through a
 * ResultCallback to the presenter. The presenter pushes the list back in through showPurposes. The
 * host activity is cast to OnboardingActivityOld or PageView, so the fragment only works inside an
 * activity of those types.
 */
package drarorex.library.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_purpose.*
import drarorex.library.R
import drarorex.library.onboarding.activites.OnboardingActivityOld
import drarorex.library.onboarding.adapters.PurposeAdapter
import drarorex.library.onboarding.listeners.PageNavigationListener
import drarorex.library.onboarding.listeners.ResultCallback
import drarorex.library.onboarding.models.DataWrapper
import drarorex.library.onboarding.models.Match
import drarorex.library.onboarding.models.Purpose
import drarorex.library.onboarding.models.PurposeDataWrapper
import drarorex.library.onboarding.presenters.PurposePresenter
import drarorex.library.onboarding.view.PageView
import drarorex.library.onboarding.view.PurposeSelectionView
import drarorex.library.utils.ResourcesProvider
import drarorex.library.utils.StringUtils

class PurposeFragment : OnboardingStepFragment<PurposePresenter>(), PurposeSelectionView, PageNavigationListener {
    /**
     * Stays null until getPresenter reads the arguments. Every reader uses safe calls, so a
     * missing bundle gives the default names and empty page copy.
     */
    private var viewModel: PurposeDataWrapper? = null
    private var adapter: PurposeAdapter? = null

    override fun getScreenName(): String {
        // For example, isChangeSyllabus true gives "viewed_change_syllabus_purpose", and a null
        // viewModel gives "viewed_select_purpose".
        return if (viewModel != null && viewModel!!.isChangeSyllabus) "viewed_change_syllabus_purpose" else "viewed_select_purpose"
    }

    override fun getPresenter(): PurposePresenter {
        // Reads the parcel that newInstance stored under the same "view_model" key. Screen and
        // page names asked for before this call fall back to their defaults.
        viewModel = arguments?.getParcelable("view_model")
        return PurposePresenter(viewModel?.arguments)
    }

    override fun getPageName(): String {
        return if (viewModel != null && viewModel!!.isChangeSyllabus) "change_syllabus_purpose" else "select_purpose"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_purpose, container, false)
    }

    private fun setupRecyclerView() {
        // context!! throws if the fragment is detached. This method is only called from
        // onViewCreated, where the fragment is attached.
        val resourcesProvider = ResourcesProvider(context!!)

        // The adapter reports the current selection through this callback, and the fragment passes
        // it straight to the presenter.
        val onPresetChangeListener: ResultCallback<List<Purpose>> =
            object : ResultCallback<List<Purpose>> {
                override fun onResult(result: List<Purpose>) {
                    (presenter3 as PurposePresenter).showPurposes(result)
                }
            }
        adapter = PurposeAdapter(this, onPresetChangeListener, resourcesProvider)
        purposeRecyclerView.layoutManager = LinearLayoutManager(activity)
        purposeRecyclerView.adapter = adapter
    }

    override fun onNextClicked() {
        super.onNextClicked()
        // The base handling runs first, and then the adapter is asked to report the selected
        // purposes.
        adapter?.notifyPurposesSelected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        page_title.text = viewModel?.pageCopy?.title
        val subTitle = viewModel?.pageCopy?.subTitle
        // The subtitle row is shown only when the subtitle has text. Otherwise GONE collapses it
        // so it takes no space.
        if (!StringUtils.isNullOrEmpty(subTitle)) {
            selection_text.visibility = View.VISIBLE
            selection_text.text = viewModel?.pageCopy?.subTitle
        } else {
            selection_text.visibility = View.GONE
        }
        // The adapter is created before the presenter calls below. Until then, adapter?. in
        // showPurposes would silently drop any list that was pushed in.
        setupRecyclerView()
        updateFooter(viewModel?.isFooterSingleSection)
        (presenter3 as PurposePresenter).getPresenter()
        (presenter3 as PurposePresenter).bindCtas(viewModel)
    }

    /**
     * A null flag counts as false, so the bottom actions are shown. Next always starts disabled
     * here, and hideLoading turns it back on.
     */
    private fun updateFooter(isFooterSingleSection: Boolean?) {
        val activity = activity
        if (activity != null) {
            // This unchecked cast throws ClassCastException if the host is any other activity.
            val onboardingActivity = activity as OnboardingActivityOld
            onboardingActivity.applyToolbarLayout()
            onboardingActivity.showBackButton()
            if (isFooterSingleSection ?: false) onboardingActivity.hideBottomActions() else onboardingActivity.showBottomActions()
            onboardingActivity.enablePreviousButton()
            onboardingActivity.disableNextButtons()
        }
    }

    override fun showMessage(message: String?) {
        (activity as OnboardingActivityOld).showDialog(message)
    }

    override fun showError(message: String?) {
        (activity as OnboardingActivityOld).setPreviousButtonText(message)
    }

    override fun showPurposes(purposes: List<Purpose>?) {
        // The multi-select flag is passed as-is and may be null when viewModel is null.
        adapter?.setPurposes(purposes, viewModel?.isMultiSelect)
    }

    override fun showMatch(match: Match) {
        (activity as PageView).showMatch(match)
    }

    override fun hideLoading() {
        (activity as OnboardingActivityOld).enableNextButtons()
    }

    override fun disableNext() {
        (activity as OnboardingActivityOld).disableNextButtons()
    }

    override fun onPageSelected(page: Int) {
        (presenter3 as PurposePresenter).onError(page)
        // On a single-section footer, selecting the page runs onNextClicked right away, so the
        // selection is reported without a tap on Next.
        if (viewModel?.isFooterSingleSection ?: false) {
            onNextClicked()
        }
    }

    override fun onPageStarted() {
        (presenter3 as PurposePresenter).hideLoading5()
    }

    override fun onDataLoaded(wrapper: DataWrapper<*>?, map: HashMap<String, Any>?) {
        super.onDataLoaded(wrapper, map)
        // A null wrapper or a wrapper of another type throws here.
        val wrapper1 = wrapper as PurposeDataWrapper
        updateFooter(wrapper1.isFooterSingleSection)
        (presenter3 as PurposePresenter).bindCtas(wrapper1)
        // After new data arrives, the footer and CTAs are rebound from the new wrapper and the
        // adapter selection is reset. Next is then disabled again.
        adapter?.selectPurposeById(-1)
        disableNext()
    }

    // The page sets itself up in onViewCreated.
    override fun onDetach2() {}

    fun enableNextAction() {}

    companion object {
        private const val SCREEN_NAME = "select_purpose"

        /**
         * This is the only shown way to supply "view_model". A fragment built any other way leaves
         * viewModel null.
         */
        fun newInstance(purposeViewModel: PurposeDataWrapper): PurposeFragment {
            val fragment = PurposeFragment()
            val bundle = Bundle()
            bundle.putParcelable("view_model", purposeViewModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
