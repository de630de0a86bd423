/*
 * Shows a school's achievement badges in a RecyclerView and opens the achievements screen for a
 * chosen badge. The host activity must implement both SchoolView and
 * SchoolBadgesInteractionListener, which onAttach checks. initViews builds the list and, when the
 * arguments ask for it, shows a shimmer while the presenter loads. The presenter then calls back
 * into showSchools, showEmptyState or showError. The adapter gets this fragment as its IdListener,
 * so its callbacks reach onSchoolNameChanged and onSchoolIdChanged.
 */
package ixvirio.togyah.app.newDesign.school.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.webengage.sdk.android.WebEngage

import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.newDesign.profile.activities.AchievementsActivity
import ixvirio.togyah.app.newDesign.school.SchoolProfileApiService
import ixvirio.togyah.app.newDesign.school.adapter.BadgeAdapter
import ixvirio.togyah.app.newDesign.school.b.IdListener
import ixvirio.togyah.app.newDesign.school.b.SchoolView
import ixvirio.togyah.app.newDesign.school.c.AchievementSeries
import ixvirio.togyah.app.newDesign.school.presenter.AchievementsPresenter
import ixvirio.togyah.app.newDesign.school.view.SchoolListView

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import kotlinx.android.synthetic.main.fragment_school_badges.*

import java.lang.ref.WeakReference

import drarorex.library.base.BaseFragment
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.AppUtils
import drarorex.library.utils.animation.tapEvent

@EvdezoInclude
class SchoolBadgesFragment : BaseFragment<AchievementsPresenter>(), IdListener, SchoolListView {

    @EvdezoInclude
    companion object {
        /**
         * Returns a fragment with no arguments, so fetchAchievementsIfRequested loads nothing
         * unless a caller sets the "isAchievementApiCall" flag in its arguments.
         */
        fun newInstance() = SchoolBadgesFragment()
    }

    /**
     * The host activity implements this, and onClose runs when the presenter reports no
     * achievements.
     */
    interface SchoolBadgesInteractionListener {
        fun onClose()
    }

    /**
     * Created in initViews, so it is null before the view is set up and the safe calls then do
     * nothing.
     */
    private var achievementsAdapter: BadgeAdapter? = null
    /**
     * Both listeners are the attached context, assigned in onAttach.
     */
    private var callbackListener: SchoolView? = null
    private var interactionListener: SchoolBadgesInteractionListener? = null

    /**
     * Each call builds a fresh presenter and API service through createViewModel.
     */
    override fun createPresenter(): Any = createViewModel()

    override fun onSchoolNameChanged(achievementSlug: String) {
        // Position of the achievement with the given slug, or -1 if none matches
        var position = -1
        // A null achievements list counts as size 0, so position stays -1 and nothing opens. With
        // slugs [a, b, c] and slug "b", the loop stops at i = 1.
        for (i in 0 until ((getPresenter() as AchievementsPresenter).getAchievements()?.size ?: 0)) {
            if ((getPresenter() as AchievementsPresenter).getAchievements()?.get(i)?.slug == achievementSlug) {
                position = i
                break
            }
        }
        if (position != -1) {
            // The cast throws if the WebEngage application context is not a DrarorexApplication.
            val mainApplication = WebEngage.getApplicationContext() as DrarorexApplication
            mainApplication.run {
                // The user id comes from the application object, not from the fragment's
                // arguments.
                val userId = user.id
                // Passes the whole achievement list and the matched index, so the activity can
                // start at that badge.
                AchievementsActivity.start(
                    WeakReference(activity),
                    userId,
                    (getPresenter() as AchievementsPresenter).getAchievements(),
                    position
                )
            }
        }
    }

    override fun onSchoolIdChanged(schoolId: Long) {
        // The tap event is logged only while a context is attached, but the host is notified of
        // the school id either way.
        if (context != null) {
            tapEvent(requireContext(), "school_profile", "tap_profile_achievements")
        }
        callbackListener?.onSchoolSelected(schoolId)
    }

    override fun showSchools(achievements: List<AchievementSeries>) {
        // Reveals the content and swaps the shimmer placeholder for the list before handing the
        // badges to the adapter.
        parent.visibility = View.VISIBLE
        shimmer_view.stopShimmer()
        loading_view.visibility = View.GONE
        rv_achievements.visibility = View.VISIBLE
        achievementsAdapter?.setBadges(achievements)
    }

    override fun showEmptyState() {
        // An empty result closes this section through the host rather than showing an empty list.
        interactionListener?.onClose()
    }

    override fun showError(msg: String) {
        // A detached fragment drops the error message silently.
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_school_badges, container, false)
    }
    /**
     * Reads activity and resources, so this works only while the fragment is attached.
     */
    fun createViewModel(): AchievementsPresenter {
        val mySchoolProfileApiService = ApiClient.createService(
                SchoolProfileApiService::class.java,
                ApiClient.getClient(
                        activity,
                        PreferenceDataHelper.getInstance(
                                activity
                        )
                )
        )
        val densityFolder = AppUtils.getDensityFolder(resources)

        return AchievementsPresenter(mySchoolProfileApiService, densityFolder)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that lacks either interface throws at once, so neither listener
        // field is ever set to the wrong type.
        if (context !is SchoolView) {
            throw RuntimeException(
                "$context must implement FragmentCallbackListener"
            )
        }
        callbackListener = context
        if (context !is SchoolBadgesInteractionListener) {
            throw RuntimeException(
                "$context must implement SchoolBadgesInteractionListener"
            )
        }
        interactionListener = context
    }

    override fun initViews() {
        // Tells the RecyclerView that item changes won't resize it, which saves layout passes.
        rv_achievements.setHasFixedSize(true)
        rv_achievements.layoutManager = LinearLayoutManager(context)
        achievementsAdapter = BadgeAdapter(this)
        rv_achievements.adapter = achievementsAdapter
        fetchAchievementsIfRequested()
    }

    fun fetchAchievementsIfRequested() {
        // Null arguments or a missing key both count as false, so no load starts and no shimmer
        // shows.
        if (arguments != null && requireArguments().getBoolean("isAchievementApiCall")) {
            rv_achievements.visibility = View.GONE
            loading_view.visibility = View.VISIBLE
            shimmer_view.startShimmer()
            (getPresenter() as AchievementsPresenter).loadAchievements()
        }
    }

    override fun getScreenName(): String {
        // Name of this screen reported to the base fragment.
        return "school_profile_badges"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
