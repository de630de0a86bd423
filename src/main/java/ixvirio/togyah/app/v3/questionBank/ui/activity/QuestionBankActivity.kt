/*
 * Hosts a question screen that is opened through the companion's two launch helpers, each of which
 * packs one parcelable under its own extra key. On setup the activity hands whichever extra is
 * present to QuestionBankViewModel and adds a single QuestionFragment into the container. It then
 * observes the view model's LiveData to show the finish/quit dialog and to log tap and view
 * analytics under one fixed screen name. Back presses go to the fragment first; if the fragment
 * declines, the view model is asked for a QUIT exit. The companion's key getters and launch
 * helpers first ask EvdezoCrashReporter for a patch that can replace their normal result.
 */
package ixvirio.togyah.app.v3.questionBank.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.base.ViewModelActivity
import ixvirio.togyah.app.v3.base.SchedulerViewModel
import ixvirio.togyah.app.v3.questionBank.model.PreviousPapersBrowseQuestionIntent
import ixvirio.togyah.app.v3.questionBank.model.QuestionBankIntent
import ixvirio.togyah.app.v3.questionBank.ui.common.FinishQuitDialog
import ixvirio.togyah.app.v3.questionBank.ui.common.QuestionFragment
import ixvirio.togyah.app.v3.questionBank.viewmodel.QuestionBankViewModel
import io.evdezo.pebbletracesdk.EvdezoCrashReporter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint
import drarorex.library.utils.animation.setStatusBarColor
import drarorex.library.utils.animation.tapEvent
import drarorex.library.utils.animation.tapEventWithParams
import drarorex.library.utils.animation.viewEvent
import java.lang.ref.WeakReference
import java.util.HashMap

@EvdezoInclude
class QuestionBankActivity : ViewModelActivity<SchedulerViewModel>() {
    /**
     * Holds the last dialog shown so showDialog can check whether one is still on screen; it stays
     * null until the first exit request arrives.
     */
    private var questionDialog: FinishQuitDialog? = null

    /**
     * Performs this screen's setup, and the order matters. The view model gets its intent data
     * before the fragment is added and before the observers are attached, so anything they read
     * from it is already set.
     */
    override fun setupViews() {
        setStatusBarColor(R.color.black)
        handleIntentExtras()
        showQuestionFragment()
        observeViewModel()
        setupNavigation()
    }

    /**
     * The question-set extra wins: if both keys are present only it is used, and if neither is
     * present the view model receives nothing. Each extra is cast to its expected type, so a
     * parcelable of another class under that key throws ClassCastException.
     */
    private fun handleIntentExtras() {
        if (intent.hasExtra(questionSetKeyParam)) {
            (viewModel as QuestionBankViewModel).setQuestionBankIntent(
                    intent.getParcelableExtra<Parcelable>(questionSetKeyParam) as QuestionBankIntent)
        } else if (intent.hasExtra(previousPaperKeyParam)) {
            (viewModel as QuestionBankViewModel).setPreviousPapersIntent(
                    intent.getParcelableExtra<Parcelable>(previousPaperKeyParam) as PreviousPapersBrowseQuestionIntent)
        }
    }

    /**
     * Adds rather than replaces, tagging the fragment with its simple class name;
     * canExitQuestionFragment finds it again by that same tag.
     */
    private fun showQuestionFragment() {
        if (supportFragmentManager.findFragmentByTag(QuestionFragment::class.java.simpleName) != null) return
        supportFragmentManager.beginTransaction()
                .add(
                        R.id.test_tool_container,
                        QuestionFragment.newInstance(),
                        QuestionFragment::class.java.simpleName
                )
                .commit()
    }

    /**
     * All three observers are bound to this activity's lifecycle, so they deliver only while it is
     * started and are removed on destroy; null values are ignored by each.
     */
    private fun observeViewModel() {
        (viewModel as QuestionBankViewModel).exitTypeLiveData.observe(this, object : Observer<FinishQuitDialog.ExitType> {
            override fun onChanged(exitType: FinishQuitDialog.ExitType?) {
                if (exitType != null) {
                    showDialog(exitType)
                }
            }
        })
        (viewModel as QuestionBankViewModel).eventLiveData.observe(this, object : Observer<Pair<String, HashMap<String, String>?>> {
            // The pair's second part picks the logging style: with a map the event is sent as a
            // tap with parameters, and with null it is sent as a plain tap.
            override fun onChanged(event: Pair<String, HashMap<String, String>?>?) {
                if (event != null) {
                    showMessageWithParams(event.first, event.second)
                }
            }
        })
        (viewModel as QuestionBankViewModel).titleLiveData.observe(this, object : Observer<String> {
            // Values from titleLiveData are logged as view events under the screen name, not
            // displayed as text.
            override fun onChanged(eventName: String?) {
                if (eventName != null) {
                    showMessage(eventName)
                }
            }
        })
    }

    /**
     * super is never called, so this method never closes the activity itself. When the fragment
     * declines, the view model gets exitType QUIT plus a "back" event, and a dialog appears only
     * if exitTypeLiveData then emits.
     */
    override fun onBackPressed() {
        // Unless the question fragment takes the back press, ask before quitting
        if (!canExitQuestionFragment()) {
            (viewModel as QuestionBankViewModel).setExitType(FinishQuitDialog.ExitType.QUIT)
            (viewModel as QuestionBankViewModel).sendEvent("back", null)
        }
    }

    /**
     * Returns false when the tagged fragment is absent or of another type, which sends the back
     * press into the quit path.
     */
    private fun canExitQuestionFragment(): Boolean {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(QuestionFragment::class.java.simpleName)
        if (fragment != null && fragment is QuestionFragment) {
            return fragment.canExit()
        }
        return false
    }

    private fun showDialog(exitType: FinishQuitDialog.ExitType) {
        // A new dialog is built only when none exists or the last one is no longer visible, so
        // repeated exit events while one is showing do not stack dialogs. The !! cannot fail here
        // because the left branch has already ruled out null.
        if (questionDialog == null || questionDialog != null && !questionDialog?.isVisible!!) {
            questionDialog = FinishQuitDialog.newInstance(exitType)
            questionDialog?.show(
                    supportFragmentManager,
                    FinishQuitDialog::class.java.simpleName
            )
        }
    }

    private fun showMessage(eventName: String) {
        viewEvent(this, getScreenName(), eventName)
    }

    /**
     * The map is cast to HashMap<String, Any> to match tapEventWithParams, and its entries are
     * passed as they are.
     */
    private fun showMessageWithParams(eventName: String, params: HashMap<String, String>?) {
        if (params != null) tapEventWithParams(
                this,
                getScreenName(),
                eventName,
                params as HashMap<String, Any>
        )
        else tapEvent(this, getScreenName(), eventName)
    }

    private fun setupNavigation() {
    }

    /**
     * ViewModelProviders.of(this, ...) scopes the instance to this activity, so the same view
     * model survives configuration changes.
     */
    override fun getViewModel2(): QuestionBankViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(QuestionBankViewModel::class.java)
    }

    /**
     * Supplies activity_question_bank to the base class as this screen's layout resource.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_question_bank
    }

    /**
     * Every analytics call from this screen is tagged with this fixed name.
     */
    override fun getScreenName(): String {
        return "question_screen"
    }

    @EvdezoInclude
    companion object {
        /**
         * The getter asks EvdezoCrashReporter for a patch named "a" on the companion. If a patch
         * exists and its callSuper() is false, the result of apply, cast to String, is used as the
         * key; otherwise the stored field is returned. The launch helpers and handleIntentExtras
         * both read the key through this getter.
         */
        var questionSetKeyParam: String = "question_set_key_param"
            get() {
                val patchForRevert = EvdezoCrashReporter.getPatch(
                        QuestionBankActivity.Companion::class.java,
                        "a",
                        null
                )
                if (patchForRevert != null) {
                    return (if (!patchForRevert.callSuper()) patchForRevert.apply(
                            PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchForRevert.classForPatch)
                                    .setMethod(patchForRevert.methodForPatch).setTarget(this)
                                    .setArguments(arrayOf<Any>()).toPatchJoinPoint()
                    ) else field) as String
                }
                return field
            }
            /**
             * Only the companion can reassign the key.
             */
            private set

        /**
         * Works the same way as questionSetKeyParam but looks the patch up under the name "b".
         */
        var previousPaperKeyParam: String = "previous_paper_key_param"
            get() {
                val patchForRevert = EvdezoCrashReporter.getPatch(
                        QuestionBankActivity.Companion::class.java,
                        "b",
                        null
                )
                if (patchForRevert != null) {
                    return (if (!patchForRevert.callSuper()) patchForRevert.apply(
                            PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchForRevert.classForPatch)
                                    .setMethod(patchForRevert.methodForPatch).setTarget(this)
                                    .setArguments(arrayOf<Any>()).toPatchJoinPoint()
                    ) else field) as String
                }
                return field
            }
            private set

        fun startQuestionBank(
                activityRef: WeakReference<Activity>,
                intentData: QuestionBankIntent
        ) {
            // Looks up a patch named "a" together with this method's two parameter types.
            val patchForRevert = EvdezoCrashReporter.getPatch(
                    QuestionBankActivity.Companion::class.java,
                    "a",
                    *arrayOf<Class<*>>(
                            WeakReference::class.java,
                            QuestionBankIntent::class.java
                    )
            )
            // If a patch exists and its callSuper() is false, the patch runs with both arguments
            // and the method returns without starting anything; otherwise the normal launch below
            // runs.
            if (patchForRevert != null && !patchForRevert.callSuper()) {
                patchForRevert.apply(
                        PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchForRevert.classForPatch)
                                .setMethod(patchForRevert.methodForPatch).setTarget(this)
                                .setArguments(
                                        arrayOf<Any?>(
                                                activityRef,
                                                intentData
                                        )
                                )
                                .toPatchJoinPoint()
                )
                return
            } else {
                // Builds an explicit intent for this activity; the data goes under
                // questionSetKeyParam, which handleIntentExtras reads back first.
                if (activityRef.get() == null) return
                val launchIntent = Intent(activityRef.get(), QuestionBankActivity::class.java)
                launchIntent.putExtra(questionSetKeyParam, intentData)
                activityRef.get()?.startActivity(launchIntent)
            }
        }

        /**
         * Mirrors startQuestionBank, but the data goes under previousPaperKeyParam, so
         * handleIntentExtras passes it to setPreviousPapersIntent.
         */
        fun startPreviousPapers(
                activityRef: WeakReference<Activity>,
                intentData: PreviousPapersBrowseQuestionIntent
        ) {
            // Looks up a patch named "a" together with this method's two parameter types, the
            // second being PreviousPapersBrowseQuestionIntent.
            val patchForRevert = EvdezoCrashReporter.getPatch(
                    QuestionBankActivity.Companion::class.java,
                    "a",
                    *arrayOf<Class<*>>(
                            WeakReference::class.java,
                            PreviousPapersBrowseQuestionIntent::class.java
                    )
            )
            // As in startQuestionBank, an applied patch replaces the launch entirely and the
            // method returns early.
            if (patchForRevert != null && !patchForRevert.callSuper()) {
                patchForRevert.apply(
                        PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchForRevert.classForPatch)
                                .setMethod(patchForRevert.methodForPatch).setTarget(this)
                                .setArguments(
                                        arrayOf<Any?>(
                                                activityRef,
                                                intentData
                                        )
                                )
                                .toPatchJoinPoint()
                )
                return
            } else {
                if (activityRef.get() == null) return
                val launchIntent = Intent(activityRef.get(), QuestionBankActivity::class.java)
                // Stored under the second key, so when the activity opens it reaches the
                // previous-papers branch only if no question-set extra is also present.
                launchIntent.putExtra(previousPaperKeyParam, intentData)
                activityRef.get()?.startActivity(launchIntent)
            }
        }
    }
}
