/*
 * Runs a chapter screen. It takes the chapter and subject directly, or fetches them by exam path
 * and slugs, then tells the view which mode to open, builds the list of tiles and loads a
 * recommendation for the chapter. Network calls go through homeApiService with Retrofit callbacks,
 * which drop responses once no view is attached and hand retries to the view. The chapter object
 * is shared mutable state: its recommendation, completedGoals and progress are written here and
 * read back by tile clicks, recommendation actions and progress updates. initChapter must run
 * first, because reading an unset lateinit chapter or subject throws.
 */
package ixvirio.togyah.app.chapterV2

import com.crashlytics.android.Crashlytics
import ixvirio.togyah.app.R
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle
import ixvirio.togyah.app.chapterV2.model.ChapterExploreItem
import ixvirio.togyah.app.newDesign.home.HomeApiService
import ixvirio.togyah.app.newDesign.home.filter.Chapter
import ixvirio.togyah.app.newDesign.home.filter.ChapterResponse
import ixvirio.togyah.app.newDesign.home.filter.Recommendation
import ixvirio.togyah.app.newDesign.home.filter.Subject2
import ixvirio.togyah.app.newDesign.videos.models.Video
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import drarorex.library.base.BasePresenter
import drarorex.library.onboarding.models.Course

/**
 * Both public constructors delegate to the two-argument one, and only that one sets the read-only
 * course and homeApiService.
 */
class ChapterPresenter : BasePresenter<ChapterExploreView> {

    /**
     * The open methods for question sets, videos, concepts, goals, question bank and bookmarks set
     * this to true; openChallenges and openSkillTest leave it unchanged.
     */
    private var actionTaken: Boolean = false

    /**
     * Only the slug constructor sets these flags. With the direct constructor they all stay false,
     * so showChapterMode makes no mode call.
     */
    private var isLearnMode = false
    private var isPracticeMode = false
    private var isRevisionMode = false
    private var isTestMode = false
    private var isBookmarkMode = false

    /**
     * Set either by the first constructor or by a successful fetchChapter. initChapter,
     * refreshRecommendation and updateGoalsProgress check isInitialized before using it.
     */
    private lateinit var chapter: Chapter
    lateinit var subject: Subject2
    private val course: Course
    private val homeApiService: HomeApiService
    /**
     * These three are used only on the slug path and stay empty when the chapter is passed in
     * directly.
     */
    private var examPath: String = ""
    private var chapterSlug: String = ""
    private var subjectSlug: String = ""

    /**
     * Because chapter and subject are known here, initChapter renders without a network fetch.
     */
    constructor(homeApiService: HomeApiService, chapter: Chapter, subject: Subject2, course: Course) : this(homeApiService, course) {
        this.chapter = chapter
        this.subject = subject
    }

    /**
     * Chapter and subject stay unset here until fetchChapter assigns them from the response.
     */
    constructor(homeApiService: HomeApiService, course: Course, examPath: String, subjectSlug: String, chapterSlug: String, isLearnMode: Boolean, isPracticeMode: Boolean, isRevisionMode: Boolean, isTestMode: Boolean, isBookmarkMode: Boolean) : this(homeApiService, course) {
        this.isLearnMode = isLearnMode
        this.isPracticeMode = isPracticeMode
        this.isRevisionMode = isRevisionMode
        this.isTestMode = isTestMode
        this.isBookmarkMode = isBookmarkMode
        this.examPath = examPath
        this.subjectSlug = subjectSlug
        this.chapterSlug = chapterSlug
    }

    constructor(homeApiService: HomeApiService, course: Course) {
        this.course = course
        this.homeApiService = homeApiService
    }

    /**
     * The direct path only renders and does not load a recommendation. The fetch path calls
     * tryLoadRecommendation after rendering.
     */
    fun initChapter() {
        view?.showMessage("Progress in a Chapter is measured by Completing Goals")
        // when built from slugs the chapter is not known yet and has to be fetched first
        if (::chapter.isInitialized && ::subject.isInitialized){
            onChapterReady()
        } else fetchChapter(homeApiService, examPath, subjectSlug, chapterSlug)
    }

    /**
     * Delegates to showChapterMode, which reads chapter and subject, so both must already be set.
     */
    fun onChapterReady() {
        showChapterMode()
    }

    /**
     * Reached after a successful fetch, right after both fields are assigned, so
     * loadRecommendation runs.
     */
    fun tryLoadRecommendation() {
        if (chapter != null && subject != null) {
            loadRecommendation()
        }
    }

    /**
     * The subject and chapter parameters are slug strings that shadow the fields. Inside the
     * callback they refer to the strings, so the fields are assigned through
     * this@ChapterPresenter. The exam path is wrapped in slashes: a path p is sent as /p/.
     */
    private fun fetchChapter(homeApiService: HomeApiService?, examPath: String, subject: String, chapter: String) {
        homeApiService?.getChapter("/$examPath/", subject, chapter)
            ?.enqueue(object : Callback<ChapterResponse> {
                override fun onResponse(call: Call<ChapterResponse>, response: Response<ChapterResponse>) {
                    // A response that arrives after the view detaches is dropped without changing
                    // any state.
                    if (!isViewAttached) {
                        return
                    }
                    // For an unsuccessful HTTP status nothing happens: no retry prompt and no
                    // loading state.
                    if (response.isSuccessful) {
                        try {
                            // The !! turns a missing body into a NullPointerException, which the
                            // catch below turns into a retry prompt.
                            this@ChapterPresenter.chapter = response.body()!!.getData().chapter
                            this@ChapterPresenter.subject = response.body()!!.getData().subject
                            onChapterReady()
                            tryLoadRecommendation()
                        } catch (e: NullPointerException) {
                            // The safe call makes this log both when the body is null and when its
                            // data is null. Other null sources retry without logging.
                            if (response.body()?.data == null) {
                                Crashlytics.logException(Exception("Chapter data empty for $examPath/$subject/$chapter"))
                            }
                            // The retry lambda repeats the fetch with the same slug arguments.
                            view?.setLoading(true) { fetchChapter(homeApiService, examPath, subject, chapter) }
                        }

                    }
                }

                // A network failure retries the same way, but without the isViewAttached check;
                // the view?. calls only skip when view is null.
                override fun onFailure(call: Call<ChapterResponse>, t: Throwable) {
                    view?.setLoading(true) { fetchChapter(homeApiService, examPath, subject, chapter) }
                }
            })
    }

    /**
     * Uses course.examPath rather than the examPath field, so both construction paths send the
     * same value. Both chapter and subject must already be set.
     */
    private fun loadRecommendation() {
        view?.onRetry()
        homeApiService.getRecommendationForChapter(course.examPath, subject.slug, chapter.slug)
            .enqueue(object : Callback<ChapterResponse> {
                override fun onResponse(call: Call<ChapterResponse>, response: Response<ChapterResponse>) {
                    if (!isViewAttached) {
                        return
                    }
                    // The empty state is cleared on every response and shown again only when the
                    // recommendation cannot be used.
                    view.hideEmptyState()
                    // Short-circuit order means the body is read only after isSuccessful is true.
                    if (response.isSuccessful &&
                        response.body()!!.data != null &&
                        response.body()!!.data.recommended != null
                    ) {
                        applyRecommendation(response.body()!!.data.recommended)
                    } else {
                        view.showEmptyState()
                    }
                }

                // A failure does not show the empty state; it queues a new load through
                // runAfterLoad.
                override fun onFailure(call: Call<ChapterResponse>, t: Throwable) {
                    if (!isViewAttached) {
                        return
                    }
                    view.hideEmptyState()
                    view.runAfterLoad { loadRecommendation() }
                }
            })
    }

    private fun showChapterMode() {
        // Only the first true flag acts. For example, with learn and test both true only
        // showCourseSummary is called. The tiles and home item are then built whatever the mode.
        when {
            isLearnMode -> view.showCourseSummary(course, subject, chapter)
            isPracticeMode -> view.showCourseDetails(course, subject, chapter)
            isRevisionMode -> view.openHomeSection(subject, chapter)
            isTestMode -> view.updateCourse(course, subject, chapter)
            isBookmarkMode -> view.showCourseActions(course, subject, chapter)
        }
        buildChapterItems()
        view.openHomeItem(chapter, subject)
    }

    /**
     * Tile order is fixed: skill test, videos, goals, concepts, challenges, question sets or bank,
     * then bookmarks. Each tile is added only when its condition holds, except bookmarks, which is
     * always added, so the list is never empty.
     */
    private fun buildChapterItems() {
        val chapterExploreItems = ArrayList<ChapterExploreItem>()
        if (chapter.isSkillTestEnabled) { //if SkillTest is available then add the skill test tile.
            chapterExploreItems.add(
                ChapterExploreItem.ChapterItemBuilder()
                    .setTitle(R.string.skill_test)
                    .setIcon(R.drawable.ic_learn_more_skill_test)
                    .setAction(object : ChapterExploreItem.ChapterItemAction {
                        override fun onClick() {
                            openSkillTest()
                        }
                    })
                    .build()
            )
        }
        //if chapter has any videos then add the videos tile.
        if (chapter.videosCount > 0) {
            // Completed and total come straight from the chapter, for example 3 watched of 10
            // videos.
            chapterExploreItems.add(
                ChapterExploreItem.ChapterItemBuilder()
                    .setTitle(R.string.videos_str)
                    .setIcon(R.drawable.ic_learn_more_videos)
                    .setColor(R.color.videos)
                    .setCompleted(chapter.videosWatched)
                    .setTotal(chapter.videosCount)
                    .setAction(object : ChapterExploreItem.ChapterItemAction {
                        override fun onClick() {
                            openVideos()
                        }
                    })
                    .build()
            )
        }

        //if chapters has any goals then add the goals tile.
        if (chapter.totalGoals > 0) {
            chapterExploreItems.add(
                ChapterExploreItem.ChapterItemBuilder()
                    .setTitle(R.string.goals_str)
                    .setIcon(R.drawable.ic_learn_more_goals)
                    .setColor(R.color.app_intro_purple)
                    .setCompleted(chapter.completedGoals)
                    .setTotal(chapter.totalGoals)
                    .setAction(object : ChapterExploreItem.ChapterItemAction {
                        override fun onClick() {
                            openGoals()
                        }
                    })
                    .build()
            )
        }

        //if the chapter has any associated concepts then add the concepts tile.
        if (chapter.conceptsCount > 0) {
            // Passes -1 as completed, while the videos and goals tiles pass real counts.
            chapterExploreItems.add(
                ChapterExploreItem.ChapterItemBuilder()
                    .setTitle(R.string.concepts_str)
                    .setIcon(R.drawable.ic_learn_more_concepts)
                    .setColor(R.color.concepts)
                    .setCompleted(-1)
                    .setTotal(chapter.conceptsCount)
                    .setAction(object : ChapterExploreItem.ChapterItemAction {
                        override fun onClick() {
                            openConcepts()
                        }
                    }).build()
            )
        }

        // This is the only tile whose condition comes from the course instead of the chapter.
        if (course.isChallengesEnabled) { // if challenges are enabled for the course then add the challenges tile.
            chapterExploreItems.add(
                ChapterExploreItem.ChapterItemBuilder()
                    .setTitle(R.string.tab_activity_challenges)
                    .setIcon(R.drawable.ic_learn_more_challenges)
                    .setColor(R.color.challenges_icon)
                    .setAction(object : ChapterExploreItem.ChapterItemAction {
                        override fun onClick() {
                            openChallenges()
                        }
                    })
                    .build()
            )
        }

        //if the chapter has any question sets or question banks then add the questionSets tile.
        if (chapter.questionSetsCount > 0 || chapter.hasQuestionSets()) {
            // The tile appears if either check is true. For example, a count of 5 with
            // hasQuestionSets false gives the question bank title and, on click, opens the
            // question bank.
            chapterExploreItems.add(
                ChapterExploreItem.ChapterItemBuilder()
                    .setTitle(if (chapter.hasQuestionSets())
                        R.string.question_sets_with_line_break
                    else R.string.question_bank_with_line_break)
                    .setIcon(R.drawable.ic_learn_more_question_sets)
                    .setColor(R.color.question_sets)
                    .setAction(object : ChapterExploreItem.ChapterItemAction {
                        // The title was fixed when the tile was built, but this branch reads
                        // chapter.hasQuestionSets() at click time.
                        override fun onClick() {
                            when {
                                chapter.hasQuestionSets() -> openQuestionSets()
                                else -> openQuestionBank()
                            }
                        }
                    })
                    .build()
            )
        }

        //add the bookmark tile to all the chapters.
        chapterExploreItems.add(
            ChapterExploreItem.ChapterItemBuilder()
                .setTitle(R.string.bookmarks_tab)
                .setIcon(R.drawable.ic_bookmark_for_new_chapter_flow)
                .setAction(object : ChapterExploreItem.ChapterItemAction {
                    override fun onClick() {
                        openBookmarks()
                    }
                })
                .build()
        )

        // The list is passed once as built. Later count changes in updateGoalsProgress or
        // onGoalProgressChanged do not rebuild it here.
        view.showChapters(chapterExploreItems)
    }

    /**
     * Stores the recommendation on the chapter even when it is null, so handleRecommendedGoal and
     * playRecommendedVideo read whatever the last load left there.
     */
    private fun applyRecommendation(recommendation: Recommendation?) {
        chapter.recommendation = recommendation
        if (recommendation != null) {
            // Types are matched ignoring case. Any other type adds nothing, and the empty state
            // stays hidden because loadRecommendation already cleared it.
            if (recommendation.type.equals("video", ignoreCase = true)) { // if the recommendation type is video show the recommended video tile
                // A video without a title counts as unusable and shows the empty state.
                if (recommendation.video.title != null) {

                    view.showVideo(recommendation.video, chapter.videosWatched, chapter.videosCount)
                } else {
                    view.showEmptyState()
                }
            } else if (recommendation.type.equals("goal", ignoreCase = true)) { //if the recommendation type is a goal then show the recommended goal tile.
                val goal = recommendation.goal
                // A goal without info counts as unusable, just as a video without a title does.
                if (goal.info != null) {
                    view.addGoalItem(goal, recommendation.label, chapter.totalGoals, chapter.completedGoals)
                } else {
                    view.showEmptyState()
                }
            }
        }
    }

    /**
     * Several view calls are shared with showChapterMode: updateCourse serves test mode and
     * question sets, showCourseActions serves bookmark mode and videos, showCourseDetails serves
     * practice mode and concepts, and showCourseSummary serves learn mode and goals.
     */
    fun openQuestionSets() {
        actionTaken = true
        view.updateCourse(course, subject, chapter)
    }

    fun openVideos() {
        actionTaken = true
        view.showCourseActions(course, subject, chapter)
    }

    fun openConcepts() {
        actionTaken = true
        view.showCourseDetails(course, subject, chapter)
    }

    fun openGoals() {
        actionTaken = true
        view.showCourseSummary(course, subject, chapter)
    }

    fun openQuestionBank() {
        actionTaken = true
        view.showCourse(course, subject, chapter)
    }

    fun openBookmarks() {
        actionTaken = true
        view.updateHome(chapter, subject)
    }

    /**
     * Does nothing until both fields are set, for example while the slug fetch is still pending.
     */
    fun refreshRecommendation() {
        if (::chapter.isInitialized && ::subject.isInitialized) {
            loadRecommendation()
        }
    }

    fun openChallenges() {
        // Unlike the tile handlers above, this and openSkillTest do not set actionTaken.
        view.openHomeSection(subject, chapter)
    }

    fun openSkillTest() {
        view.showCourseProgress(course, subject, chapter)
    }

    /**
     * Reads the recommendation stored by applyRecommendation. A locked goal clears the view's
     * items instead of being opened.
     */
    fun handleRecommendedGoal() {
        val goal = chapter.recommendation.goal
        if (goal.isLocked) {
            view.clearItems()
        } else {
            view.addGoalWithHome(goal, course.examPath, subject, chapter)
        }
    }

    /**
     * Builds a two-entry list: a PlaylistTitle header at index 0 and the recommended video at
     * index 1. videos1 holds the same Video object as recommendation.video, so the fields set
     * through videoPlaylist also show on the entry at index 1.
     */
    fun playRecommendedVideo() {
        val videoPlaylists = ArrayList<Any>()
        val videoPlaylist = VideoPlaylist()
        val videos1 = ArrayList<Video>()
        videos1.add(chapter.recommendation.video)
        videoPlaylist.videos = (videos1)

        videoPlaylists.add(PlaylistTitle("", "", 1, ""))
        videoPlaylist.videos.get(0).sequenceNumber = 1
        videoPlaylist.videos.get(0).chapterName = ""
        videoPlaylist.videos.get(0).playlistTitle = ""
        videoPlaylist.videos.get(0).chapterId = chapter.id
        videoPlaylists.add(chapter.recommendation.video)

        val videos = ArrayList<Video>()
        // Collects Video entries after the header until the next PlaylistTitle. With one header
        // and one video this gives a one-element list.
        for (i in 1 until videoPlaylists.size) {
            if (videoPlaylists[i] is PlaylistTitle) {
                break
            }
            videos.add(videoPlaylists[i] as Video)
        }

        // videoPlaylists[1] is the recommended video, because index 0 is the header.
        val videoPlayingModel = VideoPlayingModel(course.examPath, subject.slug, chapter.slug, videoPlaylists[1] as Video, videos, 0)


        // The lock is checked only after the model is built. A locked video clears the items
        // instead of playing.
        val v = chapter.recommendation.video
        if (v.isIsLocked) {
            view.clearItems()
        } else {
            view.playVideoModel(videoPlayingModel)
        }

    }

    fun onGoalProgressChanged(goalProgressString: String) {
        // Strips every non-digit before parsing, so "75%" becomes 75.
        val progress = goalProgressString.replace("[^0-9]".toRegex(), "").toInt()
        if (chapter != null && chapter.recommendation != null && chapter.recommendation.goal != null) {
            // completedGoals changes only when the goal crosses 100. Moving from 100 to 80 lowers
            // it from 4 to 3, moving from 40 to 100 raises it from 3 to 4, and moving from 40 to
            // 80 changes only the stored progress.
            if (chapter.recommendation.goal.progress != progress) {
                if (chapter.recommendation.goal.progress == 100) {
                    val count = chapter.completedGoals - 1
                    chapter.completedGoals = count
                    view.showMessageRes(chapter.slug, count)
                } else if (progress == 100) {
                    val count = chapter.completedGoals + 1
                    chapter.completedGoals = count
                    view.showMessageRes(chapter.slug, count)
                }
                // Saving the new progress means the same value arriving again leaves the counts
                // unchanged.
                chapter.recommendation.goal.progress = progress
            }
        }
    }

    /**
     * Replaces the counts with the caller's values, while onGoalProgressChanged adjusts them by
     * one.
     */
    fun updateGoalsProgress(goalsCompleted: Int, percentComplete: Int) {
        if (::chapter.isInitialized && ::subject.isInitialized) {
            chapter.completedGoals = goalsCompleted
            chapter.progress = percentComplete
            // New counts trigger a fresh recommendation load, unlike setChapterCounts.
            loadRecommendation()
        }
    }

    /**
     * Only sets progress; no view update or recommendation load follows.
     */
    fun setChapterCounts(chapterProgress: Int) {
        if (chapter != null)
            chapter.progress = chapterProgress
    }
}
