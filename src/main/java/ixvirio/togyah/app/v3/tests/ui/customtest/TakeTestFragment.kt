package ixvirio.togyah.app.v3.tests.ui.customtest

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.tests.customtests.TestToolViewModel
import ixvirio.togyah.app.v3.tests.ui.adapters.QuestionPagerAdapter
import drarorex.library.utils.LoadState
import drarorex.library.widgets.ErrorCaseView

/**
 * The test-taking screen added to the activity's tool container. It shares the activity's
 * TestToolViewModel and may show the question list over itself: one page a question, the time left,
 * how many are answered, and previous / skip or save & next / finish. Leaving a question saves its
 * answer (an unanswered one as skipped); finishing asks the activity to confirm the submit.
 */
class TakeTestFragment : ViewModelLayoutFragment<TestToolViewModel>() {

    companion object {
        fun newInstance(): TakeTestFragment {
            return TakeTestFragment()
        }
    }

    private var questionListFragment: Fragment? = null
    private var pagerAdapter: QuestionPagerAdapter? = null
    private var position = 0

    override fun getScreenName() = "test_tool_activity"

    override fun getLayoutResId(): Int = R.layout.fragment_take_test

    override fun createViewModel(): TestToolViewModel {
        if (activity != null) return ViewModelProviders.of(activity!!).get(TestToolViewModel::class.java) else throw Exception("Invalid Activity")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = QuestionPagerAdapter(childFragmentManager)
        val pager = view.findViewById<ViewPager>(R.id.vp_questions)
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(index: Int) {
                // A swipe moves to the question; the view model's own moves arrive here at the
                // current position and are ignored.
                if (index != position) goTo(index)
            }
        })
        view.findViewById<View>(R.id.btn_prev).setOnClickListener { if (position > 0) goTo(position - 1) }
        view.findViewById<View>(R.id.btn_next).setOnClickListener { next() }
        view.findViewById<View>(R.id.btn_view_q_list).setOnClickListener { showQuestionList() }
        view.findViewById<View>(R.id.timer).setOnClickListener {
            viewModel.pauseTimer()
            viewModel.setTimerVisible(true)
        }
        view.findViewById<ErrorCaseView>(R.id.error_case_view).setOnRetryListener(object : ErrorCaseView.OnRetryListener {
            override fun onRetry() = viewModel.submitTest()
        })
        observeViewModel(view)
    }

    private fun observeViewModel(view: View) {
        viewModel.loadingStatus.observe(this, Observer {
            view.findViewById<View>(R.id.loading_view).visibility = if (it == LoadState.LOADING) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.error_case_view).visibility = if (it == LoadState.FAILED) View.VISIBLE else View.GONE
        })
        viewModel.dataLoaded.observe(this, Observer { loaded ->
            if (loaded == true && pagerAdapter?.count == 0) {
                view.findViewById<TextView>(R.id.tv_test_name).text = viewModel.getIntentData()?.testName
                pagerAdapter?.setQuestions(viewModel.questionSequences)
                viewModel.selectQuestion(0)
            }
        })
        viewModel.scrollEvent.observe(this, Observer { index ->
            if (index == null) return@Observer
            position = index
            view.findViewById<ViewPager>(R.id.vp_questions).setCurrentItem(index, false)
            view.findViewById<TextView>(R.id.tv_question_number).text =
                getString(R.string.take_test_question_of, index + 1, viewModel.questionSequences.size)
            view.findViewById<View>(R.id.btn_prev).visibility = if (index > 0) View.VISIBLE else View.INVISIBLE
        })
        viewModel.answerStatus.observe(this, Observer { answered ->
            view.findViewById<TextView>(R.id.btn_next).text = getString(when {
                position == viewModel.questionSequences.size - 1 -> R.string.finish
                answered == true -> R.string.take_test_save_next
                else -> R.string.take_test_skip
            })
        })
        // The remaining time, counted down once a second.
        viewModel.currentIndex.observe(this, Observer { seconds ->
            val left = Math.max(0, seconds ?: 0)
            view.findViewById<TextView>(R.id.timer).text = String.format("%02d:%02d", left / 60, left % 60)
        })
        viewModel.progress.observe(this, Observer {
            view.findViewById<TextView>(R.id.count_ques_answered).text =
                getString(R.string.take_test_answered, viewModel.getAnsweredCount(), viewModel.questionSequences.size)
        })
        viewModel.jumpEvent.observe(this, Observer { jump ->
            jump?.let {
                hideQuestionListIfVisible()
                goTo(it.first)
            }
        })
        viewModel.toastEvent.observe(this, Observer { section ->
            if (section != null && section.second.isNotEmpty()) Toast.makeText(context, section.second, Toast.LENGTH_SHORT).show()
        })
    }

    /** Saves the answer of the question shown, then shows the question at index. */
    private fun goTo(index: Int) {
        viewModel.updateAnswerStatus(true)
        viewModel.selectQuestion(index)
    }

    private fun next() {
        if (position < viewModel.questionSequences.size - 1) {
            goTo(position + 1)
        } else {
            viewModel.updateAnswerStatus(true)
            viewModel.notifyReportAvailable()
        }
    }

    private fun showQuestionList() {
        val list = QuestionListFragment.create()
        questionListFragment = list
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, list).commit()
    }

    /** True while the question list is added and shown over the test. */
    fun isQuestionListVisible(): Boolean {
        val list = questionListFragment
        return list != null && list.isAdded && list.isVisible
    }

    /** Removes the question list if it is shown; otherwise does nothing. */
    fun hideQuestionListIfVisible() {
        val list = questionListFragment
        if (list != null && isQuestionListVisible()) {
            childFragmentManager.beginTransaction().remove(list).commit()
        }
    }
}
