package ixvirio.togyah.app.v3.tests.ui.customtest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.tests.customtests.TestToolViewModel

/**
 * The test-taking screen added to the activity's tool container. It shares the activity's
 * TestToolViewModel and may show the question list over itself.
 */
class TakeTestFragment : ViewModelLayoutFragment<TestToolViewModel>() {

    companion object {
        fun newInstance(): TakeTestFragment {
            return TakeTestFragment()
        }
    }

    private var questionListFragment: Fragment? = null

    override fun getScreenName() = "test_tool_activity"

    override fun getLayoutResId(): Int = R.layout.a_test_tool_question

    override fun createViewModel(): TestToolViewModel {
        if (activity != null) return ViewModelProviders.of(activity!!).get(TestToolViewModel::class.java) else throw Exception("Invalid Activity")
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
