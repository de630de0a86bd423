/*
 * Hosts a doubts menu as a child fragment inside a dashboard tab and passes its events outward. A
 * host activity that implements TabListener gets reload and page-selection calls, and menu clicks
 * also reach a DashboardFragment parent. The view model comes through viewModelFactory, which must
 * be set before createViewModel runs. The child receives focus state once the view exists and on
 * each later onFocusResult call.
 */
package ixvirio.togyah.app.doc.tab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ixvirio.togyah.app.R
import ixvirio.togyah.app.doc.DocSession
import ixvirio.togyah.app.newDesign.dashboard.DashboardFragment
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.doubts.library.app.DoubtsMenuFragment
import drarorex.doubts.library.app.base.SocketStateFragment
import drarorex.library.ui.base.BaseViewModel

@EvdezoInclude
class TabDoubtFragment : SocketStateFragment<DocSession>(), DoubtsMenuFragment.MenuClickListener {

    interface TabListener {
        fun onReload()
        fun onPageSelected(position: Int)
        fun isCallbackEnabled(): Boolean
    }

    private var childFragment: DoubtsMenuFragment? = null

    private var listener: TabListener? = null

    /** Whether the dashboard asks this tab to show its refresh badge. */
    var showBadge: Boolean = false

    lateinit var viewModelFactory: ViewModelProvider.Factory

    @EvdezoInclude
    companion object Factory {
        fun newInstance() = TabDoubtFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an activity that implements TabListener is kept. Otherwise every listener call is
        // skipped.
        if (context is TabListener) {
            listener = context
        }
    }

    override fun createViewModel(): DocSession {
        return focusRect
    }

    /**
     * Each read asks the provider again, which returns the same DocSession stored for this
     * fragment.
     */
    val focusRect: DocSession
        get() = ViewModelProviders.of(this, viewModelFactory)[DocSession::class.java]


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tab_doubt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addChildFragment()
        // With no listener the menu starts unfocused.
        onFocusResult(listener?.isCallbackEnabled() ?: false)
    }

    private fun addChildFragment() {
        childFragment = DoubtsMenuFragment().apply {
            setListener(this@TabDoubtFragment)
        }
        childFragmentManager.beginTransaction().apply {
            // Replace removes whatever is already in the container, so a recreated view holds one
            // menu, not a stack of them.
            replace(R.id.container, childFragment!!, DoubtsMenuFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * Until addChildFragment has run, childFragment is null and this does nothing.
     */
    fun onFocusResult(focus: Boolean) {
        childFragment?.onFocusResult(focus)
    }

    override fun onFilterSelected(position: Int) {
        listener?.onPageSelected(position)
    }

    override fun onMenuClick() {
        listener?.onReload()
        val vals = parentFragment
        // A DashboardFragment parent is reloaded only while attached to an activity, in addition
        // to the listener's reload.
        if(activity != null) {
            if(vals is DashboardFragment) {
                vals.onReload()
            }
        }
    }
}
