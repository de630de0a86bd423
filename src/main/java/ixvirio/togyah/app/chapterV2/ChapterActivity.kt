/*
 * Shows one chapter of a subject and serves as the view for a ChapterPresenter: the presenter
 * drives the screen through ChapterExploreView callbacks, and this activity turns each callback
 * into visible views, analytics events or the launch of another screen. The presenter is built
 * either from Chapter and Subject extras or, for a deep link, from slugs and open_* flags.
 * handleIntentData and onNewIntent fill those slugs and flags from the intent URI or from a Branch
 * referral path. setupViews inflates the layout, hides the recommendation and explore sections and
 * asks the presenter to start, and onResume calls onChapterReady every time the screen returns.
 * Three local broadcast receivers, registered in onCreate and removed in onDestroy, pass goal,
 * video and chapter progress updates to the presenter.
 */
package ixvirio.togyah.app.chapterV2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.activities.BookmarksActivity
import ixvirio.togyah.app.chapterV2.model.ChapterExploreItem
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.assessment.AssessmentActivity
import ixvirio.togyah.app.newDesign.goals.GoalsActivity
import ixvirio.togyah.app.newDesign.goals.model.Goal
import ixvirio.togyah.app.newDesign.home.HomeApiService
import ixvirio.togyah.app.newDesign.home.filter.Chapter
import ixvirio.togyah.app.newDesign.home.filter.Subject2 as Subject
import ixvirio.togyah.app.newDesign.skillTestQ.SkillTestsInstrunctionActivity
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesActivity
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity
import ixvirio.togyah.app.newDesign.videos.VideosActivity
import ixvirio.togyah.app.newDesign.videos.models.Video
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.v3.concepts.ui.ConceptsActivity
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo
import drarorex.library.TextView.TextViewPlus
import io.branch.referral.Branch
import org.parceler.Parcels
import java.lang.ref.WeakReference
import java.net.URLDecoder
import drarorex.library.analytics3.AnalyticsHolder
import drarorex.library.base.BasePresenterActivity
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.onboarding.models.Course
import drarorex.library.onboarding.models.User
import drarorex.library.utils.AppUtils
import drarorex.library.utils.animation.preferenceHelper
import drarorex.library.utils.animation.tapEvent
import drarorex.library.utils.animation.tapEventWithParams
import drarorex.library.utils.animation.viewEventWithParams
import drarorex.library.widgets.CustomProgressBar

class ChapterActivity : BasePresenterActivity<ChapterPresenter>(), ChapterExploreView {
    /**
     * Every call in this class to tapEvent, tapEventWithParams, viewEventWithParams and
     * AnalyticsHelper.trackTap passes this page name, so changing it renames every one of those
     * analytics events.
     */
    override fun getPageName() = "chapter_new"

    /**
     * Deep-link flags that start false and are set only from URI query parameters in
     * createPresenter, handleIntentData and onNewIntent. They go to the presenter's slug-based
     * constructor, and onNewIntent uses them to rebuild a practice link.
     */
    private var openGoals = false
    private var openConcepts = false
    private var openChallenges = false
    private var openQuestionSets = false
    private var openVideoLectures = false
    private val requestCode = 352

    /**
     * The base class calls this override; it only delegates to createPresenter.
     */
    override fun providePresenter(): ChapterPresenter {
            return this.createPresenter()
    }


    /**
     * A true apiStatus shows the error view with a retry action, and false hides it. The retry
     * listener first runs the given callback, if there is one, and then hides the error view, so a
     * null retry just dismisses the view.
     */
    override fun setLoading(apiStatus: Boolean, retry: (() -> Unit)?) {
        if (apiStatus) {
            findViewById<ErrorCaseView>(R.id.error_view).apply {
                setImageResourceId(R.drawable.no_network_found)
                setErrorMessage(resources.getString(R.string.error_something_went_wrong))
                setRetryButtonTitle(resources.getString(R.string.retry_text))
                setOnRetryListener(object : ErrorCaseView.OnRetryListener {
                    override fun onRetry() {
                        retry?.invoke()
                        findViewById<ErrorCaseView>(R.id.error_view).visibility = View.GONE
                    }
                })
            }
            findViewById<ErrorCaseView>(R.id.error_view).visibility = View.VISIBLE
        } else {
            findViewById<ErrorCaseView>(R.id.error_view).visibility = View.GONE
        }
    }

    /**
     * Sends the chapter slug and completed-goal count as an in-process broadcast under the
     * "goals-count-receiver" action. This activity registers only for other actions, so the
     * message is meant for listeners elsewhere in the app.
     */
    override fun showMessageRes(chapterSlug: String, goalsCompleted: Int) {
        val goalsCount = Intent("goals-count-receiver")
        // You can also include some extra data.
        goalsCount.putExtra("chapter_slug", chapterSlug)
        goalsCount.putExtra("goalsCompleted", goalsCompleted)
        LocalBroadcastManager.getInstance(this).sendBroadcast(goalsCount)
    }

    /**
     * Only opens the unlock screen tagged "Goal"; no view on this screen changes.
     */
    override fun clearItems() {
        Utils.openUnlockScreen(WeakReference(this), "Goal")
    }

    /**
     * Reuses the loader panel to show a text message and hides the title while the panel is up;
     * hideEmptyState reverses both changes.
     */
    override fun showMessage(msg: String) {
        findViewById<LinearLayout>(R.id.loader_view)?.visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.loader_text)?.let {
            it.text = msg
        }
        findViewById<TextViewPlus>(R.id.screen_title).visibility = View.GONE
    }

    override fun hideEmptyState() {
        findViewById<LinearLayout>(R.id.loader_view)?.visibility = View.GONE
        findViewById<TextViewPlus>(R.id.screen_title).visibility = View.VISIBLE
    }

    /**
     * Slugs parsed from a deep-link path by handleIntentData and onNewIntent. When there are no
     * chapter and subject extras, createPresenter passes whatever values these fields hold at that
     * moment.
     */
    private var subjectSlug = ""
    private var chapterSlug = ""
    private var topicSlug = ""

    /**
     * If the intent carries both "chapter" and "subject" extras, those objects go straight to the
     * presenter and no URI flags are read. Otherwise the slug fields and all five open_* flags
     * from the URI query go to the slug-based constructor. In both cases the API service is built
     * from the shared client and the app's preferences.
     */
    fun createPresenter(): ChapterPresenter {
        val course = (applicationContext as DrarorexApplication).course

        val homeApiService = ApiClient.createService(HomeApiService::class.java, ApiClient.getClient(applicationContext, PreferenceDataHelper.getInstance(applicationContext)))

        if (intent.hasExtra("chapter") && intent.hasExtra("subject")) {
            val chapter = intent.getSerializableExtra("chapter") as Chapter
            val subject = intent.getSerializableExtra("subject") as Subject
            return ChapterPresenter(homeApiService, chapter, subject, course)
        } else {
            val dataUri = intent?.data
            if (dataUri != null && dataUri.query != null) {
                // On a nullable String, toBoolean gives true only for a non-null value equal to
                // "true" in any letter case. A missing parameter, or a value such as "1",
                // therefore gives false.
                openGoals = dataUri.getQueryParameter("open_goals").toBoolean()
                openConcepts = dataUri.getQueryParameter("open_concepts").toBoolean()
                openChallenges = dataUri.getQueryParameter("open_challenges").toBoolean()
                openQuestionSets = dataUri.getQueryParameter("open_question_sets").toBoolean()
                openVideoLectures = dataUri.getQueryParameter("open_video_lectures").toBoolean()
            }
            return ChapterPresenter(homeApiService, course, subjectSlug, chapterSlug, topicSlug, openGoals, openConcepts, openChallenges, openQuestionSets, openVideoLectures)
        }
    }

    /**
     * Lays the explore items out as one horizontal row. Each call sets a new adapter, which
     * replaces the previous list.
     */
    override fun showChapters(chapterExploreItems: ArrayList<ChapterExploreItem>) {
        findViewById<RecyclerView>(R.id.learn_items).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.other_ways).visibility = View.VISIBLE

        findViewById<RecyclerView>(R.id.learn_items).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.learn_items).adapter = ChapterAdapter(chapterExploreItems)
    }

    /**
     * Fills the slug fields and two of the flags from the launching intent. If the intent has no
     * URI data and Branch reports an automatic deep-link launch, it falls back to the path of the
     * latest Branch referral.
     */
    override fun handleIntentData() {
        var uri = intent.data
        if (uri == null) {
            if (Branch.isAutoDeepLinkLaunch(this)) {
                try {
                    val branch = Branch.getInstance(applicationContext)
                    val jsonData = branch.latestReferringParams.optString("\$android_deeplink_path")
                    val url = Uri.parse("https://" + URLDecoder.decode(jsonData, "UTF-8"))

                    uri = url

                } catch (ex: Exception) {

                }

            }
        }

        if (uri != null) {
            if (uri.path != null && uri.pathSegments.size > 3) {
                subjectSlug = uri.pathSegments[1]
                chapterSlug = uri.pathSegments[2]
                topicSlug = uri.pathSegments[3]
            }

            if (uri.query != null) {
                // Only open_goals and open_concepts are read here; the other three flags keep
                // their earlier values.
                openGoals = uri.getQueryParameter("open_goals").toBoolean()
                openConcepts = uri.getQueryParameter("open_concepts").toBoolean()
            }
        }
        // A VIEW action records a non-fatal Crashlytics report naming the three slugs, whether or
        // not the path filled them.
        if (intent.action != null) {
            val action = intent.action
            if (action.equals(Intent.ACTION_VIEW, ignoreCase = true)) {
                Crashlytics.logException(Exception("Chapter Opened with $subjectSlug/$chapterSlug/$topicSlug"))
            }
        }
    }

    /**
     * Parses a new intent the same way as handleIntentData but reads all five flags. It then
     * replaces this screen rather than updating it: it finishes and starts a fresh VIEW intent for
     * a practice link built from the fields. The incoming intent is not stored with setIntent, so
     * getIntent still returns the original one.
     */
    override fun onNewIntent(intent: Intent) {
        var uri = intent.data
        if (uri == null) {
            if (Branch.isAutoDeepLinkLaunch(this)) {
                try {
                    val branch = Branch.getInstance(applicationContext)
                    val jsonData = branch.latestReferringParams.optString("\$android_deeplink_path")
                    val url = Uri.parse("https://" + URLDecoder.decode(jsonData, "UTF-8"))

                    uri = url

                } catch (ex: Exception) {

                }

            }
        }

        if (uri != null) {
            if (uri.path != null && uri.pathSegments.size > 3) {
                subjectSlug = uri.pathSegments[1]
                chapterSlug = uri.pathSegments[2]
                topicSlug = uri.pathSegments[3]
            }

            // Flags are overwritten only when the new URI has a query. A link without a query is
            // therefore rebuilt with the flags left over from earlier intents.
            if (uri.query != null) {
                openGoals = uri.getQueryParameter("open_goals").toBoolean()
                openConcepts = uri.getQueryParameter("open_concepts").toBoolean()
                openChallenges = uri.getQueryParameter("open_challenges").toBoolean()
                openQuestionSets = uri.getQueryParameter("open_question_sets").toBoolean()
                openVideoLectures = uri.getQueryParameter("open_video_lectures").toBoolean()
            }
        }


        // Close this screen and reopen it through the practice deep link
        finish()

        // Only the first true flag is appended, checked in the order goals, concepts, challenges,
        // question sets, video lectures. With openConcepts and openChallenges both true, the link
        // ends in ?open_concepts=true.
        var data = "drarorex://app/practice/$subjectSlug/$chapterSlug/$topicSlug"

        if (openGoals || openConcepts || openChallenges || openQuestionSets || openVideoLectures) {
            data += "?"
            if (openGoals) {
                data += "open_goals=true"
            } else if (openConcepts) {
                data += "open_concepts=true"
            } else if (openChallenges) {
                data += "open_challenges=true"
            } else if (openQuestionSets) {
                data += "open_question_sets=true"
            } else if (openVideoLectures) {
                data += "open_video_lectures=true"
            }
        }

        // No component is set, so the system chooses the activity that handles this drarorex link.
        val launchIntent = Intent()
        launchIntent.action = Intent.ACTION_VIEW
        launchIntent.data = Uri.parse(data)
        startActivity(launchIntent)
    }

    /**
     * The page-view event is logged before the layout is set. The recommendation panel, explore
     * list, its heading and the no-recommendation panel all start hidden, so only presenter
     * callbacks reveal them. bindHeaderActions needs the inflated layout, and initChapter is
     * called after the views exist so any callback it triggers can find them.
     */
    override fun setupViews() {
        viewEventWithParams(getPageName())

        setContentView(R.layout.activity_chapter_screen)
        findViewById<LinearLayout>(R.id.recommended_layout).visibility = View.GONE
        findViewById<RecyclerView>(R.id.learn_items).visibility = View.GONE
        findViewById<TextViewPlus>(R.id.other_ways).visibility = View.GONE
        findViewById<LinearLayout>(R.id.no_recommendation).visibility = View.GONE
        bindHeaderActions()
        presenter.initChapter()

    }

    /**
     * Back logs a tap and finishes the activity; the doubts icon goes through openDoubts.
     */
    fun bindHeaderActions() {
        findViewById<AppCompatImageView>(R.id.back).setOnClickListener {
            tapEvent(getPageName(), "back")
            finish()
        }
        findViewById<AppCompatImageView>(R.id.doubts).setOnClickListener {
            openDoubts()
        }
    }

    /**
     * Logs the tap through two analytics paths, then opens the dashboard on its doubts tab.
     */
    fun openDoubts() {
        tapEvent(getPageName(), "chapter_doubts")
        AnalyticsHolder.getInstance().trackEvent("tapped_chapter_doubts", null, preferenceHelper)
        DashboardActivity.launch(WeakReference(this), BottomBarTab.DOUBTS)
    }

    /**
     * Colors the background from the subject's icon identifier and shows the chapter name, or an
     * empty title when the name is null. The normalized key goes straight into Color.parseColor,
     * which throws IllegalArgumentException for any string it cannot read as a color.
     */
    override fun openHomeItem(chapter: Chapter, subject: Subject) {
        val key = AppUtils.normalizeSubjectKey(subject.iconIdentifier)
        findViewById<RelativeLayout>(R.id.parent_view).setBackgroundColor(Color.parseColor(key))

        findViewById<TextViewPlus>(R.id.screen_title).text = chapter.name ?: ""
    }

    /**
     * Shows the no-recommendation panel with a positive message and the retry link set to
     * INVISIBLE, which unlike GONE keeps its space in the layout. The error view and the
     * recommendation card are hidden.
     */
    override fun onRetry() {
        setLoading(false, null)
        findViewById<LinearLayout>(R.id.recommended_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.no_recommendation).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.recommended_retry).visibility = View.INVISIBLE
        findViewById<TextViewPlus>(R.id.recommendation_msg).text = "Your doing good !\nExplore other ways to learn"
        findViewById<AppCompatImageView>(R.id.recommended_icon).setImageResource(R.drawable.ic_recommendation_msg)

    }

    /**
     * Shows the no-recommendation panel as an error with a visible retry link. Tapping the link
     * hides the panel and runs the given function. Each call sets a new listener, replacing the
     * previous function.
     */
    override fun runAfterLoad(function: () -> Unit) {
        setLoading(false, null)

        findViewById<View>(R.id.video_view).visibility = View.GONE
        findViewById<View>(R.id.goal_view).visibility = View.GONE
        findViewById<LinearLayout>(R.id.no_recommendation).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.recommended_retry).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.recommended_retry).setOnClickListener {
            findViewById<LinearLayout>(R.id.no_recommendation).visibility = View.GONE
            function()
        }

        findViewById<TextViewPlus>(R.id.recommendation_msg).text = getString(R.string.opps_something_wentwrong)
        findViewById<AppCompatImageView>(R.id.recommended_icon).setImageResource(R.drawable.ic_recommendation_error)

    }

    /**
     * Shows the goal card inside the recommendation panel and wires its two actions to the
     * presenter. position is zero-based against count: position 0 with count 3 shows GOAL 1/3.
     */
    override fun addGoalItem(goal: Goal, recommendedItemTitle: String, count: Int, position: Int) {
        val map = HashMap<String, Any>()
        map["recommendation"] = "goal"
        map["ui_context"] = "chapters_V2"
        viewEventWithParams(getPageName(), map)

        findViewById<LinearLayout>(R.id.no_recommendation).visibility = View.GONE
        setLoading(false, null)
        findViewById<View>(R.id.video_view).visibility = View.GONE
        findViewById<View>(R.id.goal_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.recommended_layout).visibility = View.VISIBLE
        findViewById<TextViewPlus>(R.id.recommendation_name).text = recommendedItemTitle
        // A progress of 0 is drawn as 1 on the bar, while the text beside it still reads 0 %.
        findViewById<CustomProgressBar>(R.id.progress_bar).value = if (goal.progress == 0) 1 else goal.progress
        findViewById<TextViewPlus>(R.id.progress).text = "${goal.progress} %"
        findViewById<TextViewPlus>(R.id.goal_name).text = goal.name
        findViewById<TextViewPlus>(R.id.goal_count).text = "GOAL ${position + 1}/$count"
        findViewById<CustomRatingBar>(R.id.rating_bar).setCount(goal.ratingCount)

        // Resume sends the goal's progress, id and the recommendation title with the tap event,
        // then leaves it to the presenter to decide what opens.
        findViewById<LinearLayout>(R.id.resume).setOnClickListener {
            val params = HashMap<String, Any>()

            params["progress"] = goal.progress
            params["recommended_goal_status"] = recommendedItemTitle
            params["goal_id"] = goal.id
            params["ui_context"] = "chapters_V2"
            tapEventWithParams(getPageName(), "recommended_goal", params)
            presenter.handleRecommendedGoal()
        }

        findViewById<LinearLayout>(R.id.open_all).setOnClickListener {
            val params = HashMap<String, Any>()
            params["ui_context"] = "chapters_V2"
            tapEventWithParams(getPageName(), "see_all_goals", params)
            presenter.openGoals()
        }
    }

    /**
     * Uses the same panel as addGoalItem but shows the video card instead. The label puts count +
     * 1 before the slash and position after it, so count 0 with position 5 shows Video 1/5.
     */
    override fun showVideo(video: Video, count: Int, position: Int) {
        val map = HashMap<String, Any>()
        map["recommendation"] = "video"
        map["ui_context"] = "chapters_V2"
        viewEventWithParams(getPageName(), map)

        findViewById<LinearLayout>(R.id.no_recommendation).visibility = View.GONE
        setLoading(false, null)

        findViewById<View>(R.id.goal_view).visibility = View.GONE
        findViewById<View>(R.id.video_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.recommended_layout).visibility = View.VISIBLE


        findViewById<TextViewPlus>(R.id.video_name).text = video.title
        findViewById<TextViewPlus>(R.id.playlist_count).text = "Video ${count + 1}/$position"
        findViewById<TextViewPlus>(R.id.time).text = "${video.duration} mins"
        // Glide loads the 360 thumbnail center-cropped into the image view, with the request tied
        // to this activity's lifecycle.
        Glide.with(this).load(video.thumbnails.get360()).centerCrop().into(findViewById<AppCompatImageView>(R.id.thumbnail))


        findViewById<LinearLayout>(R.id.open_all_videos).setOnClickListener {
            val params = HashMap<String, Any>()
            params["ui_context"] = "chapters_V2"
            tapEventWithParams(getPageName(), "see_all_videos", params)
            presenter.openVideos()
        }

        findViewById<LinearLayout>(R.id.video_progress).setOnClickListener {
            val params = HashMap<String, Any>()
            params["ui_context"] = "chapters_V2"
            tapEventWithParams(getPageName(), "recommended_video", params)
            presenter.playRecommendedVideo()
        }


    }

    /**
     * Shows the loader panel and hides both recommendation cards; the recommendation layout around
     * them keeps its current visibility.
     */
    override fun showEmptyState() {
        findViewById<LinearLayout>(R.id.loader_view).visibility = View.VISIBLE
        findViewById<View>(R.id.video_view).visibility = View.GONE
        findViewById<View>(R.id.goal_view).visibility = View.GONE
    }

    /**
     * The model is passed as a Parceler-wrapped parcelable under "youtube_view_model", together
     * with the subject's icon identifier and name from the presenter. The source tag marks the
     * launch as coming from a video lecture recommendation.
     */
    override fun playVideoModel(videoPlayingModel: VideoPlayingModel) {
        val intent = Intent(this, VideoPlayingActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("youtube_view_model", Parcels.wrap(videoPlayingModel))
        intent.putExtra("icon_identifier", presenter.subject.iconIdentifier)
        intent.putExtra("subject_name", presenter.subject.name)
        intent.putExtra("activity_source", "video_lecture_recommendation")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun updateCourse(course: Course, subject: Subject, chapter: Chapter) {
        val params = HashMap<String, Any>()
        params["ui_context"] = "chapters_V2"
        tapEventWithParams(getPageName(), "open_que_set", params)
    }

    override fun showCourse(course: Course, subject: Subject, chapter: Chapter) {
    }

    /**
     * Logs a concepts tap and opens the concepts screen, with the subject and chapter packed into
     * one ChapterSubjectInfo.
     */
    override fun showCourseDetails(course: Course, subject: Subject, chapter: Chapter) {
        val params = HashMap<String, Any>()
        params["ui_context"] = "chapters_V2"
        tapEventWithParams(getPageName(), "concepts", params)
        val info = ChapterSubjectInfo(subject.slug, subject.name, subject.iconIdentifier, subject.id, chapter.name, chapter.slug, chapter.id)
        ConceptsActivity.start(WeakReference(this), info)
    }

    /**
     * Logs a videos tap and opens the videos screen for this course, subject and chapter.
     */
    override fun showCourseActions(course: Course, subject: Subject, chapter: Chapter) {
        val params = HashMap<String, Any>()
        params["ui_context"] = "chapters_V2"
        tapEventWithParams(getPageName(), "videos", params)
        VideosActivity.start(WeakReference(this), course, subject, chapter)
    }

    /**
     * Logs a goal tap and opens the goals screen for this course, subject and chapter.
     */
    override fun showCourseSummary(course: Course, subject: Subject, chapter: Chapter) {
        val params = HashMap<String, Any>()
        params["ui_context"] = "chapters_V2"
        tapEventWithParams(getPageName(), "goal", params)
        GoalsActivity.startGoals(WeakReference(this), course, subject, chapter)
    }

    /**
     * Logs a skill_test tap and opens the skill test instructions for this course, subject and
     * chapter.
     */
    override fun showCourseProgress(course: Course, subject: Subject, chapter: Chapter) {
        val params = HashMap<String, Any>()
        params["ui_context"] = "chapters_V2"
        tapEventWithParams(getPageName(), "skill_test", params)
        SkillTestsInstrunctionActivity.launch(WeakReference(this), course, subject, chapter)
    }

    /**
     * Opens bookmarks for this chapter unless the stored user lacks practice access. In that case
     * the tap is logged as locked to two analytics paths and the unlock screen opens instead. If
     * fromJson yields no user, the bookmarks open without any access check.
     */
    override fun updateHome(chapter: Chapter, subject: Subject) {
        val params = HashMap<String, Any>()
        params["ui_context"] = "chapters_V2"
        tapEventWithParams(getPageName(), "bookmarks", params)
        val preferenceDataHelper = PreferenceDataHelper.getInstance(this)
        val gson = Gson()
        val user = gson.fromJson(preferenceDataHelper.getUserJson(), User::class.java)
        if (user != null) {
            if(!user.accessFlags.isPracticeAccessible) {
                AnalyticsHelper.trackTap(getPageName(), "locked_bookmark", "")
                AnalyticsHolder.getInstance().trackEvent("tapped_locked_bookmark", hashMapOf<String, Any>("subject_name" to subject.name, "chapter_name" to chapter.name), preferenceDataHelper)
                Utils.openUnlockScreen(WeakReference(this), "Bookmarks")
                return
            }
        }
        BookmarksActivity.launcher.startWithSubjectAndChapter(WeakReference(this@ChapterActivity), subject, chapter)
    }

    /**
     * Opens the assessment screen for a goal and waits for its result under requestCode. A
     * non-legacy goal also carries progress, accuracy, questions practiced, speed, total time and
     * a one-element goal_ids list holding its id; a legacy goal carries only id and name. A null
     * subject or chapter leaves the matching slug, name and serializable entries null.
     */
    override fun addGoalWithHome(goal: Goal, courseSlug: String?, subject: Subject?, chapter: Chapter?) {
        val intent = Intent(this@ChapterActivity, AssessmentActivity::class.java)
        val bundle = Bundle()
        bundle.putString("course_slug", courseSlug)
        if (!goal.isLegacy) {
            val goalIds = ArrayList<Int>()

            bundle.putInt("goal_id", goal.id)
            bundle.putString("GOAL_NAME", goal.name)
            bundle.putFloat("GOAL_PROGRESS", goal.progress.toFloat())
            // Accuracy and questions practiced are stored as strings and progress as a float, so
            // the receiving screen must read each with the matching Bundle getter.
            bundle.putString("GOAL_ACCURACY", goal.accuracy.toString())
            bundle.putString("GOAL_QUES_PRACTICED", goal.questionsPracticed.toString())
            bundle.putString("goal_speed", goal.speed)
            bundle.putInt("GOAL_TOTAL_TIME", goal.totalTime)
            bundle.putBoolean("is_chapter_assessment_true", false)
            goalIds.add(goal.id)
            bundle.putIntegerArrayList("goal_ids", goalIds)
        } else {
            bundle.putInt("goal_id", goal.id)
            bundle.putString("GOAL_NAME", goal.name)
        }
        bundle.putString("subject_slug", subject?.slug)
        bundle.putString("chapter_slug", chapter?.slug)
        bundle.putString("chapter_name", chapter?.name)
        bundle.putString("subject_name", subject?.name)
        bundle.putSerializable("chapter", chapter)
        bundle.putSerializable("subject", subject)


        intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }
    /**
     * Logs a challenges tap and opens the chapter's challenges, passing the subject's name, id and
     * slug separately along with a final false flag.
     */
    override fun openHomeSection(subject: Subject, chapter: Chapter) {
        val params = HashMap<String, Any>()
        params["ui_context"] = "chapters_V2"
        tapEventWithParams(getPageName(), "challenges", params)

        ChallengesActivity.launchChapterChallenges(WeakReference(this), chapter, subject.name,
                subject.id, subject.slug, false)
    }

    /**
     * Each receiver forwards to the presenter, and all three are removed in onDestroy. A receiver
     * added here needs a matching unregister there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(this).registerReceiver(goalsProgressReceiver,
                IntentFilter("goals-progress-receiver"))
        LocalBroadcastManager.getInstance(this).registerReceiver(videoWatchEventReceiver,
                IntentFilter("video-watch-event-receiver"))
        LocalBroadcastManager.getInstance(this).registerReceiver(chapterSubjectProgressReceiver,
                IntentFilter("chapter-subject-progress-receiver"))


    }

    /**
     * onChapterReady runs on every resume, the first one included, not just once after setup.
     */
    override fun onResume() {
        super.onResume()
        presenter.onChapterReady()


    }

    /**
     * All three receivers are removed before super.onDestroy, so no broadcast reaches this
     * activity after it is torn down.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(goalsProgressReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(videoWatchEventReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chapterSubjectProgressReceiver)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The property is named with this.requestCode because the parameter shadows it; 352 is the
        // code addGoalWithHome passes to startActivityForResult. Only a RESULT_OK that has a
        // GOAL_PROGRESS extra reaches the presenter.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.hasExtra("GOAL_PROGRESS")) {
                    presenter.onGoalProgressChanged(data.getStringExtra("GOAL_PROGRESS"))
                }

            }
        }
    }

    /**
     * Passes goals completed and percent complete to the presenter; each extra defaults to 0 when
     * absent.
     */
    private val goalsProgressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // Get extra data included in the Intent
            presenter.updateGoalsProgress(intent.getIntExtra("goalsCompleted", 0), intent.getIntExtra("percentComplete", 0))
        }
    }

    /**
     * Any broadcast on this action, whatever its extras, makes the presenter refresh the
     * recommendation.
     */
    private val videoWatchEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.refreshRecommendation()
        }
    }

    /**
     * The chapter-progress extra defaults to 0 when the sender leaves it out.
     */
    private val chapterSubjectProgressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.setChapterCounts(intent.getIntExtra("chapter-progress", 0))
        }
    }

    companion object {

        /**
         * Routes to one of two other chapter screens and never opens this class. Coming from a
         * subject page, it goes to the v3 screen with a ChapterSubjectInfo; otherwise it goes to
         * the newDesign home screen with the chapter and subject objects.
         */
        @JvmStatic
        fun start(activityWeakReference: WeakReference<Activity>, subject: Subject, chapter: Chapter, fromSubject: Boolean) {
            if (fromSubject) {
                val subjectInfo = ChapterSubjectInfo(subject.slug, subject.name, subject.iconIdentifier, subject.id, chapter.name, chapter.slug, chapter.id)
                ixvirio.togyah.app.v3.chapter.ui.activity.ChapterActivity.start(activityWeakReference, subjectInfo)
            } else {
                ixvirio.togyah.app.newDesign.home.activities.ChapterActivity.launch(activityWeakReference, chapter, subject)
            }
        }


    }


}
