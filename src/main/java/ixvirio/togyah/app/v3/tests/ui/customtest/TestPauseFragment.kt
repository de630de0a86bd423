package ixvirio.togyah.app.v3.tests.ui.customtest

import android.view.View
import androidx.lifecycle.ViewModelProviders
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.tests.customtests.TestToolViewModel

/**
 * The paused-test screen shown in the activity's pause container while the timer overlay is up.
 * It shares the activity's TestToolViewModel.
 */
class TestPauseFragment : ViewModelLayoutFragment<TestToolViewModel>() {

    companion object {
        fun newInstance(): TestPauseFragment {
            return TestPauseFragment()
        }
    }

    override fun getScreenName() = "test_tool_activity"

    override fun getLayoutResId(): Int = R.layout.a_test_tool_question

    override fun createViewModel(): TestToolViewModel {
        if (activity != null) return ViewModelProviders.of(activity!!).get(TestToolViewModel::class.java) else throw Exception("Invalid Activity")
    }

    /**
     * The finish button; the activity uses it as the shared element when swapping to the
     * instructions screen.
     */
    fun getFinishButton(): View {
        return view!!.findViewById(R.id.btn_finish_test)
    }
}
