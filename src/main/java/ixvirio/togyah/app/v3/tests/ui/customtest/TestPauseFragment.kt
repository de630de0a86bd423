package ixvirio.togyah.app.v3.tests.ui.customtest

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.tests.customtests.TestToolViewModel

/**
 * The paused-test screen shown in the activity's pause container while the timer overlay is up.
 * It shares the activity's TestToolViewModel: it shows the answered, skipped and unattempted
 * counts, resumes the test or asks to finish it. Once the time is up there is no resuming: the
 * answers are submitted after a short countdown.
 */
class TestPauseFragment : ViewModelLayoutFragment<TestToolViewModel>() {

    companion object {
        fun newInstance(): TestPauseFragment {
            return TestPauseFragment()
        }
    }

    override fun getScreenName() = "test_tool_activity"

    override fun getLayoutResId(): Int = R.layout.fragment_test_pause

    override fun createViewModel(): TestToolViewModel {
        if (activity != null) return ViewModelProviders.of(activity!!).get(TestToolViewModel::class.java) else throw Exception("Invalid Activity")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resetCounters()
        view.findViewById<TextView>(R.id.count_ques_answered).text = getString(R.string.test_pause_answered, viewModel.getAnsweredCount())
        view.findViewById<TextView>(R.id.count_ques_skipped).text = getString(R.string.test_pause_skipped, viewModel.getSkippedCount())
        view.findViewById<TextView>(R.id.count_ques_unattempted).text = getString(R.string.test_pause_unattempted, viewModel.getUnattemptedCount())
        view.findViewById<View>(R.id.btn_resume_test).setOnClickListener {
            viewModel.setTimerVisible(false)
            viewModel.resumeTimer()
        }
        view.findViewById<View>(R.id.btn_finish_test).setOnClickListener { viewModel.notifyReportAvailable() }
        if ((viewModel.currentIndex.value ?: 0) <= 0) {
            view.findViewById<TextView>(R.id.pause_title).setText(R.string.test_pause_time_up)
            view.findViewById<View>(R.id.btn_resume_test).visibility = View.GONE
            viewModel.timerLiveData.observe(this, Observer { seconds ->
                view.findViewById<TextView>(R.id.tv_test_paused).text = getString(R.string.test_pause_submitting, seconds ?: 0L)
            })
            viewModel.startCountdown(5)
        }
    }

    /**
     * The finish button; the activity uses it as the shared element when swapping to the
     * instructions screen.
     */
    fun getFinishButton(): View {
        return view!!.findViewById(R.id.btn_finish_test)
    }
}
