/*
 * Supplies a pager with one fragment per step item: a video step for Video items and a question
 * step for the rest. The setters store lesson context (index range, counts, title) that getItem
 * passes unchanged to each fragment it builds. They need to be called before pages are created,
 * because fragments built earlier keep their old values.
 */
package ixvirio.togyah.app.newDesign.lessons.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import ixvirio.togyah.app.newDesign.assessment.Question
import ixvirio.togyah.app.newDesign.lessons.feedback.QuestionStepFragment
import ixvirio.togyah.app.newDesign.lessons.feedback.VideoStepFragment
import ixvirio.togyah.app.newDesign.videos.models.Video

class LessonPagerAdapter<T>(fm: FragmentManager,
                            private val stepItems: ArrayList<T>) : FragmentStatePagerAdapter(fm) {

  /**
   * Zero means getItemPosition falls back to the superclass result.
   */
  private var itemPosition: Int = 0
  private var lessonCount: Int = 0
  private var questionCount: Int = 0
  private var totalSteps: Int = 0
  private var startIndex: Int = 0
  private var endIndex: Int = 0
  private var stepTitle: String = ""

  fun setItemPosition(itemPosition: Int) {
    this.itemPosition = itemPosition
  }

  fun setLessonId(lessonCount: Int) {
    this.lessonCount = lessonCount
  }

  fun setIndexRange(startIndex: Int, endIndex: Int) {
    this.startIndex = startIndex
    this.endIndex = endIndex
  }

  fun setStepId(questionCount: Int) {
    this.questionCount = questionCount
  }

  fun setChapterId(totalSteps: Int) {
    this.totalSteps = totalSteps
  }

  fun setStepTitle(stepTitle: String) {
    this.stepTitle = stepTitle
  }

  // Builds the step fragment for the item at the given position
  override fun getItem(position: Int): Fragment {
    var fragment: Fragment
    var refreshedFragment = stepItems[position]
    when (refreshedFragment) {
      is Video -> {
        // The first and last flags come from the position. With three items, position 0 gets
        // first=true and position 2 gets last=true, since 2 + 1 equals the size.
        fragment = VideoStepFragment.newInstance(startIndex, endIndex, lessonCount, questionCount,
            refreshedFragment, position == 0, position + 1 == stepItems.size, totalSteps, stepTitle)
      }
      is Question -> {
        fragment = QuestionStepFragment.factory.newInstance(startIndex, endIndex, lessonCount, questionCount,
            refreshedFragment, position == 0, position + 1 == stepItems.size, totalSteps, stepTitle)
      }
      else -> {
        // Any other item is treated as a question
        fragment = QuestionStepFragment.factory.newInstance(startIndex, endIndex, lessonCount, questionCount,
            stepItems[position] as Question, position == 0, position + 1 == stepItems.size, totalSteps, stepTitle)
      }
    }
    return fragment
  }

  // A non-zero itemPosition replaces the default item position
  override fun getItemPosition(`object`: Any): Int {
    // Any nonzero stored value is returned for every page object, whichever page it is.
    return if (itemPosition == 0) {
      super.getItemPosition(`object`)
    } else {
      itemPosition
    }
  }

  // Number of step items
  override fun getCount() = stepItems.size

}
