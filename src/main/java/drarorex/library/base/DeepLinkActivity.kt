/*
 * Routes an incoming ACTION_VIEW deep link when the activity is created. If a URI is present,
 * isLoggedIn() is false and the subclass's shouldHandleDeepLink() is true, it calls
 * onDeepLinkStart, parks the URI in UriHolder, clears the session through BaseApplication and
 * finishes. Otherwise it calls onDeepLinkSkipped. On back press, a task-root activity opened by
 * such a link reports a skipped deep link and finishes. A lazily built id-to-view map backs
 * findCachedView.
 */
package drarorex.library.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import drarorex.library.BaseApplication

abstract class DeepLinkActivity: InjectingActivity() {

    /**
     * Returns SessionManager's isProfileComplete() for this context; onCreate treats false as the
     * case where the link is handed off.
     */
    protected fun isLoggedIn(): Boolean {
        return SessionManager.getInstance(this).isProfileComplete()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            val intentAction = intent.action
            val intentData = intent.data
            // Launches without ACTION_VIEW, or with null data, trigger neither callback.
            if (isViewDeepLink(intentAction, intentData)) {
                if (!isLoggedIn() && shouldHandleDeepLink()) {
                    onDeepLinkStart()
                    // The URI is stored before the session is cleared and the activity finishes,
                    // so it is still held in UriHolder afterwards.
                    UriHolder.instance.setUri(intentData)
                    resetDeepLink()
                    finish()
                } else {
                    onDeepLinkSkipped()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Only a task-root activity takes this path; deeper in the stack the default back
        // behaviour runs.
        if (isTaskRoot && intent != null) {
            val intentAction = intent.action
            if (isViewDeepLink(intentAction, intent.data)) {
                (application as BaseApplication).trackDeepLinkSkipped()
                finish()
                return
            }
        }
        super.onBackPressed()
    }

    private fun isViewDeepLink(intentAction: String?, intentData: Uri?): Boolean {
        // Example: ACTION_VIEW with null data gives false, as does a MAIN action with a URI.
        return Intent.ACTION_VIEW == intentAction && intentData != null
    }

    protected fun resetDeepLink() {
        (application as BaseApplication).clearSession()
    }

    abstract fun onDeepLinkStart()
    abstract fun onDeepLinkSkipped()
    abstract fun shouldHandleDeepLink(): Boolean


    private var viewCache4: HashMap<Int, View?>? = null

    override fun findCachedView(id: Int): View? {
        if(viewCache4 == null) {
            viewCache4 = HashMap()
        }
        var view = viewCache4?.get(id)
        // A missing id is also stored as null, so it is looked up again on each call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache4?.put(id, view)
        }
        return view
    }
}
