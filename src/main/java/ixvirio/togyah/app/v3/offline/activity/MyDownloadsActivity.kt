/*
 * Opens the My Downloads screen, whose tabs are driven by its pager. The pager gets a
 * TabsPagerAdapter, and setupWithViewPager then builds the tab strip from that adapter's pages.
 */
package ixvirio.togyah.app.v3.offline.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.offline.adapters.TabsPagerAdapter
import drarorex.library.base.InjectingActivity
import java.lang.ref.WeakReference

/** My Downloads: the downloaded videos (by subject) and tests, one tab each. */
class MyDownloadsActivity : InjectingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_downloads)
        findViewById<View>(R.id.iv_my_downloads_back).setOnClickListener { finish() }
        val pager = findViewById<ViewPager>(R.id.vp_my_downloads)
        // Set before setupWithViewPager, which reads this adapter to create the tabs.
        pager.adapter = TabsPagerAdapter(supportFragmentManager)
        findViewById<TabLayout>(R.id.tl_my_downloads).setupWithViewPager(pager)
    }

    companion object {
        fun start(activityRef: WeakReference<out Activity?>) {
            // A cleared reference means the calling activity is gone, so nothing is started.
            val activity = activityRef.get() ?: return
            activity.startActivity(Intent(activity, MyDownloadsActivity::class.java))
        }
    }
}
