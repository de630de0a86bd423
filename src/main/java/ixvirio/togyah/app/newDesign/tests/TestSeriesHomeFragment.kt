/*
 * Shows a tests tab as a vertical list of cards built from the current course's flags, and sends
 * each card tap to a screen or the presenter's menu according to the card's numeric type.
 * initViews builds the adapter and list, fills them through loadCards, and subscribes to side-menu
 * clicks that ask the parent DashboardFragment to reload. Between onResume and onPause, a local
 * "course-progress" broadcast makes loadCards rebuild the cards. The presenter gets two Retrofit
 * services made from one client, and the TestActionView callbacks either launch the custom test
 * screen or toggle the badge view.
 */
package ixvirio.togyah.app.newDesign.tests

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.view.RxView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.newDesign.alert.CoachmarkManager
import ixvirio.togyah.app.newDesign.dashboard.DashboardFragment
import ixvirio.togyah.app.newDesign.tests.adapters.TestSeriesAdapter
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService
import ixvirio.togyah.app.newDesign.tests.models.TestCard
import ixvirio.togyah.app.newDesign.tests.presenters.TestSeriesMenuPresenter
import ixvirio.togyah.app.newDesign.tests.view.TestActionView
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener
import ixvirio.togyah.app.v3.tests.ui.activity.CustomTestActivity
import ixvirio.togyah.app.v3.tests.ui.activity.TestsActivity
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import drarorex.library.TextView.TextViewPlus
import drarorex.library.base.BaseFragment
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.onboarding.models.Course
import drarorex.library.utils.animation.tapEvent
import drarorex.library.utils.animation.viewEvent

@EvdezoInclude
class TestSeriesHomeFragment : BaseFragment<TestSeriesMenuPresenter>(), TestActionView {

    /**
     * Created in initViews. loadCards dereferences it with !!, so it must be set before the first
     * load.
     */
    private var adapter: TestSeriesAdapter? = null
    /**
     * The list that onPageChanged indexes by position. loadCards replaces it with a new list each
     * time and never mutates the old one.
     */
    private var cards: MutableList<TestCard>? = null
    /**
     * Dismissed and set to null in onPause, so a second pause does not dismiss it again.
     */
    private var disposable: CoachmarkManager? = null
    /**
     * When run, it calls showCoachMark and then saves the shown flag, as long as coachMarkEnabled
     * holds.
     */
    private var coachMarkRunnable: Runnable? = null
    private var coachMarkPrefs: SharedPreferences? = null
    private val coachMarkEnabled = true

    // Reloads the cards whenever course progress is broadcast
    private val courseProgressReceiver = object : BroadcastReceiver() {
        // Registered only from onResume to onPause, so broadcasts sent while the fragment is
        // paused do not rebuild the cards.
        override fun onReceive(context: Context, intent: Intent) {
            loadCards()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs each time the view is created, not only the first time.
        PreferenceDataHelper.getInstance(activity).setTestsOpened(true)
        return inflater.inflate(R.layout.fragment_test_series_home, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This hint can arrive before the view exists, so the view event is logged only when a
        // view is present and the tab is visible.
        if (view != null && isVisibleToUser) {
            val ctx = context
            if (ctx != null) viewEvent(ctx, getScreenName(), "")
        }
    }

    override fun createPresenter(): TestSeriesMenuPresenter {
        // Both services share this one client. The activity!! throws if the fragment is not
        // attached.
        val retrofit: Retrofit = ApiClient.getClient(activity!!.applicationContext, PreferenceDataHelper.getInstance(activity))
        val apiService = ApiClient.createService(TestSeriesApi::class.java, retrofit)
        val challengesApiService = ApiClient.createService(ChallengesApiService::class.java, retrofit)
        return TestSeriesMenuPresenter(apiService, challengesApiService)
    }

    override fun initViews() {
        coachMarkPrefs = activity!!.getSharedPreferences(getString(R.string.coachmarks_shared_pref), Context.MODE_PRIVATE)
        // Collects the enabled sections as a phrase. With the strings T, P, C and the "and" string
        // A, all three flags give " T, P A C", and only challenges gives " C". The "and" string is
        // the only part not lowercased.
        val availableTests: StringBuilder = StringBuilder()

        val course: Course? = (activity!!.applicationContext as DrarorexApplication).course
        if (course != null) {
            if (course.isTestSeriesEnabled) {
                availableTests.append(" ")
                availableTests.append(getString(R.string.test_series_text).toLowerCase())
            }
            if (course.isPreviousExamsEnabled) {
                if (availableTests.isNotEmpty()) availableTests.append(",")
                availableTests.append(" ")
                availableTests.append(getString(R.string.previous_papers_text).toLowerCase())
            }
            if (course.isChallengesEnabled) {
                if (availableTests.isNotEmpty()) {
                    availableTests.append(" ")
                    availableTests.append(getString(R.string.and))
                }
                availableTests.append(" ")
                availableTests.append(getString(R.string.challenges_txt).toLowerCase())
            }
        }
        adapter = TestSeriesAdapter(activity!!, object : OnPageChangedListener {
            override fun onPageChanged(position: Int) {
                // Skips NO_POSITION, and skips positions past the current list, which can happen
                // when a reload makes the list shorter.
                if (position != RecyclerView.NO_POSITION && cards!!.size > position) {
                    val card = cards!![position]
                    // Type 2 is the custom card, and it opens the presenter's menu instead of an
                    // activity. Types 1 and 3 are passed to TestsActivity as they are.
                    if (card.type == 2) {
                        (presenter as TestSeriesMenuPresenter).showMenu()
                        val context = context
                        if (context != null) tapEvent(context, getScreenName(), "custom_test")
                    } else {
                        val context = context
                        if (context != null) TestsActivity.launch(context, card.type)
                        if (card.type == 1) {
                            val context = context
                            if (context != null) tapEvent(context, getScreenName(), "test_series")
                        }
                        if (card.type == 3) {
                            val context = context
                            if (context != null) tapEvent(context, getScreenName(), "previous_paper")
                        }
                    }
                }
            }
        }
        )

        // If view is null these calls do nothing, but the requireView call below would throw.
        view?.findViewById<RecyclerView>(R.id.test_item_rv)?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.test_item_rv)?.adapter = adapter
        view?.findViewById<AppBarLayout>(R.id.appbar)
                ?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ -> })

        // Must run after the adapter is created. Otherwise adapter!! throws inside loadCards, and
        // the catch block only logs it.
        loadCards()

        coachMarkRunnable = object : Runnable {
            override fun run() {
                if (coachMarkEnabled) {
                    showCoachMark()
                    // The key is written exactly as spelled here, and anything that reads it must
                    // use the same spelling.
                    coachMarkPrefs!!
                            .edit()
                            .putBoolean("challanges_coach_shown", true)
                            .apply()
                }
            }
        }

        // throttleFirst lets the first click through and drops the rest for 500 ms. For example,
        // taps at 0, 200 and 600 ms reach refreshDashboard at 0 and 600. The empty error handler
        // swallows stream errors instead of crashing.
        RxView.clicks(requireView().findViewById<RelativeLayout>(R.id.lay_side_menu_test))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    refreshDashboard()
                }, { })
    }

    /**
     * The cards come in a fixed order: test series (1), previous papers (3), then custom (2),
     * which is always last and is added even when course is null. For example, a course with only
     * previous exams gives [3, 2], so a tap at position 1 opens the custom menu.
     */
    private fun loadCards() {
        try {
            val course = (activity!!.applicationContext as DrarorexApplication).course
            cards = ArrayList<TestCard>()
            if (course != null) {
                if (course.isTestSeriesEnabled) {
                    val testSeriesCard = TestCard()
                    testSeriesCard.header = activity!!.getString(R.string.test_series_card_header)
                    testSeriesCard.type = 1
                    testSeriesCard.subHeader = activity!!.getString(R.string.test_series_card_sub_header)
                    cards!!.add(testSeriesCard)
                }
                if (course.isPreviousExamsEnabled) {
                    val previousPaperCard = TestCard()
                    previousPaperCard.type = 3
                    previousPaperCard.header = activity!!.getString(R.string.prev_papers_card_header)
                    previousPaperCard.subHeader = activity!!.getString(R.string.prev_papers_card_sub_header)
                    cards!!.add(previousPaperCard)
                }
            }
            val customCard = TestCard()
            customCard.header = activity!!.getString(R.string.custom_test_card_header)
            customCard.type = 2
            customCard.subHeader = activity!!.getString(R.string.custom_test_card_sub_header)
            cards!!.add(customCard)
            adapter!!.setTestItems(cards!!)
        } catch (e: Exception) {
            Crashlytics.log(PreferenceDataHelper.getInstance(context).getDebugInfo())
        }
    }

    override fun onResume() {
        super.onResume()
        checkCardsLoaded()
        // This registration pairs with the unregister in onPause. The action string must match
        // whatever sends the broadcast.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(courseProgressReceiver, IntentFilter("course-progress"))
    }

    override fun onPause() {
        super.onPause()
        // A transition of (0, 0) turns off the window animation for the pending activity change.
        if (activity != null) activity!!.overridePendingTransition(0, 0)
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(courseProgressReceiver)
        if (disposable != null) {
            disposable!!.dismiss()
            disposable = null
        }
    }

    private fun checkCardsLoaded() {
        if (cards == null) {
        }
    }

    override fun showActions() {
        // Hands over the activity wrapped in a WeakReference and does not keep a strong reference
        // to it.
        CustomTestActivity.launch(WeakReference<Activity>(activity))
    }

    fun setLoading(isLoading: Boolean) {
        // Passes the flag straight to the presenter's menu visibility. It does nothing before the
        // presenter exists.
        if (presenter != null) (presenter as TestSeriesMenuPresenter).setMenuVisible(isLoading)
    }

    fun refreshDashboard() {
        // Expects this fragment to be nested in a DashboardFragment. With any other parent, or no
        // parent, the cast throws.
        if (activity != null) (parentFragment as DashboardFragment).onReload()
    }

    override fun hideActions() {
        // This callback and showFooter both act only on the badge view: this one shows it, and
        // showFooter hides it.
        view?.findViewById<TextViewPlus>(R.id.badgeCount_test)?.visibility = View.VISIBLE
    }

    override fun showFooter() {
        view?.findViewById<TextViewPlus>(R.id.badgeCount_test)?.visibility = View.GONE
    }

    // The dashboard tab's badge: shown or hidden as the dashboard says.
    fun setShowBadge(show: Boolean) {
        view?.findViewById<TextViewPlus>(R.id.badgeCount_test)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun getScreenName(): String {
        // Used as the screen name for every view event and tap event logged in this fragment.
        return "tests"
    }

    fun showCoachMark() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @EvdezoInclude
    companion object
}
