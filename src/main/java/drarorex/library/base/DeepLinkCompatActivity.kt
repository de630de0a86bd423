/*
 * Runs the same deep-link flow as DeepLinkActivity, but on AppCompatActivity. On create, an
 * ACTION_VIEW intent with data is stored in UriHolder, the session is cleared and the activity
 * finishes when isLoggedIn() is false and shouldHandleDeepLink() is true; otherwise
 * onDeepLinkSkipped runs. Back on a task-root deep-link screen reports the skip and finishes.
 * Unlike the other base class, isLoggedIn and findCachedView are open here, and getScreenName
 * defaults to null.
 */
package drarorex.library.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import drarorex.library.BaseApplication

abstract class DeepLinkCompatActivity : AppCompatActivity() {

    /**
     * Open so subclasses can replace the profile-complete check that gates deep-link handling in
     * onCreate.
     */
    protected open fun isLoggedIn(): Boolean {
        return SessionManager.getInstance(this).isProfileComplete()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            val intentAction = intent.action
            val intentData = intent.data
            if (isViewDeepLink(intentAction, intentData)) {
                // Both conditions must hold: a complete profile or a subclass returning false
                // sends the link to onDeepLinkSkipped instead.
                if (!isLoggedIn() && shouldHandleDeepLink()) {
                    onDeepLinkStart()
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
        // Only the first activity in the task intercepts back; otherwise super handles it.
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
        return Intent.ACTION_VIEW == intentAction && intentData != null
    }

    protected fun resetDeepLink() {
        (application as BaseApplication).clearSession()
    }

    /**
     * Null by default; subclasses override to name the screen.
     */
    open fun getScreenName(): String? = null

    abstract fun onDeepLinkStart()
    abstract fun onDeepLinkSkipped()
    abstract fun shouldHandleDeepLink(): Boolean

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Builds the map on first use; a found view is cached per id, while a null result is stored
     * but looked up again next time.
     */
    open fun findCachedView(id: Int): View? {
        if(viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }
}
