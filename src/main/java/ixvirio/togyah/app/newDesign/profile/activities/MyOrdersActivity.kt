/*
 * Displays a list of orders that OrdersPresenter loads through an UpgradeApiService, and
 * implements OrderListView so the presenter can push back results, an empty state or an error. The
 * static start opens the screen from another activity. onDetach2 builds the layout, wires the back
 * button and scroll listener, and only then asks the presenter to fetchOrders. Loaded orders are
 * appended to one list that the adapter reads directly, and each scroll reports positions back to
 * the presenter through onScroll. Before its normal body, each method asks EvdezoCrashReporter for
 * a patch keyed by a short name and its parameter types.
 */
package ixvirio.togyah.app.newDesign.profile.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.profile.presenters.OrdersPresenter
import ixvirio.togyah.app.newDesign.profile.adapters.OrderAdapter
import ixvirio.togyah.app.newDesign.profile.views.OrderListView
import ixvirio.togyah.app.newDesign.upgrade.data.UpgradeApiService
import ixvirio.togyah.app.newDesign.upgrade.models.Order

import io.evdezo.pebbletracesdk.EvdezoCrashReporter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint
import io.evdezo.pebbletracesdk.codepatch.patch.Patch

import java.lang.ref.WeakReference

import drarorex.library.base.AuthenticatedActivity
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper

// Every method first hands over to an active Evdezo patch, if there is one.
@EvdezoInclude
class MyOrdersActivity : AuthenticatedActivity<OrdersPresenter>(), OrderListView {

    /**
     * Backing list shared by reference with the adapter, so appending here and notifying the
     * adapter is enough to show new rows.
     */
    private val orders = arrayListOf<Order>()
    private val adapter = OrderAdapter(orders)

    @EvdezoInclude
    companion object {
        // JvmStatic exposes start as a static method for Java callers.
        @JvmStatic
        fun start(activityWeakReference : WeakReference<Activity>) {
            val patch : Patch? = EvdezoCrashReporter.getPatch(MyOrdersActivity.Companion::class.java, "a",
                    WeakReference::class.java)
            if (patch != null && !patch.callSuper()) {
                patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.classForPatch).setMethod(patch.methodForPatch).setArguments(arrayOf<Any>(activityWeakReference)).setTarget(this@Companion).toPatchJoinPoint())
                return
            }
            // If the caller activity has already been collected, nothing is launched.
            if (activityWeakReference.get() == null) return
            val intent = Intent(activityWeakReference.get(), MyOrdersActivity::class.java)
            activityWeakReference.get()?.startActivity(intent)
        }
    }

    // BaseActivity obtains its presenter through getPresenter(): the attached one, else a new one.
    override fun getPresenter(): OrdersPresenter = presenter2 ?: createPresenter()

    /**
     * When no patch takes over, it builds the API service from ApiClient using this activity and
     * its stored preferences, then wraps it in a new OrdersPresenter.
     */
    fun createPresenter(): OrdersPresenter {
        val patch : Patch? = EvdezoCrashReporter.getPatch(MyOrdersActivity::class.java, "a")
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to OrdersPresenter, so a patch that returns another type
            // fails here with a ClassCastException.
            return patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.classForPatch).setMethod(patch.methodForPatch).setArguments(arrayOf<Any>()).setTarget(this@MyOrdersActivity).toPatchJoinPoint()) as OrdersPresenter
        }
        val apiService: UpgradeApiService = ApiClient.createService(UpgradeApiService::class.java, ApiClient.getClient(this, PreferenceDataHelper.getPreferences(this)))
        return OrdersPresenter(apiService)
    }

   override fun onDetach2() {
        val patch : Patch? = EvdezoCrashReporter.getPatch(MyOrdersActivity::class.java, "ax_")
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.classForPatch).setMethod(patch.methodForPatch).setArguments(arrayOf<Any>()).setTarget(this@MyOrdersActivity).toPatchJoinPoint())
            return
        }
        // The layout must be set before any findViewById below, or those lookups would find no
        // views.
        setContentView(R.layout.activity_my_orders)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        applyStatusBarColor(R.color.profile_status_bar_color)
        // The layout manager set here is the one onScrolled later casts to LinearLayoutManager.
        findViewById<RecyclerView>(R.id.recycler)
                .layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.recycler)
                .adapter = adapter
        // The empty-state view starts hidden; only showNoOrders makes it visible.
        findViewById<LinearLayout>(R.id.no_order).visibility = View.GONE

        // Listeners are attached before the fetch is started, so results and scrolling that follow
        // it are already handled.
        setupListeners()

        (presenter as OrdersPresenter).fetchOrders()
    }

    /**
     * Shows a fixed toast text whatever s holds; function is not called in this body.
     */
    override fun showError(s: String, function: () -> Unit) {
        val patch : Patch? = EvdezoCrashReporter.getPatch(MyOrdersActivity::class.java, "a",
                String::class.java, Function0::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.classForPatch).setMethod(patch.methodForPatch)
                    .setArguments(arrayOf<Any>(s, function)).setTarget(this@MyOrdersActivity).toPatchJoinPoint())
            return
        }
        Toast.makeText(this, "Error getting orders", Toast.LENGTH_SHORT).show()
    }

    /**
     * Appends rather than replaces, so across several calls the list grows; for example, two pages
     * of 10 orders leave 20 rows.
     */
    override fun showOrders(orders: ArrayList<Order>) {
        val patch : Patch? = EvdezoCrashReporter.getPatch(MyOrdersActivity::class.java, "a",
                ArrayList::class.java)
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.classForPatch).setMethod(patch.methodForPatch)
                    .setArguments(arrayOf<Any>(orders)).setTarget(this@MyOrdersActivity).toPatchJoinPoint())
            return
        }
        this.orders.addAll(orders)
        // A full data-set refresh, because the adapter cannot tell which positions were added.
        adapter.notifyDataSetChanged()
    }

    override fun showNoOrders() {
        val patch : Patch? = EvdezoCrashReporter.getPatch(MyOrdersActivity::class.java, "e")
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.classForPatch).setMethod(patch.methodForPatch)
                    .setArguments(arrayOf<Any>()).setTarget(this@MyOrdersActivity).toPatchJoinPoint())
            return
        }
        // The empty state and the list are shown one at a time: the message appears and the
        // recycler is hidden.
        findViewById<LinearLayout>(R.id.no_order).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recycler).visibility = View.GONE
    }

    private fun setupListeners() {
        val patch : Patch? = EvdezoCrashReporter.getPatch(MyOrdersActivity::class.java, "f")
        if (patch != null && !patch.callSuper()) {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.classForPatch).setMethod(patch.methodForPatch)
                    .setArguments(arrayOf<Any>()).setTarget(this@MyOrdersActivity).toPatchJoinPoint())
            return
        }
        // The back button finishes this activity, which returns to whatever screen launched it.
        findViewById<AppCompatImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The anonymous listener looks up patches by its own runtime class, not by
                // MyOrdersActivity.
                val patch : Patch? = EvdezoCrashReporter.getPatch(javaClass, "onClick",
                        View::class.java)
                if (patch != null && !patch.callSuper()) {
                    patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.classForPatch).setMethod(patch.methodForPatch)
                            .setArguments(arrayOf<Any?>(view)).setTarget(this).toPatchJoinPoint())
                    return
                }
                this@MyOrdersActivity.finish()
            }
        })

        findViewById<RecyclerView>(R.id.recycler).addOnScrollListener(object: RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
                val patch : Patch? = EvdezoCrashReporter.getPatch(javaClass, "onScrolled",
                        RecyclerView::class.java, Int::class.java, Int::class.java)
                // Unlike the other methods, a patch that asks for super does not fall through:
                // only the superclass handler runs, and the paging report below is skipped.
                if (patch != null)
                {
                    if(!patch.callSuper())
                    {
                        patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.classForPatch).setMethod(patch.methodForPatch)
                                .setArguments(arrayOf<Any>(recyclerView, i, i2)).setTarget(this).toPatchJoinPoint())
                        return
                    }
                    else
                    {
                        super.onScrolled(recyclerView, i, i2)
                        return
                    }
                }
                super.onScrolled(recyclerView, i, i2)

                // Both counts fall back to 0 when no layout manager is attached.
                val totalItemCount = (recyclerView.layoutManager?.itemCount ?: 0)
                val childCount = (recyclerView.layoutManager?.childCount ?: 0)
                // The cast holds because onDetach2 installed a LinearLayoutManager on this
                // recycler.
                val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                (presenter as OrdersPresenter).onScroll(firstVisibleItemPosition, totalItemCount, childCount)
            }
        })
    }

    /**
     * Supplies a fixed page name to the base class, unless a patch returns its own string.
     */
    override fun getPageName(): String {
        val patch : Patch? = EvdezoCrashReporter.getPatch(MyOrdersActivity::class.java, "d")
        if (patch != null && !patch.callSuper()) {
            return patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.classForPatch).setMethod(patch.methodForPatch)
                    .setArguments(arrayOf<Any>()).setTarget(this@MyOrdersActivity).toPatchJoinPoint()) as String
        }
        return "MyOrdersActivity"
    }
}
