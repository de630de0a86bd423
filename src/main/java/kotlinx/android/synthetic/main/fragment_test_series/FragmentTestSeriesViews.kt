// Stand-in for the kotlin-android-extensions views of layout fragment_test_series: one property per view id,
// looked up with findViewById (that compiler plugin does not exist for current Kotlin).
package kotlinx.android.synthetic.main.fragment_test_series

import ixvirio.togyah.app.R

/**
 * The Activity form searches the activity's window content, so it finds nothing before
 * setContentView; the null then fails against the non-null type. The Fragment form on the next
 * line searches only the fragment's own view tree and throws if that tree does not exist.
 */
val android.app.Activity.error_case_view: drarorex.library.widgets.ErrorCaseView get() = findViewById(R.id.error_case_view)
/**
 * Both forms share a name, so Kotlin picks one by the receiver at the call site: inside a Fragment
 * the Fragment form applies, elsewhere an Activity receiver selects the Activity form. A
 * View-receiver property of the same name in another package does not clash with these.
 */
val androidx.fragment.app.Fragment.error_case_view: drarorex.library.widgets.ErrorCaseView get() = requireView().findViewById(R.id.error_case_view)
val android.app.Activity.headerLayout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.headerLayout)
val androidx.fragment.app.Fragment.headerLayout: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.headerLayout)
val android.app.Activity.iv_test_series_icon: android.widget.ImageView get() = findViewById(R.id.iv_test_series_icon)
val androidx.fragment.app.Fragment.iv_test_series_icon: android.widget.ImageView get() = requireView().findViewById(R.id.iv_test_series_icon)
val android.app.Activity.screen_title: android.widget.TextView get() = findViewById(R.id.screen_title)
val androidx.fragment.app.Fragment.screen_title: android.widget.TextView get() = requireView().findViewById(R.id.screen_title)
val android.app.Activity.test_content: android.widget.TextView get() = findViewById(R.id.test_content)
val androidx.fragment.app.Fragment.test_content: android.widget.TextView get() = requireView().findViewById(R.id.test_content)
/**
 * Both RecyclerView forms resolve the same id, so the same layout can back either an activity or a
 * fragment.
 */
val android.app.Activity.test_groups: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.test_groups)
val androidx.fragment.app.Fragment.test_groups: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.test_groups)
val android.app.Activity.tv_test_series_title: android.widget.TextView get() = findViewById(R.id.tv_test_series_title)
val androidx.fragment.app.Fragment.tv_test_series_title: android.widget.TextView get() = requireView().findViewById(R.id.tv_test_series_title)
val android.app.Activity.layoutEmpty: android.widget.LinearLayout get() = findViewById(R.id.layoutEmpty)
val androidx.fragment.app.Fragment.layoutEmpty: android.widget.LinearLayout get() = requireView().findViewById(R.id.layoutEmpty)
/**
 * Typed as the Material AppBarLayout; a layout declaring another class under this id fails with
 * ClassCastException when this property is read.
 */
val android.app.Activity.appbar: com.google.android.material.appbar.AppBarLayout get() = findViewById(R.id.appbar)
val androidx.fragment.app.Fragment.appbar: com.google.android.material.appbar.AppBarLayout get() = requireView().findViewById(R.id.appbar)
/**
 * AppCompatImageView rather than ImageView, so a layout inflated without AppCompat's view
 * inflation, which leaves a plain ImageView, makes this read throw ClassCastException.
 */
val android.app.Activity.back: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.back)
val androidx.fragment.app.Fragment.back: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.back)
