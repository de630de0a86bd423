/*
 * Shows the user's attempted challenges as a paged list, with a shimmer placeholder while loading,
 * a zero view for empty or failed loads, and pull-to-refresh. The presenter from createPresenter
 * is asked for page 1 in onDetach2 and reloadChallenges, and for later pages by LoadMoreListener
 * as the list scrolls. The ChallengeFilterView callbacks showFilterList and showFilterError append
 * to the shared challenges list and switch which of the shimmer, list and zero view is visible.
 * Tapping an item opens a live challenge report or a game report. Every view is fetched through
 * findCachedView, whose cache is emptied in onDestroyView.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout

import ixvirio.togyah.app.R
import ixvirio.togyah.app.challengeGame.games.ui.GameReportActivity
import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService
import ixvirio.togyah.app.challengeGame.liveChallenge.activities.LiveChallengeReportActivity
import ixvirio.togyah.app.challengeGame.liveChallenge.activities.SelectSubjectActivity
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.ChallengeAdapter
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeFilterView
import ixvirio.togyah.app.newDesign.tests.challenges.model.AttemptedGame
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttempt
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeType
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.LiveChallengesPresenter
import ixvirio.togyah.app.scroll.EndlessScrollListener
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import java.lang.ref.WeakReference

import drarorex.library.base.BaseFragment
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.animation.tapEvent

/**
 * Acts both as the adapter's click listener, handling taps in onItemClick, and as the
 * ChallengeFilterView whose showFilterList and showFilterError overrides update the screen.
 */
@EvdezoInclude
class LiveChallengeAttemptedFragment : BaseFragment<LiveChallengesPresenter>(), ChallengeAdapter.OnChallengeClickListener, ChallengeFilterView {
    /**
     * The returned name is the page passed to AnalyticsHelper.trackView when a report is opened
     * from onItemClick.
     */
    fun getPageName(): String {
        /* Page name for track */
        return "live_challenges_attempted"
    }

    override fun createPresenter(): LiveChallengesPresenter {
        // Reads mContext, so this must run after onAttach has set it; otherwise the lateinit
        // access throws UninitializedPropertyAccessException.
        return LiveChallengesPresenter(ApiClient.createService(LiveChallengesApiService::class.java, ApiClient.getClient(mContext, PreferenceDataHelper.getInstance(this.context))))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so that createPresenter and the layout manager in onDetach2 have a context to use.
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_challenge_attempted, container, false)
    }

    /**
     * Set only in onAttach; any read before that throws.
     */
    private lateinit var mContext: Context

    /**
     * Wires up the list and starts the first load; the initial state shows only the shimmer until
     * showFilterList or showFilterError replaces it.
     */
    override fun onDetach2() {
        context?.let { tapEvent(it, "challenge-report") }
        (findCachedView(R.id.live_challenges_rv) as RecyclerView).setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(mContext)

        (findCachedView(R.id.live_challenges_rv) as RecyclerView).layoutManager = linearLayoutManager
        // The adapter is built on the same challenges field that showFilterList appends to and
        // reloadChallenges clears, and it reports taps back to this fragment.
        adapter = ChallengeAdapter(challenges).apply { setOnChallengeClickListener(this@LiveChallengeAttemptedFragment) }
        (findCachedView(R.id.live_challenges_rv) as RecyclerView).addOnScrollListener(LoadMoreListener(linearLayoutManager))
        (findCachedView(R.id.live_challenges_rv) as RecyclerView).adapter = adapter

        (findCachedView(R.id.shimmer_view_container) as ShimmerFrameLayout).visibility = View.VISIBLE
        (findCachedView(R.id.zero_challenge_view) as RelativeLayout).visibility = View.GONE
        (findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).visibility = View.GONE
        // Pages start at 1; LoadMoreListener asks for the pages after that.
        presenter.loadPage(1)
        (findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).setOnRefreshListener {
            reloadChallenges()
        }
    }

    /**
     * Stays null until onDetach2 runs, so the adapter?.notifyDataSetChanged calls do nothing
     * before then.
     */
    private var adapter: ChallengeAdapter? = null
    private var viewCache: HashMap<Int, View>? = null

    private var challenges: ArrayList<ChallengeAttempt> = arrayListOf()
    private val screenName: String = "LiveChallengeAttemptedFragment"

    // Loads the next page when the list is scrolled towards its end
    @EvdezoInclude
    private inner class LoadMoreListener(linearLayoutManager: LinearLayoutManager) 
	: EndlessScrollListener(linearLayoutManager) {
        /**
         * Receives the page number chosen by EndlessScrollListener and passes it to the presenter
         * unchanged.
         */
        override fun loadNextPage(page: Int) {
            presenter.loadPage(page)
        }
    }

    override fun onItemClick(position: Int, type: ChallengeType, item: ChallengeAttempt) {
        // A tap at position 0 opens nothing and only shows a toast.
        if (position == 0) {
            Toast.makeText(this.context, "Unable to open report", Toast.LENGTH_SHORT).show()
            return
        }

        AnalyticsHelper.trackView(getPageName(), "view_report")

        // Live challenges open LiveChallengeReportActivity; every other type is treated as a game
        // and opens GameReportActivity.
        if (ChallengeType.LIVE_CHALLENGE == type) openLiveChallengeReport(position)
        else openGameReport(position, item)
    }

    fun openLiveChallengeReport(challengeId: Int) {
        // If the fragment is no longer attached to an activity, nothing is started.
        activity?.let { context ->
            val bundle = Bundle()
            bundle.putString("source", "report")
            bundle.putInt("challenge_id", challengeId)
            bundle.putString("challenge_type", "live_challenge")
            LiveChallengeReportActivity.start(WeakReference(context), bundle)
        }
    }

    fun openGameReport(challengeId: Int, item: ChallengeAttempt) {
        activity?.let { context ->

            val bundle = Bundle().apply {
                putInt("gameId", challengeId)
                putString("source", "report")
                // The item must be an AttemptedGame; any other ChallengeAttempt makes this cast
                // throw ClassCastException.
                putString("game", (item as AttemptedGame).name)
                putString("game_type", item.type.value)
            }

            GameReportActivity.start(WeakReference(context), bundle)
        }
    }

    override fun showFilterList(list: List<ChallengeAttempt>) {
        // Pages are appended, never replaced. If the first page is empty, the total is 0 and the
        // empty state shows. A later empty page that arrives after 20 items are loaded leaves the
        // list visible.
        challenges.addAll(list)
        if (challenges.size == 0) {
            showEmptyState()
            return
        }
        (findCachedView(R.id.shimmer_view_container) as ShimmerFrameLayout).visibility = View.GONE
        (findCachedView(R.id.zero_challenge_view) as RelativeLayout).visibility = View.GONE
        (findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).visibility = View.VISIBLE
        (findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing = false
        context?.let { tapEvent(it, "challenge-report", "view-answer-key") }
        // Redraws the whole list rather than just the newly added range.
        adapter?.notifyDataSetChanged()
    }

    /**
     * The zero view doubles as the error view, so its text and button are set here on every call
     * instead of once in the layout.
     */
    private fun showEmptyState() {
        (findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).visibility = View.GONE
        (findCachedView(R.id.shimmer_view_container) as ShimmerFrameLayout).visibility = View.GONE
        (findCachedView(R.id.zero_challenge_view) as RelativeLayout).visibility = View.VISIBLE
        (findCachedView(R.id.error_no_challenge_txt) as TextViewPlus).setText(R.string.no_challenge_attempted)
        (findCachedView(R.id.btn_create_live_challenge) as FrameLayout).setOnClickListener {
            // Offers to start a new live challenge from subject selection when nothing has been
            // attempted yet.
            startActivity(Intent(context, SelectSubjectActivity::class.java))
            context?.let { tapEvent(it, "challenge-report", "live-challenges-play-now") }
        }
    }

    override fun showFilterError(msg: String) {
        // With items already shown, for example after a failed next page, only a toast appears and
        // the list stays visible. With none, the zero view shows the error text and hides the
        // create button.
        if (challenges.size > 0) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        } else {
            (findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).visibility = View.GONE
            (findCachedView(R.id.shimmer_view_container) as ShimmerFrameLayout).visibility = View.GONE
            (findCachedView(R.id.zero_challenge_view) as RelativeLayout).visibility = View.VISIBLE
            (findCachedView(R.id.btn_create_live_challenge) as FrameLayout).visibility = View.GONE
            (findCachedView(R.id.error_no_challenge_txt) as TextViewPlus).setText(R.string.error_something_went_wrong)
        }
    }

    @EvdezoInclude
    companion object{
        /**
         * Takes no arguments; the fragment needs no bundle.
         */
        fun newInstance(): Fragment {
            return LiveChallengeAttemptedFragment();
        }
    }

    private fun reloadChallenges() {
        // The list is now emptied in place, and the shimmer is shown again until the
        // first page arrives.
        challenges.clear()
        // Notifies the adapter right after clearing, so it does not keep drawing rows from the
        // emptied list until the first page arrives.
        adapter?.notifyDataSetChanged()
        (findCachedView(R.id.shimmer_view_container) as ShimmerFrameLayout).visibility = View.VISIBLE
        (findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).visibility = View.GONE
        // The load is started before the scroll listener is swapped, so page 1 is requested only
        // once here.
        presenter.loadPage(1)
        (findCachedView(R.id.live_challenges_rv) as RecyclerView).clearOnScrollListeners()
        (findCachedView(R.id.live_challenges_rv) as RecyclerView).addOnScrollListener(LoadMoreListener((findCachedView(R.id.live_challenges_rv) as RecyclerView).layoutManager as LinearLayoutManager))
    }

    // Looks a view up once and caches it by its id
    override fun findCachedView(id: Int): View? {
        // The map is created on first use, so a cleared or never-used cache costs nothing.
        if (viewCache == null) {
            viewCache =
                HashMap()
        }
        var res = viewCache!![id]
        if (res == null) {
            // Looks the id up only while the fragment has a view; before onCreateView or after
            // onDestroyView this returns null, and callers' non-null casts then throw.
            view?.let { view -> res = view.findViewById(id);
                res?.let {
                    // Only views that were found are cached, so an id that is missing is looked up
                    // again on every call.
                    viewCache!![id] = it }}
        }
        return res
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied so that views from the destroyed layout are not handed back once a new view is
        // created.
        clearViewCache()
    }

}
