/*
 * Holds deep-link navigation state in a singleton: a one-shot callback and a dashboard tab index.
 * dispatchDeepLink runs whatever setPendingAction stored, or handleDeepLink by default.
 * handleDeepLink restarts the task at DashboardActivity with the stored tab.
 */
package ixvirio.togyah.app.deeplink

import android.content.Context
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
object DeepLinkNavigator {
    private var navigationCallback: (Context) -> Unit = { handleDeepLink(it) }
    private var actionLogin: String = "action_login"
    /**
     * dispatchDeepLink does not reset this, so the last value set applies to every later default
     * navigation.
     */
    private var dashboardTab: Int = 0

    fun setDashboardTab(tab: Int) {
        dashboardTab = tab
    }

    fun setPendingAction(callback: (context: Context) -> Unit) {
        this.navigationCallback = callback
    }

    fun dispatchDeepLink(context: Context) {
        this.navigationCallback(context)
        // The reset runs only after the callback returns, so a callback that throws stays pending,
        // and one set from inside the callback is overwritten.
        this.navigationCallback = { handleDeepLink(it) }
    }

    private fun handleDeepLink(context: Context) {
        DrarorexApplication.getMainHandler()
        val intent = android.content.Intent(context, DashboardActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops the existing task's activities so the dashboard
        // becomes the new root; NEW_TASK also allows starting from a non-Activity context.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("dashboard_tab_pos", dashboardTab)
        context.startActivity(intent)
    }
}
