/*
 * Fades the app bar's challenge header as the bar collapses, and shows the title only once the bar
 * is fully collapsed.
 */
package ixvirio.togyah.app.v3.dashboard.ui.fragment

import android.view.View

import com.google.android.material.appbar.AppBarLayout

import ixvirio.togyah.app.R

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import kotlin.math.abs

@EvdezoInclude
internal object AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {

  /**
   * Animate the presence of the secondary header during scroll.
   */
  override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

    // For example, an offset of -150 with a scroll range of 300 gives 0.5, so the header is drawn
    // at half opacity.
    val progress = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()

    appBarLayout.findViewById<View>(R.id.challenge_header).alpha = 1 - progress

    // True only when the bar is fully collapsed, at progress exactly 1.
    if (1 - progress == 0f) {
      appBarLayout.findViewById<View>(R.id.title).visibility = View.VISIBLE
    } else {
      appBarLayout.findViewById<View>(R.id.title).visibility = View.GONE
    }
  }
}
