/*
 * Shows a vertical list of test cards built from the application's current course, opens the
 * matching test screen when a card is picked, and logs analytics view and tap events.
 * onViewCreated runs setupRecyclerView, which creates the adapter, binds the list, wires the app
 * bar and the side-menu click, and then builds the cards. It also watches a badge flag on a
 * DashboardViewModel scoped to the host activity, so that state is shared with the activity and
 * its other fragments. While the fragment is resumed, a local "course-progress" broadcast rebuilds
 * the cards, and onPause removes that receiver again.
 */
package ixvirio.togyah.app.v3.dashboard.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.view.RxView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.newDesign.tests.adapters.TestSeriesAdapter
import ixvirio.togyah.app.newDesign.tests.models.TestCard
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel
import ixvirio.togyah.app.v3.tests.ui.activity.CustomTestActivity
import ixvirio.togyah.app.v3.tests.ui.activity.TestsActivity
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import drarorex.library.TextView.TextViewPlus
import drarorex.library.base.BaseViewModel
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.animation.tapEvent
import drarorex.library.utils.animation.viewEvent

@EvdezoInclude
class TestSeriesHomeFragment : ViewModelLayoutFragment<BaseViewModel>() {

    /**
     * Anyone may read this list, but only this class replaces it; it stays null until
     * loadTestCards first runs, and each load puts a fresh list here.
     */
    var cards: MutableList<TestCard>? = null
        private set
    private var adapter: TestSeriesAdapter? = null


    override fun createViewModel(): BaseViewModel {
        return dashboardViewModel
    }

    val dashboardViewModel: DashboardViewModel
        get() {
            // Scoped to the activity, so each call returns the same shared instance for that
            // activity; the activity!! throws if the fragment is detached.
            return ViewModelProviders.of(activity!!, viewModelFactory).get(DashboardViewModel::class.java)
        }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A view event is logged only when the view is ready and the page turns visible; calls
        // that hide the page log nothing.
        if (isViewReady() && isVisibleToUser) {
            context?.let {
                viewEvent(it, getScreenName(), "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeBadgeVisibility()

    }

    /**
     * Observing with viewLifecycleOwner ties the observer to the fragment's view, so it stops when
     * the view is destroyed.
     */
    private fun observeBadgeVisibility() {
        (viewModel as DashboardViewModel).showNavBadge.observe(viewLifecycleOwner, Observer { onBadgeChanged(it) })
    }

    fun setupRecyclerView() {
        val listener = object : OnPageChangedListener {
            override fun onPageChanged(position: Int) {


                // Guards a missing or out-of-range index: with two cards, positions -1 and 2 both
                // return before any card is read.
                if (position == -1) return
                if (cards!!.size <= position) return

                var nextScreen = cards!!.get(position)

                var screenNameAnalyse = ""

                // Card types: 1 test series, 2 custom test, 3 previous papers
                if (nextScreen.getType() === 2) {
                    // Type 2 opens the custom test screen; every other type opens TestsActivity
                    // with the card's type, but only types 1 and 3 log a tap event.
                    CustomTestActivity.launch(WeakReference(getActivity()))

                    screenNameAnalyse = "custom_test"
                    context?.let {
                        tapEvent(it, getScreenName(), screenNameAnalyse)
                    }
                } else {

                    context?.let {
                        TestsActivity.launch(it, nextScreen.getType())

                        if (nextScreen.getType() === 1) {
                            screenNameAnalyse = "test_series"
                            tapEvent(it, getScreenName(), screenNameAnalyse)
                        }

                        if (nextScreen.getType() === 3) {
                            screenNameAnalyse = "previous_paper"
                            tapEvent(it, getScreenName(), screenNameAnalyse)
                        }

                    }

                }
            }


        }
        // The adapter must exist before loadTestCards runs, because that method hands the cards to
        // adapter!!.
        adapter = TestSeriesAdapter(activity!!, listener)
        view?.findViewById<RecyclerView>(R.id.test_item_rv)?.let {
            it.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }

        view?.findViewById<RecyclerView>(R.id.test_item_rv)?.adapter = adapter
        setupAppBar()
        loadTestCards()

        // throttleFirst lets through only the first click in each 500 ms window: clicks at 0, 200
        // and 600 ms trigger the handler at 0 and 600 only. An error in the stream is printed
        // rather than thrown.
        RxView.clicks(requireView().findViewById<RelativeLayout>(R.id.lay_side_menu_test))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(Consumer {
                onSideMenuClicked()
            }, Consumer<Throwable> { it.printStackTrace() })


    }

    private fun setupAppBar() {
        view?.findViewById<AppBarLayout>(R.id.appbar)?.let {
            it.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ -> })
        }
    }

    private fun loadTestCards() {
        try {
            // Cards are built in a fixed order: test series if enabled, previous papers if
            // enabled, and custom test always last. With no course, the list holds only the custom
            // test card.
            val course = (activity!!.applicationContext as DrarorexApplication).course
            // A new list on each call keeps repeated broadcasts from adding duplicate cards.
            cards = mutableListOf<TestCard>()

            if (null != course) {
                if (course!!.isTestSeriesEnabled()) {
                    val testSeriesCard = TestCard()
                    testSeriesCard.setHeader(activity!!.getString(R.string.test_series_card_header))
                    testSeriesCard.setType(1)
                    testSeriesCard.setSubHeader(activity!!.getString(R.string.test_series_card_sub_header))
                    cards!!.add(testSeriesCard)
                }

                if (course!!.isPreviousExamsEnabled()) {
                    val previousPapersCard = TestCard()
                    previousPapersCard.setType(3)
                    previousPapersCard.setHeader(activity!!.getString(R.string.prev_papers_card_header))
                    previousPapersCard.setSubHeader(activity!!.getString(R.string.prev_papers_card_sub_header))
                    cards!!.add(previousPapersCard)
                }
            }

            val customTestCard = TestCard()
            customTestCard.setHeader(activity!!.getString(R.string.custom_test_card_header))
            customTestCard.setType(2)
            customTestCard.setSubHeader(activity!!.getString(R.string.custom_test_card_sub_header))
            cards!!.add(customTestCard)


            adapter!!.setTestItems(cards!!)
        } catch (e: Exception) {
            // If building the cards fails anywhere, the adapter is not updated and only the user
            // id is logged to Crashlytics.
            val preferences = PreferenceDataHelper.getInstance(context)
            val userId = preferences.getUserId()
            Crashlytics.log(userId)
        }

    }


    override fun onResume() {
        super.onResume()
        verifyCards()
        // Registering here and unregistering in onPause keeps the receiver active only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(
            progressReceiver, IntentFilter("course-progress")
        )

    }

    override fun onPause() {
        super.onPause()
        // Passing zero for both animations turns off the transition animation for the activity.
        activity?.overridePendingTransition(0, 0)
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(progressReceiver)
    }


    /**
     * The intent's contents are ignored; any matching broadcast simply rebuilds the card list from
     * the course.
     */
    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadTestCards()
        }
    }

    private fun verifyCards() {
        if (cards == null) {
        }
    }

    fun onBadgeChanged(visible: Boolean) {
        if (visible) showBadge() else hideBadge()
    }


    /**
     * Setting showNps on the shared view model lets whichever observers watch it react, such as
     * the host activity.
     */
    fun onSideMenuClicked() {
        (viewModel as DashboardViewModel).showNps.setValue(true)
    }

    private fun showBadge() {
        view?.findViewById<TextViewPlus>(R.id.badgeCount_test)?.visibility = View.VISIBLE
    }

    private fun hideBadge() {
        view?.findViewById<TextViewPlus>(R.id.badgeCount_test)?.visibility = View.GONE
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_test_series_home
    }

    override fun getScreenName(): String {
        return "tests"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        fun newInstance(): TestSeriesHomeFragment {
            return TestSeriesHomeFragment()
        }

    }
}
