/*
 * Shows the leaderboard for one exam slug taken from the fragment arguments, using an
 * activity-scoped view model that keeps per-slug LiveData maps for the user list, the error text
 * and the load state. onViewCreated builds the adapter and the retry handler, requests a load
 * unless the slug already has a non-empty list, and then subscribes. Observers attach only to map
 * entries that exist at that moment, so the load request runs before observeViewModel. Load-state
 * changes switch between the shimmer, the list and the error view. Follow toggles come back
 * through a single shared followState and are pushed into the adapter by user id.
 */
package ixvirio.togyah.app.v3.profile.ui.leaderboard

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.v3.profile.ui.achievements.LeaderboardAdapter
import ixvirio.togyah.app.v3.profile.ui.activities.ProfileActivity
import ixvirio.togyah.app.v3.profile.viewmodel.LeaderboardViewModel
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import kotlinx.android.synthetic.main.fragment_leader_board_syllabus.*
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.LoadState
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.show
import java.lang.ref.WeakReference

@EvdezoInclude
class LeaderboardFragment : ViewModelLayoutFragment<LeaderboardViewModel>() {

    /**
     * Must be assigned before onViewCreated, because setupRecyclerView reads it and a lateinit
     * read before assignment throws.
     */
    lateinit var glideDelegate: ImageLoader

    private lateinit var leaderboardRvAdapter: LeaderboardAdapter
    /**
     * Filled in by loadLeaderboard. It stays null when the fragment was not built through
     * newInstance, so nothing loads and no per-slug observers attach.
     */
    private var examSlug : String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_leader_board_syllabus

    override fun createViewModel(): LeaderboardViewModel {
        // Scoped to the activity, so the view model and its cached maps outlive this fragment's
        // view and are shared with any other fragment of that activity that asks for this type.
        return activity?.let {
            ViewModelProviders.of(it, viewModelFactory).get(LeaderboardViewModel::class.java)
        } ?: throw RuntimeException("Fragment is not attached to an Activity")
    }

    override fun getScreenName(): String =
        "leaderboard"

    companion object {
        /**
         * The "exam_slug" key must match the key read back in loadLeaderboard.
         */
        fun newInstance(examSLug: String): LeaderboardFragment = LeaderboardFragment().apply {
            val bundle = Bundle()
            bundle.putString("exam_slug", examSLug)
            arguments = bundle
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupErrorView()
        loadLeaderboard()
        observeViewModel()
    }
    
    private fun loadLeaderboard() {
        examSlug = arguments?.getString("exam_slug")
        examSlug?.let { examSlugValue ->
            val leaderboard : LiveData<List<LeaderBoardUser>>? = viewModel.examSlugToUserListMap[examSlug]
            // A request is made only when the slug has no entry or its list is null or empty. For
            // example, a cached list of ten users skips the request and the existing data is shown
            // again.
            if (leaderboard == null || leaderboard.value.isNullOrEmpty()) {
                viewModel.loadLeaderboard(examSlugValue)
            }
        }
    }

    private fun setupRecyclerView() {
        // The first callback opens the tapped user's profile. The second asks the view model to
        // toggle following, and the outcome arrives later through followState.
        leaderboardRvAdapter = LeaderboardAdapter(glideDelegate, { position, user ->
            ProfileActivity.createUserProfileActivity(237, WeakReference<Activity>(activity), user.id.toInt())
        }, { position, user ->
            viewModel.toggleFollow(position, user)
        })
        (rv_leaderboard.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are turned off just above, so an update to a single row, such as a
        // follow toggle, does not play the default change animation.
        rv_leaderboard.adapter = leaderboardRvAdapter
    }

    private fun setupErrorView() {
        ecv_leader_board.setOnRetryListener(object : ErrorCaseView.OnRetryListener {
            // Retry goes through the same cache check, so it requests again only when no non-empty
            // list is held for the slug.
            override fun onRetry() = loadLeaderboard()
        })
    }

    private fun observeViewModel() {
        viewModel.run {
            // Each map lookup is keyed by examSlug. A slug that has no entry yet gets no observer
            // here.
            if (examSlugToUserListMap.containsKey(examSlug)){
                (examSlugToUserListMap[examSlug]?.observe(viewLifecycleOwner, object : Observer<List<LeaderBoardUser>> {
                    override fun onChanged(k: List<LeaderBoardUser>) { onLeaderboardChanged(k) }
                    private fun onLeaderboardChanged(list: List<LeaderBoardUser>) = with(leaderboardRvAdapter) {
                        setUsers(list)
                    }
                }))
            }

            if (examSlugToErrorMap.containsKey(examSlug)){
                (examSlugToErrorMap[examSlug]?.observe(viewLifecycleOwner, object : Observer<Pair<String, String>> {
                    override fun onChanged(k: Pair<String, String>) = onErrorChanged(k)
                    private fun onErrorChanged(k: Pair<String, String>) = with(this@LeaderboardFragment) {
                        ecv_leader_board.setErrorMessageHeader(k.first)
                        ecv_leader_board.setErrorMessage(k.second)
                    }
                }))
            }

            if (examSlugToStateMap.containsKey(examSlug)){
                (examSlugToStateMap[examSlug]?.observe(viewLifecycleOwner, object : Observer<LoadState> {
                    override fun onChanged(loadState: LoadState?) { onLoadStateChanged(loadState) }
                    private fun onLoadStateChanged(loadState: LoadState?) = with(this@LeaderboardFragment) {
                        // A null state or any other value leaves the views as they are.
                        when (loadState) {
                            LoadState.LOADING -> {
                                rv_leaderboard.hide()
                                ecv_leader_board.hide()
                                sfl_loading.show()
                                sfl_loading.startShimmer()
                            }
                            LoadState.SUCCESS -> {
                                sfl_loading.stopShimmer()
                                ecv_leader_board.hide()
                                sfl_loading.hide()
                                rv_leaderboard.show()
                            }
                            LoadState.FAILED -> {
                                sfl_loading.stopShimmer()
                                ecv_leader_board.show()
                                sfl_loading.hide()
                                rv_leaderboard.hide()
                            }
                            else -> {
                            }
                        }
                    }
                }))
            }

            (followState.observe(viewLifecycleOwner, object : Observer<Pair<Long, Boolean>> {
                // followState is not per-slug and is always observed. The pair holds the user id
                // and whether that user is now followed.
                override fun onChanged(k: Pair<Long, Boolean>) { onScoreChanged(k) }
                private fun onScoreChanged(follow: Pair<Long, Boolean>) =
                        leaderboardRvAdapter.updateFollowStatus(follow.first, follow.second)
            }))
        }
    }
}
