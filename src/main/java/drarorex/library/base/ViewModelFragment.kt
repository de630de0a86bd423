/*
 * Base fragment with a view-model lifecycle. onAttach creates the view model, onViewCreated runs
 * setup (bindViews, then bindData), and onStart/onStop report getScreenName() to BaseApplication.
 * onDetach clears the Rx disposables, and onDestroyView empties the view cache so it never returns
 * views from a destroyed hierarchy.
 */
package drarorex.library.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import drarorex.library.BaseApplication

abstract class ViewModelFragment<VM : BaseViewModel> : VisibleDaggerFragment(), View.OnClickListener {

    protected lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    /**
     * Cleared in onDetach, not onDestroyView, so subscriptions outlast view recreation while the
     * fragment stays attached.
     */
    val disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Set to true in onAttach and never reset to false in this class.
     */
    private var isAttached = false

    val isAttach: Boolean get() = isAttached

    protected open fun bindViews() {

    }

    protected open fun bindData() {

    }

    override fun onClick(v: View?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun isViewReady(): Boolean {
        // False before the view is created and after onDestroyView.
        return isAdded && view != null
    }

    override fun onStart() {
        super.onStart()
        // The name may be null; the same value is passed to clearCurrentScreen in onStop.
        if (activity != null) {
            (activity!!.application as BaseApplication).setCurrentScreen(getScreenName())
        }
    }

    override fun onStop() {
        super.onStop()
        if (activity != null) {
            (activity!!.application as BaseApplication).clearCurrentScreen(getScreenName())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    /**
     * bindViews runs before bindData; overrides that skip super skip both.
     */
    protected open fun setup() {
        bindViews()
        bindData()
    }

    override fun onDetach() {
        super.onDetach()
        disposables?.clear()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The view model is created at attach, so it can be read from onCreate and onViewCreated
        // onward.
        viewModel = createViewModel()
        isAttached = true
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        viewModel = createViewModel()
        isAttached = true
    }

    private var viewCache9: HashMap<Int, View?>? = null

    override fun clearViewCache() {
        // Cached entries point into the old view tree, so they are dropped when that tree is
        // destroyed.
        viewCache9?.clear()
    }

    override fun findCachedView(id: Int): View? {
        if(viewCache9 == null) {
            viewCache9 = HashMap()
        }
        var cachedView = viewCache9?.get(id)
        val view = view
        // With no fragment view, null is returned without caching, so a later call after the view
        // exists can still find the id.
        return if (cachedView == null && view != null) {
            cachedView = view.findViewById(id)
            viewCache9?.put(id, cachedView)
            cachedView
        } else cachedView
    }

    protected abstract fun getScreenName(): String?
}
