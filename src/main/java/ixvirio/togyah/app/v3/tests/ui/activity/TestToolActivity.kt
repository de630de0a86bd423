/*
 * Runs a test-taking screen: it hosts TakeTestFragment in the tool container and layers a pause
 * fragment and an instruction fragment in a second container, all driven by LiveData on
 * TestToolViewModel. Launch passes the test data and a timed flag as intent extras. setupViews
 * copies them into the view model and calls submitTest when data is present. Observers then react
 * to view-model state by toggling the pause overlay, swapping overlay fragments, showing
 * confirmation dialogs, or opening a result screen and finishing. Timer visibility and
 * save-enabled state double as screen state, so onBackPressed reads them to decide what back
 * undoes.
 */
package ixvirio.togyah.app.v3.tests.ui.activity

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionSet
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.base.SchedulerViewModel
import ixvirio.togyah.app.v3.base.ViewModelActivity
import ixvirio.togyah.app.v3.tests.customtests.LoadingHolder
import ixvirio.togyah.app.v3.tests.customtests.TestToolViewModel
import ixvirio.togyah.app.v3.tests.models.TestToolIntentData
import ixvirio.togyah.app.v3.tests.ui.customtest.TakeTestFragment
import ixvirio.togyah.app.v3.tests.ui.customtest.TestInstructionFragment
import ixvirio.togyah.app.v3.tests.ui.customtest.TestPauseFragment
import ixvirio.togyah.app.widget.SwipeableFrameLayout
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import java.lang.ref.WeakReference
import drarorex.library.app.formatting.CommonDialogFragment
import drarorex.library.app.formatting.reObserve
import drarorex.library.utils.AppUtils
import drarorex.library.utils.LoadState
import drarorex.library.utils.animation.setStatusBarColor

@EvdezoInclude
class TestToolActivity : ViewModelActivity<SchedulerViewModel>() {

    companion object {
        /**
         * Does nothing when the referenced activity is already gone; the timed flag travels under
         * the "is_test_offline" key, which readIntentExtras reads back into setTimedMode.
         */
        fun launch(activityRef: WeakReference<Activity>, testToolIntentData: TestToolIntentData, isTimedTest: Boolean) {
            if (activityRef.get() == null) return
            val intent = Intent(activityRef.get(), TestToolActivity::class.java)
            intent.putExtra("test_tool_param", testToolIntentData)
            intent.putExtra("is_test_offline", isTimedTest)
            // The safe call covers the referent being cleared after the checks above.
            activityRef.get()?.startActivity(intent)
        }
    }

    override fun getViewModel2(): SchedulerViewModel {
        return createViewModel()
    }

    private var pauseFragment: TestPauseFragment? = null
    private var contentFragment: TestInstructionFragment? = null
    private var toolFragment: TakeTestFragment? = null


    override fun getLayoutResId() = R.layout.activity_test_tool

    /**
     * readIntentExtras must run before the intent-data check at the end, since it is what stores
     * the data; observers are registered before submitTest so its results reach them.
     */
    override fun setupViews() {
        setStatusBarColor(R.color.black)
        readIntentExtras()
        addToolFragment()
        setupSwipeListener()
        observeViewModel()
        if((viewModel as TestToolViewModel).getIntentData() != null){
            (viewModel as TestToolViewModel).submitTest()
        }
    }

    /**
     * Every (viewModel as TestToolViewModel) cast in this class depends on the view model being
     * the instance this returns through getViewModel2.
     */
    fun createViewModel(): TestToolViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(TestToolViewModel::class.java)
    }

    private fun readIntentExtras() {
        // Each extra is copied only when present, so a missing key leaves the view model's own
        // value in place.
        if (intent.hasExtra("is_test_offline")) {
            (viewModel as TestToolViewModel).setTimedMode(intent.getBooleanExtra("is_test_offline", false))
        }
        if (intent.hasExtra("test_tool_param")) {
            (viewModel as TestToolViewModel).setIntentData(intent.getParcelableExtra("test_tool_param") as TestToolIntentData)
        }
    }

    private fun addToolFragment() {
        // After recreation the fragment manager has already restored the fragment into the
        // container; reusing it avoids stacking a second TakeTestFragment on top.
        val restored = supportFragmentManager.findFragmentById(R.id.test_tool_container) as? TakeTestFragment
        if (restored != null) {
            toolFragment = restored
            return
        }
        toolFragment = TakeTestFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(R.id.test_tool_container, toolFragment!!)
            .commit()
    }

    private fun setupSwipeListener() {
        findViewById<SwipeableFrameLayout>(R.id.test_tool_container)
            .setOnSwipeDetect(object : SwipeableFrameLayout.OnSwipeDetectListener {
                override fun onSwipeUp() {
                    // A null index counts as 0, so swiping up on the first question (index 0)
                    // leaves the pause overlay up, while at index 3 it hides it.
                    if (((viewModel as TestToolViewModel).getCurrentIndex().value ?: 0) > 0) {
                        (viewModel as TestToolViewModel).setTimerVisible(false)
                    }
                }
                override fun onSwipeDown() {
                }
            })
    }

    /**
     * All observers use this activity as lifecycle owner, so they stop delivering once it is
     * destroyed.
     */
    private fun observeViewModel() {
        (viewModel as TestToolViewModel).getReportAvailable().observe(this, Observer { reportAvailable ->
            if (reportAvailable!= null && reportAvailable) {
                // false picks the finish variant of the dialog, whose confirm submits answers
                // rather than quitting.
                showExitDialog(false)
            }
        })
        (viewModel as TestToolViewModel).getTestInfo().observe(this, Observer { testInfo ->
            testInfo?.let { model ->
                releaseTestSession()
                // Both result paths set the shared loading flag, open the next screen and then
                // finish, so back does not return to the completed test.
                ExamReportActivity.start(WeakReference(this), model)
                finish()
            }
        })
        (viewModel as TestToolViewModel).getCustomTestInfo().observe(this, Observer { testInfo ->
            testInfo?.let { model ->
                releaseTestSession()
                ExamOverViewActivity.start(WeakReference(this),  model.getTestPath(),
                    model.getTestId(), model.getTestSeriesType(), (viewModel as TestToolViewModel).isTimedMode())
                finish()
            }
        })

        (viewModel as TestToolViewModel).getReportEvent().observe(this, Observer { showReport ->
            if (showReport == true) {
                releaseTestSession()
                // The loading flag is set before the dialog appears, although the activity only
                // finishes once the user taps the dialog's button.
                showSubmitOfflineDialog()
            }
        })
        (viewModel as TestToolViewModel).getTimerVisible().observe(this, Observer { visible ->
            visible?.let {  setPauseVisible(visible) }
        })
        (viewModel as TestToolViewModel).getSaveEnabled().observe(this, Observer { enabled ->
            enabled?.let {
                // true shows the instructions over the pause screen and false returns to the pause
                // screen; both branches need pauseFragment and contentFragment to exist, and they
                // are only assigned once setPauseVisible(true) has run.
                if (enabled) {
                    // Raising the pause container puts the instruction fragment above the tool
                    // container.
                    findViewById<FrameLayout>(R.id.test_pause_container)
                        .bringToFront()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The pause fragment's finish button is the shared element, so it morphs
                        // into the matching view of the instruction fragment.
                        animateFragmentSwap(pauseFragment!!,
                            contentFragment!!, pauseFragment!!.getFinishButton())
                    } else {
                        // Below Lollipop the same swap happens as a plain replace without
                        // transitions.
                        supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.test_pause_container, contentFragment!!)
                            .commit()
                    }
                } else {
                    // The tool container is raised again, and the instruction fragment's got-it
                    // view serves as the shared element on the way back.
                    findViewById<SwipeableFrameLayout>(R.id.test_tool_container)
                        .bringToFront()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        animateFragmentSwap(contentFragment!!,
                            pauseFragment!!, contentFragment!!.getGotItView())
                    } else {
                        supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.test_pause_container, pauseFragment!!)
                            .commit()
                    }
                }
            }
        })
    }

    /**
     * Sets the shared LoadingHolder flag to true; the result and offline-submit paths call this
     * before leaving the screen.
     */
    private fun releaseTestSession() {
        LoadingHolder.getInstance().setLoading(true)
    }

    private fun setPauseVisible(visible: Boolean) {
        // The keyboard is hidden on both show and hide.
        AppUtils.hideKeyboard(this@TestToolActivity)
        if (visible) {
            // Both overlay fragments are created together on first show and then reused, which is
            // what lets the save-enabled observer swap between them.
            if (pauseFragment == null) {
                pauseFragment = TestPauseFragment.newInstance()
                contentFragment = TestInstructionFragment.newInstance()
            }

            // A second show while the pause fragment is attached returns here, so the replace and
            // its slide animation run at most once per display.
            if (pauseFragment != null && pauseFragment!!.isAdded) return
            // The tool container is hidden while the pause overlay covers the screen and shown
            // again after removal.
            findViewById<SwipeableFrameLayout>(R.id.test_tool_container).hide()
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_test_pause_translate, R.anim.anim_test_pause_translate_reverse)
                .replace(R.id.test_pause_container, pauseFragment!!)
                .commit()
        } else {
            if (pauseFragment != null && pauseFragment!!.isDetached) return
            // Hiding before any pause fragment exists does nothing.
            if (pauseFragment != null) {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_test_pause_translate_reverse, R.anim.anim_test_pause_translate_reverse)
                    .remove(pauseFragment!!)
                    .commit()

                findViewById<SwipeableFrameLayout>(R.id.test_tool_container).show()
            }
        }
    }

    /**
     * Replaces from with to in the pause container, fading each over 300 ms and morphing
     * transitionView; the entering fragment needs a view with the same transitionName for the
     * shared element to pair.
     */
    private fun animateFragmentSwap(from: Fragment,
                                    to: Fragment,
                                    transitionView: View) {

        // Repeats the callers' guard because the transition APIs exist only from API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return

        val transaction = supportFragmentManager.beginTransaction()

        val fade = Fade(); fade.duration = 300
        from.exitTransition = fade

        to.sharedElementEnterTransition = SharedElementTransitionSet()

        val enterFade = Fade(); enterFade.duration = 300
        to.enterTransition = enterFade

        transaction.addSharedElement(transitionView, transitionView.transitionName)
        transaction.replace(R.id.test_pause_container, to)

        // commitNow runs the swap synchronously, so it is finished before the observer returns.
        transaction.commitNow()
    }

    /**
     * Back undoes the topmost state first: instructions return to the pause screen; then the pause
     * screen closes, or the activity finishes at index 0; then an open question list is hidden;
     * only then does the quit dialog appear. Example: with the pause screen shown at index 2, back
     * hides it, while at index 0 back finishes.
     */
    override fun onBackPressed() {
        if ((viewModel as TestToolViewModel).getSaveEnabled().value == true) {
            (viewModel as TestToolViewModel).setSaveEnabled(false)
        } else if ((viewModel as TestToolViewModel).getTimerVisible().value == true) {
            if ((viewModel as TestToolViewModel).getCurrentIndex().value == 0) {
                finish()
            } else {
                (viewModel as TestToolViewModel).setTimerVisible(false)
            }
        } else if (toolFragment != null && toolFragment!!.isQuestionListVisible()) {
            toolFragment?.hideQuestionListIfVisible()
        } else {
            showExitDialog(true)
        }
    }

    /**
     * canFinishOnConfirm true builds the quit dialog, whose confirm finishes; false builds the
     * finish dialog, whose confirm submits answers and whose cancel resumes the test.
     */
    private fun showExitDialog(canFinishOnConfirm: Boolean) {
        val ft = supportFragmentManager.beginTransaction()
        val commonDialog = CommonDialogFragment.companion.newInstance(Bundle())
        commonDialog.dialog?.setCanceledOnTouchOutside(true)

        (viewModel as TestToolViewModel).getInstructionsStatus().reObserve(commonDialog, Observer { loadstate ->

            loadstate?.let {
                // The instruction status drives the dialog while answers are submitted, observed
                // with the dialog as lifecycle owner.
                when (loadstate) {
                    // While loading, the confirm button is cleared, replaced by progress and
                    // disabled, so submitAnswers cannot be triggered twice.
                    LoadState.LOADING -> {
                        commonDialog.dialog?.setCanceledOnTouchOutside(false)
                        commonDialog.setPositiveText("")
                        commonDialog.showProgress()
                        commonDialog.setPositiveEnabled(false)
                        commonDialog.setPositiveEnabled(false)
                    }
                    LoadState.SUCCESS -> {
                        commonDialog.dialog?.setCanceledOnTouchOutside(true)
                        commonDialog.hideProgress()
                        commonDialog.setPositiveText(resources.getString(R.string.finish))
                        // On success the dialog closes, while on failure it stays open with the
                        // finish button re-enabled so the user can retry.
                        commonDialog.dismissAllowingStateLoss()
                        commonDialog.setPositiveEnabled(true)
                        commonDialog.setPositiveEnabled(true)
                    }
                    LoadState.FAILED -> {
                        commonDialog.dialog?.setCanceledOnTouchOutside(true)
                        commonDialog.hideProgress()
                        commonDialog.setPositiveText(resources.getString(R.string.finish))
                        commonDialog.setPositiveEnabled(true)
                        commonDialog.setPositiveEnabled(true)
                    }
                    else -> {
                    }
                }
            }
        })

        commonDialog.setListener(object : CommonDialogFragment.CommonDialogInterface {
            override fun onViewReady() {
                commonDialog.setDismissVisibility(View.GONE)
                if (canFinishOnConfirm) {
                    commonDialog.setHeader(resources.getString(R.string.areYouSureToQuit))
                    commonDialog.setDescription(resources.getString(R.string.quit_msg_test_v3), 1)
                    commonDialog.setPositiveText(resources.getString(R.string.quit))
                    commonDialog.setNegativeText(resources.getString(R.string.cancel_v3))
                    commonDialog.setImageResource(R.drawable.ic_exclamatory_v3)
                } else {
                    commonDialog.setHeader(resources.getString(R.string.areYouSureToFinish))
                    commonDialog.setDescription(resources.getString(R.string.exit_test_msg_test_v3), 1)
                    commonDialog.setPositiveText(resources.getString(R.string.finish))
                    commonDialog.setNegativeText(resources.getString(R.string.resume))
                    commonDialog.setImageResource(R.drawable.ic_exclamatory_v3)
                }
            }
            override fun onConfirmed() {
                if (canFinishOnConfirm) {
                    commonDialog.dismissAllowingStateLoss()
                    finish()
                } else {
                    // Timed mode submits without a connection; otherwise confirming while offline
                    // only shows a toast and leaves the dialog open.
                    if (AppUtils.isConnected(this@TestToolActivity) || (viewModel as TestToolViewModel).isTimedMode()) {
                        (viewModel as TestToolViewModel).submitAnswers()
                    } else {
                        AppUtils.showToast(this@TestToolActivity, resources.getString(R.string.connection_error_message))
                    }
                }
            }
            override fun onCancelled() {
                commonDialog.dismissAllowingStateLoss()
                // In the finish variant, cancelling (Resume) also hides the pause overlay.
                if (!canFinishOnConfirm) {
                    (viewModel as TestToolViewModel).setTimerVisible(false)
                }
            }
        })
        commonDialog.show(ft, CommonDialogFragment::class.java.simpleName)
    }

    private fun showSubmitOfflineDialog() {
        val ft = supportFragmentManager.beginTransaction()
        val commonDialog = CommonDialogFragment.companion.newInstance(Bundle())
        // The offline dialog cannot be cancelled, so the only way out is its Got it button, which
        // finishes the activity; this is why onCancelled is empty.
        commonDialog.dialog?.setCanceledOnTouchOutside(false)
        commonDialog.isCancelable = false
        commonDialog.setListener(object : CommonDialogFragment.CommonDialogInterface {
            override fun onViewReady() {
                commonDialog.setDismissVisibility(View.GONE)
                commonDialog.setHeader(resources.getString(R.string.test_submitted))
                commonDialog.setDescription(resources.getString(R.string.please_connect_to_internet_view_result), 1)
                commonDialog.setPositiveText(resources.getString(R.string.got_it))
                commonDialog.setNegativeVisibility(View.GONE)
                commonDialog.setImageResource(R.drawable.ic_internet_connection_required)
            }
            override fun onConfirmed() {
                releaseTestSession()
                commonDialog.dismissAllowingStateLoss()
                finish()
            }
            override fun onCancelled() {

            }
        })
        commonDialog.show(ft, CommonDialogFragment::class.java.simpleName)
    }

    /**
     * The timer stops while the screen is not visible and resumes in onStart.
     */
    override fun onStop() {
        super.onStop()
        (viewModel as TestToolViewModel).pauseTimer()
    }

    override fun onStart() {
        super.onStart()
        (viewModel as TestToolViewModel).resumeTimer()
    }

    /**
     * Runs bounds, transform and image-transform changes at once for the shared element; API 21
     * matches the Lollipop guard in animateFragmentSwap.
     */
    @TargetApi(21)
    @EvdezoInclude
    inner class SharedElementTransitionSet : TransitionSet() {
        init {
            ordering = ORDERING_TOGETHER
            addTransition(ChangeBounds()).addTransition(ChangeTransform())
                .addTransition(ChangeImageTransform())
        }
    }
}
