/*
 * Shows one goal of a chapter: a header with the goal's name, progress and lock notice, plus
 * horizontal rows of stories and videos that GoalItemViewModel loads. onViewCreated copies the
 * goal and chapter from the arguments written by newInstance into the view model, then builds both
 * adapters before registering the LiveData observers, so that the first lists delivered have an
 * adapter to land in. Taps go through throttled RxView streams to the assessment, story player,
 * video player, list screens or subscription screen. The host activity, when it implements
 * GoalHostListener, hears about scroll position and goal status changes. A changed assessment
 * result feeds the new percentage back into the header.
 */
package ixvirio.togyah.app.v3.goal.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.newDesign.assessment.AssessmentActivity
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity
import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo
import ixvirio.togyah.app.newDesign.videos.models.Thumbnails
import ixvirio.togyah.app.newDesign.videos.models.Video
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.chapter.ui.activity.StoriesListActivity
import ixvirio.togyah.app.v3.chapter.ui.activity.VideosListActivity
import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem
import ixvirio.togyah.app.v3.domain.story2.StoryItem2
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo
import ixvirio.togyah.app.v3.domain.video.models.VideoItem
import ixvirio.togyah.app.v3.goalindicator.GoalVideoAdapter
import ixvirio.togyah.app.v3.goalindicator.StoryAdapter
import ixvirio.togyah.app.v3.goal.viewmodel.GoalItemViewModel
import ixvirio.togyah.app.v3.stories.ui.activities.StoryActivity
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import org.parceler.Parcels
import drarorex.library.TextView.FontLoader
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.base.BaseViewModel
import drarorex.library.ui.base.ItemClickListener
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.getColorRes
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.show
import drarorex.library.widgets.CustomProgressBar
import drarorex.library.widgets.CustomTypeFaceSpan
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Fragment for a single goal page, meant to sit among sibling goal pages whose visibility is
 * reported through setUserVisibleHint.
 */
@EvdezoInclude
class GoalBaseFragment : ViewModelLayoutFragment<BaseViewModel>() {

    /**
     * The fragment finds this listener by casting its activity, so a host that doesn't implement
     * it simply receives no callbacks.
     */
    interface GoalHostListener {
        fun onScrollTopChanged(canScrollUp: Boolean)
        fun onGoalStatusChanged(statusChanged: Boolean)
    }

    /**
     * Mirrors the last visibility hint, so only the page the user is looking at forwards its
     * scroll state to the host.
     */
    private var isUserVisible: Boolean = false

    /**
     * Both adapters are created in the setup methods during onViewCreated. The observers reach
     * them with safe calls, so a list that arrived before setup would be dropped, which is why
     * setup runs first.
     */
    private var storyAdapter: StoryAdapter? = null
    private var videoAdapter: GoalVideoAdapter? = null

    /**
     * Matched in onActivityResult. Stories (1004) and videos (10) use other codes, which pass
     * through to the superclass.
     */
    private val assessmentRequestCode = 1021

    /**
     * Must be assigned before onViewCreated, since setupVideosRecycler hands it to
     * GoalVideoAdapter. Reading it unassigned throws.
     */
    lateinit var glideDelegate: ImageLoader

    /**
     * Used only when a tapped video is turned into the player's Video model.
     */
    lateinit var gson: Gson

    override fun getLayoutResId(): Int = R.layout.goal_base_fragment

    /**
     * Sent as the screen name with every tap event this fragment tracks.
     */
    override fun getScreenName(): String = "goal_screen"

    /**
     * Every other member casts viewModel to GoalItemViewModel, which holds only because this
     * returns that type.
     */
    override fun createViewModel(): BaseViewModel = provideViewModel()

    /**
     * Scoped to this fragment, so each goal page keeps its own view model across configuration
     * changes.
     */
    fun provideViewModel(): GoalItemViewModel = ViewModelProviders.of(this, viewModelFactory).get(GoalItemViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the chapter key is tested. The goal is read with a safe cast, so a missing goal
        // leaves goalItem null and updateGoalHeader then skips the header and the content load.
        if (arguments?.getSerializable("chapter_subject") != null) {
            (viewModel as GoalItemViewModel).setSelectedCourse(arguments?.getSerializable("data") as? GoalItem)
            (viewModel as GoalItemViewModel).setProfile(arguments?.getSerializable("chapter_subject") as? ChapterSubjectInfo)
        }

        // The shared retry layout carries an offline-videos entry that this screen keeps hidden.
        val retryLayout = requireView().findViewById<View>(R.id.retry_layout_videos)
        retryLayout.findViewById<View>(R.id.tv_watch_offline_videos)?.hide()

        // The recyclers are set up before the observers so that delivered lists reach a real
        // adapter. Clicks are bound last, once the views they look up are configured.
        setupStoriesRecycler()
        setupVideosRecycler()
        observeVideos()
        observeStories()
        setupScrollListener()
        updateGoalHeader()
        bindClicks()
    }

    /**
     * When the page becomes visible, the current scroll state is reported at once rather than on
     * the next scroll. If the view doesn't exist yet, false is reported.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
        // This matches the Lollipop gate in setupScrollListener: below it the host gets no scroll
        // reports at all.
        if (isVisibleToUser && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val l = activity as? GoalHostListener
            if (l != null) {
                val nestedScroll = view?.findViewById<NestedScrollView>(R.id.nestedScrollView)
                // canScrollVertically(-1) is true when content is scrolled away from the top, so
                // the host learns whether the page can still scroll up.
                l.onScrollTopChanged(nestedScroll?.canScrollVertically(-1) ?: false)
            }
        }
    }

    private fun setupScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val nestedScroll = requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            nestedScroll.setOnScrollChangeListener(
                object : NestedScrollView.OnScrollChangeListener {
                    // Only the view is used. The offsets are ignored because the answer is
                    // recomputed from the view itself.
                    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, ox: Int, oy: Int) {
                        if (isUserVisible) {
                            (activity as? GoalHostListener)?.onScrollTopChanged(v?.canScrollVertically(-1) ?: false)
                        }
                    }
                }
            )
        }
    }

    /**
     * With a null goal nothing in the header changes and loadGoalContent isn't called here, but
     * the load-state observer below is still registered.
     */
    private fun updateGoalHeader() {
        val goal = (viewModel as GoalItemViewModel).goalItem

        goal?.let {
            val layout = requireView().findViewById<ConstraintLayout>(R.id.learning_layout)
            // A disabled view delivers no clicks, so for a locked goal the practice stream in
            // bindClicks never fires.
            layout.isEnabled = !it.isLocked

            if (it.isLocked) {
                val karlaRegular = FontLoader.loadTypeface(context?.getString(R.string.font_karla_regular), context)
                val karlaBold = FontLoader.loadTypeface(context?.getString(R.string.font_karla_bold), context)

                val karlaRegularSpan = CustomTypeFaceSpan("", karlaRegular)
                val karlaBoldSpan = CustomTypeFaceSpan("", karlaBold)

                // The notice has two parts. The first, "You are not subscribed to ", has 26
                // characters and gets the regular font and semi-transparent colour over 0 to 26.
                // The second, "adaptive practice.", has 18 characters and gets bold and black over
                // 26 to 44.
                val spannable = SpannableStringBuilder("${"You are not subscribed to "}${"adaptive practice."}")
                spannable.setSpan(karlaBoldSpan, "You are not subscribed to ".length, "You are not subscribed to ".length + "adaptive practice.".length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannable.setSpan(karlaRegularSpan, 0, "You are not subscribed to ".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                // The colours need a context, so they apply only while attached. The fonts are set
                // either way.
                activity?.let { activity ->
                    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.black_semi_transparent)), 0,
                            "You are not subscribed to ".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.black)),
                            "You are not subscribed to ".length,
                            "You are not subscribed to ".length + "adaptive practice.".length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }

                // The lock icon, the notice, the packages link and its arrow are shown only on
                // this path and are never hidden here.
                requireView().findViewById<AppCompatImageView>(R.id.iv_lock).show()

                requireView().findViewById<TextViewPlus>(R.id.goal_lock_description).setText(spannable)
                requireView().findViewById<TextViewPlus>(R.id.goal_lock_description).show()

                requireView().findViewById<TextViewPlus>(R.id.viewPackagesTv).show()
                requireView().findViewById<AppCompatImageView>(R.id.packageArrowIv).show()
            }

            requireView().findViewById<TextViewPlus>(R.id.goalTitleTv).setText(it.goalName)
            // The CTA and progress bar are filled before the content load starts. The load depends
            // on having a goal.
            showProgress(it.goalProgress)
            (viewModel as GoalItemViewModel).loadGoalContent()
        }

        (viewModel as GoalItemViewModel).loadState.observe(viewLifecycleOwner, Observer { state ->
            if (!isViewReady()) return@Observer
            // The retry layout appears only after a failure. Loading or success hides it, and any
            // other state leaves it as it is.
            when (state) {
                LoadState.LOADING -> {
                    requireView().findViewById<View>(R.id.retry_layout_videos).hide()
                }
                LoadState.FAILED -> {
                    requireView().findViewById<View>(R.id.retry_layout_videos).show()
                }
                LoadState.SUCCESS -> {
                    requireView().findViewById<View>(R.id.retry_layout_videos).hide()
                }
                else -> {
                }
            }
        })
    }

    /**
     * A null value leaves the CTA, percentage and bar untouched. Above 0 the CTA reads continue,
     * otherwise start. The bar is floored at 2 so it stays visible: 0 shows "0%" with a bar of 2,
     * and 37 shows 37 for both.
     */
    private fun showProgress(value: Int?) {
        value?.let {
            if (it > 0) {
                requireView().findViewById<TextViewPlus>(R.id.tv_goal_v3_cta).setText(resources.getString(R.string.goals_continue))
            } else {
                requireView().findViewById<TextViewPlus>(R.id.tv_goal_v3_cta).setText(resources.getString(R.string.goals_start))
            }

            requireView().findViewById<TextViewPlus>(R.id.goalProcessTv).setText("${it}%")
            // Floor example: progress 1 gives text "1%" but a bar value of 2.
            requireView().findViewById<CustomProgressBar>(R.id.goalPb).setValue(if (it < 2) 2 else it)
            // When detached, both colours fall back to 0.
            requireView().findViewById<CustomProgressBar>(R.id.goalPb).setColor(
                    context?.let { ctx -> getColorRes(ctx, R.color.progress_green) } ?: 0
            )
            requireView().findViewById<CustomProgressBar>(R.id.goalPb).setProgressBackgroundColor(
                    context?.let { ctx -> getColorRes(ctx, R.color.d8d8d8_opac_40) } ?: 0
            )
        }
    }

    /**
     * Every stream keeps the first tap and drops any further taps within 500 ms. Taps are ignored
     * once the view isn't ready. The error handler is empty, so an error ends that one stream with
     * no report. Subscriptions go into the base class's disposables.
     */
    private fun bindClicks() {
        val practiceClicks = RxView.clicks(requireView().findViewById<ConstraintLayout>(R.id.learning_layout))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter { isViewReady() }
                .subscribe({
                    // A null progress counts as 0, so the tracked status reads start, matching the
                    // CTA text chosen in showProgress.
                    val status = when (((viewModel as GoalItemViewModel).goalItem?.goalProgress ?: 0) > 0) {
                        true -> "continue"
                        else -> "start"
                    }

                    val attr = hashMapOf(
                            "ui_context" to status,
                            "ux_v3" to "ux_v3"
                    )
                    UiEventTracker.trackTapWithMap(activity, getScreenName(), "practice", attr)

                    val drarorexApp = activity!!.applicationContext as DrarorexApplication
                    drarorexApp.course

                    (viewModel as GoalItemViewModel).chapterSubjectInfo?.apply {
                        // Started with assessmentRequestCode, so its result returns to
                        // onActivityResult. The goal id is passed as a one-element list.
                        AssessmentActivity.startFromFragment(
                                this@GoalBaseFragment,
                                assessmentRequestCode,
                                subjectSlug,
                                chapterSlug,
                                (activity?.applicationContext as? DrarorexApplication)?.course?.examPath,
                                chapterName,
                                subjectName,
                                true,
                                arrayListOf((viewModel as GoalItemViewModel).goalItem?.goalId),
                                false
                        )
                    }
                }, {
                })
        disposables?.add(practiceClicks)

        val packagesClicks = RxView.clicks(requireView().findViewById<TextViewPlus>(R.id.viewPackagesTv))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter { isViewReady() }
                .subscribe({
                    // Opens the subscription plans from the packages link, which is shown only for
                    // locked goals.
                    SubscriptionActivity.Companion.start(WeakReference(context!!))
                }, {
                })
        disposables?.add(packagesClicks)

        val videosViewAllClicks = RxView.clicks(requireView().findViewById<TextViewPlus>(R.id.tv_goal_base_fragment_video_rv_view_all))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter { isViewReady() }
                .subscribe({
                    val attr = hashMapOf(
                            "ui_context" to "videos",
                            "ux_v3" to "ux_v3"
                    )

                    UiEventTracker.trackTapWithMap(activity, getScreenName(), "view_all", attr)

                    // The list screen gets whatever videos the LiveData currently holds, or an
                    // empty list, plus the goal name or an empty string when there is no goal.
                    VideosListActivity.start(WeakReference(activity!!),
                            (viewModel as GoalItemViewModel).videos.value ?: emptyList(),
                            (viewModel as GoalItemViewModel).goalItem?.goalName ?: "",
                            (viewModel as GoalItemViewModel).videoListTag,
                            "goals", (viewModel as GoalItemViewModel).chapterSubjectInfo)
                }, {
                })
        disposables?.add(videosViewAllClicks)

        val storiesViewAllClicks = RxView.clicks(requireView().findViewById<TextViewPlus>(R.id.tv_goal_base_fragment_story_rv_view_all))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter { isViewReady() }
                .subscribe({
                    val attr = hashMapOf("ui_context" to "story",
                            "ux_v3" to "ux_v3"
                    )

                    UiEventTracker.trackTapWithMap(activity, getScreenName(), "view_all", attr)

                    // Unlike the videos list, the chapter info here comes from the fragment
                    // arguments and not from the view model. The goal id is passed as text, or an
                    // empty string when there is no goal.
                    StoriesListActivity.launchWithVideos(
                            WeakReference(activity!!),
                            (viewModel as GoalItemViewModel).stories.value ?: emptyList(),
                            (viewModel as GoalItemViewModel).goalItem?.goalName ?: "",
                            (viewModel as GoalItemViewModel).storyListTag,
                            "goals",
                            arguments?.getSerializable("chapter_subject") as? ChapterSubjectInfo,
                            (viewModel as GoalItemViewModel).goalItem?.goalId?.toString() ?: "")
                }, {
                })
        disposables?.add(storiesViewAllClicks)

        // A retry reloads the goal content. The resulting LOADING state hides the retry layout
        // again.
        val retryClicks = RxView.clicks(requireView().findViewById<View>(R.id.retry_layout_videos).findViewById<View>(R.id.offline_refresh_layout))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter { isViewReady() }
                .subscribe({
                    (viewModel as GoalItemViewModel).loadGoalContent()
                }, {
                })
        disposables?.add(retryClicks)
    }

    /**
     * Observe videos from ViewModel.
     * When data is available:
     * - Show videos layout
     * - Set video list to recycler adapter
     * Otherwise the videos layout is hidden.
     */
    private fun observeVideos() {
        // A null or empty list hides the row but leaves the adapter's previous list in place.
        val list = (viewModel as GoalItemViewModel).videos
        list.observe(viewLifecycleOwner, Observer { videos ->
            if (!isViewReady()) return@Observer
            if (videos != null && videos.isNotEmpty()) {
                showVideosLayout()
                videoAdapter?.setVideoList(videos)
            } else {
                hideVideosLayout()
            }
        })

        (viewModel as GoalItemViewModel).videoListUpdated.observe(viewLifecycleOwner, Observer { changed ->
            if (changed == true) {
                // Only a true value redraws. The rows are re-bound from the list the adapter
                // already holds, without a new list.
                refreshVideoList()
            }
        })
    }

    private fun refreshVideoList() {
        videoAdapter?.notifyDataSetChanged()
    }

    private fun showVideosLayout() {
        view?.findViewById<ConstraintLayout>(R.id.videos_layout)?.show()
    }

    private fun hideVideosLayout() {
        view?.findViewById<ConstraintLayout>(R.id.videos_layout)?.hide()
    }

    /**
     * Observe stories from ViewModel.
     * When data is available:
     * - Set story list to recycler adapter
     * - Show or hide layout based on data.
     */
    private fun observeStories() {
        (viewModel as GoalItemViewModel).stories.observe(viewLifecycleOwner, Observer { stories ->
            if (!isViewReady()) return@Observer
            // Same rule as the videos: the row is shown and filled only for a non-empty list, and
            // otherwise hidden with the old adapter data kept.
            if (stories != null && stories.isNotEmpty()) {
                showStoriesLayout()
                storyAdapter?.setStories(stories)
            } else {
                hideStoriesLayout()
            }
        })
    }

    private fun showStoriesLayout() {
        view?.findViewById<ConstraintLayout>(R.id.stories_layout)?.show()
    }

    private fun hideStoriesLayout() {
        view?.findViewById<ConstraintLayout>(R.id.stories_layout)?.hide()
    }

    /**
     * Initializes the stories recycler view and sets its adapter.
     */
    private fun setupStoriesRecycler() {
        requireView().findViewById<RecyclerView>(R.id.rv_goal_base_story).let {
            // The story row scrolls sideways.
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            storyAdapter = StoryAdapter(object : ItemClickListener<StoryItem2> {
                override fun onItemClick(position: Int, data: StoryItem2) {
                    // Taps arriving while detached are ignored entirely, including tracking.
                    if (activity != null) {
                        val attr = hashMapOf("ux_v3" to "ux_v3")
                        UiEventTracker.trackTapWithMap(activity, getScreenName(), "story", attr)
                        // Only an explicit false opens the story. A null lock flag is treated as
                        // locked and leads to the subscription screen.
                        if (data.isLocked == false) {
                            val storyActivityIntent = Intent(activity!!, StoryActivity::class.java).apply {
                                putExtra("chapter_name", (viewModel as GoalItemViewModel).chapterSubjectInfo?.chapterName)
                                putExtra("story_id", data.id.toString())
                                // goalId is converted after the safe call, so a missing goal is
                                // sent as the text null.
                                putExtra("goal_id", ((viewModel as GoalItemViewModel).goalItem?.goalId).toString())
                                putExtra("goal_name", (viewModel as GoalItemViewModel).goalItem?.goalName)
                                putExtra("story_source", "chapter")
                                putExtra("chapter_slug", (viewModel as GoalItemViewModel).chapterSubjectInfo?.chapterSlug)
                                putExtra("subject_slug", (viewModel as GoalItemViewModel).chapterSubjectInfo?.subjectSlug)
                            }
                            // Request code 1004 isn't handled by this fragment's onActivityResult,
                            // so the result goes to the superclass.
                            startActivityForResult(storyActivityIntent, 1004)
                        } else {
                            openSubscription()
                        }
                    }
                }
            })

            requireView().findViewById<RecyclerView>(R.id.rv_goal_base_story).adapter = storyAdapter
        }
    }

    /**
     * Initializes the videos recycler view and sets its adapter.
     */
    private fun setupVideosRecycler() {
        requireView().findViewById<RecyclerView>(R.id.rv_goal_base_video).let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // Every video tap is routed to openVideo, which decides between the player and the
            // subscription screen.
            videoAdapter = GoalVideoAdapter(object : ItemClickListener<VideoItem> {
                override fun onItemClick(position: Int, data: VideoItem) {
                    openVideo(data)
                }
            }, glideDelegate)

            requireView().findViewById<RecyclerView>(R.id.rv_goal_base_video).adapter = videoAdapter
        }
    }

    private fun openSubscription() {
        // Does nothing when the fragment is detached.
        if (activity != null) SubscriptionActivity.Companion.start(WeakReference(activity!!))
    }

    /**
     * Opens the video player, or the subscription screen if the video is locked.
     */
    private fun openVideo(video: VideoItem) {
        val attr = hashMapOf("ux_v3" to "ux_v3")
        UiEventTracker.trackTapWithMap(activity, getScreenName(), "videos", attr)

        // As with stories, a null lock flag counts as locked.
        if (video.isLocked == false) {

            // The whole current list is converted so that the player receives the playlist. The
            // tapped video's position is found by id: if it matches the third entry, the index is
            // 2.
            val finalVideoList = (viewModel as GoalItemViewModel).videos.value?.map { toVideoModel(it) }

            val current: Video = toVideoModel(video)

            val findIndexOf = finalVideoList?.indexOfFirst { it.id == current.id }

            val playingModel = VideoPlayingModel(
                    (activity?.application as? DrarorexApplication)?.course?.examPath,
                    (viewModel as GoalItemViewModel).chapterSubjectInfo?.chapterSlug,
                    (viewModel as GoalItemViewModel).chapterSubjectInfo?.subjectSlug,
                    current,
                    finalVideoList,
                    findIndexOf ?: 0
            ).apply {
                // The default language is set separately after construction and isn't part of the
                // constructor arguments.
                defaultLang = video.defaultLanguage
            }

            val intent = Intent(
                    activity,
                    VideoPlayingActivity::class.java
            )

            val bundle = Bundle()

            // The model is wrapped with Parceler so it can travel in the intent's bundle.
            bundle.putParcelable(
                    "youtube_view_model",
                    Parcels.wrap(playingModel)
            )

            with(intent) {
                putExtra("activity_source", "video_lecture")
                putExtra("icon_identifier", (viewModel as GoalItemViewModel).chapterSubjectInfo?.iconIdentifier)
                putExtra("subject_name", (viewModel as GoalItemViewModel).chapterSubjectInfo?.subjectName)

                putExtras(bundle)
            }
            // Request code 10 isn't handled here and passes to the superclass.
            startActivityForResult(intent, 10)
        } else {
            openSubscription()
        }

    }

    /**
     * Uses the view model's chapter info and the injected gson for the shared conversion.
     */
    fun toVideoModel(video: VideoItem): Video = toVideoModel(video, (viewModel as GoalItemViewModel).chapterSubjectInfo, gson)

    /**
     * Only the assessment result is handled. It needs statusChanged true and a GOAL_PROGRESS
     * string containing "%". For example, "45 %" is stripped to "45", the goal becomes 45, the CTA
     * reads continue, the bar shows 45 and the host is told. A string without "%" is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == assessmentRequestCode) {
            val statusChanged = data?.getBooleanExtra("statusChanged", false) ?: false
            if (statusChanged) {
                val progress = data?.getStringExtra("GOAL_PROGRESS")
                if (progress != null && progress.contains("%")) {
                    val progressInt = progress.replace("%", "").trim().trim()
                    if (!StringUtils.isNullOrEmpty(progressInt)) {
                        (viewModel as GoalItemViewModel).goalItem?.goalProgress = progressInt.toInt()
                        showProgress((viewModel as GoalItemViewModel).goalItem?.goalProgress)
                        val listener = activity as? GoalHostListener
                        listener?.onGoalStatusChanged(statusChanged)
                    }
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    @EvdezoInclude
    companion object {
        /**
         * Thumbnails are copied through a Gson JSON round trip, so only fields whose JSON names match
         * Thumbnails carry over. Null thumbnails stay null. Nullable flags default to false and
         * nullable numbers to 0. The goal screen's and the chapter's videos list's rows make their player's models so.
         */
        fun toVideoModel(video: VideoItem, chapter: ChapterSubjectInfo?, gson: Gson): Video {
            // Thumbnails stay null unless the source has them.
            var thumbnails: Thumbnails? = null
            if (video.thumbnails != null) {
                val json = gson.toJson(video.thumbnails)
                thumbnails = gson.fromJson(json, Thumbnails::class.java)
            }
            val result = Video()
            result.setTitle(video.videoName)
            result.setChapterName(chapter?.chapterName)
            result.setIsLocked(video.isLocked ?: false)
            result.setIsWatched(video.isWatched ?: false)
            result.setDuration(video.videoDurationText)
            result.setSequenceNumber(video.videoSequenceNumber ?: 0)
            result.setDurationS(video.durationSec ?: 0)
            result.setPlaylistId(video.playlistID ?: 0)
            result.setYoutubeId(video.youtubeId)
            result.setBookmarked(video.isBookmarked())
            result.setPlaylistName(video.playListName)
            result.setDownloadable(video.isVideoDownloadable)
            result.setSource(video.source)
            result.setThumbnails(thumbnails)
            result.setLanguage(video.language)
            result.setChapterId(chapter?.chapterId ?: 0)
            result.setSubjectId((chapter?.subjectId).toString())
            result.setSubjectName(chapter?.subjectName)
            result.setOfflineAvailabilityStatus(video.offlineAvailabilityStatus)
            result.setId(video.videoId)
            // The language list starts empty so that a null languageVideoItems yields an empty
            // list rather than none.
            result.setLanguages(ArrayList())
            video.languageVideoItems?.let { languages ->
                for (language in languages) {
                    val languageVideo = LanguageSpecificVideo()
                    languageVideo.setDeliverySource(language.deliverySource)
                    languageVideo.setOfflineAvailabilityStatus(language.offlineAvailabilityStatus)
                    languageVideo.setDuration(language.duration)
                    languageVideo.setLanguageAbbreviation(language.languageAbbreviation)
                    languageVideo.setLanguage(language.language)
                    languageVideo.setYoutubeId(language.youtubeId)
                    languageVideo.setId(language.id)
                    languageVideo.setSourceUrls(language.sourceUrls)
                    languageVideo.setSubtitle(language.subtitle)
                    languageVideo.setLocalPath(language.localPath)
                    result.getLanguages().add(languageVideo)
                }
            }
            return result
        }

        /**
         * The two keys written here are exactly the ones onViewCreated reads, and the chapter key
         * is the one whose presence it checks.
         */
        fun newInstance(goalItem: GoalItem, chapterSubjectInfo: ChapterSubjectInfo): GoalBaseFragment {
            val goalBaseFragment = GoalBaseFragment()
            val bundle = Bundle().apply {
                putSerializable("data", goalItem)
                putSerializable("chapter_subject", chapterSubjectInfo)
            }
            goalBaseFragment.arguments = bundle
            return goalBaseFragment
        }
    }

}
