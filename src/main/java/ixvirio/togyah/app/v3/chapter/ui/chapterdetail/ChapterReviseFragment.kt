/*
 * Shows a chapter's revise options as a two-column grid and, when one is tapped, logs the tap and
 * opens the matching screen for the current chapter. The items come from the shared
 * ChapterViewModel's sectionsLiveData, which is observed once the view is set up and pushed into
 * ChapterGoalsAdapter, with this fragment as the adapter's click listener. onItemClick logs a tap,
 * then picks a private open method by featureKey. Most of those methods log a second, revise_tab
 * event and read subject and chapter from the view model's homeNavigator and homeDelegate. The
 * view model is fetched from the parent fragment, so this fragment must be hosted inside one.
 */
package ixvirio.togyah.app.v3.chapter.ui.chapterdetail

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.activities.BookmarksActivity
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.newDesign.skillTestQ.SkillTestsInstrunctionActivity
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesActivity
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.chapter.download.ChapterViewModel
import ixvirio.togyah.app.v3.chapter.ui.activity.StoriesListActivity
import ixvirio.togyah.app.v3.chapter.ui.activity.VideosListActivity
import ixvirio.togyah.app.v3.chapter.ui.adapter.ChapterGoalsAdapter
import ixvirio.togyah.app.v3.concepts.ui.ConceptsActivity
import ixvirio.togyah.app.v3.domain.chapterdata.ReviseItem
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo
import ixvirio.togyah.app.v3.questionBank.model.QuestionBankIntent
import ixvirio.togyah.app.v3.questionBank.ui.activity.QuestionBankActivity
import ixvirio.togyah.app.v3.questionBank.ui.activity.QuestionSetActivity

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.fragment_chapter_revise.*

import drarorex.library.analytics.UiEventTracker
import drarorex.library.base.BaseViewModel
import drarorex.library.ui.base.ItemClickListener
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ResourcesProvider

@EvdezoInclude
class ChapterReviseFragment : ViewModelLayoutFragment<BaseViewModel>(), ItemClickListener<ReviseItem> {

    /**
     * Read in onViewCreated to build the adapter, so it must be assigned before the view is
     * created or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var glideDelegate: ImageLoader
    /**
     * Stays null until onViewCreated builds it; the observer's safe call skips updates while it is
     * null.
     */
    private var adapter: ChapterGoalsAdapter? = null

    override fun getScreenName(): String {
        return "chapter_screen"
    }

    /**
     * Every tap is logged with ui_context revise and ux_v3, using featureKey as the tap name. A
     * key not listed below is still logged, but nothing opens because the when has no else branch.
     */
    override fun onItemClick(position: Int, data: ReviseItem) {
        val arbitraryEventProperties = HashMap<String, String>()
        arbitraryEventProperties["ui_context"] = "revise"
        arbitraryEventProperties["ux_v3"] = "ux_v3"

        UiEventTracker.trackTapWithMap(activity, getScreenName(), data.featureKey, arbitraryEventProperties)

        when (data.featureKey) {
            "concepts" -> openConcepts()
            "stories" -> {
                // Stories and videos open only while the fragment is attached to an activity. They
                // receive the view model's chapter and the tapped item's featureImage.
                activity?.let {
                    StoriesListActivity.launch(WeakReference(it),
                            (viewModel as ChapterViewModel).chapter,
                            data.featureImage)
                }
            }
            "videos" -> {
                activity?.let {
                    VideosListActivity.launchChapter(WeakReference(it),
                            (viewModel as ChapterViewModel).chapter,
                            data.featureImage)
                }
            }
            "challenges" -> openChallenges()
            "question_sets" -> openQuestionSets()
            "question_bank" -> openQuestionBank()
            "skill_test" -> openSkillTest()
            "bookmarks" -> openBookmarks()
        }
    }

    /**
     * Opens bookmarks filtered to the subject from homeNavigator and the chapter from
     * homeDelegate.
     */
    private fun openBookmarks() {
        val arbitraryEventProperties = HashMap<String, String>()
        arbitraryEventProperties["ui_context"] = "chapters_V2"
        UiEventTracker.trackTapWithMap(activity, "revise_tab", "bookmarks", arbitraryEventProperties)

        val subject = (viewModel as ChapterViewModel).homeNavigator
        val chapter = (viewModel as ChapterViewModel).homeDelegate

        BookmarksActivity.launcher.startWithSubjectAndChapter(
                WeakReference(activity),subject!!,chapter!!)
    }

    private fun openChallenges() {
        val arbitraryEventProperties = HashMap<String, String>()
        arbitraryEventProperties["ui_context"] = "chapters_V2"
        UiEventTracker.trackTapWithMap(activity, "revise_tab", "challenges", arbitraryEventProperties)

        val subject = (viewModel as ChapterViewModel).homeNavigator
        val chapter = (viewModel as ChapterViewModel).homeDelegate

        // The challenges screen opens only when both values are present. Otherwise the tap is
        // logged and nothing else happens.
        if(subject!=null && chapter!=null) {

            ChallengesActivity.launchChapterChallenges(WeakReference<Activity>(
                    activity),chapter,subject.name,subject.id, subject.slug,false
            )
        }
    }

    private fun openConcepts() {
        val course = (activity!!.applicationContext as DrarorexApplication).course
        val subject = (viewModel as ChapterViewModel).homeNavigator
        val chapter = (viewModel as ChapterViewModel).homeDelegate
        val arbitraryEventProperties = HashMap<String, String>()
        arbitraryEventProperties["ui_context"] = "chapters_V2"
        UiEventTracker.trackTapWithMap(activity, "revise_tab", "concepts", arbitraryEventProperties)
        // Builds the ChapterSubjectInfo from fields of both objects. If subject, chapter or
        // activity is missing, the tap is logged and no screen opens.
        if (subject != null && chapter != null && activity != null) {
            val chapterSubjectInfo = ChapterSubjectInfo(
                subject.slug,
                subject.name,
                subject.iconIdentifier,
                subject.id,
                chapter.name,
                chapter.slug,
                chapter.id
            )
            ConceptsActivity.start(WeakReference(activity!!),chapterSubjectInfo)
        }
    }

    private fun openQuestionSets() {
        val course = (activity!!.applicationContext as DrarorexApplication).course
        val subject = (viewModel as ChapterViewModel).homeNavigator
        val chapter = (viewModel as ChapterViewModel).homeDelegate
        val arbitraryEventProperties = HashMap<String, String>()
        arbitraryEventProperties["ui_context"] = "chapters_V2"
        UiEventTracker.trackTapWithMap(activity, "revise_tab", "open_que_set", arbitraryEventProperties)
        // Question sets need an attached activity plus both subject and chapter, and receive the
        // application's current course alongside them.
        activity?.let {
            if (subject != null && chapter != null) {
                QuestionSetActivity.start(WeakReference(it), course, subject, chapter)
            }
        }
    }

    private fun openQuestionBank() {
        val course = (activity!!.applicationContext as DrarorexApplication).course
        // Missing chapter fields fall back to defaults, so the screen always opens. With a null
        // chapter this gives subject slug "", chapter id 0 and empty names.
        val intent = QuestionBankIntent(
            "Question Bank",
            "question-bank",
            (viewModel as ChapterViewModel).chapter?.subjectSlug ?: "",
            (viewModel as ChapterViewModel).chapter?.chapterId ?: 0,
            (viewModel as ChapterViewModel).chapter?.chapterSlug ?: "",
            (viewModel as ChapterViewModel).chapter?.chapterName ?: "",
            course.examPath
        )
        // The intent always carries the course's examPath along with the chapter fields.
        QuestionBankActivity.startQuestionBank(WeakReference(activity!!),intent)
    }

    private fun openSkillTest() {
        val course = (activity!!.applicationContext as DrarorexApplication).course
        val subject = (viewModel as ChapterViewModel).homeNavigator
        val chapter = (viewModel as ChapterViewModel).homeDelegate
        val arbitraryEventProperties = HashMap<String, String>()
        arbitraryEventProperties["ui_context"] = "chapters_V2"
        UiEventTracker.trackTapWithMap(activity, "revise_tab", "skill_test", arbitraryEventProperties)

        // Unlike the other handlers, subject and chapter are passed here without a null check.
        SkillTestsInstrunctionActivity.launch(WeakReference<Activity>(activity), course, subject, chapter)
    }

    /**
     * Each access asks ViewModelProviders for the ChapterViewModel scoped to the parent fragment.
     * The same owner and class give the same instance, so this fragment shares state with its
     * parent. A missing parent throws on the !!.
     */
    val chapterViewModel: ChapterViewModel
        get() = ViewModelProviders.of(parentFragment!!, viewModelFactory)[ChapterViewModel::class.java]

    /**
     * The handlers cast viewModel to ChapterViewModel, which matches the instance returned here.
     */
    override fun createViewModel(): BaseViewModel {
        return chapterViewModel
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_chapter_revise

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When isViewReady reports false, setup stops here. The list then gets no layout manager,
        // adapter or observer.
        if (!isViewReady()) return
        UiEventTracker.trackView(context, getScreenName(), "ui_context", "revise", "ux_version", "ux_v3")
        goalsListRv.setHasFixedSize(true)
        // Two columns, so for example five revise items fill three rows, and the last row holds
        // one item.
        goalsListRv.layoutManager = GridLayoutManager(context, 2)
        val resourcesProvider = ResourcesProvider(context)
        val iconUrls = IconUrls(resourcesProvider)
        adapter = ChapterGoalsAdapter(this, iconUrls, glideDelegate)
        goalsListRv.adapter = adapter
        // Observation starts only after the adapter is assigned, so the first delivered list
        // reaches a live adapter.
        observeChapters()
    }

    /**
     * Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and added
     * again on the next onViewCreated. A null list is ignored, and the previously shown goals stay
     * in place.
     */
    private fun observeChapters() {
        (viewModel as ChapterViewModel).sectionsLiveData.observe(viewLifecycleOwner, Observer<List<ReviseItem>> { goals ->
            if (goals != null) {
                adapter?.setGoals(goals)
            }
        })
    }
}
