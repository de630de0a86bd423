/*
 * Shows a user's previously attempted custom tests as a list. newInstance stores the tests as a
 * parcelable list in the fragment arguments, and createPresenter hands that list to
 * AttemptedTestsPresenter. onViewCreated then asks the presenter to show them, and the presenter
 * answers through the CustomTestListView methods implemented here. A row tap goes to the
 * presenter, either to open the test or to report its name for the locked prompt, depending on the
 * user's test-series access flag.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.noAttempted

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import ixvirio.togyah.app.R
import ixvirio.togyah.app.chapter.activity.AnimationUnlock
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem
import ixvirio.togyah.app.newDesign.tests.customTest.activities.CustomTestReportActivity
import ixvirio.togyah.app.newDesign.tests.customTest.views.CustomTestListView
import ixvirio.togyah.app.newDesign.tests.customTest.presenters.AttemptedTestsAdapter
import ixvirio.togyah.app.newDesign.tests.customTest.presenters.AttemptedTestsPresenter
import ixvirio.togyah.app.testSeries.test.Test

import kotlinx.android.synthetic.main.fragment_attempted_custom_tests.*

import drarorex.library.base.BaseFragment
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.onboarding.models.User

import java.lang.ref.WeakReference

class CustomTestFragmentFactory : BaseFragment<AttemptedTestsPresenter>(), CustomTestListView {
    /**
     * Assigned only in onDetach2, so showTests depends on that method having run first; reading
     * this lateinit field earlier throws.
     */
    lateinit var monthTestAdapter: AttemptedTestsAdapter

    override fun getTrackingName(): String
        = cacheKey

    override fun createPresenter(): AttemptedTestsPresenter {
        // Reads the list that newInstance stored under ATTEMPTED_TESTS; the !! throws if the
        // fragment was created without arguments.
        return AttemptedTestsPresenter(arguments!!.getParcelableArrayList(ATTEMPTED_TESTS))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_attempted_custom_tests, container, false)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.showAttemptedTests()
    }

    // Sets up the list; tapping a test opens it when test series are accessible, otherwise shows the locked prompt
    override fun onDetach2() {
        recycler_view.layoutManager = LinearLayoutManager(context)

        // The access flag is read on each tap, not when the adapter is built, so a change to the
        // user's access takes effect on the next tap.
        monthTestAdapter = AttemptedTestsAdapter(context) { position ->
            if((activity?.applicationContext as DrarorexApplication).getUser().accessFlags.isTestSeriesAccessible()){
                presenter.openTest(position)
            }else {
                presenter.showTestName(position)
            } }

        recycler_view.adapter = monthTestAdapter
    }

    override fun showMessage(testName: String) {
        val gson = Gson()
        val preferenceDataHelper = PreferenceDataHelper.getInstance(activity)
        // The user here is parsed from the JSON saved in preferences, not taken from the
        // application object that the tap handler uses.
        val user = gson.fromJson(preferenceDataHelper.getUserJson(), User::class.java)
        AnalyticsHelper.trackTap("attempted_custom_test", "locked_custom_test", "")
        // Only a lockedPage of "old_upgrade_screen", in any letter case, opens AnimationUnlock
        // with the test name; any other value goes to the shared unlock screen labelled "Test".
        if (user.lockedPage.equals("old_upgrade_screen", ignoreCase = true)) {
            val intent = Intent(activity, AnimationUnlock::class.java)
            intent.putExtra("is_from_test_series", true)
            intent.putExtra("test_name", testName)
            activity!!.startActivity(intent)
        } else {
            Utils.openUnlockScreen(WeakReference(activity),"Test")
        }
    }

    override fun showTests(attemptedTests: ArrayList<Test>) {
        // Each Test is wrapped one-to-one in an AttemptedTestItem, keeping the presenter's order,
        // before the items are handed to the adapter.
        val items = attemptedTests.map { AttemptedTestItem(it) }
        monthTestAdapter.setTests(items)
    }

    override fun showError(errorCode: Int, name: String) {
        // Only the error code is passed to the report screen.
        CustomTestReportActivity.start(WeakReference(activity as Activity), errorCode)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * getTrackingName also returns this value, so the analytics tracking name and getCacheKey
         * give the same string.
         */
        private var cacheKey: String = "customtestsattempted"
        private const val ATTEMPTED_TESTS = "attempted_tests"

        fun getCacheKey(): String {
            return CustomTestFragmentFactory.cacheKey
        }

        /**
         * Passing the tests as a Bundle argument lets createPresenter rebuild the presenter from
         * the arguments after the system recreates the fragment.
         */
        fun newInstance(attemptedTests:ArrayList<Test>): CustomTestFragmentFactory {
            val customTestFragment = CustomTestFragmentFactory()
            val args = Bundle()
            args.putParcelableArrayList(ATTEMPTED_TESTS,attemptedTests)
            customTestFragment.arguments = args
            return customTestFragment
        }
    }
}
