/*
 * Shows one chapter's lessons. It reads the subject and chapter from the launching intent, hosts a
 * lesson-list fragment, and adds a resume fragment with a percent bar when a lesson is in
 * progress. fetchLessons asks the presenter for data on setup, on every resume, and whenever a
 * local "lesson-progress-change" broadcast arrives. The presenter answers through showLessons and
 * showLesson. Both fragments receive the same subject, chapter and syllabus ids from
 * buildArguments, so the ids must be read before any fragment is attached. Results from
 * StepsActivity tell the list either to open the next lesson or to reopen one.
 */
package ixvirio.togyah.app.newDesign.lessons

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.appbar.AppBarLayout

import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.home.filter.Chapter
import ixvirio.togyah.app.newDesign.home.filter.Subject2 as Subject
import ixvirio.togyah.app.newDesign.lessons.listener.LessonListener
import ixvirio.togyah.app.newDesign.lessons.data.LessonsApiService
import ixvirio.togyah.app.newDesign.lessons.feedback.LessonListFragment
import ixvirio.togyah.app.newDesign.lessons.feedback.ResumeLessonFragment
import ixvirio.togyah.app.newDesign.lessons.model.LessonProgress
import ixvirio.togyah.app.newDesign.lessons.model.LessonRecommended
import ixvirio.togyah.app.newDesign.lessons.presenter.LessonPresenter
import ixvirio.togyah.app.newDesign.lessons.view.LessonDetailView
import drarorex.library.widgets.ErrorCaseView
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import java.io.Serializable
import java.lang.ref.WeakReference

import drarorex.library.base.AuthenticatedActivity
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.widgets.CustomProgressBar

@EvdezoInclude
class LessonActivity : AuthenticatedActivity<LessonPresenter>(), LessonListener, LessonDetailView {

    /**
     * Stays null until readIntentExtras runs; later code reads it with ?. and falls back to id 0.
     */
    private var subject: Subject? = null
    private var chapter: Chapter? = null
    /**
     * The three ids default to 0 and are filled by readIntentExtras; buildArguments and the
     * analytics call read them as they are at that moment.
     */
    private var syllabusId = 0
    private var subjectId = 0
    private var chapterId = 0
    /**
     * Both fragments are created once per activity instance and reused, so repeated fetches update
     * the same objects instead of making new ones.
     */
    private val resumeLessonFragment = ResumeLessonFragment.newInstance()
    private val lessonListFragment = LessonListFragment.newInstance()

    /**
     * Any broadcast on the registered filter triggers a full refetch; the intent's contents are
     * not read. Registered in setupViews and unregistered in onDestroy.
     */
    private val stepProgressBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            fetchLessons()
        }
    }

    companion object {

        /**
         * Public read-only access to the status strings, for callers that set the
         * "next_lesson_status" extra compared in onActivityResult.
         */
        val startNextLessonAction: String
            get() {
                return startNextLessonStatus
            }

        val restartLessonAction: String
            get() {
                return restartLessonStatus
            }

        private val startNextLessonStatus = "start_next_lesson"
        private val restartLessonStatus = "restart_lesson"

        /**
         * Returns without doing anything if the referenced activity is gone. Subject and chapter
         * travel as Serializable extras under the keys that readIntentExtras casts back.
         */
        @JvmStatic
        fun launch(activityWeakReference: WeakReference<Activity>, subject: Subject, chapter: Chapter) {
            if (activityWeakReference.get() == null) return
            val intent = Intent(activityWeakReference.get(), LessonActivity::class.java)
            intent.putExtra("subject", subject as Serializable)
            intent.putExtra("chapter", chapter as Serializable)
            activityWeakReference.get()?.startActivity(intent)
        }
    }

    /** BaseActivity asks for the presenter once in onCreate and keeps it; later calls return that one. */
    override fun getPresenter(): LessonPresenter = presenter2 ?: createPresenter()

    /**
     * Builds a new presenter on each call, from a LessonsApiService made with the app's
     * authenticated client and a private lessons SharedPreferences file.
     */
    fun createPresenter(): LessonPresenter {
        val lessonsApiService = ApiClient.createService(LessonsApiService::class.java, ApiClient.getClient(applicationContext, PreferenceDataHelper.getInstance(applicationContext)))
        val sharedPreferences = getSharedPreferences(getString(R.string.lessons_shared_pref), Context.MODE_PRIVATE)
        return LessonPresenter(lessonsApiService, sharedPreferences)
    }

    /**
     * Order matters: the content view must exist before any findViewById, and readIntentExtras
     * must run before showLessonList because buildArguments reads the ids. The receiver is
     * registered before the first fetch.
     */
    override fun setupViews() {
        Utils.setStatusBarColor(WeakReference<Activity>(this), R.color.lesson_background)
        setContentView(R.layout.activity_lessons)
        setupAppBar()
        readIntentExtras()
        showLessonList()
        setBackClickListener()

        findViewById<TextViewPlus>(R.id.chapter_title).text = chapter?.name
        findViewById<TextViewPlus>(R.id.screen_title).text = chapter?.name
        findViewById<TextViewPlus>(R.id.subject_title).text = subject?.name
        LocalBroadcastManager.getInstance(this).registerReceiver(stepProgressBroadcast, IntentFilter("lesson-progress-change"))
        fetchLessons()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stepProgressBroadcast)
    }

    private fun setupAppBar() {
        val appBarLayout = findViewById<AppBarLayout>(R.id.app_bar_layout)
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Example: with totalScrollRange 300, an offset of -300 gives 1 - 1 = 0 and the title
            // shows; -150 gives 0.5 and it stays invisible but keeps its space.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The screen title is shown only once the app bar is fully collapsed
                if (1 - Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange == 0.0f) {
                    findViewById<TextViewPlus>(R.id.screen_title).visibility = View.VISIBLE
                } else {
                    findViewById<TextViewPlus>(R.id.screen_title).visibility = View.INVISIBLE
                }
            }
        })
    }

    private fun readIntentExtras() {
        // The non-null casts need both extras to be present; launch always supplies them.
        subject = intent.getSerializableExtra("subject") as Subject
        chapter = intent.getSerializableExtra("chapter") as Chapter
        subjectId = subject?.id ?: 0
        chapterId = chapter?.id ?: 0
        syllabusId = PreferenceDataHelper.getInstance(applicationContext).syllabusId.toInt()
        // Passes the chapter id, or 0 when there is no chapter, to the list fragment before it is
        // attached.
        lessonListFragment.setLessonPosition(chapter?.id ?: 0)
    }

    private fun setBackClickListener() {
        findViewById<AppCompatImageView>(R.id.back).setOnClickListener { onBackPressed() }
    }

    /**
     * Presenter callback; the list fragment receives the whole progress list each time.
     */
    override fun showLessons(lessonProgressList: ArrayList<LessonProgress>) {
        lessonListFragment.setLessons(lessonProgressList)
    }

    private fun showLessonList() {
        val transaction = supportFragmentManager.beginTransaction()
        lessonListFragment.arguments = buildArguments()
        transaction.replace(R.id.lessons_list, lessonListFragment as Fragment)
        transaction.commit()
    }

    override fun showLesson(recommendation: LessonRecommended) {
        // The resume card and progress bar appear only when a lesson's progress is known and has
        // at least one step; otherwise the card is removed, if attached, and the bar is hidden.
        if (recommendation.lessonProgress != null && recommendation.stepProgressList != null && recommendation.stepProgressList.size > 0) {
            resumeLessonFragment.setRecommendation(recommendation)
            // Percent is completed steps times 100 divided by total steps, with missing progress
            // counted as 0. Example: 3 of 8 steps gives 300 / 8 = 37, shown as "37%". Only a
            // NumberFormatException falls back to 0.
            val progress = try {
                ((recommendation.lessonProgress.progress?.completedStepSequenceNumber ?: 0) * 100 /
                        recommendation.lessonProgress.lesson.totalSteps).toInt()
            } catch (ex: NumberFormatException) {
                ex.printStackTrace()
                0
            }
            findViewById<LinearLayout>(R.id.progress_view).visibility = View.VISIBLE
            findViewById<CustomProgressBar>(R.id.subject_progress_bar).setValue(progress)
            findViewById<TextViewPlus>(R.id.progress_text).text = "$progress%"
            // The isAdded check keeps repeated fetches from attaching the fragment again; later
            // calls only refresh its recommendation and the bar.
            if (!resumeLessonFragment.isAdded) {
                val transaction = supportFragmentManager.beginTransaction()
                resumeLessonFragment.arguments = buildArguments()
                transaction.replace(R.id.resume_lesson, resumeLessonFragment as Fragment)
                transaction.commit()
            }
        } else {
            if (resumeLessonFragment.isAdded) {
                supportFragmentManager.beginTransaction().remove(resumeLessonFragment as Fragment).commit()
            }
            findViewById<LinearLayout>(R.id.progress_view).visibility = View.GONE
        }
    }

    /**
     * Returns a new Bundle on each call, so each fragment gets its own copy of the current ids.
     */
    private fun buildArguments(): Bundle {
        val arguments = Bundle()
        arguments.putInt("subject_id", subjectId)
        arguments.putInt("chapter_id", chapterId)
        arguments.putInt("syllabus_id", syllabusId)
        return arguments
    }

    /**
     * Shows a generic no-network error with a retry button. Retry runs the given callback first
     * and then hides the error view.
     */
    override fun showMessageWithAction(message: String?, function: () -> Unit) {
        findViewById<ErrorCaseView>(R.id.error_case).setImageResourceId(R.drawable.no_network_found)
        findViewById<ErrorCaseView>(R.id.error_case).errorMessage = resources.getString(R.string.error_something_went_wrong)
        findViewById<ErrorCaseView>(R.id.error_case).setRetryButtonTitle(resources.getString(R.string.retry_text))
        findViewById<ErrorCaseView>(R.id.error_case).visibility = View.VISIBLE
        findViewById<ErrorCaseView>(R.id.error_case).onRetryListener = object : ErrorCaseView.OnRetryListener {
            override fun onRetry() {
                function()
                findViewById<ErrorCaseView>(R.id.error_case).visibility = View.GONE
            }
        }
    }

    /**
     * Hands the selection to the list fragment by lesson id, passing false for its second
     * argument.
     */
    override fun onLessonSelected(lessonProgress: LessonProgress) {
        lessonListFragment.openLessonById(lessonProgress.lesson.id, false)
    }

    /**
     * Handles only a RESULT_OK from StepsActivity; any other status value is ignored. The !! only
     * runs when data is non-null, because a null data gives a null status that cannot equal
     * restartLessonStatus.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == StepsActivity.requestCode() && resultCode == Activity.RESULT_OK) {
            val nextLessonStatus = data?.getStringExtra("next_lesson_status")
            val lessonId = data?.getIntExtra("lesson_id", 0)
            if (nextLessonStatus == startNextLessonStatus) {
                lessonListFragment.openNextLesson(lessonId ?: 0, false)
            } else if (nextLessonStatus == restartLessonStatus) {
                lessonListFragment.openLessonById(lessonId!!, false)
            }
        }
    }

    /**
     * Marks the list as visible, then asks the presenter for the chapter's progress list and its
     * recommendation. Replies come back through showLessons and showLesson.
     */
    fun fetchLessons() {
        lessonListFragment.notifyVisibility(true)
        (presenter as LessonPresenter).fetchLessonProgress(chapter?.id ?: 0)
        (presenter as LessonPresenter).fetchRecommendation(chapter?.id ?: 0)
    }

    /**
     * Logs a "lessons" view with the three ids, then refetches so the list and resume card reflect
     * progress made on other screens.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackView("lessons", "subject_id", subjectId.toString(),
                "chapter_id", chapterId.toString(), "syllabus_id", syllabusId.toString())
        fetchLessons()
    }

    /**
     * Page name this activity reports to its base class.
     */
    override fun getPageName(): String {
        return "lesson_activity"
    }
}
