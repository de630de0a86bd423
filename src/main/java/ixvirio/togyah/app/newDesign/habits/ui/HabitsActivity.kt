/*
 * Hosts the habits screen, letting the view model's enrollment status choose which fragment fills
 * it. onCreate obtains HabitViewModel and registers observers for status and load state, and every
 * onStart asks the model to enroll again. INACTIVE shows the setup fragment alone, while ACTIVE
 * and LATER restore the app bar and header and place the content or habits fragment in the
 * container. Load state separately switches between a shimmer placeholder and a retry layout.
 * Click streams are throttled and kept in the inherited disposables collection.
 */
package ixvirio.togyah.app.newDesign.habits.ui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.view.RxView

import ixvirio.togyah.app.R
import ixvirio.togyah.app.deeplink.activities.BaseDeeplinkVmActivity
import ixvirio.togyah.app.newDesign.habits.HabitViewModel
import ixvirio.togyah.app.newDesign.habits.model.HabitStatus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import kotlinx.android.synthetic.main.activity_habits.*

import drarorex.library.app.formatting.replaceAndSlideLeft
import drarorex.library.utils.DateUtils
import drarorex.library.utils.LoadState
import drarorex.library.utils.animation.getColorRes
import drarorex.library.utils.animation.getDrawableRes
import drarorex.library.utils.animation.hide
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show

import java.util.concurrent.TimeUnit
import kotlin.math.abs

@EvdezoInclude
class HabitsActivity : BaseDeeplinkVmActivity<HabitViewModel>() {

    /**
     * Not assigned in this class, so it must be set before onCreate reaches the view model lookup,
     * or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val habitsEnabled = true
    /**
     * A no-op login action; storeDeepLink and onUserLoggedIn are likewise empty overrides.
     */
    override fun createPostLoginAction(): (Context) -> Unit = { _ ->
    }

    override fun storeDeepLink() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_habits)
        // The view model must be set before the observe calls below, since they read viewModel.
        setViewModel(ViewModelProviders.of(this, viewModelFactory).get(HabitViewModel::class.java))
        setStatusBarColor(R.color.color_000C10)
        observeHabitState()
        observeLoadState()
        setupClickListeners()
    }

    private fun observeHabitState() {
        // Observers are bound to this activity's lifecycle. A null or unlisted status falls to the
        // empty else branch and changes nothing.
        viewModel.enrollmentStatus.observe(this, Observer {
            handleStatus(it)
        })
    }

    private fun handleStatus(status: HabitStatus?) {
        when (status) {
            HabitStatus.INACTIVE -> onHabitInactive()
            HabitStatus.ACTIVE -> onHabitActive()
            HabitStatus.LATER -> onHabitLater()
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen re-requests enrollment, the same call
        // the retry button makes.
        viewModel.enroll(null)
    }

    private fun setupClickListeners() {
        // throttleFirst passes the first click and drops any others within 500 ms, so a double tap
        // finishes only once. The empty error lambda keeps RxJava from raising an unhandled-error
        // crash.
        val habitBackDisposable = RxView.clicks(biv_habits)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe({
                finish()
            }, {
            })
        disposables.add(habitBackDisposable)

        val habitRetryDisposable = RxView.clicks(retry_layout_trails.findViewById<View>(R.id.offline_refresh_layout))
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe({
                viewModel.enroll(null)
            }, {
            })
        disposables.add(habitRetryDisposable)

        // Safe calls make this a no-op if the layout or that child view is absent.
        retry_layout_trails?.findViewById<View?>(R.id.tv_watch_offline_videos)?.remove()
    }

    private fun onHabitInactive() {
        showSetupFragment()
    }

    private fun onHabitActive() {
        showContentFragment()
    }

    private fun onHabitLater() {
        showHabitsFragment()
    }

    override fun onUserLoggedIn() {
    }

    private fun showSetupFragment(){
        // The app bar and scroll container are removed so setup fills the screen. The simpleName
        // tag lets hideSetupFragment find this fragment later.
        appbar.remove()
        nsv_habits_container.remove()
        layout_habits_setup_container.show()
        supportFragmentManager.replaceAndSlideLeft(HabitsSetupFragment(), layout_habits_setup_container.id, HabitsSetupFragment::class.java.simpleName, false)
    }

    private fun showContentFragment(){
        appbar.show()
        hideSetupFragment()
        container.show()
        setupAppBarListener()
        bindHeader()
        supportFragmentManager
            .replaceAndSlideLeft(
                HabitsContentFragment(),
                container.id,
                HabitsContentFragment::class.java.simpleName,
                false
            )
    }

    private fun hideSetupFragment(){
        // Does nothing if no setup fragment was added; either way the scroll container is shown
        // again.
        supportFragmentManager.findFragmentByTag(HabitsSetupFragment::class.java.simpleName)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        nsv_habits_container.show()
    }

    private fun showHabitsFragment(){
        appbar.show()
        hideSetupFragment()
        container.show()
        setupAppBarListener()
        bindHeader()
        supportFragmentManager
            .replaceAndSlideLeft(
                HabitsFragment(),
                container.id,
                HabitsFragment::class.java.simpleName,
                false
            )
    }

    /**
     * SRC_IN keeps the drawable's shape but paints every visible pixel in the given color.
     */
    private fun bindHeader() {
        val imageBackground = getDrawableRes(R.drawable.circle_black_10)
        imageBackground.apply {
            this?.setColorFilter(this@HabitsActivity.getColorRes(R.color.habits_title_image_background), PorterDuff.Mode.SRC_IN)
        }
        iv_habit_logo.background = imageBackground
        habit_header.setText("For You")
        habit_sub_header.setText("Today, ${DateUtils.formatDayMonth()}".toUpperCase())
    }

    private fun setupAppBarListener(){
        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Fades the extended toolbar out and the collapsed title in as the app bar collapses
                val scrollPercentage = abs(verticalOffset).toFloat()/appBarLayout.totalScrollRange
                layout_toolbar_extended_habits.alpha = 1 - 1.5f * scrollPercentage
                tv_toolbar_title_habits.alpha = 2 * scrollPercentage - 1
            }
        })
    }

    private fun observeLoadState() {
        viewModel.loadStateValue.observe(this, Observer {
            handleLoadState(it)
        })
    }

    /**
     * SUCCESS does not show the container; the status handlers do that. Any other value, including
     * null, shows the retry layout.
     */
    private fun handleLoadState(loadState: LoadState?) {
        when(loadState) {
            LoadState.LOADING -> {
                layout_habits_shimmer.show()
                container.remove()
                layout_habits_setup_container.hide()
                retry_layout_trails.remove()
            }
            LoadState.SUCCESS -> {
                layout_habits_shimmer.remove()
                retry_layout_trails.remove()
            }
            else -> {
                retry_layout_trails.show()
                layout_habits_shimmer.remove()
            }
        }
    }
}
