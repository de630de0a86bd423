/*
 * Renders another user's profile (header, overall progress list, achievement badges and a follow
 * button) from an activity-scoped ProfileViewModel. onViewCreated puts every section into its
 * placeholder state, subscribes to the ViewModel's LiveData streams, wires throttled click
 * handlers and then hands the user id from the arguments to the ViewModel. The ViewModel's
 * LoadState values switch each section between shimmer, content and error views. bindProfileData,
 * the follow-status observer and openFollowers all read the shared viewModel.profile, so they do
 * nothing until it is set.
 */
package ixvirio.togyah.app.v3.profile.ui.leaderboard

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.functions.Consumer
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.newDesign.profile.activities.ProfileFollowFollowersActivity
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.profile.models.AchievementBadge
import ixvirio.togyah.app.v3.profile.models.AchievementBadgeGroup
import ixvirio.togyah.app.v3.profile.models.BadgeIcon
import ixvirio.togyah.app.v3.profile.ui.achievements.SyllabusProgressAdapter
import ixvirio.togyah.app.v3.profile.viewmodel.ProfileViewModel
import kotlinx.android.synthetic.main.fragment_others_profile.*
import kotlinx.android.synthetic.main.layout_achievement_block.view.*
import org.apmem.tools.layouts.FlowLayout
import drarorex.library.base.BaseViewModel
import drarorex.library.svg.SvgPictureListener
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.LoadState
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import java.util.concurrent.TimeUnit

class OthersProfileFragment : ViewModelLayoutFragment<ProfileViewModel>() {

    /**
     * Must be set before onViewCreated: setupViews passes it to the adapter and
     * addAchievementBlocks builds badge icon URLs from it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteIconProvider: IconUrls

    /**
     * Must also be set before achievements are rendered, because addAchievementBlocks loads every
     * badge SVG through it.
     */
    lateinit var glideDelegate: ImageLoader

    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { _, _ -> }

    /**
     * Only logs the error. In RxJava an onError ends the subscription, so after one error that
     * button's later clicks are no longer delivered.
     */
    private val onFollowClickError = Consumer<Throwable> {
        Log.e("ProfileFragment", "onFollowClickError: ${it.message}")
    }

    private val onFollowingClickError = Consumer<Throwable> {
        Log.e("ProfileFragment", "onFollowingClickError: ${it.message}")
    }

    private val onFollowersClickError = Consumer<Throwable> {
        Log.e("ProfileFragment", "onFollowersClickError: ${it.message}")
    }

    private val onBackClickError = Consumer<Throwable> {
        Log.e("ProfileFragment", "onBackClickError: ${it.message}")
    }

    /**
     * Created in setupViews. Any observer that reaches bindProfileData must run after that, or
     * this lateinit read throws.
     */
    private lateinit var syllabusProgressRvAdapter: SyllabusProgressAdapter

    /**
     * The id is stored under "USER_ID", which is the key loadProfile reads back.
     */
    companion object Factory {
        fun newInstance(userId: Long): OthersProfileFragment =
            OthersProfileFragment().apply {
                arguments = Bundle().apply {
                    putLong("USER_ID", userId)
                }
            }
    }

    override fun createViewModel(): ProfileViewModel = provideViewModel()

    /**
     * The ViewModel is scoped to the host activity, so the instance and its LiveData values are
     * shared with other components of that activity. Calling this before attach throws.
     */
    fun provideViewModel(): ProfileViewModel =
        activity?.let { ViewModelProviders.of(it, viewModelFactory).get(ProfileViewModel::class.java) }
            ?: throw RuntimeException("Fragment is not attached to an Activity")


    /**
     * setupViews runs first because an activity-scoped LiveData can already hold SUCCESS and
     * deliver it synchronously once observed. bindProfileData then needs the adapter to exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        setupClickListeners()
        loadProfile()
    }

    /**
     * Starting state: real content removed and placeholders shown. Shimmer animation only starts
     * once showLoading runs.
     */
    private fun setupViews() {
        iv_profile_edit.remove()
        cl_progress_content.remove()
        sfl_over_all_progress_loading.show()
        ll_achievement_content.remove()
        sfl_achievement_loading.show()
        cl_profile_header_content.remove()
        sfl_profile_header.show()
        ecv_others_profile.remove()

        setupAppBar()
        syllabusProgressRvAdapter = SyllabusProgressAdapter(remoteIconProvider)

        rv_progress.layoutManager = LinearLayoutManager(context)
        rv_progress.adapter = syllabusProgressRvAdapter
    }

    private fun setupAppBar() {
        app_bar_profile?.addOnOffsetChangedListener(appBarOffsetListener)
    }

    private fun setupClickListeners() {
        // Retry resends the same user id through loadProfile, which makes the ViewModel load
        // again.
        ecv_others_profile.setOnRetryListener(object : ErrorCaseView.OnRetryListener {
            override fun onRetry() {
                loadProfile()
            }
        })
        // throttleFirst passes the first click and drops others for 500 ms. For example, taps at
        // 0, 200 and 600 ms trigger at 0 and 600 only.
        val followClicks = com.jakewharton.rxbinding2.view.RxView.clicks(tv_follow_unfollow_change_class)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({
                viewModel.toggleFollow()
            }, onFollowClickError)
        disposables?.add(followClicks)

        val followingClicks = com.jakewharton.rxbinding2.view.RxView.clicks(ll_following)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({
                // Screen type 2 opens the following list and 1 opens the followers list. The value
                // is forwarded as the "screen_type" extra.
                openFollowers(2)
            }, onFollowingClickError)
        disposables?.add(followingClicks)

        val followersClicks = com.jakewharton.rxbinding2.view.RxView.clicks(ll_followers)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({
                openFollowers(1)
            }, onFollowersClickError)
        disposables?.add(followersClicks)

        val backClicks = com.jakewharton.rxbinding2.view.RxView.clicks(rl_back_profile)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({
                // Only sets the ViewModel's followEvent to true. What the back press does depends
                // on whoever observes that value.
                viewModel.followEvent.value = true
            }, onBackClickError)
        disposables?.add(backClicks)
    }

    /**
     * With no arguments nothing is requested and the placeholders stay. Bundle.getLong returns 0
     * when the key is absent, so arguments without "USER_ID" send id 0.
     */
    private fun loadProfile() {
        val userId = arguments?.getLong("USER_ID")
        if (userId != null) {
            viewModel.setUserId(userId)
        }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they detach in onDestroyView and are
        // re-added on the next onViewCreated.
        viewModel.profileStatus.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                LoadState.LOADING -> showLoading()
                LoadState.SUCCESS -> {
                    // Visibility is switched before binding, so the header and progress views are
                    // shown as they get filled.
                    showContent()
                    bindProfileData()
                }
                LoadState.FAILED -> showErrorMessage(getString(R.string.something_wentwrong))
                LoadState.NETWORK_ERROR -> showErrorMessage(getString(R.string.networkError))
                else -> {}
            }
        })

        // first is the header text and second is the body text. showErrorMessage also sets the
        // body, so whichever runs last decides what is shown.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { errorMessage ->
            ecv_others_profile.setErrorMessageHeader(errorMessage.first)
            ecv_others_profile.setErrorMessage(errorMessage.second)
        })

        viewModel.achievementsStatus.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                LoadState.LOADING -> showAchievementLoading()
                LoadState.SUCCESS -> showAchievementContent()
                // Achievement failures hide the whole section instead of showing the error view,
                // so the rest of the profile stays usable.
                LoadState.FAILED -> hideAchievementSection()
                LoadState.NETWORK_ERROR -> hideAchievementSection()
                else -> {}
            }
        })

        viewModel.achievements.observe(viewLifecycleOwner, Observer { achievements ->
            renderAchievements(achievements)
        })

        viewModel.followStatus.observe(viewLifecycleOwner, Observer {
            // The emitted value is ignored and the label comes from profile.isFollowing. The
            // ViewModel therefore has to update profile before it emits.
            viewModel.profile?.let { profile ->
                tv_follow_unfollow_change_class.text =
                    if (profile.isFollowing) "FOLLOWING" else "FOLLOW"
            }
        })
    }

    private fun showAchievementContent() {
        sfl_achievement_loading.stopShimmer()
        sfl_achievement_loading.remove()
        tv_achievement.show()
        ll_achievement_content.show()
    }

    private fun showAchievementLoading() {
        tv_achievement.show()
        sfl_achievement_loading.show()
        ll_achievement_content.remove()
        sfl_achievement_loading.startShimmer()
    }

    /**
     * The section title is removed too, so no empty "achievements" heading is left behind.
     */
    private fun hideAchievementSection() {
        sfl_achievement_loading.stopShimmer()
        sfl_achievement_loading.remove()
        ll_achievement_content.remove()
        tv_achievement.remove()
    }

    /**
     * Both the header and progress sections are removed entirely, leaving the error view as the
     * only content.
     */
    private fun showErrorMessage(message: String) {
        sfl_profile_header.stopShimmer()
        sfl_profile_header.remove()
        cl_profile_header_content.remove()
        sfl_over_all_progress_loading.stopShimmer()
        sfl_over_all_progress_loading.remove()
        cl_progress_content.remove()
        ecv_others_profile.show()
        ecv_others_profile.setErrorMessage(message)
    }

    private fun showContent() {
        ecv_others_profile.remove()
        sfl_profile_header.stopShimmer()
        sfl_profile_header.remove()
        cl_profile_header_content.show()
        sfl_over_all_progress_loading.stopShimmer()
        sfl_over_all_progress_loading.remove()
        cl_progress_content.show()
    }

    private fun showLoading() {
        cl_profile_header_content.remove()
        sfl_profile_header.show()
        sfl_profile_header.startShimmer()
        cl_progress_content.remove()
        sfl_over_all_progress_loading.show()
        sfl_over_all_progress_loading.startShimmer()
        ecv_others_profile.remove()
    }

    private fun bindProfileData() {
        // A null profile leaves all views unchanged.
        viewModel.profile?.let { profile ->
            tv_profile_name.text = profile.name
            tv_toolbar_title.text = profile.name
            tv_klass.text = "Class ${profile.klass}"

            // The same photo is circle-cropped twice: once for the header avatar and once for the
            // toolbar avatar.
            io.intercom.com.bumptech.glide.Glide.with(context)
                .load(profile.photoUrl)
                .apply(io.intercom.com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into(iv_profile)

            io.intercom.com.bumptech.glide.Glide.with(context)
                .load(profile.photoUrl)
                .apply(io.intercom.com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into(iv_tool_bar_profile)

            ll_goals_follow.show()
            tv_goals_count.text = profile.goalsCount.toString()
            tv_over_all_goals_count.text = profile.goalsCount.toString()
            tv_followers_count.text = profile.followersCount.toString()
            tv_following_count.text = profile.followingCount.toString()
            tv_accuracy_count.text = "${profile.accuracy} Q / Hr"
            tv_attempted_count.text = "${profile.attemptCount} Qs"
            // Uses qsPerHr when it is non-null and otherwise falls back to formattedQsPerHr.
            tv_speed_count.text = "${profile.qsPerHr ?: profile.formattedQsPerHr} Q / Hr"
            tv_follow_unfollow_change_class.text =
                if (profile.isFollowing) "FOLLOWING" else "FOLLOW"

            // When examStats or allExamStats is null, the adapter keeps whatever items it already
            // had.
            profile.examStats?.allExamStats?.let { exams ->
                syllabusProgressRvAdapter.setItems(exams)
            }

            activity?.let {
                // Both ids are compared as strings, since profile.userId is converted with
                // toString() to match getUser().id.
                val myUserId = (it.applicationContext as DrarorexApplication).getUser().id
                // The follow button is hidden on the signed-in user's own profile
                if (profile.userId.toString() == myUserId) {
                    tv_follow_unfollow_change_class.hide()
                } else {
                    tv_follow_unfollow_change_class.show()
                }
            }
        }
    }

    private fun renderAchievements(achievements: List<AchievementBadgeGroup>) {
        // Only the ON_FIRE, LIGHTNING_QUICK and SCHOLAR_BELTS slugs have a target layout. Groups
        // with any other slug are skipped.
        achievements.forEach { group ->
            when (group.groupSlug) {
                BadgeIcon.ON_FIRE.arg -> {
                    val flexBoxLayout = fl_on_fire
                    addAchievementBlocks(flexBoxLayout, group.groupSlug, group.achievementBadges)
                }

                BadgeIcon.LIGHTNING_QUICK.arg -> {
                    val flexBoxLayout = fl_lightning_quick
                    addAchievementBlocks(flexBoxLayout, group.groupSlug, group.achievementBadges)
                }

                BadgeIcon.SCHOLAR_BELTS.arg -> {
                    val flexBoxLayout = fl_scholar_belts
                    addAchievementBlocks(flexBoxLayout, group.groupSlug, group.achievementBadges)
                }
            }
        }
    }

    private fun addAchievementBlocks(
        flexBoxLayout: FlowLayout,
        groupSlug: String,
        achievementBadges: List<AchievementBadge>
    ) {
        // Clears earlier blocks so that a repeated delivery of achievements replaces the badges
        // instead of adding duplicates.
        flexBoxLayout.removeAllViews()

        achievementBadges.forEach {
            // With a null root the attach flag has no effect and the inflated block itself is
            // returned. addView below attaches it.
            val view = layoutInflater.inflate(R.layout.layout_achievement_block, null, true)
            glideDelegate.loadSvgWithListener(
                view.iv_achievement_badge,
                remoteIconProvider.getAchievementIconUrl(groupSlug, it.iconSlug),
                SvgPictureListener<Uri>()
            )
            view.tv_achievement_badge_name.text = it.achievementBadgeName
            view.tv_achievement_badge_count.text = "x ${it.achievementBadgeCount}"
            if (!it.isActive) {
                // Inactive badges get their count drawn in black at alpha 0x80, which is roughly
                // half opacity.
                view.tv_achievement_badge_count.setTextColor(Color.parseColor("#80000000"))
            }
            flexBoxLayout.addView(view)
        }
    }

    /**
     * Does nothing until a profile has loaded. The target activity receives the profile's user id,
     * its following count and the list type.
     */
    private fun openFollowers(screenType: Int) {
        viewModel.profile?.let {
            val intent = Intent(activity, ProfileFollowFollowersActivity::class.java)
            intent.putExtra("user_id", it.userId.toLong())
            intent.putExtra("n_following", it.followingCount)
            intent.putExtra("screen_type", screenType)
            startActivity(intent)
        }
    }

    /**
     * Only defers to the base class. Click subscriptions go into the base class's disposables.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The base class inflates this layout, which supplies every synthetic view reference used
     * above.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_others_profile
    override fun getScreenName(): String = "profile"
}
