/*
 * Shows a list of attempted custom tests, backed by a TestCoordinator view model that loads the
 * tests and reacts to taps. setupViews wires the collapsing app bar, the recycler and the back
 * button. It then subscribes to the view model's LiveData before calling fetchTests. A tap goes
 * through selectExam, and the view model answers through LiveData: an exam id opens a report, a
 * load state toggles the loading and error views, and a true flag shows an upgrade dialog.
 */
package ixvirio.togyah.app.v3.tests.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.UpgradeDialogFragment
import drarorex.library.widgets.ErrorCaseView
import ixvirio.togyah.app.v3.base.ViewModelActivity
import ixvirio.togyah.app.v3.base.SchedulerViewModel
import ixvirio.togyah.app.v3.data.tests.models.Test
import ixvirio.togyah.app.v3.domain.tests.models.TestInfoDataModel
import ixvirio.togyah.app.v3.tests.customtests.TestCoordinator
import ixvirio.togyah.app.v3.tests.ui.adapters.ExamsAdapter2
import drarorex.library.TextView.TextViewPlus
import java.lang.ref.WeakReference
import kotlin.math.abs
import drarorex.library.utils.LoadState
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.setStatusBarColor
import drarorex.library.utils.animation.show

class CustomTestAttemptedActivity : ViewModelActivity<SchedulerViewModel>() {

    /**
     * Tapped items are only forwarded to the view model; the resulting navigation arrives later
     * through the examId observer.
     */
    private val testsAdapter: ExamsAdapter2 = ExamsAdapter2 {
        getTestViewModel().selectExam(it)
    }

    /**
     * ViewModelProviders scopes the TestCoordinator to this activity, so repeated lookups return
     * the same instance while the activity lives.
     */
    override fun getViewModel2(): TestCoordinator {
        return ViewModelProviders.of(this, viewModelFactory)
            .get(TestCoordinator::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_custom_attempted
    }

    override fun setupViews() {
        setStatusBarColor(R.color.black)
        // The safe call skips the fade effect if the layout has no app bar; the listener fires on
        // every change in the collapse offset.
        findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appbar)
            ?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    updateHeaderAlpha(appBarLayout.totalScrollRange, verticalOffset)
                }
            })
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = testsAdapter
        findViewById<AppCompatImageView>(R.id.back_button).setOnClickListener {
            finish()
        }
        // Observers are registered before fetchTests so the LOADING and later states from this
        // fetch reach handleState.
        observeViewModel()
        getTestViewModel().fetchTests()
    }

    private fun observeViewModel() {
        getTestViewModel().run {
            tests.observe(this@CustomTestAttemptedActivity,
                Observer {
                    it?.let { setTests(it as MutableList<Test>) }
                })

            state.observe(this@CustomTestAttemptedActivity,
                Observer {
                    it?.let {
                        this@CustomTestAttemptedActivity.handleState(it)
                    }
                })

            examId.observe(this@CustomTestAttemptedActivity,
                Observer {
                    it?.let { openExamReport(it) }
                })

            showInfo.observe(this@CustomTestAttemptedActivity,
                Observer {
                    // Only a true value shows the dialog; false and null are ignored.
                    it?.let { if (it) showInfoDialog() }
                })
        }
    }

    private fun handleState(state: LoadState) {
        when (state) {
            LoadState.LOADING -> {
                showErrorView(false)
                showLoading(true)
            }

            LoadState.SUCCESS -> {
                showErrorView(false)
                showLoading(false)
            }

            // All three outcomes share the same error view with a retry action, and the loading
            // view is hidden first.
            LoadState.FAILED,
            LoadState.NETWORK_ERROR,
            LoadState.EMPTY -> {
                showLoading(false)
                showErrorView(active = true)
            }
            else -> {
            }
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            show(findViewById<View>(R.id.loading_view_layout))
        } else {
            remove(findViewById<View>(R.id.loading_view_layout))
        }
    }

    private fun showErrorView(active: Boolean) {
        if (active) {
            show(findViewById<ErrorCaseView>(R.id.error_case_view))
            // The retry listener is set again each time the view is shown; retrying starts a new
            // fetch and hides the error view at once.
            findViewById<ErrorCaseView>(R.id.error_case_view)
                .setOnRetryListener(object : ErrorCaseView.OnRetryListener {
                    override fun onRetry() {
                        getTestViewModel().fetchTests()
                        showErrorView(false)
                    }
                })
        } else {
            remove(findViewById<ErrorCaseView>(R.id.error_case_view))
        }
    }

    private fun setTests(exams: MutableList<Test>) {
        testsAdapter.setExams(exams)
    }

    // Fades the header out and the title in as the app bar collapses.
    private fun updateHeaderAlpha(scrollRange: Int, verticalOffset: Int) {
        // The app bar reports offsets from 0 down to minus the scroll range, so abs gives the
        // collapsed fraction; with range 200 and offset -100, scrollPerc is 0.5.
        val scrollPerc = abs(verticalOffset).toFloat() / scrollRange.toFloat()
        // The header fades faster than the bar collapses: 0.5 gives alpha 0.25, and alpha reaches
        // 0 at two-thirds collapsed.
        val alpha = 1.0f - scrollPerc * 1.5f
        findViewById<LinearLayout>(R.id.header).alpha = alpha

        // The title stays at or below zero alpha until half collapsed, then rises to 1 when fully
        // collapsed (0.5 gives 0, 1.0 gives 1).
        findViewById<TextViewPlus>(R.id.tv_title).alpha = 2 * scrollPerc - 1
    }

    private fun getTestViewModel(): TestCoordinator {
        // This relies on viewModel being a TestCoordinator, and the cast throws otherwise.
        return viewModel as TestCoordinator
    }

    private fun openExamReport(id: Long) {
        // The report is opened through a weak reference to this activity, carrying the emitted
        // exam id.
        ExamReportActivity.start(
            WeakReference(this),
            TestInfoDataModel("", id, 3)
        )
    }

    private fun showInfoDialog() {
        val ft = supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        val dFragment = UpgradeDialogFragment.newInstance(bundle)
        dFragment.show(ft, UpgradeDialogFragment::class.java.simpleName)
        // Running pending transactions now creates the dialog fragment's dialog, so the next line
        // can configure it instead of finding it null.
        supportFragmentManager.executePendingTransactions()
        dFragment.dialog?.setCanceledOnTouchOutside(true)
    }

    companion object {
        fun startActivity(activityWeakReference: WeakReference<Activity>) {
            // Nothing starts if the referenced activity has already been collected.
            activityWeakReference.get()?.let {
                it.startActivity(Intent(it, CustomTestAttemptedActivity::class.java))
            }
        }
    }
}
