/*
 * Shows a paged list of a school's mates and lets the user follow or unfollow them. initViews
 * builds the adapter and an endless-scroll listener, then loadSchoolMates reads the fragment
 * arguments and asks the presenter for a page. The presenter answers through showProfile,
 * showConfirmation or updateSchoolStatus. The shared page field decides whether a result replaces
 * the list (page 1) or is appended to it. Follow taps record the tapped row's id in
 * pendingFollowIds, so that updateSchoolStatus can find the row again after the list has changed.
 */
package ixvirio.togyah.app.newDesign.school.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pnikosis.materialishprogress.ProgressWheel

import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.profile.models.ProfileData
import ixvirio.togyah.app.newDesign.school.SchoolProfileApiService
import ixvirio.togyah.app.newDesign.school.adapter.SchoolFriendsAdapter
import ixvirio.togyah.app.newDesign.school.adapter.SchoolPagerAdapter
import ixvirio.togyah.app.newDesign.school.presenter.SchoolProfilePresenter
import ixvirio.togyah.app.newDesign.school.view.SchoolProfileView
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.scroll.EndlessScrollListener

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import drarorex.library.analytics.UiEventTracker
import drarorex.library.base.BaseFragment
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper

@EvdezoInclude
class SchoolFriendsFragment : BaseFragment<SchoolProfilePresenter>(),
        SchoolFriendsAdapter.FollowClickListener,
        SchoolProfileView,
        OnPageChangedListener {

    private var adapter: SchoolFriendsAdapter? = null
    /**
     * Set before each request so that showProfile knows whether to replace or append; visibility
     * and resume reset it to 1.
     */
    private var page: Int = 1
    /**
     * Overwritten from the school_id argument on every load.
     */
    private var schoolId: Int = -1
    private var userId: String = ""
    // Item id of each row with a follow request in flight, keyed by the position it was sent with.
    private val pendingFollowIds = HashMap<Int, Any?>()

    override fun showProfile(profile: ProfileData?) {
        // The wheel is hidden even when profile or its users are null, which leaves the list
        // untouched.
        view!!.findViewById<ProgressWheel>(R.id.progress_wheel_school_friends).visibility = View.GONE
        profile?.users?.apply {
            if (page == 1) {
                adapter?.setItems(this)
            } else {
                adapter?.addItems(this)
            }
        }
    }

    override fun updateSchoolStatus(position: Int, following: Boolean) {
        val id = pendingFollowIds.remove(position)
        // With no recorded id, the callback's position is used as is; otherwise the row is found
        // by id. For example, a tap on position 3 for id 42, followed by a reload that moves id 42
        // to row 0, updates row 0. An unknown id or a null adapter gives -1.
        val index = if (id == null) position else adapter?.items?.indexOfFirst { it?.id == id } ?: -1
        // Skips the update when the row no longer exists.
        if (index >= 0 && index < (adapter?.items?.size ?: 0)) {
            adapter?.items?.get(index)?.isFollowing = following
            adapter?.notifyItemChanged(index)
        }
    }

    /**
     * The message argument is not shown; a generic error with a retry button is displayed instead.
     * Retry runs function first and then swaps the error view back to the progress wheel.
     */
    override fun showConfirmation(message: String, function: () -> Unit) {
        view!!.findViewById<ErrorCaseView>(R.id.error_case_school_friends).setImageResourceId(R.drawable.no_network_found)
        view!!.findViewById<ErrorCaseView>(R.id.error_case_school_friends).setErrorMessage(resources.getString(R.string.error_something_went_wrong))
        view!!.findViewById<ErrorCaseView>(R.id.error_case_school_friends).setRetryButtonTitle(resources.getString(R.string.retry_text))
        view!!.findViewById<ProgressWheel>(R.id.progress_wheel_school_friends).visibility = View.GONE
        view!!.findViewById<ErrorCaseView>(R.id.error_case_school_friends).visibility = View.VISIBLE
        view!!.findViewById<ErrorCaseView>(R.id.error_case_school_friends).setOnRetryListener(object : ErrorCaseView.OnRetryListener{
            override fun onRetry() {
                function.invoke()
                view!!.findViewById<ErrorCaseView>(R.id.error_case_school_friends).visibility = View.GONE
                view!!.findViewById<ProgressWheel>(R.id.progress_wheel_school_friends).visibility = View.VISIBLE
            }
        })
    }

    override fun createPresenter(): SchoolProfilePresenter? {
        val service = ApiClient.createService(SchoolProfileApiService::class.java,
                ApiClient.getClient(activity, PreferenceDataHelper
                        .getInstance(activity)))
        // Needs an attached activity whose application object holds the signed-in user.
        userId = (activity!!.applicationContext as DrarorexApplication).user.id
        return SchoolProfilePresenter(service, userId, schoolId)
    }

    override fun initViews() {
        view!!.findViewById<ProgressWheel>(R.id.progress_wheel_school_friends).visibility = View.VISIBLE
        // Pull-to-refresh is disabled; reloads come only from scrolling, visibility and resume.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isEnabled = false
        view!!.findViewById<RecyclerView>(R.id.recycler_view_school_friends).visibility = View.VISIBLE
        // The adapter is created only while an activity is attached; otherwise the list is bound
        // to a null adapter.
        activity?.apply {
            adapter = SchoolFriendsAdapter(this, this@SchoolFriendsFragment,
                    this@SchoolFriendsFragment)
        }

        val layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recycler_view_school_friends).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recycler_view_school_friends).adapter = adapter

        view!!.findViewById<RecyclerView>(R.id.recycler_view_school_friends).addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun loadNextPage(nextPage: Int) {
                // The page is stored before the request, so the next showProfile appends rather
                // than replaces.
                page = nextPage
                loadSchoolMates(nextPage)
            }
        })

        loadSchoolMates(1)
    }

    private fun loadSchoolMates(pageNumber: Int) {
        // Without arguments nothing is requested. A missing school_id reads as 0, the Bundle
        // default.
        arguments?.apply {
            schoolId = getInt("school_id")
            // Only the CLASS mate type passes true; any other value or a missing key passes false.
            if(containsKey("school_mate_type") && get("school_mate_type") == SchoolPagerAdapter.MateType.CLASS.name){
                (presenter as SchoolProfilePresenter).loadFriends(schoolId, pageNumber, true)
            }else {
                (presenter as SchoolProfilePresenter).loadFriends(schoolId, pageNumber, false)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment becomes visible in a pager after its view is active, page 1 is
        // reloaded. The null check keeps the cast in loadSchoolMates from failing before the
        // presenter exists.
        if (isAdded && isViewActive) {
            if (isVisibleToUser) {
                page = 1
                if (presenter != null) {
                    loadSchoolMates(page)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Mirrors setUserVisibleHint so that returning to a visible fragment also refreshes from
        // page 1.
        if (isAdded && isViewActive) {
            if (isVisible) {
                page = 1
                if (presenter != null) {
                    loadSchoolMates(page)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragments_school_friends, container, false)
    }

    override fun onPageChanged(position: Int) {
        adapter?.items?.size?.apply {
            // Position is treated as an item index; out-of-range values are ignored.
            if (this > position && position >= 0) {
                val profileId = adapter?.items?.get(position)?.id ?: -1
                // The tap is tracked even when no profile is opened because the id came out as -1.
                UiEventTracker.trackTap(context, screenName, "tap_profile", "")

                if (profileId != -1) {
                    Utils.openProfile(context, profileId.toString())
                }
            }
        }
    }

    override fun onFollowClick(position: Int) {
        (adapter?.items?.size ?: 0).apply {
            // Positions past the end of the list are ignored.
            if (this > position) {
                // Recorded before the request goes out so that updateSchoolStatus can match the
                // result to this row by id.
                pendingFollowIds[position] = adapter?.items?.get(position)?.id
                if (adapter?.items?.get(position)?.isFollowing == true) {
                    (presenter as SchoolProfilePresenter).unfollow(position, adapter?.items?.get(position)?.id?.toLong())
                } else {
                    (presenter as SchoolProfilePresenter).follow(position, adapter?.items?.get(position)?.id?.toLong())
                }
            }
        }
    }

    /**
     * Passed to the tap tracker in onPageChanged.
     */
    override fun getScreenName(): String {
        return "school_friends_list"
    }

}
