// Stand-in for the kotlin-android-extensions views of layout activity_habits: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.activity_habits

import ixvirio.togyah.app.R

/**
 * Only Activity receivers are declared here, so a fragment showing this layout cannot use these
 * names and must look the views up itself. Each read searches the activity's content again. If the
 * id is absent or holds another widget class, the read fails at run time rather than at compile
 * time.
 */
val android.app.Activity.appbar: com.google.android.material.appbar.AppBarLayout get() = findViewById(R.id.appbar)
val android.app.Activity.layout_toolbar_extended_habits: android.widget.LinearLayout get() = findViewById(R.id.layout_toolbar_extended_habits)
val android.app.Activity.biv_habits: android.widget.ImageView get() = findViewById(R.id.biv_habits)
val android.app.Activity.iv_habit_logo: android.widget.ImageView get() = findViewById(R.id.iv_habit_logo)
val android.app.Activity.habit_header: android.widget.TextView get() = findViewById(R.id.habit_header)
val android.app.Activity.habit_sub_header: android.widget.TextView get() = findViewById(R.id.habit_sub_header)
val android.app.Activity.tv_toolbar_title_habits: android.widget.TextView get() = findViewById(R.id.tv_toolbar_title_habits)
val android.app.Activity.layout_habits_shimmer: android.widget.FrameLayout get() = findViewById(R.id.layout_habits_shimmer)
val android.app.Activity.retry_layout_trails: android.widget.FrameLayout get() = findViewById(R.id.retry_layout_trails)
val android.app.Activity.layout_habits_setup_container: android.widget.FrameLayout get() = findViewById(R.id.layout_habits_setup_container)
val android.app.Activity.nsv_habits_container: androidx.core.widget.NestedScrollView get() = findViewById(R.id.nsv_habits_container)
/**
 * The lookup returns the first view with this id that it finds anywhere in the activity's
 * hierarchy. If more than one inflated layout uses the id, the match may come from a different
 * layout.
 */
val android.app.Activity.container: android.widget.FrameLayout get() = findViewById(R.id.container)
