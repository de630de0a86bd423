/*
 * Shows a chapter's story playlists and its full story list, or, in offline mode, a list of
 * stories handed over in the launching intent. The two launch helpers fill the intent, and
 * setupViews reads it back in a fixed order. It first reads the offline flag, then hands the
 * subject and chapter id to ChapterStoriesViewModel, then binds texts, which either posts the
 * decoded list to the view model or starts a network load. LiveData observers then route load
 * state, playlists, story items and errors into the two adapters and the retry layout. An app bar
 * offset listener fades the header as the user scrolls.
 */
package ixvirio.togyah.app.v3.chapter.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvirio.togyah.app.R
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity
import ixvirio.togyah.app.v3.base.SchedulerViewModel
import ixvirio.togyah.app.v3.base.ViewModelActivity
import ixvirio.togyah.app.v3.chapter.download.ChapterStoriesViewModel
import ixvirio.togyah.app.v3.chapter.ui.adapter.StoriesPlaylistAdapter
import ixvirio.togyah.app.v3.chapter.ui.adapter.StoryAdapter
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration
import ixvirio.togyah.app.v3.domain.story2.StoryItem2
import ixvirio.togyah.app.v3.domain.story2.StoryPlayListItem
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo
import ixvirio.togyah.app.v3.stories.ui.activities.StoryActivity
import java.lang.ref.WeakReference
import kotlin.math.abs
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.ui.base.ItemClickListener
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.IconUrls
import drarorex.library.utils.LoadState
import drarorex.library.utils.ResourcesProvider
import drarorex.library.utils.AppUtils
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.*

class StoriesListActivity : ViewModelActivity<SchedulerViewModel>() {


    // Intent extra keys shared by the launch helpers and by the readers in setupViews,
    // readIntentExtras, bindTexts and openStory.
    companion object {

        private const val KEY_SUBJECT = "chapter_subject"
        private const val KEY_IMG_URL = "image_url"
        private const val KEY_OFFLINE_DATA = "data"
        private const val KEY_SCREEN_NAME = "screen_name"
        private const val KEY_IS_OFFLINE = "IS_OFFLINE"
        private const val KEY_STORY_SOURCE = "story_source"
        private const val KEY_GOAL_ID = "goal_id"

        /**
         * Opens the online mode: only the subject and the value used as chapter id are passed, and
         * stories are fetched through the view model. Does nothing if the referenced activity is
         * already gone.
         */
        fun launch(
            activityWeakReference: WeakReference<Activity>,
            chapter: ChapterSubjectInfo?,
            imgUrl: String?
        ) {
            if (activityWeakReference.get() == null) return
            val intent = Intent(
                activityWeakReference.get(),
                StoriesListActivity::class.java
            )

            intent.putExtra(KEY_SUBJECT, chapter)
            intent.putExtra(KEY_IMG_URL, imgUrl)

            activityWeakReference.get()?.startActivity(intent)
        }

        fun launchWithVideos(
            activityWeakReference: WeakReference<Activity>,
            videos: List<StoryItem2>,
            goalName: String,
            imgUrl: String?,
            source: String?,
            chapterSubject: ChapterSubjectInfo?,
            goalId: String?
        ) {
            if (activityWeakReference.get() == null) return
            val intent = Intent(
                activityWeakReference.get(),
                StoriesListActivity::class.java
            )

            val listType = object :
                TypeToken<List<StoryItem2>>() {}.type
            // The list is sent as a JSON string built with an explicit TypeToken so the generic
            // element type survives. bindTexts decodes it with the same TypeToken.
            intent.putExtra(KEY_OFFLINE_DATA, Gson().toJson(videos, listType))
            intent.putExtra(KEY_SCREEN_NAME, goalName)
            intent.putExtra(KEY_GOAL_ID, goalId)
            // Whatever is stored under this key is later passed to setChapterId, so openPlaylist
            // puts the current chapter id here.
            intent.putExtra(KEY_IMG_URL, imgUrl)
            intent.putExtra(KEY_SUBJECT, chapterSubject)
            // Setting this flag puts the new screen in offline mode. It hides the playlist
            // section, skips the network load, uses the passed list and reports
            // "goal_stories_list" as its screen name.
            intent.putExtra(KEY_IS_OFFLINE, true)
            intent.putExtra(KEY_STORY_SOURCE, source)

            activityWeakReference.get()?.startActivity(intent)
        }
    }


    lateinit var glide: ImageLoader
    private var isOffline = false
    private var storySource: String? = null

    private var playlistAdapter: StoriesPlaylistAdapter? = null
    private var storyAdapter: StoryAdapter? = null

    // Gives the base class the same view model instance this activity observes.
    override fun getViewModel2(): SchedulerViewModel = chapterViewModel


    // Looked up on every access, but ViewModelProviders returns the same instance for this
    // activity, so every call sees one shared state.
    val chapterViewModel: ChapterStoriesViewModel
        get() = ViewModelProviders.of(this, viewModelFactory)
            .get(ChapterStoriesViewModel::class.java)

    override fun setupViews() {
        // On API 23 and later the light status bar flag draws dark icons over a white bar. Older
        // versions use the R.color.tranparent_status_bar colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            applyStatusBarColor(R.color.white)
        } else applyStatusBarColor(R.color.tranparent_status_bar)

        isOffline = intent.getBooleanExtra(KEY_IS_OFFLINE, false)
        storySource = intent.getStringExtra(KEY_STORY_SOURCE)

        // Defaults the analytics source to "chapter" so the tracking calls always have a
        // ui_context value.
        if (StringUtils.isEmpty(storySource)) {
            storySource = "chapter"
        }
        UiEventTracker.trackView(this, screenNameForTracking, "ui_context", storySource, "ux_version", "ux_v3")
        bindClicks()
        // Must run before bindTexts, which reads the chapter id and story request set here.
        readIntentExtras()
        bindTexts()
        setupScrollListener()
        setupLists()
        observeViewModel()

    }


    private fun setupScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val nestedScrollView: NestedScrollView = findViewById<NestedScrollView>(R.id.nestedScrollView)
            // Raises the app bar to 4dp of elevation whenever the content is scrolled away from
            // the top (it can still scroll up). At the top the elevation goes back to 0.
            nestedScrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                val appBar: AppBarLayout = findViewById<AppBarLayout>(R.id.appbarLayout)
                if (v != null && v.canScrollVertically(-1)) appBar.elevation = dpToPx(
                    this,
                    4f
                ).toFloat()
                else appBar.elevation = 0f

            }
        }
    }

    private fun setupLists() {
        // In offline mode playlistAdapter stays null, so every later playlistAdapter?. call does
        // nothing.
        if (!isOffline) {
            playlistAdapter = StoriesPlaylistAdapter(
                object : ItemClickListener<StoryPlayListItem> {
                    override fun onItemClick(position: Int, data: StoryPlayListItem) {
                        openPlaylist(data)
                    }
                },
                glide,
            )
            val rv = findViewById<RecyclerView>(R.id.playlist_recycler)
            rv.adapter = playlistAdapter
            findViewById<LinearLayout>(R.id.playlistLayout).show()
        } else {
            findViewById<LinearLayout>(R.id.playlistLayout).remove()
        }
        storyAdapter = StoryAdapter(
            isOffline,
            object : ItemClickListener<StoryItem2> {
                override fun onItemClick(position: Int, data: StoryItem2) {
                    openStory(data)
                }
            },
            glide,
        )
        // The story adapter doubles as the decoration's section callback through a hard cast, with
        // 30dp converted to pixels as the first argument.
        findViewById<RecyclerView>(R.id.videos_recycler)?.let {
            it.addItemDecoration(
                SectionDecoration(
                    dpToPx(
                        this, 30f
                    ).toInt(), false, storyAdapter as SectionDecoration.SectionCallback
                )
            )
        }
        val rv = findViewById<RecyclerView>(R.id.videos_recycler)
        rv.adapter = storyAdapter
    }

    private fun bindTexts() {
        findViewById<TextViewPlus?>(R.id.sub_title_text)?.text =
                getString(R.string.stories_v3_subheader)
        findViewById<TextViewPlus?>(R.id.playlist_header)?.text =
                getString(R.string.play_lists_caps)
        findViewById<TextViewPlus?>(R.id.videos_header)?.text = getString(R.string.all_stories_header)
        findViewById<TextViewPlus?>(R.id.sub_title_text)
            ?.setTextColor(ContextCompat.getColor(this, R.color.stories_green_light))

        // The header icon URL comes from the chapter id set in readIntentExtras.
        glide.loadSvg(
            findViewById<AppCompatImageView?>(R.id.header_icon),
            IconUrls(ResourcesProvider(this))
                .getChapterIconSvgUrl(chapterViewModel.getChapterId())
        ,R.drawable.ic_default_loading)

        val appBar: AppBarLayout? = findViewById<AppBarLayout>(R.id.appbarLayout)
        // Forwards the collapse offset; the fallback of 1 keeps the ratio computable when no
        // layout is passed.
        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, offset: Int ->
            onAppBarScrolled(
                appBarLayout?.totalScrollRange ?: 1, offset
            )
        })

        if (isOffline) {
            findViewById<TextViewPlus>(R.id.title_text)?.text = intent.getStringExtra(KEY_SCREEN_NAME)
            findViewById<TextViewPlus>(R.id.videosHeaderNameTv)?.text =
                intent.getStringExtra(KEY_SCREEN_NAME)

            val listType = object :
                TypeToken<List<StoryItem2>>() {}.type
            // Decodes the JSON written by launchWithVideos. Posting it to the view model makes the
            // storyItems observer fill the adapter with no network call.
            val videoList: List<StoryItem2> = Gson().fromJson(
                intent?.extras?.get(KEY_OFFLINE_DATA) as? String ?: "",
                listType
            )
            chapterViewModel.postStoryItems(videoList)
        } else {
            // Online mode takes the titles from the chapter request and starts the fetch. Results
            // arrive through the observers set up in observeViewModel.
            val subject = chapterViewModel.getStoryRequest()
            findViewById<TextViewPlus?>(R.id.title_text)?.text = subject?.getChapterName()
            findViewById<TextViewPlus?>(R.id.videosHeaderNameTv)?.text = subject?.getChapterName()
            loadStories()
        }
    }

    // Fades the header out and the collapsed title in as the app bar collapses.
    private fun onAppBarScrolled(appBarLayout: Int, verticalOffset: Int) {
        // The fraction runs from 0 (expanded) to 1 (fully collapsed). For example, an offset of
        // -150 with a range of 300 gives 0.5. The header alpha is then 1 - 0.75 = 0.25, and the
        // name alpha is 2*0.5 - 1 = 0, so the name only starts to appear past the halfway point.
        // The header is fully faded from about two thirds onward.
        val abs = abs(verticalOffset).toFloat() / appBarLayout.toFloat()
        val headerLayout: ConstraintLayout? = findViewById<ConstraintLayout?>(R.id.headerLayout)
        if (headerLayout != null) {
            headerLayout.alpha = 1 - abs * 1.5f
        }
        val videosHeaderNameTv = findViewById<TextViewPlus>(R.id.videosHeaderNameTv)
        if (videosHeaderNameTv != null) {
            videosHeaderNameTv.alpha = 2 * abs - 1
        }
        val goToTopTv = findViewById<TextViewPlus>(R.id.goToTopTv)
        // The go-to-top button appears only when the bar is more than 90% collapsed.
        if (abs > .9) {
            goToTopTv.show()
        } else goToTopTv.remove()
    }

    private fun loadStories() {
        chapterViewModel.loadChapterStories()
    }


    // The safe cast yields null if the extra is some other type. The image URL extra is stored as
    // the chapter id, which bindTexts uses for the icon and openPlaylist passes on.
    private fun readIntentExtras() {
        if (intent.hasExtra(KEY_SUBJECT)) {
            chapterViewModel.setStoryRequest(
                intent.getSerializableExtra(KEY_SUBJECT) as? ChapterSubjectInfo
            )
        }
        if (intent.hasExtra(KEY_IMG_URL)) {
            chapterViewModel.setChapterId(intent.getStringExtra(KEY_IMG_URL))
        }
    }

    private fun bindClicks() {
        // Each click subscription is added to disposables so the base class can dispose it. Errors
        // are ignored by the empty handler.
        RxView.clicks(findViewById<AppCompatImageView>(R.id.back_button))
            .subscribe({
                onBackPressed()
            }, {

            }).also {
                disposables.add(it)
            }

        // Scrolls the content to the top and expands the app bar. The expansion brings the offset
        // back toward zero, so onAppBarScrolled hides this button again.
        RxView.clicks(findViewById<TextViewPlus>(R.id.goToTopTv))
            .subscribe({
                val nestedScrollView: NestedScrollView = findViewById<NestedScrollView>(R.id.nestedScrollView)
                nestedScrollView.smoothScrollTo(0, 0)
                trackTap("go_to_top")
                val scrollView = findViewById<NestedScrollView>(R.id.nestedScrollView)
                scrollView.scrollTo(0, 0)
                findViewById<AppBarLayout>(R.id.appbarLayout).setExpanded(true)
            }, {

            }).also {
                disposables.add(it)
            }
    }


    // Only an explicit isLocked of false opens the story. Because isLocked is compared to false, a
    // null value is treated as locked and leads to the subscription screen.
    private fun openStory(videoItem: StoryItem2) {
        trackTap("individual")
        if (videoItem.isLocked == false) {
            var goalId: String? = intent.getStringExtra(KEY_GOAL_ID)
            var goalName: String? = intent.getStringExtra(KEY_SCREEN_NAME)

            // When the intent carries no goal id (online mode, or a playlist launched without
            // one), the story's own goal id and playlist title are used instead.
            if (goalId.isNullOrEmpty()){
                goalId = videoItem.goalId?.toString()
                goalName = videoItem?.playListTitle
            }

            // Missing subject or chapter slugs and goal id are passed as empty strings rather than
            // null.
            StoryActivity.launchFromReference(
                videoItem.id.toString(),
                chapterViewModel.getStoryRequest()?.subjectSlug ?: "",
                WeakReference(this),
                "chapter",
                goalId, goalName,
                chapterViewModel.getStoryRequest()?.chapterSlug ?: "",
                chapterViewModel.getStoryRequest()?.goalId ?: "",
            )
        } else {
            openSubscription()
        }

    }

    // Every tap event carries the story source (default "chapter") and a fixed ux_v3 marker under
    // the shared tracking screen name.
    private fun trackTap(action: String) {
        val params = HashMap<String, String>()
        params["ui_context"] = storySource ?: "chapter"
        params["ux_v3"] = "ux_v3"
        UiEventTracker.trackTapWithMap(
            this, screenNameForTracking,
            action, params
        )
    }


    // Opens another instance of this activity in offline mode with the playlist's stories. A null
    // or empty list records the tap but opens nothing.
    private fun openPlaylist(playList: StoryPlayListItem) {
        trackTap("playlist")
        val videos = playList.allStoriesList
        if (videos != null && videos.isNotEmpty()) {
            launchWithVideos(
                WeakReference(this),
                videos,
                if (playList.storyPlayListName != null) playList.storyPlayListName!! else "",
                chapterViewModel.getChapterId(),
                null,
                chapterViewModel.getStoryRequest(),
                intent.getStringExtra(KEY_GOAL_ID),
            )
        }
    }


    // All observers are bound to this activity's lifecycle. Null load states, playlists and story
    // lists are skipped, but errors are passed through even when null, so showError supplies a
    // message.
    private fun observeViewModel() {
        chapterViewModel.getLoadState().observe(this, Observer { loadState ->
            loadState?.let { handleLoadState(it) }
        })

        chapterViewModel.getStories().observe(this, Observer { playlists ->
            playlists?.let { setPlaylists(it) }
        })

        chapterViewModel.storyItems.observe(this, Observer { videos ->
            videos?.let { setVideos(it) }
        })


        chapterViewModel.getErrorMessage().observe(this, Observer { error ->
            showError(error)
        })
    }

    private fun hideRetry() {
        findViewById<View?>(R.id.retry_layout_videos)?.remove()
    }

    // Shows both the list content and the app bar, the reverse of hideVideosContent.
    fun showVideosContent() {
        findViewById<ConstraintLayout?>(R.id.root_content_videos)?.visibility = View.VISIBLE
        findViewById<AppBarLayout?>(R.id.appbarLayout)?.visibility = View.VISIBLE
    }

    fun hideVideosContent() {
        findViewById<ConstraintLayout?>(R.id.root_content_videos)?.visibility = View.GONE
        findViewById<AppBarLayout?>(R.id.appbarLayout)?.visibility = View.GONE
    }

    // With no connection the offline message replaces any given text and the connection hint is
    // shown. Otherwise an empty message falls back to the generic error. The refresh area retries
    // through loadStories, and the offline-videos button is removed.
    fun showError(error: String?) {
        val res: Resources = resources
        var errorStr = error
        if (!AppUtils.isConnected(this)) {
            errorStr = res.getString(R.string.offline_message)
            findViewById<View?>(R.id.retry_layout_videos)
                ?.findViewById<View?>(R.id.connection_error_msg_tv)?.visibility = View.VISIBLE
        } else {
            if (StringUtils.isEmpty(errorStr)) {
                errorStr = res.getString(R.string.something_wentwrong)
            }
            findViewById<View>(R.id.retry_layout_videos)
                ?.findViewById<View?>(R.id.connection_error_msg_tv)?.visibility = View.GONE
        }

        findViewById<View>(R.id.retry_layout_videos)?.findViewById<TextViewPlus?>(R.id.offline_tv)?.text =
                errorStr
        findViewById<View>(R.id.retry_layout_videos)
            ?.findViewById<View?>(R.id.offline_refresh_layout)
            ?.setOnClickListener({ view: View? -> loadStories() })

        findViewById<View>(R.id.retry_layout_videos)
            ?.findViewById<View?>(R.id.tv_watch_offline_videos)
            ?.remove()


        findViewById<View>(R.id.retry_layout_videos)?.show()
    }

    // Ignored in offline mode, where no playlist adapter exists.
    private fun setPlaylists(playlists: List<StoryPlayListItem>) {
        playlistAdapter?.setItems(playlists)
    }

    private fun setVideos(videos: List<StoryItem2>) {
        storyAdapter?.setVideos(videos)
    }

    // Drives visibility and the adapters' loading flags. EMPTY only hides the retry layout and
    // leaves content visibility and the loading flags as they were. Any other state is ignored.
    private fun handleLoadState(loadState: LoadState) {
        when (loadState) {
            LoadState.LOADING -> {
                hideRetry()
                showVideosContent()
                storyAdapter?.setLoading(true)
                playlistAdapter?.setLoading(true)
            }

            LoadState.NETWORK_ERROR, LoadState.FAILED -> {
                hideVideosContent()
                // An empty string lets showError choose between the offline text and the generic
                // error.
                showError("")
            }

            LoadState.SUCCESS -> {
                hideRetry()
                showVideosContent()
                storyAdapter?.setLoading(false)
                playlistAdapter?.setLoading(false)
            }

            LoadState.EMPTY -> {
                hideRetry()
            }

            else -> {}
        }
    }

    private fun openSubscription() {
        SubscriptionActivity.launch(WeakReference(this))
    }

    // The tap is recorded after the default back handling has run.
    override fun onBackPressed() {
        super.onBackPressed()
        trackTap("back")
    }

    // This name depends on the mode, while analytics events always use screenNameForTracking.
    override fun getScreenName(): String {
        return if (isOffline) {
            "goal_stories_list"
        } else {
            "chapter_stories_list"
        }
    }

    val screenNameForTracking: String
        get() = "story_screen"

    override fun getLayoutResId(): Int = R.layout.activity_videos_list

}
